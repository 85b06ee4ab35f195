// Stand-in for the ads SDK's AdError (a full-screen ad failed to show).
package com.google.android.gms.internal.ads;

public final class hv {
}
