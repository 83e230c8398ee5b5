/*
 * Kotlin property reference to WallpaperDataSource.networkState; get reads that field from the
 * receiver, and INSTANCE is a ready-made shared instance.
 */
package app.search.paging;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class NetworkStateProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new NetworkStateProperty();

    @Override
    public Object get(Object receiver) {
        return ((WallpaperDataSource)receiver).networkState;
    }

    public NetworkStateProperty() {
        // The last string is the JVM signature of the property's getter.
        super(WallpaperDataSource.class, "networkState", "getNetworkState()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
