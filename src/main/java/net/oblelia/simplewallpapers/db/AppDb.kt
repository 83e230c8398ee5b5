/*
 * Room database type exposing the bookmark DAO, with a static instance slot that starts null.
 */
package net.oblelia.simplewallpapers.db

import androidx.room.RoomDatabase
import app.bookmarks.db.BookmarkDao

abstract class AppDb : RoomDatabase() {
    abstract fun getDao(): BookmarkDao

    companion object {
        @JvmField var instance: AppDb? = null
    }
}
