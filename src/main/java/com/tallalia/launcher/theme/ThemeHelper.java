/*
 * Keeps the theme choice in static fields and maps it onto style resources for launcher views,
 * settings screens and the home activity. loadPreferences reads the theme index and flag bits from
 * the preference provider. applyTo and themedInflater sync preferences and then call it, while
 * wrapContext and isFlagEnabled read whatever state the last load left. An index of 0 turns
 * theming off for flag checks and applyTo.
 */
package com.tallalia.launcher.theme;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.tallalia.launcher.PreferenceProvider;
import com.tallalia.launcher.R;
import com.tallalia.launcher.preferences.IPreferenceProvider;
import com.tallalia.launcher.preferences.PreferenceProviderHolder;

public final class ThemeHelper {
    /**
     * Index into the three parallel style arrays, where 1 picks the Dark variant and 2 the Black
     * one. A value outside 0 to 2 makes the array lookups throw.
     */
    private static int currentTheme;
    private static boolean themeEnabled = true;
    private static int themeFlags;
    public static final ThemeHelper INSTANCE = new ThemeHelper();
    private static final int[] themes = {R.style.LauncherTheme, R.style.LauncherTheme_Dark, R.style.LauncherTheme_Black};
    private static final int[] settingsThemes = {R.style.SettingsTheme, R.style.SettingsTheme_Dark, R.style.SettingsTheme_Black};
    private static final int[] homeThemes = {R.style.SettingsHome, R.style.SettingsHome_Dark, R.style.SettingsHome_Black};

    private ThemeHelper() {
    }

    public final int getCurrentTheme()
    {
        return currentTheme;
    }

    public final boolean isThemeEnabled() {
        return themeEnabled;
    }

    /**
     * Reloads preferences and returns the saved theme as an int without touching the static
     * fields. A non-numeric value throws NumberFormatException.
     */
    public final int loadTheme(Context context){
        PreferenceProvider.getPrefs(context).reload(context);
        return Integer.parseInt(PreferenceProviderHolder
                .INSTANCE
                .getPreferenceProvider(context).getSavedTheme());
    }

    public final void loadPreferences(Context context){
        IPreferenceProvider prefs = PreferenceProviderHolder.INSTANCE.getPreferenceProvider(context);

        currentTheme = Integer.parseInt(prefs.getTheme());
        themeEnabled = currentTheme != 0;
        themeFlags = prefs.getThemeFlags();
    }

    /**
     * For example, with themeFlags 0b0110, flag 0b0010 is enabled and 0b0001 is not, and both are
     * off while the index is 0.
     */
    public final boolean isFlagEnabled(int flag) {
        return (themeEnabled) && ((flag & themeFlags) != 0);
    }

    public final Context wrapContext(Context context, int flag) {
        if (isFlagEnabled(flag))
            return new ContextThemeWrapper(context, themes[currentTheme]);
        return context;
    }

    public final void applyTo(Activity activity) {
        PreferenceProvider.getPrefs(activity).sync(activity);
        loadPreferences(activity);
        if (themeEnabled)
            activity.setTheme(homeThemes[currentTheme]);
    }

    public final LayoutInflater themedInflater(LayoutInflater layoutInflater) {
        Context context = layoutInflater.getContext();
        PreferenceProvider.getPrefs(context).sync(context);
        loadPreferences(context);
        // themeEnabled is not checked here, so the settings style is applied even when the index
        // is 0.
        return LayoutInflater.from(new ContextThemeWrapper(context, settingsThemes[currentTheme]));
    }
}
