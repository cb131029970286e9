/*
 * Gives every shortcut a one-by-one span; the name passed in is not read.
 */
package com.tallalia.launcher.shortcuts;

public class ShortcutIntentParser
{
    /** Returns {spanX, spanY} of the shortcut: every shortcut takes one cell. */
    public static int[] getSpans(String shortcutName)
    {
        return new int[]{1, 1};
    }
}
