package unnamed

import android.content.DialogInterface

/**
 * Negative button of the delete-all dialog; it only cancels the dialog.
 */
object CancelButtonListener : DialogInterface.OnClickListener {
    /**
     * cancel also fires the dialog's cancel listener, unlike dismiss.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
}
