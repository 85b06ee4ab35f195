// Stand-in for the ads SDK's client singleton; c reads flag values.
package t2;

import ads.AdsFlags;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final AdsFlags c = AdsFlags.instance;
}
