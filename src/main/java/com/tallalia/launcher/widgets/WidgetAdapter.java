/*
 * Feeds a grid of shortcut entries, each built from a label resource ID and an intent string at
 * the same index. Binding a row loads its icon and queries the favorites content provider to
 * decide whether the row's badge shows. Rows are recycled through a ViewHolder kept in the view's
 * tag.
 */
package com.tallalia.launcher.widgets;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallalia.launcher.LauncherSettings;
import com.tallalia.launcher.PreferenceProvider;
import com.tallalia.launcher.R;

public class WidgetAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Parallel arrays. getCount uses only labelResIds, so intentUris needs at least as many
     * entries.
     */
    private int[] labelResIds;
    private String[] intentUris;

    @Override
    public Object getItem(int position)
    {
        // Returns the boxed label resource ID rather than resolved text.
        return getLabel(position);
    }

    public WidgetAdapter(Context context, int[] labelResIds, String[] intentUris)
    {
        this.context = context;
        this.labelResIds = labelResIds;
        this.intentUris = intentUris;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null label array yields an empty list instead of an exception.
        if (labelResIds != null) {
            return labelResIds.length;
        } else {
            return 0;
        }
    }

    public Integer getLabel(int position)
    {
        return Integer.valueOf(labelResIds[position]);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        ViewHolder holder;
        // Only a freshly inflated view runs findViewById, while a recycled view reuses the holder
        // from its tag.
        if(view == null)
        {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.innjoo_add_widget_dialog_item, parent, false);
            holder.icon = ((ImageView)view.findViewById(R.id.widget_icon));
            holder.label = ((TextView)view.findViewById(R.id.widget_label));
            holder.addedBadge = ((ImageView)view.findViewById(R.id.widget_added));
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // The icon decode and the database check run on every bind, including for recycled views,
        // so scrolling repeats both.
        Bitmap icon = new ShortcutIconLoader().loadIcon(context, intentUris[position], PreferenceProvider.iconWidth, PreferenceProvider.iconHeight);
        holder.icon.setImageBitmap(icon);
        holder.label.setText(labelResIds[position]);
        // Hide the "added" badge when the shortcut already exists on the desktop, else show it
        if (hasShortcut(context, intentUris[position]))
            holder.addedBadge.setVisibility(View.GONE);
        else
            holder.addedBadge.setVisibility(View.VISIBLE);
        return view;
    }

    public Boolean hasShortcut(Context context, String shortcutName) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            Uri contentUri = LauncherSettings.Favorites.CONTENT_URI;
            String[] shortcutFields = new String[]{"intent"};
            String selectionString = "intent like ?";
            // LIKE with % on both sides is a substring match, so "shortcut:clean" matches any
            // stored intent containing that text. Any % or _ inside the name also acts as a
            // wildcard.
            String[] selectionArgs = new String[]{"%" + shortcutName + "%"};
            cursor = contentResolver.query(contentUri,
                    shortcutFields,
                    selectionString,
                    selectionArgs, null);
            // If query returns null, moveToFirst throws, the catch returns false and the badge
            // stays visible.
            if (cursor.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            // The finally block closes the cursor on every path, including the early returns.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    static class ViewHolder
    {
        ImageView icon;
        ImageView addedBadge;
        TextView label;
    }
}
