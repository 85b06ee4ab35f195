/*
 * RecyclerView adapter over the server names read once from the activity's serverNames; each bound
 * row shows a name with the icon VpnUtils.serverIcon gives for it and a click listener bound to
 * that name and the activity.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.yuyu.ServerActivity;

import items.ServerItemBinding;
import util.VpnUtils;

/** One row per server name: its icon and name; a tap picks it. */
public final class ServerAdapter extends RecyclerView.Adapter<ServerViewHolder> {
    public final ServerActivity activity;
    public final String[] servers;

    public ServerAdapter(ServerActivity activity) {
        this.activity = activity;
        // Captured once, so later changes to serverNames do not reach the list; the value must be
        // a String[].
        this.servers = (String[]) activity.serverNames.getValue();
    }

    @Override
    public final ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(ServerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(ServerViewHolder holder, int position) {
        String name = this.servers[position];
        holder.binding.name.setText(name);
        holder.binding.icon.setImageResource(VpnUtils.serverIcon(name));
        holder.binding.root.setOnClickListener(new ServerNameClickListener(name, this.activity));
    }

    @Override
    public final int getItemCount() {
        return this.servers.length;
    }
}
