/*
 * A click handler for the crop screen that turns the image in cropImageView by 90 degrees on each
 * press, so four presses bring it back to where it started.
 */
package app.ui.detail;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.detail.CropActivity;

public final class RotateClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public RotateClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((CropImageView) this.activity.findViewById(R.id.cropImageView)).rotateImage(90);
    }
}
