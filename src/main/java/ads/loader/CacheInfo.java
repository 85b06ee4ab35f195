/*
 * Mutable per-controller record of the single cached ad and its load state, shared by the
 * controller and its load callbacks. equals, hashCode and toString cover all five fields.
 */
package ads.loader;

import kotlin.jvm.internal.Intrinsics;

public final class CacheInfo {
    /**
     * Set by startLoad and cleared by onAdLoaded or the final onLoadFailed. fetchAd starts nothing
     * while it is true.
     */
    public boolean waiting;
    /**
     * The VPN state when the cached ad's load began. fetchAd checks it before reusing the ad.
     */
    public boolean isVideoOn;
    public Object source;
    /**
     * The ad that recordClick last moved out of source. NativeAdController destroys it in
     * clearNativeAd.
     */
    public Object adPlayed;
    /**
     * Load time in epoch milliseconds, reset to 0 by recordClick. Ages are compared against
     * 2,400,000 ms.
     */
    public long time;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheInfo)) {
            return false;
        }
        CacheInfo cacheInfo = (CacheInfo) obj;
        if (this.waiting != cacheInfo.waiting) {
            return false;
        }
        if (this.isVideoOn != cacheInfo.isVideoOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, cacheInfo.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adPlayed, cacheInfo.adPlayed)) {
            return false;
        }
        return this.time == cacheInfo.time;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int hashCode;
        int hashCode2;
        boolean z = this.waiting;
        if (z) {
            i = 1;
        } else {
            i = 0;
        }
        int i4 = i * 31;
        boolean z2 = this.isVideoOn;
        if (z2) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        int i5 = (i4 + i2) * 31;
        Object obj = this.source;
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        int i6 = (i5 + hashCode) * 31;
        Object obj2 = this.adPlayed;
        if (obj2 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = obj2.hashCode();
        }
        int i7 = (i6 + hashCode2) * 31;
        long j = this.time;
        return Long.hashCode(j) + i7;
    }

    @Override
    public final String toString() {
        return "CacheInfo(waiting=" + this.waiting + ", isVOn=" + this.isVideoOn + ", source=" + this.source + ", adPlayed=" + this.adPlayed + ", time=" + this.time + ")";
    }
}
