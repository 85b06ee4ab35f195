// Stand-in for the ads SDK's AdLoader: a its context, b the loader binder.
package n2;

import android.content.Context;

import t2.H0_2;

public final class c_2 {
    public final Context a;
    public final H0_2 b;

    public c_2(Context context, H0_2 loader) {
        this.a = context;
        this.b = loader;
    }
}
