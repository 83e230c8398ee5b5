package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import net.oblelia.simplewallpapers.R

/**
 * Tints the dialog's buttons to the accent colour of the current theme once it is shown.
 */
class AlertShowListener(private val context: Context, private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {

    /**
     * getButton gives the buttons only once the dialog is shown, hence a show listener. ?. skips a
     * button the dialog lacks.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val darkTheme = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", true)
        // Default true, as on the other screens that read dark_theme.
        val color = context.getColor(if (darkTheme) R.color.secondaryColorDarkMode else R.color.secondaryColor)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
