/*
 * Stores, removes and reads WallpaperDbItem rows in the bookmarksdb table through Room. The
 * constructor prepares an insert adapter, a delete-by-id adapter and a shared DELETE statement,
 * all on the Room database held by the database field. Every write wraps its statement in the
 * database's b and c calls beforehand, reaches n only after the statement succeeds, and runs f on
 * every path. Reads pair a RoomSQLiteQuery with a Callable that maps cursor rows to items: getAll
 * hands it to Room's invalidation tracker as LiveData, and getByDateRange wraps it in a Single.
 */
package app.bookmarks.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import m.x.j;
import m.x.k;
import m.x.l_2;
import m.x.p_2;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;

public final class BookmarkDaoImpl implements BookmarkDao {
    /**
     * Each acquire() in deleteAll is matched by a release() on both the success and the failure
     * path, so the cached statement is always handed back.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Supplies the Room database used by every adapter and query, and the b, c, n and f calls that
     * each write places around its statement.
     */
    public final l_2 database;
    public final EntityDeletionOrUpdateAdapter<WallpaperDbItem> deletionAdapterOfWallpaperDbItem;
    public final EntityInsertionAdapter<WallpaperDbItem> insertionAdapterOfWallpaperDbItem;

    public BookmarkDaoImpl(l_2 database) {
        this.database = database;
        // Binds the six fields to the placeholders in column order id, wallThumb, wallUrl,
        // wallRes, wallSize, wallDate. A null string is bound as SQL NULL and never passed to
        // bindString.
        this.insertionAdapterOfWallpaperDbItem = new EntityInsertionAdapter(database.database) {

            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would violate a table constraint instead
                // of failing the statement, so a conflicting bookmark leaves the stored row
                // unchanged.
                return "INSERT OR IGNORE INTO `bookmarksdb` (`id`,`wallThumb`,`wallUrl`,`wallRes`,`wallSize`,`wallDate`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                WallpaperDbItem wallpaperDbItem = (WallpaperDbItem) value;
                String id = wallpaperDbItem.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String thumb = wallpaperDbItem.thumb;
                if (thumb == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, thumb);
                }
                String url = wallpaperDbItem.url;
                if (url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, url);
                }
                String resolution = wallpaperDbItem.resolution;
                if (resolution == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, resolution);
                }
                statement.bindLong(5, wallpaperDbItem.size);
                statement.bindLong(6, wallpaperDbItem.date);
            }
        };
        // Matches on id only; the item's other fields play no part in which row is removed.
        this.deletionAdapterOfWallpaperDbItem = new EntityDeletionOrUpdateAdapter<WallpaperDbItem>(database.database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `bookmarksdb` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WallpaperDbItem value) {
                String id = value.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Removes every row of bookmarksdb; the statement has no placeholders to bind.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database.database) {

            @Override
            public String createQuery() {
                return "DELETE FROM bookmarksdb";
            }
        };
    }

    @Override
    public void insert(WallpaperDbItem wallpaperDbItem) {
        // b and c run before the insert, n only if the insert returns normally, and f in finally
        // whether or not it threw.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapterOfWallpaperDbItem.insert(wallpaperDbItem);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void insertAll(List<WallpaperDbItem> list) {
        this.database.b();
        this.database.c();
        try {
            // The whole list goes through a single c and f pair rather than one pair per item.
            this.insertionAdapterOfWallpaperDbItem.insert(list);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void delete(WallpaperDbItem wallpaperDbItem) {
        this.database.b();
        this.database.c();
        try {
            // Binds and executes on the adapter's shared statement directly, with the same null
            // handling as the adapter's bind method.
            SharedSQLiteStatement adapter = this.deletionAdapterOfWallpaperDbItem;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                String id = wallpaperDbItem.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                adapter.release(statement);
                throw e;
            }
            adapter.release(statement);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // The statement is acquired before c, so the failure path must release it explicitly. It
        // runs f and then release, the same order as the success path.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.database.c();
        try {
            statement.executeUpdateDelete();
            this.database.n();
        } catch (Throwable e) {
            this.database.f();
            this.__preparedStmtOfDeleteAll.release(statement);
            throw e;
        }
        this.database.f();
        SharedSQLiteStatement preparedStatement = this.__preparedStmtOfDeleteAll;
        preparedStatement.release(statement);
    }

    @Override
    public LiveData<List<WallpaperDbItem>> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bookmarksdb", 0);
        k tracker = this.database.e;
        String[] tableNames = {"bookmarksdb"};
        // Each call runs the select, looks up the column indexes by name, presizes the list to the
        // cursor's row count and turns NULL text columns into null strings. An empty table yields
        // an empty list, not null.
        Callable<List<WallpaperDbItem>> computeFunction = new Callable<List<WallpaperDbItem>>() {

            // The pooled query is given back only when this callable is finalized, because the
            // LiveData may call it again after every table change.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<WallpaperDbItem> call() {
                Cursor cursor = DBUtil.query(BookmarkDaoImpl.this.database.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallThumb");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallUrl");
                    int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallRes");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallSize");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallDate");
                    ArrayList<WallpaperDbItem> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String resolution = null;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String thumb = cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        if (!cursor.isNull(resolutionIndex)) {
                            resolution = cursor.getString(resolutionIndex);
                        }
                        list.add(new WallpaperDbItem(id, thumb, url, resolution, cursor.getLong(sizeIndex), cursor.getLong(dateIndex)));
                    }
                    return list;
                } finally {
                    // Closed in finally, so the cursor is still closed when getColumnIndexOrThrow
                    // throws for a missing column.
                    cursor.close();
                }
            }
        };
        j liveDataContainer = tracker.k;
        String[] resolvedTables = tracker.d(tableNames);
        // Every name returned by tracker.d must be a key of tracker.b once lowercased; otherwise
        // an IllegalArgumentException names the table. Locale.US keeps the lowercasing independent
        // of the device locale, so the Turkish dotless i cannot turn up.
        for (String table : resolvedTables) {
            if (!tracker.b.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        Objects.requireNonNull(liveDataContainer);
        // Room re-runs computeFunction whenever bookmarksdb is invalidated and the LiveData has
        // active observers. The false argument means the query is not run inside a transaction.
        return liveDataContainer.b.database.getInvalidationTracker().createLiveData(resolvedTables, false, computeFunction);
    }

    @Override
    public Single<List<WallpaperDbItem>> getByDateRange(long startDate, long endDate) {
        // BETWEEN includes both ends: with startDate 100 and endDate 200, rows dated 100, 150 and
        // 200 match and 201 does not. If startDate is greater than endDate, no row matches.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarksdb WHERE wallDate BETWEEN ? AND ?", 2);
        query.bindLong(1, startDate);
        query.bindLong(2, endDate);
        Callable<List<WallpaperDbItem>> computeFunction = new Callable<List<WallpaperDbItem>>() {

            @Override
            public void finalize() {
                query.release();
            }

            // Uses the same row mapping as getAll's callable, so a column added or renamed must be
            // changed in both places.
            @Override
            public List<WallpaperDbItem> call() {
                Cursor cursor = DBUtil.query(BookmarkDaoImpl.this.database.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallThumb");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallUrl");
                    int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallRes");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallSize");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallDate");
                    ArrayList<WallpaperDbItem> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String resolution = null;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String thumb = cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        if (!cursor.isNull(resolutionIndex)) {
                            resolution = cursor.getString(resolutionIndex);
                        }
                        list.add(new WallpaperDbItem(id, thumb, url, resolution, cursor.getLong(sizeIndex), cursor.getLong(dateIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        };
        // The callable is passed to p_2, and the SingleCreate built around it is what the caller
        // receives.
        p_2 source = new p_2(computeFunction);
        return new SingleCreate<>(source);
    }
}
