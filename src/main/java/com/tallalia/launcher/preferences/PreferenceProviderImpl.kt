/*
 * Answers IPreferenceProvider from the PreferenceProvider store, fetched once at construction. The
 * theme defaults to "0" and the flags to 0, and getSavedTheme returns exactly what getTheme
 * returns.
 */
package com.tallalia.launcher.preferences

import android.content.Context
import com.tallalia.launcher.PreferenceProvider

/**
 * Reads the theme values from the store that PreferenceProvider keeps.
 */
class PreferenceProviderImpl(context: Context) : IPreferenceProvider {
    private val prefs = PreferenceProvider.store(context)

    override fun getTheme(): String = prefs.getString(PreferenceProvider.KEY_THEME, "0")!!

    override fun getSavedTheme(): String = getTheme()

    override fun getThemeFlags(): Int = prefs.getInt(PreferenceProvider.KEY_THEME_FLAGS, 0)
}
