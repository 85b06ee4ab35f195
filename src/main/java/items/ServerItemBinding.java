/*
 * Inflates one server row and resolves its icon and name views. If either view is missing, it
 * fails at once with that view's resource name.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvarex.yuyu.R;

import viewutil.ViewFinder;

/** Views of one server row (item_server); root is a LinearLayout. */
public final class ServerItemBinding {
    public final View root;
    public final ImageView icon;
    public final TextView name;

    public ServerItemBinding(View root, ImageView icon, TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    public static ServerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating without attaching still sizes the row against the parent's layout params, and
        // the attach flag then decides whether the row is added by hand.
        View root = inflater.inflate(R.layout.item_server, parent, false);
        if (attach) {
            parent.addView(root);
        }
        ImageView icon = (ImageView) ViewFinder.findChildById(root, R.id.server_icon);
        TextView name = (TextView) ViewFinder.findChildById(root, R.id.server_name);
        if (icon == null || name == null) {
            // When both views are missing, only the icon's id is reported.
            int id = icon == null ? R.id.server_icon : R.id.server_name;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ServerItemBinding(root, icon, name);
    }
}
