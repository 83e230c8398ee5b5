/*
 * Observer that hands each newly observed value to the main fragment's result adapter.
 */
package app.storage;

import androidx.lifecycle.Observer;

import f.z.c.k;

import m.u.c0;
import m.u.i0;

import net.oblelia.simplewallpapers.ui.main.MainFragment;

public final class MainResultObserver<T> implements Observer<T> {
    public final MainFragment fragment;

    public MainResultObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Each value is cast to c0, so the observed data must be of that type or a
        // ClassCastException follows.
        c0 pagedList = (c0) o;
        i0 adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.p(pagedList);
            return;
        }
        // Reached only when the fragment has no adapter set; it ends in a thrown exception.
        k.k("resultListAdapter");
        throw null;
    }
}
