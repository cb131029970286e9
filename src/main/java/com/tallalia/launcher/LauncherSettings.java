/*
 * Shared names for the favorites content: the provider authority, the content uri built from it,
 * and the column names that LauncherModel, LauncherProvider and the tests use.
 */
package com.tallalia.launcher;

import android.net.Uri;

/**
 * Names of the launcher's stored tables and columns.
 */
public class LauncherSettings
{
    public static final String AUTHORITY = "com.tallalia.launcher.settings";

    /** Items on the workspace; intent holds the shortcut's name, such as "shortcut:clean". */
    public static final class Favorites
    {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
        public static final String INTENT = "intent";
        public static final String CONTAINER = "container";
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
    }
}
