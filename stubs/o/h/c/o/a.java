// Adapter: com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener (MaterialDrawer 6.1.2) under its shortened
// name; the real callback is handed on to a.
package o.h.c.o;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public interface a extends OnCheckedChangeListener {
    /** onCheckedChanged */
    void a(o.h.c.p.n.a<Object, RecyclerView.ViewHolder> drawerItem, CompoundButton buttonView, boolean isChecked);

    @Override
    default void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
        a(drawerItem::getIdentifier, buttonView, isChecked);
    }
}
