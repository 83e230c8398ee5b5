package app.settings

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.bumptech.glide.Glide
import com.facebook.imagepipeline.core.ImagePipelineFactory
import net.oblelia.simplewallpapers.R

/**
 * A preference screen that shows the app version, lets the user clear the image caches and rate the app
 */

class AboutFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.prefs)

        /**
         * Show the app version
         */
        findPreference<Preference>("version")!!.summary = "v. 4.1.4(73)"

        /**
         * Show the dialog to confirm clearing the cache
         */
        findPreference<Preference>("clear_cache")!!.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                val dialog = AlertDialog.Builder(requireContext())
                dialog.setMessage("Are you sure want to remove all cached data?")
                dialog.setNegativeButton(android.R.string.cancel, DismissListener.instance)
                // The Fresco caches are cleared on the calling thread, and Glide memory is cleared
                // here as well.
                dialog.setPositiveButton(android.R.string.ok) { _, _ ->
                    ImagePipelineFactory.getInstance().imagePipeline.clearCaches()

                    // Glide's disk cache has to be cleared off the main thread, so this runs on a
                    // separate thread that nothing waits on, with the context taken here, while
                    // the fragment is attached.
                    val context = requireContext()
                    Thread {
                        Glide.get(context).clearDiskCache()
                    }.start()

                    Glide.get(requireContext()).clearMemory()
                }
                dialog.show()
                return@OnPreferenceClickListener true
            }
        }

        /**
         * Sends an intent to view the Google Play page to rate the app.
         * If Google Play is not installed, open a link to the app in a web browser.
         */
        findPreference<Preference>("rate_app")!!.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The package name of the running app is the store listing id.
                val id = requireContext().packageName
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
                    )
                } catch (exception: ActivityNotFoundException) {
                    // This call is not guarded, so it still throws if no browser is installed.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$id")
                        )
                    )
                }
                return@OnPreferenceClickListener true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener is stateless, so one shared instance serves every dialog.
     */
    private class DismissListener private constructor() : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val instance = DismissListener()
        }
    }
}
