// Stand-in for the ads SDK's FullScreenContentCallback: a impression, b dismissed, d failed, e shown.
package n2;

import com.google.android.gms.internal.ads.hv;

public abstract class r_2 {
    public abstract void a();

    public abstract void b();

    public abstract void d(hv error);

    public abstract void e();
}
