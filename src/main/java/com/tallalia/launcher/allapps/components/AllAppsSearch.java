/*
 * Another AllAppsComponent that only stores the Context passed to its constructor.
 */
package com.tallalia.launcher.allapps.components;

import android.content.Context;

public class AllAppsSearch implements AllAppsComponent
{
    private final Context context;

    public AllAppsSearch(Context context)
    {
        this.context = context;
    }
}
