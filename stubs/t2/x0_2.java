// Stand-in for the ads SDK's AdRequest builder internals; d holds test-device ids.
package t2;

import java.util.HashSet;
import java.util.Set;

public final class x0_2 {
    public final Set<String> d = new HashSet<>();
}
