package net.oblelia.simplewallpapers.fragments

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

// Material members under the shortened names BookmarksFragment calls them by.

/** BottomSheetBehavior.setState */
fun BottomSheetBehavior<*>.L(state: Int) {
    this.state = state
}

/** BottomSheetBehavior.getState */
val BottomSheetBehavior<*>.y: Int
    get() = state

/** Snackbar.show */
fun Snackbar.l() = show()
