/*
 * Returns the held IPreferenceProvider, or a new PreferenceProviderImpl built from the given
 * context when none is held.
 */
package com.tallalia.launcher.preferences

import android.content.Context

object PreferenceProviderHolder {
    private var provider: IPreferenceProvider? = null
    fun getPreferenceProvider(context: Context): IPreferenceProvider {
        return provider ?: PreferenceProviderImpl(context)
    }
}
