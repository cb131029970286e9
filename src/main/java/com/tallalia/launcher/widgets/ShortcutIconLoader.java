/*
 * Maps a shortcut name to a bitmap decoded from a drawable resource, and returns null for any name
 * it does not recognise.
 */
package com.tallalia.launcher.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tallalia.launcher.R;

public class ShortcutIconLoader
{
    public Bitmap loadIcon(Context context, String shortcut, int widthDp, int heightDp)
    {
        int iconIndex=-1;

        // The hash code narrows the candidates, and the equals check confirms the match, since
        // distinct strings can share a hash.
        switch(shortcut.hashCode()){
            case 878342881:{
                if (shortcut.equals("shortcut:deskclock")) {
                    iconIndex = 1;
                }
                break;
            }
            case -497821163:{
                if(shortcut.equals("shortcut:clean"))
                    iconIndex=0;
                break;
            }
        }

        Bitmap icon = null;
        // iconIndex stays -1 for an unknown name, so no case runs and null is returned.
        switch(iconIndex){
            case 0:
               icon= BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_clean_logo);
                break;
            case 1:
                icon=BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_clean_logo);
                break;
        }
        return icon;
    }
}
