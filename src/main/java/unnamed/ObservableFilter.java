package unnamed;

/**
 * Passes on only those items of the source for which the predicate holds.
 * @param <T> the source and output type
 */
public final class ObservableFilter<T> extends UpstreamOperator<T, T> {

    public final ItemPredicate<? super T> predicate;

    public ObservableFilter(ItemSource<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> e) {
        source.subscribe(new FilterObserver<T>(e, predicate));
    }

    public static final class FilterObserver<T> extends QueueObserverBase<T, T> {
        public final ItemPredicate<? super T> filter;

        public FilterObserver(ItemObserver<? super T> actual, ItemPredicate<? super T> filter) {
            super(actual);
            this.filter = filter;
        }

        @Override
        public void onNext(T t) {
            // In fused mode the downstream drains items through poll(), so the null only tells it
            // to poll.
            if (fusionMode != 0) {
                // in fused mode the items are filtered in poll(), so only signal the downstream
                downstream.onNext(null);
                return;
            }

            boolean b;

            try {
                b = filter.test(t);
            } catch (Throwable err) {
                // A throwing predicate ends the stream through fail() and the item is not passed
                // on.
                fail(err);
                return;
            }

            if (b) {
                downstream.onNext(t);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return fuseTransitively(mode);
        }

        @Override
        public T poll() throws Exception {
            // Skips rejected items until one passes or the queue is empty, which returns null.
            // Predicate exceptions propagate to the caller.
            for (;;) {
                T v = queue.poll();
                if (v == null || filter.test(v)) {
                    return v;
                }
            }
        }
    }
}
