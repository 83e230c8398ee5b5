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
    ): Boolean {
        val uri = Uri.parse(url)
        // A URL with no path segment is not queued, and a message is shown instead; the result
        // tells whether the download was queued.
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
            return true
        } else {
            context.showMessage("Error downloading image")
            return false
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

        // Only the extension after the last dot is tested, so "photo.jpeg" becomes "photo.jpg",
        // while "photo.jpeg.png" and a name without a dot are kept as they are.
        val fileName = if (name.substringAfterLast(".", "") == "jpeg") {
            "${name.substringBeforeLast(".")}.jpg"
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
        // True means the download was queued, not that it finished. False means the file already
        // existed and the download was skipped, or the URL could not be queued.
        return enqueueDownload(url, fileName, visibility, downloadDir, context)
    }
}
