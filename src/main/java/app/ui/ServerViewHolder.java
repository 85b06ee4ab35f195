/*
 * Holds one server row's binding and passes the binding's root, cast to LinearLayout, as the row's
 * item view.
 */
package app.ui;

import android.widget.LinearLayout;

import items.ServerItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final ServerItemBinding binding;

    public ServerViewHolder(ServerItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
