package traffic;

/** Traffic rates in bytes per second: firstBytes down, secondBytes up. */
public final class TrafficSnapshot {
    public final long firstBytes;
    public final long secondBytes;

    public TrafficSnapshot(long firstBytes, long secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }
}
