/*
 * Wraps one centred TextView that carries the label and, when one is given, the icon as its top
 * compound drawable at the bitmap's intrinsic size. getView hands out that same TextView on every
 * call.
 */
package com.tallalia.launcher.shortcuts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A shortcut on the workspace: its icon, when it has one, above its label.
 */
public class ShortcutItemView
{
    private final TextView view;

    public ShortcutItemView(Context context, Bitmap icon, CharSequence label)
    {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(label);
        if (icon != null)
            view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(context.getResources(), icon), null, null);
    }

    public View getView()
    {
        return view;
    }
}
