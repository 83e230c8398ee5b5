// Replacement: SuperBottomSheet's SuperBottomSheetFragment under its shortened name (no registry here serves it):
// a bottom-sheet dialog fragment whose sheet takes the subclass's background colour and peek height, with the Fragment
// and DialogFragment members its subclass calls by shortened names.
package o.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class f_2 extends BottomSheetDialogFragment {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return d0(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View d0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        U(requestCode, resultCode, data);
    }

    /** onActivityResult */
    public void U(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        f0();
    }

    /** onDestroyView */
    public void f0() {
        super.onDestroyView();
    }

    /** requireArguments */
    public Bundle D0() {
        return requireArguments();
    }

    /** requireContext */
    public Context E0() {
        return requireContext();
    }

    /** setArguments */
    public void K0(Bundle args) {
        setArguments(args);
    }

    /** getString */
    public String L(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public void R0(Intent intent) {
        startActivity(intent);
    }

    /** startActivityForResult */
    public void S0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** requireDialog */
    public Dialog X0() {
        return requireDialog();
    }

    /** getActivity */
    public FragmentActivity p() {
        return getActivity();
    }

    /** getContext */
    public Context t() {
        return getContext();
    }
}
