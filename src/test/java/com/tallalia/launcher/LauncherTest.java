/*
 * Robolectric tests of the launcher's main paths: loading stored rows onto their screens, opening
 * WidgetDialog with a long press, placing a shortcut from it only once, showing the badge for each
 * row, moving to a later or new screen when pages are full, and starting the widget picker. Rows
 * are written through the content resolver before startFromHome, so loadWorkspace sees them in the
 * first onCreate. Dialog state is read through ShadowDialog after the main looper has been idled.
 */
package com.tallalia.launcher;

import static com.tallalia.launcher.HomeScreenRunner.startFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallalia.launcher.LauncherSettings.Favorites;
import com.tallalia.launcher.widgets.ShortcutPlacer;
import com.tallalia.launcher.widgets.WidgetAdapter;
import com.tallalia.launcher.widgets.WidgetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
    /**
     * Writes one 1-by-1 row through the same content uri the launcher reads.
     */
    private static void store(String name, long screen, int x, int y)
    {
        ContentValues values = new ContentValues();
        values.put(Favorites.INTENT, name);
        values.put(Favorites.CONTAINER, -100);
        values.put(Favorites.SCREEN, screen);
        values.put(Favorites.CELLX, x);
        values.put(Favorites.CELLY, y);
        values.put(Favorites.SPANX, 1);
        values.put(Favorites.SPANY, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Favorites.CONTENT_URI, values);
    }

    private static void fill(long screen, int count)
    {
        // Fills cells row by row: item i goes to column i % 4 and row i / 4. So 20 items fill the
        // grid, and 19 leave only cell (3,4) free.
        for (int i = 0; i < count; i++)
            store("shortcut:app" + i, screen, i % CellLayout.COUNT_X, i / CellLayout.COUNT_X);
    }

    private static String label(View view)
    {
        return ((TextView) view).getText().toString();
    }

    /** Opens the dialog with a long press and gives its laid-out grid. */
    private static GridView openDialog(Launcher launcher)
    {
        launcher.getWorkspace().performLongClick();
        // Idling runs the posted work, so the dialog is shown and its grid laid out before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
    }

    private static void tapFirst(GridView grid)
    {
        grid.performItemClick(grid.getChildAt(0), 0, 0);
    }

    @Test
    public void startShowsStoredItemsOnTheirScreens() throws Exception
    {
        // The rows are stored out of screen order, yet the sort by screen still makes screen 1
        // page 0 and screen 2 the second page. deskclock has no custom view, so its label is the
        // raw name, while clean gets its resource label.
        store("shortcut:clean", 2, 1, 2);
        store("shortcut:deskclock", 1, 0, 0);
        Workspace workspace = startFromHome().getWorkspace();
        assertEquals(2, workspace.getChildCount());
        assertEquals("shortcut:deskclock", label(workspace.getScreenWithId(1).getChildAt(0)));
        View clean = workspace.getScreenWithId(2).getChildAt(0);
        assertEquals("Clean", label(clean));
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) clean.getLayoutParams();
        assertEquals(1, lp.x);
        assertEquals(2, lp.y);
    }

    @Test
    public void longPressOpensDialogListingTheShortcut() throws Exception
    {
        View item = openDialog(startFromHome()).getChildAt(0);
        // The first entry must have an icon, the Clean label, and a visible widget_added view
        // while clean is not yet stored.
        assertNotNull(((ImageView) item.findViewById(R.id.widget_icon)).getDrawable());
        assertEquals("Clean", label(item.findViewById(R.id.widget_label)));
        assertEquals(View.VISIBLE, item.findViewById(R.id.widget_added).getVisibility());
    }

    @Test
    public void tapPlacesTheShortcutOnceAndClosesTheDialog() throws Exception
    {
        Launcher launcher = startFromHome();
        tapFirst(openDialog(launcher));
        // The first tap closes the dialog, shows Clean on the current page and stores one row. The
        // second tap finds the badge gone, answers with the widget_added toast, and adds no row
        // and no view.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Clean", label(launcher.getWorkspace().getCurrentCellLayout().getChildAt(0)));
        assertEquals(1, storedRows());

        GridView grid = openDialog(launcher);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.widget_added).getVisibility());
        tapFirst(grid);
        assertEquals(launcher.getString(R.string.widget_added), ShadowToast.getTextOfLatestToast());
        assertEquals(1, storedRows());
        assertEquals(1, launcher.getWorkspace().getCurrentCellLayout().getChildCount());
    }

    @Test
    public void recycledRowShowsTheBadgeForAShortcutNotOnTheDesktop() throws Exception
    {
        store("shortcut:clean", 1, 0, 0);
        int label = R.string.inn_widgets_clean;
        WidgetAdapter adapter = new WidgetAdapter(startFromHome(), new int[]{label, label},
                new String[]{"shortcut:clean", "shortcut:deskclock"});
        View row = adapter.getView(0, null, null);
        assertEquals(View.GONE, row.findViewById(R.id.widget_added).getVisibility());
        // Row 0, clean, is already stored, so its badge is gone. Passing that row back as
        // convertView for deskclock must show the badge again.
        assertEquals(View.VISIBLE, adapter.getView(1, row, null).findViewById(R.id.widget_added).getVisibility());
    }

    private static int storedRows()
    {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Favorites.CONTENT_URI, null, Favorites.INTENT + " = ?", new String[]{"shortcut:clean"}, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void fullPagesSendTheShortcutToTheNextScreenThenToANewOne() throws Exception
    {
        // Screen 1 is full and screen 2 has one free cell. The first shortcut takes screen 2's
        // last cell, and the page changes only after the looper runs for 500 ms. The second finds
        // no room and goes to new screen 3, one past the largest id, shown on page 2.
        int cells = CellLayout.COUNT_X * CellLayout.COUNT_Y;
        fill(1, cells);
        fill(2, cells - 1);
        Launcher launcher = startFromHome();
        Workspace workspace = launcher.getWorkspace();
        ShortcutPlacer.addShortcut(launcher, "shortcut:clean");
        assertEquals(cells, workspace.getScreenWithId(2).getChildCount());
        assertEquals(0, workspace.getCurrentPage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, workspace.getCurrentPage());

        ShortcutPlacer.addShortcut(launcher, "shortcut:deskclock");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, workspace.getCurrentPage());
        assertEquals(3L, workspace.getScreenIdForPageIndex(2));
        assertEquals(1, workspace.getScreenWithId(3).getChildCount());
    }

    @Test
    public void widgetPickerGetsAFreshWidgetId() throws Exception
    {
        Launcher launcher = startFromHome();
        // The host is told to hand out id 7, and the picker intent must carry that same id in its
        // appWidgetId extra.
        shadowOf(launcher.getAppWidgetHost()).setAppWidgetIdToAllocate(7);
        new WidgetDialog(launcher).startWidgetPicker();
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals("android.appwidget.action.APPWIDGET_PICK", started.intent.getAction());
        assertEquals(7, started.intent.getIntExtra("appWidgetId", -1));
        assertEquals(111, started.requestCode);
    }
}
