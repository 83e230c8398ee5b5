package unnamed

import android.content.DialogInterface

/**
 * Negative button that only cancels its dialog; stateless, so one instance serves every dialog.
 */
object CancelListener : DialogInterface.OnClickListener {
    /**
     * Returns the object itself, for callers that ask for it by this name.
     */
    val instance get() = this

    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
}
