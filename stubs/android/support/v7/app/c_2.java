/*
 * Stand-in for the support library's activity class that the code names android.support.v7.app.c_2,
 * an obfuscated name that no served package holds. It is a platform Activity whose g() hands the
 * action-bar calls on to the platform ActionBar. Only the members that the launcher calls are here.
 */
package android.support.v7.app;

import android.app.Activity;

public class c_2 extends Activity {

    public ActionBar g() {
        return new ActionBar(getActionBar());
    }

    public static class ActionBar {
        private final android.app.ActionBar actionBar;

        ActionBar(android.app.ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Shows the home button as up. */
        public void a(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        /** Sets the title. */
        public void a(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}
