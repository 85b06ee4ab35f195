// Stand-in for the ads SDK's AdLoadCallback: c gets a load error, f the loaded ad.
package H2;

import n2.i_2;

public abstract class a_2 {
    public abstract void c(i_2 error);

    public abstract void f(Object ad);

    // The stand-in's load: an ad for any non-empty ad unit id, answered later on the main looper.
    public final void load(String adUnitId, Object ad) {
        x2.b_2.a.post(() -> {
            if (adUnitId.isEmpty()) {
                c(new i_2("Empty ad unit id."));
            } else {
                f(ad);
            }
        });
    }
}
