/*
 * Wraps the app's SharedPreferences file, opened with MODE_MULTI_PROCESS. store is the single
 * place the file is opened, getPrefs wraps it in a new instance on each call, and reload and sync
 * swap in a freshly fetched store. The search and categorization flags default to false when
 * unset. The icon size fields are plain mutable statics that CustomShortcuts reads as the size it
 * asks icons for.
 */
package com.tallalia.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences. The settings screens write them from their own process, so a read
 * that must see their latest values first calls reload or sync.
 */
public class PreferenceProvider
{
    public static final String PREFS_NAME = "com.tallalia.launcher_preferences";
    public static final String KEY_THEME = "pref_theme";
    public static final String KEY_THEME_FLAGS = "pref_theme_flags";
    public static final String KEY_SEARCH_ENABLED = "pref_search_enabled";
    public static final String KEY_CATEGORIZATION_ENABLED = "pref_categorization_enabled";
    /** Icon size in dp. */
    public static int iconWidth = 48;
    public static int iconHeight = 48;

    private SharedPreferences prefs;

    private PreferenceProvider(Context context)
    {
        prefs = store(context);
    }

    public static PreferenceProvider getPrefs(Context context)
    {
        // Nothing is cached: every call opens the store again.
        return new PreferenceProvider(context);
    }

    /** The store; a value that another process wrote since the last read is read again from disk. */
    @SuppressWarnings("deprecation")
    public static SharedPreferences store(Context context)
    {
        // MODE_MULTI_PROCESS is deprecated in the framework, hence the suppression above.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
    }

    public boolean isSearchEnabled()
    {
        return prefs.getBoolean(KEY_SEARCH_ENABLED, false);
    }

    public boolean isCategorizationEnabled()
    {
        return prefs.getBoolean(KEY_CATEGORIZATION_ENABLED, false);
    }

    /** Reads again what other writers stored. */
    public void reload(Context context)
    {
        prefs = store(context);
    }

    /** Writes this process's pending changes to disk, then reads what other writers stored. */
    public void sync(Context context)
    {
        // commit is synchronous, so the call blocks until the write finishes; its boolean result
        // is not used.
        prefs.edit().commit();
        reload(context);
    }
}
