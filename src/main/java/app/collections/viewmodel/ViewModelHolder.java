package app.collections.viewmodel;

import f.z.c.k;

import m.r.e0;

/**
 * Holds the view model created for errorHandler; the view model sets it in its constructor.
 */
public final class ViewModelHolder {
    public e0 viewModel;

    public final e0 getViewModel() {
        e0 viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        // Throws if read before the view model was created.
        k.k("vm");
        throw null;
    }

    public final CollectionsViewModel target() {
        return (CollectionsViewModel) getViewModel();
    }
}
