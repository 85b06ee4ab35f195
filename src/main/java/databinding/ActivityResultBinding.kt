/*
 * View binding for the result screen: inflate inflates activity_result without a parent, looks up
 * each required child by id through ViewFinder and passes them, in constructor order, to one
 * object whose fields expose the views; a missing view makes inflate throw at once, naming its
 * resource.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvarex.yuyu.R
import viewutil.ViewFinder

/** Views of activity_result as ResultActivity uses them. */
class ActivityResultBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val adLayout: FrameLayout,
    @JvmField val add10Mins: TextView,
    @JvmField val add15Mins: TextView,
    @JvmField val imageBack: ImageView,
    @JvmField val imageLight: ImageView,
    @JvmField val imageResult: ImageView,
    @JvmField val layoutAddTime: LinearLayout,
    @JvmField val percent: TextView,
    @JvmField val secondTit: TextView,
    @JvmField val speedDown: TextView,
    @JvmField val speedUp: TextView,
    @JvmField val stopState: TextView,
    @JvmField val textButton: TextView,
    @JvmField val textSpeedTitle: TextView,
    @JvmField val textStart: TextView,
    @JvmField val time: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityResultBinding {
            // With a null parent the root is left detached and its XML layout parameters unused;
            // the caller must set it as content, e.g. through setupEdgeToEdge.
            val root = inflater.inflate(R.layout.activity_result, null, false)
            // The cast is unchecked, so a view of the wrong type fails with ClassCastException
            // where it meets its constructor parameter, while a null lookup throws
            // NullPointerException.
            @Suppress("UNCHECKED_CAST")
            fun <T : View> find(id: Int): T = ViewFinder.findChildById(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ActivityResultBinding(
                root as ConstraintLayout, find(R.id.ad_layout), find(R.id.add_10_mins), find(R.id.add_15_mins),
                find(R.id.image_back), find(R.id.image_result_light), find(R.id.image_result), find(R.id.layout_add_time),
                find(R.id.percent), find(R.id.second_tit), find(R.id.speed_down), find(R.id.speed_up),
                find(R.id.stop_state), find(R.id.text_button), find(R.id.text_speed_title), find(R.id.text_start),
                find(R.id.time),
            )
        }
    }
}
