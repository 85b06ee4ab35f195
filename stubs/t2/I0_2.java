// Stand-in for the ads SDK's ad-loader settings: ad unit id and listeners (none when built empty).
package t2;

import com.google.android.gms.internal.ads.C9;

public class I0_2 {
    public String a = "";
    public C9 b;
    public S0_2 c;
}
