/*
 * Hosts the home screen. onCreate builds the Workspace, makes a long click on it open
 * WidgetDialog, and then has LauncherModel load the stored rows, each of which comes back through
 * bindItem. The model, CustomShortcuts, Workspace and AppWidgetHost live here and are handed out
 * through getters to code that acts on the launcher.
 */
package com.tallalia.launcher;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.os.Bundle;
import android.view.View;

import com.tallalia.launcher.shortcuts.CustomShortcuts;
import com.tallalia.launcher.shortcuts.ShortcutItemView;
import com.tallalia.launcher.theme.ThemeHelper;
import com.tallalia.launcher.widgets.WidgetDialog;

/**
 * The home screen: the workspace with the stored items. A long press on it opens WidgetDialog.
 */
public class Launcher extends Activity
{
    static final int APPWIDGET_HOST_ID = 1024;
    private final LauncherModel model = new LauncherModel();
    private final CustomShortcuts customShortcuts = new CustomShortcuts();
    private Workspace workspace;
    private AppWidgetHost appWidgetHost;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so whatever it sets on the activity is in place before the
        // window and content view are created.
        ThemeHelper.INSTANCE.applyTo(this);
        super.onCreate(savedInstanceState);
        appWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
        workspace = new Workspace(this);
        workspace.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new WidgetDialog(Launcher.this).show();
                // Returning true marks the long click as handled.
                return true;
            }
        });
        // The workspace is assigned and shown before loadWorkspace runs, because loadWorkspace
        // reads it through getWorkspace and adds pages and views to it.
        setContentView(workspace);
        model.loadWorkspace(this);
    }

    public Workspace getWorkspace()
    {
        return workspace;
    }

    public LauncherModel getModel()
    {
        return model;
    }

    public CustomShortcuts getCustomShortcuts()
    {
        return customShortcuts;
    }

    public AppWidgetHost getAppWidgetHost()
    {
        return appWidgetHost;
    }

    /** The standard shortcut view: the item's name as a label. */
    public View createShortcut(ItemInfo info)
    {
        // No icon is passed, so the view shows only the raw name, such as shortcut:deskclock.
        return new ShortcutItemView(this, null, info.intent).getView();
    }

    /** Shows a stored item on its screen: the custom shortcut view, else the standard one. */
    void bindItem(ItemInfo item)
    {
        // createView returns null for names it has no view for, and those fall back to the
        // label-only view. The screen is there because loadWorkspace adds it before binding.
        ShortcutItemView itemView = customShortcuts.createView(item.intent, workspace.getScreenWithId(item.screenId), item);
        View view = itemView != null ? itemView.getView() : createShortcut(item);
        workspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY, false);
    }
}
