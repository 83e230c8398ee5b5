package com.obsez.android.lib.filechooser.provider

import android.app.Application
import o.j.a.a.a.j
import o.j.a.a.a.q.f_2
import o.j.a.a.a.q.g

public class AppContextProvider : g() {
    public override fun onCreate(): Boolean {
        (context as? Application)?.let { app ->
            j.a_4 = app
            // Run every block that was queued before the application was known
            for (block in f_2.a) {
                block(app)
            }
        }
        return true
    }
}
