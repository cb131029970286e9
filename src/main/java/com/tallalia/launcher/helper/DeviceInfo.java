/*
 * Reads device details on demand from the context it holds: the package's versionName, the Android
 * release string and the IMEI. A lookup failure or a refused IMEI read becomes an empty string
 * rather than an exception.
 */
package com.tallalia.launcher.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Versions and IMEI of this device, as the feedback email and the About screen show them.
 */
public class DeviceInfo
{
    private final Context context;

    public DeviceInfo(Context context)
    {
        this.context = context;
    }

    /** This package's versionName, or an empty string when it can't be read. */
    public String getLauncherVersion()
    {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAndroidVersion()
    {
        return Build.VERSION.RELEASE;
    }

    /** The IMEI where this app may read it, else an empty string. */
    public String getImei()
    {
        try {
            // TelephonyManager.getImei needs READ_PHONE_STATE and throws SecurityException without
            // it. A null result, when no IMEI is available, also becomes an empty string.
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
