package telegram.proxy.list;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import c.b.c.j;
import c.q.e_2;

import d.b.b.a.a.y.b.o0;
import d.b.b.c.a.e.a;

import app.proxylist.dialog.AppPreferences;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.File;
import java.util.Set;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public class CoreApplication extends Application {

    public a reviewManager;

    // Installs the secondary dex files unless the VM already supports multidex
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // installedApks is read here but never used in this method.
        Set<File> installedApks = e_2.a_4;
        Log.i("MultiDex", "Installing application");
        String message;
        // When e_2.b is set, nothing is installed and only the message is logged.
        if (e_2.b) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    // A RuntimeException here is treated the same as a null ApplicationInfo:
                    // installation is skipped.
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // This early return also skips the closing log line.
                    return;
                }
                e_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes",
                        "", true);
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        j.u(true);
        o0.m(this);
        // prefs stays null until init runs. Activities read it, so this must come before any of
        // them start.
        AppPreferences.Holder.instance.init(this);
        e.a.a.a.e_2.a builder = e.a.a.a.e_2.a();
        builder.a(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("font/sfr.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        e.a.a.a.e_2.c(builder.b());
        // MainActivity reads this field by casting getApplication(), so it is set before any
        // activity is created.
        reviewManager = o0.k(this);
    }
}
