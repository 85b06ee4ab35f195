/*
 * Searches each direct child with findViewById, which matches the child itself or any of its
 * descendants, and returns the first hit in child order. A root that is not a ViewGroup, or no
 * match at all, gives null.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among the descendants of a binding root (the root itself is not matched). */
public class ViewFinder {
    public static View findChildById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
