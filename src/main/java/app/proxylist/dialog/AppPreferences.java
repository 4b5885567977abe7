package app.proxylist.dialog;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPreferences {
    public SharedPreferences prefs;

    private AppPreferences() {
    }

    /**
     * The second assignment replaces the first, so all values are read from and written to the
     * "__prefs" file.
     */
    public void init(Application application) {
        prefs = PreferenceManager.getDefaultSharedPreferences(application);
        prefs = application.getSharedPreferences("__prefs", Context.MODE_PRIVATE);
    }

    public static class Holder {
        public static final AppPreferences instance = new AppPreferences();
    }
}
