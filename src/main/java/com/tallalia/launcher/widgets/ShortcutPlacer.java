/*
 * Places a named shortcut in the first free block of cells that fits its span. It tries the
 * current page first, then every other screen in workspace order, and finally a new screen from
 * the model. On success it schedules a scroll to that page, writes the item to the database and
 * adds a view for it to the workspace.
 */
package com.tallalia.launcher.widgets;

import android.view.View;

import com.tallalia.launcher.CellLayout;
import com.tallalia.launcher.ItemInfo;
import com.tallalia.launcher.Launcher;
import com.tallalia.launcher.shortcuts.ShortcutIntentParser;
import com.tallalia.launcher.shortcuts.ShortcutItemView;

import java.util.ArrayList;
import java.util.Iterator;

public class ShortcutPlacer
{
    /**
     * Synchronized on the class, so calls run one at a time from the cell search through adding
     * the view.
     */
    public static synchronized void addShortcut(final Launcher launcher, String shortcutName)
    {
        if (launcher == null) return;
        // spans[0] is used as spanX and spans[1] as spanY in every search and in the created item.
        int[] spans = ShortcutIntentParser.getSpans(shortcutName);
        CellLayout cellLayout = launcher.getWorkspace().getCurrentCellLayout();
        int[] cell = new int[2];
        boolean success = cellLayout.findCellForSpan(cell, spans[0], spans[1]);
        long currentScreen = launcher.getWorkspace().getScreenIdForPageIndex(launcher.getWorkspace().getCurrentPage());

        // Try the other screens when the current one has no room
        if (!success)
        {
            ArrayList<Long> screenIds = new ArrayList<>();
            screenIds.addAll(launcher.getWorkspace().getScreenOrder());

            // currentScreen autoboxes to Long, so this calls remove(Object) and drops that id, not
            // the element at that index.
            if (screenIds.contains(currentScreen))
                screenIds.remove(currentScreen);

            Iterator<Long> iterator = screenIds.iterator();

            while (iterator.hasNext())
            {
                long screenId = iterator.next();
                cellLayout = launcher.getWorkspace().getScreenWithId(screenId);

                if (cellLayout != null)
                {
                    // cell[0] and cell[1] later become cellX and cellY, so the last successful
                    // search decides the position.
                    success = cellLayout.findCellForSpan(cell, spans[0], spans[1]);

                    if (success)
                    {
                        currentScreen = screenId;
                        break;
                    }
                }
            }
        }
        // No room anywhere: add a new screen
        if (!success)
        {
            currentScreen = launcher.getModel().createNewScreen(launcher);

            // A non-positive id from createNewScreen is treated as failure and leaves success
            // false, so nothing is added.
            if (currentScreen > 0L)
            {
                cellLayout = launcher.getWorkspace().getScreenWithId(currentScreen);
                if (cellLayout != null)
                    success = cellLayout.findCellForSpan(cell, spans[0], spans[1]);
            }
        }

        if (success)
        {
            // The page index is resolved now and captured. The snap runs 500 ms later and is
            // skipped if the workspace is gone by then.
            final int screen = launcher.getWorkspace().getPageIndexForScreenId(currentScreen);
            launcher.getWorkspace().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (launcher.getWorkspace() != null) {
                        launcher.getWorkspace().snapToPage(screen);
                    }
                }
            }, 500L);
            ItemInfo item = launcher.getModel().createItemInfo(launcher,
                    shortcutName, -100, currentScreen,
                    cell[0], cell[1],
                    spans[0], spans[1]);
            if (item != null)
            {
                launcher.getModel().addItemToDatabase(launcher, item);
                ShortcutItemView itemView = launcher.getCustomShortcuts()
                        .createView(shortcutName, cellLayout, item);
                // A view from the custom shortcut handler is used if there is one; otherwise the
                // launcher builds its standard shortcut view.
                View view = (itemView != null) ? itemView.getView() : launcher.createShortcut(item);

                if (view == null)
                    return;

                // The item's own fields are passed, so the view goes exactly where the stored row
                // places it.
                launcher.getWorkspace().addInScreen(view, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY, true);
            }
        }
    }
}
