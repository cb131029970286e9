/*
 * Checks that the component factory picks its all-apps and popup components from stored boolean
 * preferences. Each test reads a component, flips a preference, and reads again. While the
 * preference is unchanged, repeated calls must return the identical instance. After a change, the
 * next call must return the variant that matches the new value.
 */
package com.tallalia.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.tallalia.launcher.PreferenceProvider;
import com.tallalia.launcher.allapps.components.AllAppsComponent;
import com.tallalia.launcher.allapps.components.AllAppsDefault;
import com.tallalia.launcher.allapps.components.AllAppsSearch;
import com.tallalia.launcher.popup.components.PopupComponent;
import com.tallalia.launcher.popup.components.PopupDefault;
import com.tallalia.launcher.popup.components.PopupExtended;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultComponentFactoryTest
{
    /**
     * JUnit builds a new test object for every test method, so each test starts with its own
     * factory and nothing cached from earlier tests.
     */
    private final DefaultComponentFactory factory = new DefaultComponentFactory();
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String key, boolean value)
    {
        // commit() finishes the write before it returns, so the factory call on the next line
        // already sees the new value.
        PreferenceProvider.store(context).edit().putBoolean(key, value).commit();
    }

    @Test
    public void allAppsFollowsSearchEnabled()
    {
        AllAppsComponent plain = factory.getAllAppsComponent(context);
        assertEquals(AllAppsDefault.class, plain.getClass());
        // assertSame checks for the identical object, not an equal one, so a factory that builds a
        // new component on every call would fail here.
        assertSame(plain, factory.getAllAppsComponent(context));
        store(PreferenceProvider.KEY_SEARCH_ENABLED, true);
        AllAppsComponent search = factory.getAllAppsComponent(context);
        assertEquals(AllAppsSearch.class, search.getClass());
        assertSame(search, factory.getAllAppsComponent(context));
        store(PreferenceProvider.KEY_SEARCH_ENABLED, false);
        assertEquals(AllAppsDefault.class, factory.getAllAppsComponent(context).getClass());
        // After switching search on and back off, the factory must build a new default component
        // rather than return the first one it made.
        assertNotSame(plain, factory.getAllAppsComponent(context));
    }

    @Test
    public void popupFollowsCategorizationEnabled()
    {
        PopupComponent plain = factory.getPopupComponent(context);
        assertEquals(PopupDefault.class, plain.getClass());
        assertSame(plain, factory.getPopupComponent(context));
        store(PreferenceProvider.KEY_CATEGORIZATION_ENABLED, true);
        PopupComponent extended = factory.getPopupComponent(context);
        assertEquals(PopupExtended.class, extended.getClass());
        assertSame(extended, factory.getPopupComponent(context));
        store(PreferenceProvider.KEY_CATEGORIZATION_ENABLED, false);
        assertEquals(PopupDefault.class, factory.getPopupComponent(context).getClass());
    }
}
