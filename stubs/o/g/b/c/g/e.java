// Adapter: com.google.android.material.bottomsheet.BottomSheetDialogFragment (Material 1.2) under its shortened name; a
// real BottomSheetDialogFragment with the Fragment and DialogFragment members the sources call by shortened names.
package o.g.b.c.g;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class e extends BottomSheetDialogFragment {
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

    /** show */
    public void Z0(FragmentManager manager, String tag) {
        show(manager, tag);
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
