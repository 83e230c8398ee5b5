/*
 * A reflective property reference to networkState on a CollectionPhotosDataSource. get reads it
 * through getNetworkState and returns its MutableLiveData, and the shared instance can be passed
 * wherever a KProperty1 is expected.
 */
package app.ui.collection.photos;

import app.paging.collections.CollectionPhotosDataSource;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class NetworkStateReference extends PropertyReference1Impl {
    public static final KProperty1 instance = new NetworkStateReference();

    public NetworkStateReference() {
        super(CollectionPhotosDataSource.class, "networkState", "getNetworkState()Landroidx/lifecycle/MutableLiveData;", 0);
    }

    @Override
    public Object get(Object dataSource) {
        return ((CollectionPhotosDataSource) dataSource).getNetworkState();
    }
}
