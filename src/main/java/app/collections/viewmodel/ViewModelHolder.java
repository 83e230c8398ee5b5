/*
 * Mutable box through which callers reach the view model registered in it.
 */
package app.collections.viewmodel;

import androidx.lifecycle.ViewModel;

import f.z.c.k;

public final class ViewModelHolder {
    public ViewModel viewModel;

    /**
     * Never returns null; while the field is unset, the method ends in a throw.
     */
    public final ViewModel getViewModel() {
        ViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        k.k("vm");
        throw null;
    }

    public final CollectionsViewModel target() {
        return (CollectionsViewModel) getViewModel();
    }
}
