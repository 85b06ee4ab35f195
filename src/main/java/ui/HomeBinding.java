/*
 * Holds typed references to the home screen's views, passed once through the constructor and never
 * reassigned. Nothing here inflates layouts or looks views up, so whoever builds it must find
 * every view and pass all fourteen in constructor order.
 */
package ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_home; stateLayout is the root itself. */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final TextView add10Mins;
    public final TextView add15Mins;
    public final ConstraintLayout cardServer;
    public final LinearLayout cardSpeed;
    public final ImageView imageLight;
    public final ImageView imageServer;
    public final FrameLayout layoutLight;
    public final ConstraintLayout stateLayout;
    public final ImageView set;
    public final TextView secondTrafficText;
    public final TextView firstTrafficText;
    public final TextView textServer;
    public final TextView timeText;

    /**
     * Several arguments share the type TextView or ImageView, so swapping two of the same type,
     * such as secondTrafficText and firstTrafficText, still compiles and only shows up on screen.
     */
    public HomeBinding(ConstraintLayout root, TextView add10Mins, TextView add15Mins, ConstraintLayout cardServer,
            LinearLayout cardSpeed, ImageView imageLight, ImageView imageServer, FrameLayout layoutLight,
            ConstraintLayout stateLayout, ImageView set, TextView secondTrafficText, TextView firstTrafficText,
            TextView textServer, TextView timeText) {
        this.root = root;
        this.add10Mins = add10Mins;
        this.add15Mins = add15Mins;
        this.cardServer = cardServer;
        this.cardSpeed = cardSpeed;
        this.imageLight = imageLight;
        this.imageServer = imageServer;
        this.layoutLight = layoutLight;
        this.stateLayout = stateLayout;
        this.set = set;
        this.secondTrafficText = secondTrafficText;
        this.firstTrafficText = firstTrafficText;
        this.textServer = textServer;
        this.timeText = timeText;
    }
}
