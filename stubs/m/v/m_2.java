// Adapter: merged static host under a shortened name: e = room-runtime's Room.databaseBuilder, g = CursorUtil.getColumnIndexOrThrow.
package m.v;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import m.x.l_2;

public final class m_2 {
    public static <T extends RoomDatabase> l_2.a<T> e(Context context, Class<T> klass, String name) {
        return new l_2.a<>(Room.databaseBuilder(context, klass, name));
    }

    public static int g(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
