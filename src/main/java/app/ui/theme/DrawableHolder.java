/*
 * Mutable box for one ColorDrawable, which stays null until assigned.
 */
package app.ui.theme;

import android.graphics.drawable.ColorDrawable;

public class DrawableHolder {
    public ColorDrawable drawable;
}
