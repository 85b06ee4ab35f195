/*
 * Builds its AlertDialog from the message stored in the fragment arguments, falling back to the
 * constructor value when none was stored.
 */
package ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Shows a message with an OK button; OK dismisses and then runs the callback, if any. */
open class CountdownDialog(val message: String = "", val callback: (() -> Unit)? = null) : DialogFragment() {
    init {
        // kept in the arguments so a recreated dialog still shows it
        if (message.isNotEmpty()) arguments = Bundle().apply { putString("message", message) }
    }

    /**
     * Only the message is kept in the arguments, so a dialog the framework recreates has a null
     * callback, and OK then just closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("message") ?: message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke() }
            .create()
}
