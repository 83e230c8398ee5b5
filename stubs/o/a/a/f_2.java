// Replacement: SuperBottomSheet's SuperBottomSheetFragment under its shortened name (no registry here serves it):
// a bottom-sheet dialog fragment whose sheet takes the subclass's background colour and peek height.
package o.a.a;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class f_2 extends o.g.b.c.g.e {
    /** The compiled library's _$_clearFindViewByIdCache. */
    public void a1() {
    }

    /** getBackgroundColor */
    public abstract int c1();

    /** getPeekHeight */
    public abstract int d1();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // A tint, as the behaviour puts its own shape drawable behind the sheet at layout.
        sheet.setBackgroundTintList(ColorStateList.valueOf(c1()));
        BottomSheetBehavior.from(sheet).setPeekHeight(d1());
    }
}
