// Adapter: com.mikepenz.materialdrawer.model.interfaces.IDrawerItem (MaterialDrawer 6.1.2) under its shortened name;
// the listeners in o.h.c hand the real item's identifier on through it.
package o.h.c.p.n;

public interface a<T, VH> {
    /** getIdentifier */
    long a();
}
