package com.tallalia.launcher.theme;

import android.content.Context;

import com.tallalia.launcher.allapps.components.AllAppsComponent;
import com.tallalia.launcher.popup.components.PopupComponent;

/**
 * Supplies the all-apps and popup components for a context.
 */
public abstract interface ComponentFactory
{
    public abstract AllAppsComponent getAllAppsComponent(Context context);

    public abstract PopupComponent getPopupComponent(Context context);
}
