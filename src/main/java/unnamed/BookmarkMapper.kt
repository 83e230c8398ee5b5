@file:JvmName("BookmarkMapper")

package unnamed

import android.content.Context
import android.widget.Toast
import app.bookmarks.db.WallpaperDbItem
import app.model.Wallpaper

/**
 * One character of a saved flag string such as "110": '1' is on.
 */
@JvmName("toBoolean")
fun Char.toLogical(): Boolean = this == '1'

fun Context.showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.showToast(message: String) = showMessage(message)

/**
 * The bookmark for this wallpaper: size in KB, dated now.
 */
fun Wallpaper.map(): WallpaperDbItem =
    WallpaperDbItem(data.id, data.thumbs.small, data.path, data.resolution, data.fileSize / 1024L, System.currentTimeMillis())
