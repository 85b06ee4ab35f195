/*
 * Holds the main screen's root LinearLayout and its progress bar, both fixed at construction.
 */
package ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** Views of activity_main. */
public final class MainBinding {
    public final LinearLayout root;
    public final ProgressBar progress;

    public MainBinding(LinearLayout root, ProgressBar progress) {
        this.root = root;
        this.progress = progress;
    }
}
