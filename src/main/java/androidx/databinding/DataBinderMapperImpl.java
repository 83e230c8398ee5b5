package androidx.databinding;

import android.view.View;

import app.ui.detail.binding.DetailBindingImpl;

import net.oblelia.simplewallpapers.R;

/**
 * What the data-binding compiler generates for the app (DataBindingUtil constructs it by this
 * name): activity_detail, the one data-binding layout, binds to DetailBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_detail) {
            return new DetailBindingImpl(component, view);
        }
        // Null for any other layout id: only activity_detail has a binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding spans several root views, so this always gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only activity_detail's root tag maps to its layout; any other tag gives 0.
        return "layout/activity_detail_0".equals(tag) ? R.layout.activity_detail : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are named, so every id gives null.
        return null;
    }
}
