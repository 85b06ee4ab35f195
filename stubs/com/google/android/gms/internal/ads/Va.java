// Stand-in for the ads SDK's mediation adapter creator; the stand-in has no adapters to create.
package com.google.android.gms.internal.ads;

public final class Va {
}
