package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Forwards every call to the current delegate. The delegate is never null: the constructor and
 * setter both reject null.
 */
public class DelegatingTimeout extends TimeoutBase {
    public TimeoutBase delegate;

    public DelegatingTimeout(TimeoutBase delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    /**
     * Sets the delegate to {@code delegate}.
     */
    public final DelegatingTimeout setDelegate(TimeoutBase delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * Returns the timeout to which this instance delegates.
     */
    public final TimeoutBase getDelegate() {
        return delegate;
    }

    @Override public TimeoutBase timeout(long timeout, TimeUnit unit) {
        // The delegate's return value is passed through, so chained calls continue on the
        // delegate, not this wrapper.
        return delegate.timeout(timeout, unit);
    }

    @Override public TimeoutBase deadline(long deadlineNanoTime) {
        return delegate.deadline(deadlineNanoTime);
    }

    @Override public long deadlineNanos() {
        return delegate.deadlineNanos();
    }

    @Override public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override public TimeoutBase clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override public TimeoutBase clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override public long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }
}
