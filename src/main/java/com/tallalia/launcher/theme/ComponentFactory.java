/*
 * Declares the two getters, each taking a Context, through which callers obtain the all-apps and
 * popup components.
 */
package com.tallalia.launcher.theme;

import android.content.Context;

import com.tallalia.launcher.allapps.components.AllAppsComponent;
import com.tallalia.launcher.popup.components.PopupComponent;

public interface ComponentFactory
{
    AllAppsComponent getAllAppsComponent(Context context);

    PopupComponent getPopupComponent(Context context);
}
