/*
 * Backs the favorites content uri with one SQLite table. The helper creates the table on first
 * open, query and insert pass straight to the database, and delete and update throw
 * UnsupportedOperationException. The uri argument is not inspected, so every uri that reaches this
 * provider acts on the favorites table.
 */
package com.tallalia.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tallalia.launcher.LauncherSettings.Favorites;

/**
 * The favorites table behind LauncherSettings.Favorites.CONTENT_URI.
 */
public class LauncherProvider extends ContentProvider
{
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate()
    {
        // SQLiteOpenHelper opens the file lazily, on the first getReadableDatabase or
        // getWritableDatabase call, and runs onCreate only when the database is new.
        helper = new SQLiteOpenHelper(getContext(), "launcher.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id INTEGER PRIMARY KEY is SQLite's rowid, so each insert gets the next id
                // without supplying one. The other column names match the Favorites constants.
                db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, intent TEXT, container INTEGER,"
                        + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return helper.getReadableDatabase().query(Favorites.TABLE_NAME, projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails, and that value
        // is appended to the uri either way.
        long id = helper.getWritableDatabase().insert(Favorites.TABLE_NAME, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }
}
