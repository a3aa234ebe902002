package unnamed;

/**
 * Keeps linked (value, time) samples, newest at latest, and estimates value change per unit of
 * time.
 */
public class RateEstimator {
    public int maxPoolSize = 10;
    public Sample pool;
    public Sample latest;
    public int allocatedCount;

    public boolean addSample(long value, long time) {
        // Synchronize to maintain list integrity.
        synchronized (this) {
            if (latest != null) {
                // Values and times must not decrease. Such a sample is rejected with false.
                if (value < latest.value || time < latest.time) {
                    // What, time went backwards?
                    return false;
                }

                // We don't need measurements from too long ago, so merge them
                // down into one. Maintain a time delta of at least one second.
                if (latest.prev != null && time - latest.prev.time < 1000) {
                    // Overwriting latest keeps at least 1000 between latest.prev and the next
                    // linked sample.
                    latest.value = value;
                    latest.time = time;
                    return true;
                }
            }

            // Create a new sample, re-using a pooled one if possible.

            Sample sample = obtainSample();

            sample.value = value;
            sample.time = time;


            // Relink latest.
            if (latest != null) {
                sample.prev = latest;
                latest.next = sample;
            }
            latest = sample;
        }
        return true;
    }

    public long computeRate(long startTime, long endTime) {
        synchronized (this) {
            // Out of data?
            if (latest == null) {
                return -1;
            }

            // Find newest sample that is at least as old as start time.
            Sample newestBeforeStart = findSample(startTime);
            if (newestBeforeStart == null) {
                return -1;
            }

            // Use time from newest sample before start time to end time.
            long totalDelta = latest.value - newestBeforeStart.value;
            // The span runs to endTime, not to latest.time.
            long totalTime = endTime - newestBeforeStart.time;

            if (totalDelta < 0 || totalTime <= 0) {
                return -1;
            }

            // Integer division, so a delta of 2500 over 1000 gives 2.
            return totalDelta / totalTime;
        }
    }

    /**
     * 从池中取出一个样本，池为空或未达上限时新建
     */
    public final Sample obtainSample() {
        // Reuse begins only after maxPoolSize (10) allocations, and only when a pooled sample
        // exists.
        if (allocatedCount >= maxPoolSize && pool != null) {
            Sample sample = pool;
            pool = sample.next;
            sample.next = null;
            if (pool != null) {
                pool.prev = null;
            }
            return sample;
        }
        allocatedCount += 1;
        return new Sample();
    }

    /**
     * 查找时间最接近给定时间的样本
     */
    public final Sample findSample(long time) {
        // Walks back to the first sample at or before time and picks whichever of it and the next
        // newer one is nearer. With samples at 0 and 1000 and a time of 300, the one at 0 is
        // returned. Returns null when latest is already at or before time.
        Sample closestSample = null;
        Sample olderSample = latest;
        while (olderSample != null && olderSample.time > time) {
            closestSample = olderSample;
            olderSample = olderSample.prev;
        }

        if (olderSample != null && closestSample != null
                && olderSample != closestSample
                && time - olderSample.time < closestSample.time - time) {
            closestSample = olderSample;
        }
        return closestSample;
    }

    public static class Sample {
        public long value;
        public long time;
        public Sample prev;
        public Sample next;
    }
}
