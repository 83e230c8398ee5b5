/*
 * Manages the download-directory preference. Its summary is computed once when the preferences are
 * created: below Android 10 it comes from the path stored under "download_dir", and otherwise it
 * is always DIRECTORY_DOWNLOADS. A click on Android 10 and up only shows an explanatory dialog.
 * Below that, the click sets up an instance of i with a callback that saves the directory it
 * receives and rewrites the summary. Failures are turned into toasts.
 */
package app.settings

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import net.oblelia.simplewallpapers.R
import o.j.a.a.a.i
import unnamed.AlertShowListener
import unnamed.CancelListener
import java.io.File

class DownloadSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Kept so that the callback built in the click handler can update the summary later. It is
     * assigned in onCreatePreferences, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadDir: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.general_prefs)
        // The !! makes a missing "download_dir" key in the XML fail at once with a
        // NullPointerException.
        downloadDir = findPreference("download_dir")!!

        /**
         * Select a download directory
         */
        downloadDir.apply {
            summary = requireContext().run {
                return@run when {
                    // Only pre-Q devices reflect the stored value; from Q on, the summary shows
                    // DIRECTORY_DOWNLOADS whatever is stored.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        // Falls back to DIRECTORY_DOWNLOADS when nothing is stored; the elvis only
                        // covers a stored null.
                        val key = PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .getString("download_dir", DIRECTORY_DOWNLOADS) ?: ""
                        if (key.contains("/storage/emulated/0/")) {
                            // Keeps the text after the prefix, so
                            // "/storage/emulated/0/Pictures/Walls" gives "Pictures/Walls". Unlike
                            // the summary set after a selection, this one has no leading slash.
                            key.split("/storage/emulated/0/")[1]
                        } else {
                            DIRECTORY_DOWNLOADS
                        }
                    }
                    else -> DIRECTORY_DOWNLOADS
                }
            }

            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requireContext().run {
                            val dialog = AlertDialog.Builder(requireContext()).run {
                                setView(null)
                                setTitle("Android 10 restrictions")
                                setMessage(
                                    "Due to Android 10 policy regarding of use custom folders, we are restricted to " +
                                            "save files only in public directories (ex: Downloads) or inside the private part of the app directory. Unfortunately this option is" +
                                            " disabled in Android 10 to prevent crashes. Still waiting for any new methods to set the " +
                                            "custom folder. thank"
                                )
                                setNegativeButton(android.R.string.cancel, CancelListener.instance)
                                // The qualified name picks this class's nested DismissListener,
                                // not the same-named class in AboutFragment.
                                setPositiveButton(
                                    android.R.string.ok,
                                    DownloadSettingsFragment.DismissListener.instance
                                )
                                // create() returns the AlertDialog, which becomes the run block's
                                // result and is passed to AlertShowListener before show() is
                                // called.
                                create().apply {
                                    setOnShowListener(
                                        AlertShowListener(
                                            requireContext(),
                                            this
                                        )
                                    )
                                }
                            }
                            dialog.show()
                        }
                    } else
                        try {
                            // The apply block installs the callback z before also calls a() and
                            // d(), so the callback is in place before those calls run.
                            val directoryModel = i(activity).apply {
                                f(true, false)
                                g("/storage/emulated/0")
                                z =
                                    object : i.f_2 {
                                        override fun a(dir: String?, file: File?) {
                                            val preferences =
                                                PreferenceManager.getDefaultSharedPreferences(
                                                    requireContext()
                                                )
                                            // Paths without "/storage/emulated/0" are rejected and
                                            // the preference is reset. For example,
                                            // "/storage/1A2B-3C4D/Pictures" stores
                                            // DIRECTORY_DOWNLOADS and shows "/" plus that name.
                                            if (!dir!!.contains("/storage/emulated/0")) {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.dont_select_sdcard),
                                                    Toast.LENGTH_LONG
                                                ).show()

                                                preferences.edit()
                                                    .putString(
                                                        "download_dir",
                                                        DIRECTORY_DOWNLOADS
                                                    )
                                                    .apply()

                                                downloadDir.summary =
                                                    "/${DIRECTORY_DOWNLOADS}"
                                            } else {
                                                // The full absolute path is stored, and the pre-Q
                                                // summary code splits it on the same prefix. apply()
                                                // updates memory at once and writes to disk in the
                                                // background.
                                                preferences.edit()
                                                    .putString("download_dir", dir)
                                                    .apply()

                                                // The storage root itself has nothing after
                                                // the prefix and shows as "/".
                                                downloadDir.summary =
                                                    "/" + dir.substringAfter("/storage/emulated/0/", "")
                                            }
                                        }
                                    }
                            }.also {
                                it.a()
                                it.d()
                            }
                        } catch (e: Resources.NotFoundException) {
                            e.printStackTrace()
                            Toast.makeText(
                                requireContext(),
                                "Error while creating chooser dialog",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                } catch (e: IndexOutOfBoundsException) {
                    Toast.makeText(
                        context,
                        getString(R.string.cant_show_chooser_dialog),
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                }
                // Returning true marks the click as handled on every path, including the caught
                // errors.
                return@OnPreferenceClickListener true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A single instance, created once in the companion, serves every dialog; it only dismisses the
     * dialog it is clicked in.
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
