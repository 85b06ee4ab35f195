/*
 * Inflates the waiting screen and resolves its three views by id, throwing NullPointerException
 * with the resource name as soon as one is missing. The root and the found views are cast to their
 * declared classes, so changing a view's class in the layout fails with ClassCastException.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvarex.yuyu.R;

import viewutil.ViewFinder;

/** Views of activity_await. */
public final class AwaitBinding {
    public final LinearLayout root;
    public final FrameLayout layoutAwait;
    public final ImageView imageAwait;
    public final TextView textAwait;

    public AwaitBinding(LinearLayout root, FrameLayout layoutAwait, ImageView imageAwait, TextView textAwait) {
        this.root = root;
        this.layoutAwait = layoutAwait;
        this.imageAwait = imageAwait;
        this.textAwait = textAwait;
    }

    public static AwaitBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout params are not applied, and the caller must attach
        // root itself.
        View root = inflater.inflate(R.layout.activity_await, null, false);
        return new AwaitBinding((LinearLayout) root, (FrameLayout) find(root, R.id.layout_await),
                (ImageView) find(root, R.id.image_await), (TextView) find(root, R.id.text_await));
    }

    static View find(View root, int id) {
        View view = ViewFinder.findChildById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
