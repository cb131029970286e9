/*
 * Builds and caches one all-apps component and one popup component, choosing each type from a
 * preference read on every call. Each getter compares the cached object's class with the current
 * preference and replaces the object only when they differ. Repeated calls with unchanged
 * preferences therefore return the same instance. After a preference change, the swap happens on
 * the next getter call, and the old object is dropped.
 */
package com.tallalia.launcher.theme;

import android.content.Context;

import com.tallalia.launcher.PreferenceProvider;
import com.tallalia.launcher.allapps.components.AllAppsComponent;
import com.tallalia.launcher.allapps.components.AllAppsDefault;
import com.tallalia.launcher.allapps.components.AllAppsSearch;
import com.tallalia.launcher.popup.components.PopupComponent;
import com.tallalia.launcher.popup.components.PopupDefault;
import com.tallalia.launcher.popup.components.PopupExtended;

public class DefaultComponentFactory implements ComponentFactory {
    /**
     * Cached instances, null until the first call to the matching getter.
     */
    private AllAppsComponent allAppsComponent;
    private PopupComponent popupComponent;

    @Override
    public AllAppsComponent getAllAppsComponent(Context context) {
        boolean isSearchEnabled = PreferenceProvider.getPrefs(context).isSearchEnabled();
        // Recreate the component when it does not match the current preference
        if ((this.allAppsComponent == null) ||
                ((isSearchEnabled) && (!(this.allAppsComponent instanceof AllAppsSearch))) ||
                ((!isSearchEnabled) && ((this.allAppsComponent instanceof AllAppsSearch))))
            if (isSearchEnabled)
                this.allAppsComponent = new AllAppsSearch(context);
            else
                this.allAppsComponent = new AllAppsDefault(context);
        // The cached component keeps the Context it was built with. A later call with another
        // Context returns that same object while its type still matches the preference.
        return this.allAppsComponent;
    }

    @Override
    public PopupComponent getPopupComponent(Context context) {
        boolean isCategorizationEnabled = PreferenceProvider.getPrefs(context).isCategorizationEnabled();
        if (this.popupComponent == null ||
                (isCategorizationEnabled && !(this.popupComponent instanceof PopupExtended)) ||
                (!isCategorizationEnabled && !(this.popupComponent instanceof PopupDefault))) {
            this.popupComponent = isCategorizationEnabled ? new PopupExtended() : new PopupDefault();
        }
        return this.popupComponent;
    }
}
