package dialogs

import ui.CountdownDialog

/** The home screen's name for the same dialog. */
class RemainingTimeDialog(message: String = "", callback: (() -> Unit)? = null) : CountdownDialog(message, callback)
