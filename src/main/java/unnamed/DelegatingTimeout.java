/*
 * Wraps an okio Timeout and forwards every timeout, deadline and throwIfReached call to a
 * delegate. The delegate can be swapped with setDelegate, so one wrapper can be handed out while
 * the real timeout changes.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

public class DelegatingTimeout extends Timeout {
    public Timeout delegate;

    public DelegatingTimeout(Timeout delegate) {
        // The constructor and setDelegate both reject null, which gives the forwarding methods a
        // target.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    /**
     * Sets the delegate to {@code delegate}.
     */
    public final DelegatingTimeout setDelegate(Timeout delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
        return this;
    }

    /**
     * Returns the timeout to which this instance delegates.
     */
    public final Timeout getDelegate() {
        return delegate;
    }

    @Override public Timeout timeout(long timeout, TimeUnit unit) {
        // The forwarding setters return the delegate's result, not this wrapper, so chained calls
        // continue on the delegate.
        return delegate.timeout(timeout, unit);
    }

    @Override public Timeout deadlineNanoTime(long deadlineNanoTime) {
        return delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override public long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override public Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override public Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override public long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }
}
