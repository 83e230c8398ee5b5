/*
 * Click handler built with an owner and an action number. On click it casts the owner to
 * DetailBindingImpl and reads the bound wallpaper and activity. For actions 1 and 2 it calls the
 * activity's searchByAuthor with that wallpaper. Any other number, or a binding with no activity,
 * does nothing.
 */
package app.detail.click;

import android.view.View;

import app.ui.detail.binding.DetailBinding;
import app.ui.detail.binding.DetailBindingImpl;
import app.model.Wallpaper;

import java.util.Objects;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public final class DetailActionClickListener implements View.OnClickListener {
    public final ActionOwner owner;
    public final int action;

    public interface ActionOwner {
    }

    public DetailActionClickListener(ActionOwner owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException if the owner is any ActionOwner other than DetailBindingImpl.
        DetailBinding binding = (DetailBindingImpl) owner;
        int type = action;
        // A null owner passes the cast, so this is what rejects it.
        Objects.requireNonNull(binding);
        if (type != 1) {
            if (type != 2) {
                return;
            }
            Wallpaper wallpaper = binding.mDetail;
            DetailActivity activity = binding.mActivity;
            if (activity == null) {
                return;
            }
            activity.searchByAuthor(wallpaper);
            return;
        }
        Wallpaper wallpaper = binding.mDetail;
        DetailActivity activity = binding.mActivity;
        if (activity == null) {
            return;
        }
        activity.searchByAuthor(wallpaper);
    }
}
