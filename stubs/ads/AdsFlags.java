// Stand-in for the ads SDK's flag values, keyed by the flags T7 names.
package ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public Object a(String flag) {
        // An unset flag gives null here, whereas the SDK's flags fall back to default values.
        return flags.get(flag);
    }
}
