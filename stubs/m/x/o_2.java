// Adapter: androidx.room.RoomTrackingLiveData (room-runtime) under its shortened name; follows the real tracker's createLiveData.
package m.x;

import androidx.lifecycle.MediatorLiveData;

import java.util.concurrent.Callable;

public final class o_2<T> extends MediatorLiveData<T> {
    public o_2(l_2 database, j container, boolean inTransaction, Callable<T> computeFunction, String[] tableNames) {
        addSource(database.database.getInvalidationTracker().createLiveData(tableNames, inTransaction, computeFunction), this::setValue);
    }
}
