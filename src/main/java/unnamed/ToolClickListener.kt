package unnamed

import android.view.View
import com.theartofdev.edmodo.cropper.CropImageView
import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.detail.SetWallpaperActivity

/**
 * Crop tools of the set-wallpaper screen: kind 0 switches between half and full wallpaper width,
 * kind 1 rotates the image by 90 degrees.
 */
class ToolClickListener(private val kind: Int, private val activity: SetWallpaperActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            activity.fullWidth = !activity.fullWidth
            // The flag is flipped first, so setCropAspectRatio sees the new value.
            activity.setCropAspectRatio()
        } else {
            // Any kind other than 0 rotates.
            activity.findViewById<CropImageView>(R.id.cropImageView).rotateImage(90)
        }
    }
}
