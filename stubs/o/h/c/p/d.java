// Adapter: com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem (MaterialDrawer 6.1.2) under its shortened
// name; wraps a real switch item, whose checked flag l is written back by o.h.c.a.c.
package o.h.c.p;

import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem;

public class d {
    public final AbstractSwitchableDrawerItem<?> real;
    /** checked */
    public boolean l;

    public d(AbstractSwitchableDrawerItem<?> real) {
        this.real = real;
        this.l = real.isChecked();
    }
}
