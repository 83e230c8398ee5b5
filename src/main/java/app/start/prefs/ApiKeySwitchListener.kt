/*
 * Runs when a drawer switch is toggled. Each time, it reloads the stored API key into the
 * activity's apiKey. If a switch is turned on while that key is blank, it unchecks item 12 and
 * shows a dialog that offers to open PrefsActivity.
 */
package app.start.prefs

import android.content.DialogInterface
import android.content.Intent
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.prefs.PrefsActivity
import net.oblelia.simplewallpapers.ui.start.StartActivity

class ApiKeySwitchListener(val activity: StartActivity, val drawer: Drawer?) : OnCheckedChangeListener {
    /**
     * Cancel only closes the dialog and leaves item 12 unchecked.
     */
    private val dismissListener = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
    }
    /**
     * The positive button launches the preferences screen where the key can be entered.
     */
    private val openListener = DialogInterface.OnClickListener { _, _ ->
        activity.startActivity(Intent(activity, PrefsActivity::class.java))

    }

    override fun onCheckedChanged(
        drawerItem: IDrawerItem<*, *>,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // The listener needs a drawer, so constructing it with null throws here on the first
        // toggle.
        val drawer = this.drawer!!
        with(activity) {
            // A missing key becomes "", so a missing key and an empty one pass the same blank
            // check below.
            apiKey = prefs.getString("API_KEY", "") ?: ""
            // Only switching on asks for the key.
            if (isChecked && apiKey.isNullOrBlank()) {
                // Without an API key the switch with id 12 is turned back off
                val item = drawer.getDrawerItem(12L) as SwitchDrawerItem
                // withChecked only changes the item model.
                item.withChecked(false)
                // updateItem is what redraws the switch.
                drawer.updateItem(drawer.getDrawerItem(12L))
                AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.api_key_required))
                    .setMessage(getString(R.string.api_key_required_sumarry))
                    .setNegativeButton(android.R.string.cancel, dismissListener)
                    .setPositiveButton(
                        getString(R.string.open_preferences),
                        openListener
                    )
                    .show()


            }
        }
    }

}
