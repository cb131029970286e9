/*
 * Robolectric tests of AboutActivity: the version it shows, the action bar title and up
 * navigation, the link rows' view intents, and the device lines in the support email. They also
 * check DeviceInfo's empty IMEI when the phone permission is denied. JUnit makes a new instance
 * for each test method, so each test builds its own activity.
 */
package com.tallalia.launcher.settings.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.tallalia.launcher.R;
import com.tallalia.launcher.helper.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest
{
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    /**
     * Clicks the row and returns the intent it started, read from the activity's shadow.
     */
    private Intent tap(int rowId)
    {
        activity.findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndTitleAndUpCloses()
    {
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_about_version)).getText().toString());
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("About", actionBar.getTitle().toString());
        // The up arrow is checked through the DISPLAY_HOME_AS_UP bit. Selecting home must both
        // report the item as handled and finish the activity.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkRowsOpenTheirAddresses()
    {
        // Each link row must start an ACTION_VIEW aimed at its own address.
        Intent community = tap(R.id.setting_about_fb);
        assertEquals(Intent.ACTION_VIEW, community.getAction());
        assertEquals("https://community.example/launcher-group/", community.getDataString());
        assertEquals("http://privacy.example/", tap(R.id.setting_about_privacy).getDataString());
    }

    @Test
    public void emailRowSendsDeviceDetailsEachOnItsLine()
    {
        // The permission is granted and the shadow given a known IMEI, so the IMEI line has a
        // value to match.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setImei("490154203237518");
        Intent email = tap(R.id.setting_about_email);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"support@launcher.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // Each detail must sit between two newlines, so none of them may be the first or last line
        // of the body.
        for (String line : new String[]{"Brand: " + Build.BRAND, "Model: " + Build.MODEL, "Launcher version: 1.0",
                "Android version: " + Build.VERSION.RELEASE, "IMEI: 490154203237518"})
            assertTrue(text, text.contains("\n" + line + "\n"));
    }

    @Test
    public void imeiIsEmptyWithoutPermission()
    {
        // With the permission denied, getImei must give an empty string rather than throw.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("", new DeviceInfo(activity).getImei());
    }
}
