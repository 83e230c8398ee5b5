package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.preference.PreferenceManager
import net.oblelia.simplewallpapers.R
import java.io.File

object ImageDownloader {
    @JvmField val instance = this

    // Older devices keep an absolute path in the preferences; only the part below external storage is used.
    fun getDownloadDir(context: Context): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Environment.DIRECTORY_DOWNLOADS else {
            val downloadDir = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("download_dir", Environment.DIRECTORY_DOWNLOADS).orEmpty()
            if (downloadDir.contains("/storage/emulated/0/")) {
                // This keeps the text after the prefix, so "/storage/emulated/0/Pictures/Walls"
                // gives "Pictures/Walls", a path relative to public external storage.
                downloadDir.split("/storage/emulated/0/")[1]
            } else {
                Environment.DIRECTORY_DOWNLOADS
            }
        }

    fun enqueueDownload(
        url: String,
        fileName: String,
        visibility: Int,
        downloadDir: String,
        context: Context
    ) {
        val uri = Uri.parse(url)
        // A URL with no path segment is not queued, and a message is shown instead.
        if (uri.lastPathSegment != null) {
            val mgr = DownloadManager.Request(uri)
                .setDescription("Downloading image: $fileName")
                .setTitle("Downloading image: $fileName")
            mgr.allowScanningByMediaScanner()
            mgr.setNotificationVisibility(visibility)
            mgr.setDestinationInExternalPublicDir(downloadDir, fileName)
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
                    as DownloadManager
            downloadManager.enqueue(mgr)
        } else {
            context.showMessage("Error downloading image")
        }
    }

    fun downloadImage(
        context: Context,
        url: String,
        name: String,
        visibility: Int
    ): Boolean {
        val downloadDir = getDownloadDir(context)
        Log.d("TAG", "download dir: $downloadDir")
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // The name must contain a dot, or split(".")[1] throws. Only the second segment is tested,
        // so "photo.jpeg" becomes "photo.jpg", while "a.b.jpeg" is kept as it is.
        val fileName = if (name.split(".")[1] == "jpeg") {
            "${name.split(".")[0]}.jpg"
        } else {
            name
        }

        if (prefs.getBoolean("not_download_if_exists", false)) {
            // The check looks in the same public folder the download lands in.
            val file = File(Environment.getExternalStoragePublicDirectory(downloadDir), fileName)
            if (file.exists()) {
                val message = context.getString(R.string.file_exists)
                context.showMessage(message)
                return false
            }
        }
        enqueueDownload(url, fileName, visibility, downloadDir, context)
        // True means the download was queued, not that it finished. False means the file already
        // existed and the download was skipped.
        return true
    }
}
