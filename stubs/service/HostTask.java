// Stands in for the VPN engine's host callback (a merged lambda); index 1, the one used, stops the tunnel.
package service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import proxy.ProxyHost;

public final class HostTask extends Lambda implements Function0 {
    public final ProxyHost host;
    public final int index;

    public HostTask(ProxyHost host, int index) {
        super(0);
        this.host = host;
        this.index = index;
    }

    @Override
    public Object invoke() {
        TunnelService.stop(host.context);
        return Unit.INSTANCE;
    }
}
