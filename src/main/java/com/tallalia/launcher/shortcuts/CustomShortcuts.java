/*
 * Builds icon-and-label views for the shortcut names that WidgetDialog lists, using two parallel
 * arrays. The name's position in shortcutIntents picks the label at the same position in
 * shortcutLabelIds, so both arrays must keep the same order.
 */
package com.tallalia.launcher.shortcuts;

import android.content.Context;

import com.tallalia.launcher.CellLayout;
import com.tallalia.launcher.ItemInfo;
import com.tallalia.launcher.PreferenceProvider;
import com.tallalia.launcher.widgets.ShortcutIconLoader;
import com.tallalia.launcher.widgets.WidgetDialog;

import java.util.Arrays;

/**
 * Views of the shortcuts that WidgetDialog lists.
 */
public class CustomShortcuts
{
    /** The icon and label view of a shortcut that WidgetDialog lists, null for any other name. */
    public ShortcutItemView createView(String shortcutName, CellLayout cellLayout, ItemInfo info)
    {
        int index = Arrays.asList(WidgetDialog.shortcutIntents).indexOf(shortcutName);
        if (index < 0)
            return null;
        // The CellLayout only supplies the context, and it is reached only after the name has
        // matched. Icons are requested at PreferenceProvider's icon size.
        Context context = cellLayout.getContext();
        return new ShortcutItemView(context,
                new ShortcutIconLoader().loadIcon(context, shortcutName, PreferenceProvider.iconWidth, PreferenceProvider.iconHeight),
                context.getString(WidgetDialog.shortcutLabelIds[index]));
    }
}
