/*
 * Builds the SQLite helper through the factory that the Room configuration supplies. A
 * RoomOpenHelper creates the schema on first open and checks the stored identity hash against
 * "bookmarksdb-1" on later opens. The invalidation tracker watches bookmarksdb, so observers of
 * that table hear about its writes. The DAO is created on first use and then shared.
 */
package net.oblelia.simplewallpapers.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bookmarks.db.BookmarkDao;
import app.bookmarks.db.BookmarkDaoImpl;

/**
 * What Room generates for AppDb (Room.databaseBuilder loads it by the name AppDb_Impl): one table,
 * bookmarksdb, with WallpaperDbItem's columns, served by the hand-written BookmarkDaoImpl.
 */
public final class AppDb_Impl extends AppDb {
    /**
     * volatile, so the double-checked locking in getDao hands other threads a fully built DAO.
     */
    private volatile BookmarkDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarksdb` (`id` TEXT NOT NULL, `wallThumb` TEXT NOT NULL, `wallUrl` TEXT NOT NULL, `wallRes` TEXT NOT NULL, `wallSize` INTEGER NOT NULL, `wallDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in room_master_table, so RoomOpenHelper can tell on
                // each later open whether the stored schema matches.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bookmarksdb-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this when it rebuilds the schema instead of migrating it.
                db.execSQL("DROP TABLE IF EXISTS `bookmarksdb`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database and starts change tracking on it before any query runs
                // through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "bookmarksdb-1", "bookmarksdb-1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "bookmarksdb");
    }

    @Override
    public void clearAllTables() {
        // Room refuses this call on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `bookmarksdb`");
            setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful never ran, ending the transaction rolls the delete back.
            endTransaction();
        }
    }

    @Override
    public BookmarkDao getDao() {
        // Checked once without the lock to save time and again inside it, so two threads never
        // build two DAOs.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new BookmarkDaoImpl(new m.x.l_2(this));
                }
            }
        }
        return dao;
    }
}
