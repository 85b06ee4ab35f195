// Stands in for Firebase's fetch handler constants.
package remotefetch;

public final class FetchHandler {
    // Minutes to wait after consecutive failed fetches. With no backend a fetch never fails.
    public static final int[] RETRY_DELAYS = {2, 4, 8, 16, 32, 64, 128, 256};
}
