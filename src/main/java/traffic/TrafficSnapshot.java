/*
 * Carries one pair of rates that PollController computes from byte deltas with integer division,
 * so fractions are dropped.
 */
package traffic;

/** Traffic rates in bytes per second. */
public final class TrafficSnapshot {
    public final long downloadRate;
    public final long uploadRate;

    public TrafficSnapshot(long downloadRate, long uploadRate) {
        this.downloadRate = downloadRate;
        this.uploadRate = uploadRate;
    }
}
