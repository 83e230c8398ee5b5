package com.obsez.android.lib.filechooser.provider

import android.app.Application
import o.j.a.a.a.j
import o.j.a.a.a.q.f_2
import o.j.a.a.a.q.g
import o.j.a.a.a.q.h

internal class LastActivityProvider : g() {
    override fun onCreate(): Boolean {
        val listener: (Application) -> Unit = { application ->
            application.registerActivityLifecycleCallbacks(h())
        }
        // Run now if the application is already known, otherwise queue it until it is
        val app = j.a_4
        if (app != null) {
            listener(app)
        } else {
            f_2.a.add(listener)
        }
        return true
    }
}
