package app.proxylist.dialog;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public SharedPreferences prefs;

    private AppPreferences() {
    }

    /**
     * All values are read from and written to the "__prefs" file.
     */
    public void init(Application application) {
        prefs = application.getSharedPreferences("__prefs", Context.MODE_PRIVATE);
    }

    public static class Holder {
        public static final AppPreferences instance = new AppPreferences();
    }
}
