/*
 * Holds a mutable static settings package name, and the private constructor leaves INSTANCE as the
 * only object.
 */
package com.tallalia.launcher.theme;

public final class SettingsConfig
{
    public static final SettingsConfig INSTANCE = new SettingsConfig();
    public static String settingsPackage = "com.tallalia.launcher.settings";

    private SettingsConfig() {
    }
}
