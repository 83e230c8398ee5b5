package app.search.paging;

import f.a.g;
import f.z.c.n_2;

/**
 * Property reference to networkState, used to map the current source to its network state.
 */
public final class NetworkStateProperty extends n_2 {
    public static final g INSTANCE = new NetworkStateProperty();

    @Override
    public Object get(Object receiver) {
        return ((WallpaperDataSource)receiver).networkState;
    }

    public NetworkStateProperty() {
        // The signature string must match the getter name and type for reflection.
        super(WallpaperDataSource.class, "networkState", "getNetworkState()Landroidx/lifecycle/MutableLiveData;", 0);
    }
}
