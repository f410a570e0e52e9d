/*
 * Keeps a local SQLite table of followed usernames, each with a display name and a time, behind
 * insert-or-replace, an existence check and delete. The table is created on first open at schema
 * version 1.
 */
package com.calvadex.live.data.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

private const val DATABASE_NAME = "followers.db"
private const val TABLE_FOLLOWERS = "followers"
private const val COL_USERNAME = "username"
private const val COL_NAME = "name"
private const val COL_TIME = "time"

/**
 * The users this user follows, kept on the device so a profile shows its follow state at once.
 */
class DatabaseHelperFollowers(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_FOLLOWERS ($COL_USERNAME TEXT PRIMARY KEY, $COL_NAME TEXT, $COL_TIME INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun isAlreadyPresent(username: String): Boolean {
        // Binds the username as an argument; moveToFirst is true only if some row matched, and use
        // closes the cursor either way.
        readableDatabase.rawQuery("SELECT 1 FROM $TABLE_FOLLOWERS WHERE $COL_USERNAME = ?", arrayOf(username)).use {
            return it.moveToFirst()
        }
    }

    fun insertData(username: String, name: String, time: Long) {
        val values = ContentValues()
        values.put(COL_USERNAME, username)
        values.put(COL_NAME, name)
        values.put(COL_TIME, time)
        // CONFLICT_REPLACE makes a repeated username overwrite its row, so the name and time take
        // the latest values.
        writableDatabase.insertWithOnConflict(TABLE_FOLLOWERS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun removeData(username: String) {
        writableDatabase.delete(TABLE_FOLLOWERS, "$COL_USERNAME = ?", arrayOf(username))
    }
}
