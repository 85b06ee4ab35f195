/*
 * Static helper that starts an endlessly reversing alpha animation on an ImageView.
 */
package anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ViewAnimations {
    /** Pulses the view until its animation is cleared; mask bits mark the alpha values that take their defaults. */
    public static void animateDefault(ImageView view, float fromAlpha, float toAlpha, int mask) {
        // Bit 1 forces fromAlpha to 1.0 and bit 2 forces toAlpha to 0.3; e.g. mask 3 ignores both
        // arguments, while mask 0 uses them as passed.
        AlphaAnimation animation = new AlphaAnimation((mask & 1) != 0 ? 1.0f : fromAlpha, (mask & 2) != 0 ? 0.3f : toAlpha);
        animation.setDuration(600L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
