/*
 * Shows a dialog with a grid of shortcut entries backed by WidgetAdapter and handles taps on it. A
 * tap is refused with a toast when the row's badge is hidden, which the adapter does once that
 * shortcut is in the favorites table. Otherwise the grid position selects a shortcut name for
 * ShortcutPlacer, or opens the system widget picker. The dialog then closes.
 */
package com.tallalia.launcher.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tallalia.launcher.Launcher;
import com.tallalia.launcher.R;

public class WidgetDialog
        implements AdapterView.OnItemClickListener
{
    /**
     * Parallel to shortcutIntents: entry i supplies the label for the intent at the same index.
     */
    public static final int shortcutLabelIds[] = {
            R.string.inn_widgets_clean
    };

    public static final String[] shortcutIntents = {
            "shortcut:clean"
    };
    private Launcher launcher;
    private Dialog dialog;
    private View contentView;
    private LayoutInflater inflater;
    private WidgetAdapter adapter;
    private GridView gridView;
    private TextView titleView;

    public WidgetDialog(Launcher launcher)
    {
        init(launcher);
    }

    private void init(Launcher launcher)
    {
        this.launcher = launcher;
        inflater = LayoutInflater.from(launcher);
        contentView = inflater.inflate(R.layout.activity_inn_add_widgets, null);
        dialog = new Dialog(launcher, R.style.innjoo_widgets_dialog);
        titleView = ((TextView)contentView.findViewById(R.id.dialog_title));
        gridView = ((GridView)contentView.findViewById(R.id.gridView));
        // The adapter gets the launcher as its Context and uses it for the favorites query too.
        adapter = new WidgetAdapter(launcher, shortcutLabelIds, shortcutIntents);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        dialog.setContentView(contentView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {}
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
    {
        if (launcher == null) {
            return;
        }
        // The badge state is read from the clicked view, so it reflects the last bind rather than
        // a fresh database check.
        ImageView addedBadge = (ImageView)itemView.findViewById(R.id.widget_added);
        // Position 6 opens the system widget picker and may be used repeatedly
        if (addedBadge.getVisibility() == View.GONE && position != 6) {
            Toast.makeText(launcher, R.string.widget_added, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (position)
        {
            case 0:
                ShortcutPlacer.addShortcut(launcher, "shortcut:clean");
                break;
            case 1:
                ShortcutPlacer.addShortcut(launcher, "shortcut:deskclock");
                break;
            case 2:
                ShortcutPlacer.addShortcut(launcher, "shortcut:search");
                break;
            case 3:
                ShortcutPlacer.addShortcut(launcher, "shortcut:appall");
                break;
            case 4:
                ShortcutPlacer.addShortcut(launcher, "shortcut:theme");
                break;
            case 5:
                ShortcutPlacer.addShortcut(launcher, "shortcut:feedback");
                break;
            case 6:
                startWidgetPicker();
                break;
        }
        // Runs for every position that passed the badge check, including positions that no case
        // matches.
        dismiss();
    }

    public Dialog getDialog()
    {
        return dialog;
    }

    public void show()
    {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss()
    {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void startWidgetPicker()
    {
        if (launcher == null) {
            return;
        }
        // The picker receives a newly allocated widget id under the "appWidgetId" extra. Its
        // result comes back to the launcher's onActivityResult with request code 111.
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_PICK");
        intent.putExtra("appWidgetId", launcher.getAppWidgetHost().allocateAppWidgetId());
        launcher.startActivityForResult(intent, 111);
    }
}
