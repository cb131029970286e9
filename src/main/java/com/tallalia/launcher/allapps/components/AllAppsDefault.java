/*
 * A default AllAppsComponent that keeps the Context it is built with and nothing else.
 */
package com.tallalia.launcher.allapps.components;

import android.content.Context;

public class AllAppsDefault implements AllAppsComponent
{
    private final Context context;

    public AllAppsDefault(Context context)
    {
        this.context = context;
    }
}
