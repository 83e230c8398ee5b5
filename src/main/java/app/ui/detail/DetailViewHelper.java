/*
 * Koin builds one of these per DetailActivity scope. The constructor takes the activity but stores
 * no state.
 */
package app.ui.detail;

import f.z.c.k;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public final class DetailViewHelper {
    public DetailViewHelper(DetailActivity activity) {
        k.e(activity, "activity");
    }
}
