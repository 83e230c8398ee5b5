package app.start.prefs

import com.mikepenz.materialdrawer.model.SwitchDrawerItem

/** MaterialDrawer's checked flag of a switch item, under the shortened name l its callers here use. */
var SwitchDrawerItem.l: Boolean
    get() = isChecked
    set(value) {
        withChecked(value)
    }
