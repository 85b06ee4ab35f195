/*
 * Holds the menu screen's views, all fixed at construction.
 */
package ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_menu. */
public final class MenuBinding {
    public final ConstraintLayout root;
    public final TextView evaluate;
    public final ImageView imageBack;
    public final TextView privacy;
    public final TextView share;
    public final TextView textVersion;

    /**
     * evaluate, privacy, share and textVersion are all TextViews, so passing them in the wrong
     * order compiles without error.
     */
    public MenuBinding(ConstraintLayout root, TextView evaluate, ImageView imageBack, TextView privacy,
            TextView share, TextView textVersion) {
        this.root = root;
        this.evaluate = evaluate;
        this.imageBack = imageBack;
        this.privacy = privacy;
        this.share = share;
        this.textVersion = textVersion;
    }
}
