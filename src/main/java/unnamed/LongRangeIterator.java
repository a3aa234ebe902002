/*
 * Iterates a long arithmetic progression from start to end, inclusive, by step.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {

    public final long step;
    public final long end;
    public boolean pending;
    public long next;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        // An empty range, such as start 5, end 1, step 1, begins with pending false.
        this.pending = step > 0 ? start <= end : start >= end;
        this.next = pending ? start : end;
    }

    @Override
    public boolean hasNext() {
        return pending;
    }

    @Override
    public long nextLong() {
        long value = next;
        // Iteration stops only when next equals end, so end must be start plus whole steps. For
        // example, start 1, end 7, step 3 yields 1, 4, 7.
        if (value == end) {
            if (!pending)
                throw new NoSuchElementException();
            pending = false;
        } else {
            next += step;
        }
        return value;
    }
}
