// Stand-in for the ads SDK's built AdRequest; a holds the test-device ids.
package t2;

import java.util.Set;

public final class y0_2 {
    public final Set<String> a;

    public y0_2(x0_2 builder) {
        this.a = Set.copyOf(builder.d);
    }
}
