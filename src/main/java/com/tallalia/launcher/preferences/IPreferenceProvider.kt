/*
 * Contract for reading the theme and its flags from stored preferences.
 */
package com.tallalia.launcher.preferences

interface IPreferenceProvider {
    /** The theme, "0", "1" or "2". */
    fun getTheme(): String

    /** The theme as stored, "0", "1" or "2". */
    fun getSavedTheme(): String

    fun getThemeFlags(): Int
}
