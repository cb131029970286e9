/*
 * Turns stored favorites rows into pages and views, and items back into rows. loadWorkspace reads
 * the rows sorted by screen and creates each missing page before Launcher.bindItem places the
 * item. createNewScreen appends a page with a fresh id. addItemToDatabase writes an item as a new
 * row through the content resolver. Screen ids live only in Workspace's screen order, which both
 * loading and createNewScreen read.
 */
package com.tallalia.launcher;

import android.content.ContentValues;
import android.database.Cursor;

import com.tallalia.launcher.LauncherSettings.Favorites;

/**
 * Screens and stored items of the workspace.
 */
public class LauncherModel
{
    /** The screen that is always there. */
    static final long FIRST_SCREEN = 1;

    /** Shows the first screen and every stored item on its screen, screens in the order of their ids. */
    void loadWorkspace(Launcher launcher)
    {
        Workspace workspace = launcher.getWorkspace();
        // FIRST_SCREEN is always page 0. Other screens follow in the order the ascending sort
        // brings their first row, so rows on screens 1 and 2 give pages 0 and 1.
        workspace.addScreen(FIRST_SCREEN);
        String[] columns = {Favorites.INTENT, Favorites.CONTAINER, Favorites.SCREEN, Favorites.CELLX, Favorites.CELLY,
                Favorites.SPANX, Favorites.SPANY};
        Cursor cursor = launcher.getContentResolver().query(Favorites.CONTENT_URI, columns, null, null, Favorites.SCREEN);
        try {
            while (cursor.moveToNext()) {
                // Cursor indexes follow the columns array: 0 intent, 1 container, 2 screen, 3 and
                // 4 cell, 5 and 6 span.
                ItemInfo item = createItemInfo(launcher, cursor.getString(0), cursor.getInt(1), cursor.getLong(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6));
                if (workspace.getScreenWithId(item.screenId) == null)
                    workspace.addScreen(item.screenId);
                launcher.bindItem(item);
            }
        } finally {
            // The finally closes the cursor even when binding a row throws.
            cursor.close();
        }
    }

    /** Adds a page after the last one and returns its screen id. */
    public long createNewScreen(Launcher launcher)
    {
        long screenId = FIRST_SCREEN;
        // The new id is one past the largest id and at least FIRST_SCREEN: screens 1 and 2 give 3,
        // and screen 1 alone gives 2.
        for (long id : launcher.getWorkspace().getScreenOrder())
            screenId = Math.max(screenId, id + 1);
        launcher.getWorkspace().addScreen(screenId);
        return screenId;
    }

    public ItemInfo createItemInfo(Launcher launcher, String name, int container, long screen, int x, int y,
                                   int spanX, int spanY)
    {
        ItemInfo item = new ItemInfo();
        item.intent = name;
        item.container = container;
        item.screenId = screen;
        item.cellX = x;
        item.cellY = y;
        item.spanX = spanX;
        item.spanY = spanY;
        return item;
    }

    public void addItemToDatabase(Launcher launcher, ItemInfo item)
    {
        ContentValues values = new ContentValues();
        values.put(Favorites.INTENT, item.intent);
        values.put(Favorites.CONTAINER, item.container);
        values.put(Favorites.SCREEN, item.screenId);
        values.put(Favorites.CELLX, item.cellX);
        values.put(Favorites.CELLY, item.cellY);
        values.put(Favorites.SPANX, item.spanX);
        values.put(Favorites.SPANY, item.spanY);
        // Each call inserts a new row; nothing here looks for an existing row with the same name
        // or cell.
        launcher.getContentResolver().insert(Favorites.CONTENT_URI, values);
    }
}
