// Adapter: androidx.fragment.app.Fragment (fragment) under its shortened name; the real callbacks reach the shortened hooks.
package m.o.b

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

open class m_2 : Fragment() {
    /** mArguments. */
    val t: Bundle? get() = arguments
    /** mHasMenu; writing it is setHasOptionsMenu. */
    var Q = false
        set(value) {
            field = value
            setHasOptionsMenu(value)
        }
    /** mHidden. */
    val M: Boolean get() = isHidden
    /** mHost, whose k() is onSupportInvalidateOptionsMenu. */
    val G: HostCallback get() = HostCallback(activity)
    /** mCalled, set by the hooks that replace a whole callback. */
    var S = false

    /**
     * Each read of G builds a new wrapper around the current activity, while Fragment's own mHost
     * is one host object held for as long as the fragment is attached.
     */
    class HostCallback(private val activity: FragmentActivity?) {
        fun k() {
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Z(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        d0(inflater, container, savedInstanceState)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        U(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        c0(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = m0(item)

    override fun onDestroy() {
        super.onDestroy()
        e0()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        f0()
    }

    override fun onDetach() {
        super.onDetach()
        g0()
    }

    /**
     * These hooks run after or in place of each framework callback, and nothing reads S, whereas
     * Fragment throws SuperNotCalledException when a lifecycle callback leaves mCalled unset.
     */
    open fun Z(savedInstanceState: Bundle?) {}
    open fun d0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)
    open fun U(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun c0(menu: Menu, inflater: MenuInflater) {}
    open fun m0(item: MenuItem): Boolean = super.onOptionsItemSelected(item)
    open fun e0() {}
    open fun f0() {}
    open fun g0() {}

    fun E0(): Context = requireContext()
    fun C0(): FragmentActivity = requireActivity()
    fun D0(): Bundle = requireArguments()
    fun t(): Context? = context
    fun p(): FragmentActivity? = activity
    fun C(): FragmentManager = parentFragmentManager
    fun H(): Resources = resources
    fun L(resId: Int): String = getString(resId)
    fun N(): LifecycleOwner = viewLifecycleOwner
    fun O(): Boolean = isAdded
    fun P0(hasMenu: Boolean) {
        Q = hasMenu
    }
    fun R0(intent: Intent) = startActivity(intent)
    fun S0(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode)
}
