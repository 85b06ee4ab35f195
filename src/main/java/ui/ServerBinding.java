/*
 * Holds the server screen's root, back button and the RecyclerView that lists servers, all fixed
 * at construction.
 */
package ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_server. */
public final class ServerBinding {
    public final ConstraintLayout root;
    public final ImageView imageBack;
    public final RecyclerView serverList;

    public ServerBinding(ConstraintLayout root, ImageView imageBack, RecyclerView serverList) {
        this.root = root;
        this.imageBack = imageBack;
        this.serverList = serverList;
    }
}
