// Adapter: com.mikepenz.materialdrawer.Drawer (MaterialDrawer 6.1.2) under its shortened name; a real Drawer over the
// DrawerBuilder it builds.
package o.h.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class a extends Drawer {
    /** DrawerBuilder.build(), with this object as the built Drawer. */
    public a(DrawerBuilder builder) {
        super(builder);
        builder.build();
    }

    /** getDrawerItem(long) */
    public IDrawerItem b(long identifier) {
        return getDrawerItem(identifier);
    }

    /** updateItem */
    public void c(IDrawerItem drawerItem) {
        updateItem(drawerItem);
    }

    /** updateItem for a switch item: its checked flag l is set on the real item first. */
    public void c(o.h.c.p.d drawerItem) {
        drawerItem.real.withChecked(drawerItem.l);
        updateItem(drawerItem.real);
    }

    /** Drawer.OnDrawerItemClickListener */
    public interface a_2 extends Drawer.OnDrawerItemClickListener {
        /** onItemClick */
        boolean a(View view, int position, o.h.c.p.n.a<Object, RecyclerView.ViewHolder> drawerItem);

        @Override
        default boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
            return a(view, position, drawerItem::getIdentifier);
        }
    }
}
