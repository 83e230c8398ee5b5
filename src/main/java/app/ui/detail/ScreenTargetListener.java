/*
 * Handles the confirm button of the set-wallpaper dialog. It stores which screens to target from
 * the checked radio button on the activity, then asks the crop view for the cropped image
 * asynchronously.
 */
package app.ui.detail;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.theartofdev.edmodo.cropper.CropImageView;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.detail.SetWallpaperActivity;

public final class ScreenTargetListener implements DialogInterface.OnClickListener {
    public final SetWallpaperActivity activity;
    public final RadioGroup group;

    public ScreenTargetListener(SetWallpaperActivity setWallpaperActivity, RadioGroup radioGroup) {
        this.activity = setWallpaperActivity;
        this.group = radioGroup;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int checkedRadioButtonId = this.group.getCheckedRadioButtonId();
        // Home gives 1, lock screen gives 2, and both give 3. With no button checked (id -1), or
        // with any other id, the previous screenTarget is kept.
        switch (checkedRadioButtonId) {
            case R.id.rbHome:
                this.activity.screenTarget = 1;
                break;
            case R.id.rbHomeLock:
                this.activity.screenTarget = 3;
                break;
            case R.id.rbLockscreen:
                this.activity.screenTarget = 2;
                break;
            default:
                break;
        }

        ((CropImageView) this.activity.findViewById(R.id.cropImageView)).getCroppedImageAsync();
    }
}
