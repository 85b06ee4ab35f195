/*
 * Adds a View click helper that ignores the action's return value, and an endless linear spin that
 * takes one second per turn.
 */
@file:JvmName("ViewExt")

package widgets

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

@JvmName("setClickAction")
fun View.onClick(action: (View) -> Any?) {
    setOnClickListener { action(it) }
}

/** Spins [view] from [from] to [to] degrees, once a second, until its animation is cleared; [mask] is the caller's default-argument mask. */
fun rotate(view: ImageView, from: Float, to: Float, mask: Int) {
    // Pivot values of 0.5 relative to self put the rotation center in the middle of the view.
    view.startAnimation(RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000L
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    })
}
