// Stands in for the VPN engine's proxy host: the context the tunnel service runs in.
package proxy;

import android.content.Context;

public final class ProxyHost {
    public final Context context;

    public ProxyHost(Context context) {
        this.context = context;
    }
}
