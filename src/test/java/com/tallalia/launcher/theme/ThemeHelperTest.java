/*
 * Tests the shared theme helper against stored theme and flag preferences. They cover the theme a
 * launcher activity gets at start, which flag bits count as enabled, and whether wrapContext wraps
 * the context or returns it unchanged. Because the helper is a single shared instance, each test
 * calls loadPreferences after storing values, so that state left by other tests does not affect
 * it.
 */
package com.tallalia.launcher.theme;

import static com.tallalia.launcher.HomeScreenRunner.startFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.tallalia.launcher.PreferenceProvider;
import com.tallalia.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest
{
    /**
     * INSTANCE keeps its loaded state across tests, unlike the per-test fields around it.
     */
    private final ThemeHelper helper = ThemeHelper.INSTANCE;
    private final Context context = RuntimeEnvironment.getApplication();

    private void storeTheme(String theme, int flags)
    {
        PreferenceProvider.store(context).edit()
                .putString(PreferenceProvider.KEY_THEME, theme)
                .putInt(PreferenceProvider.KEY_THEME_FLAGS, flags)
                .commit();
    }

    @Test
    public void launcherStartAppliesTheStoredHomeTheme() throws Exception
    {
        storeTheme("2", 0);
        assertEquals(R.style.SettingsHome_Black, startFromHome().getThemeResId());
        storeTheme("0", 0);
        assertEquals(R.style.LauncherTheme, startFromHome().getThemeResId());
    }

    @Test
    public void flagsFollowTheStoredValuesWhileThemingIsOn()
    {
        // 0b101 sets bits 0 and 2, so mask 0b100 is on and mask 0b010 is off.
        storeTheme("1", 0b101);
        helper.loadPreferences(context);
        assertTrue(helper.isFlagEnabled(0b100));
        assertFalse(helper.isFlagEnabled(0b010));
        assertEquals(R.style.LauncherTheme_Dark, ((ContextThemeWrapper) helper.wrapContext(context, 0b100)).getThemeResId());
        // When the flag is off, the same context object comes back with no theme wrapper.
        assertSame(context, helper.wrapContext(context, 0b010));

        // The stored flags are still 0b101, yet theme "0" makes every flag report off.
        storeTheme("0", 0b101);
        helper.loadPreferences(context);
        assertFalse(helper.isFlagEnabled(0b100));
        assertSame(context, helper.wrapContext(context, 0b100));
    }

    @Test
    public void loadThemeReadsTheStoredThemeWithoutMakingItCurrent()
    {
        storeTheme("1", 0);
        helper.loadPreferences(context);
        storeTheme("2", 0);
        // loadTheme reads the newly stored 2, but getCurrentTheme still returns 1 from the last
        // loadPreferences call.
        assertEquals(2, helper.loadTheme(context));
        assertEquals(1, helper.getCurrentTheme());
    }
}
