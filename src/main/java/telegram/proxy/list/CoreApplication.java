/*
 * Application subclass whose onCreate sets up process-wide state before any activity is created.
 * That state covers vector resource support, preferences, a default font for inflated views, and
 * the object kept in reviewManager, which MainActivity uses for its review request.
 */
package telegram.proxy.list;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import d.b.b.a.a.y.b.o0;
import d.b.b.c.a.e.a;

import app.proxylist.dialog.AppPreferences;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public class CoreApplication extends Application {

    /**
     * Null until onCreate assigns it; MainActivity reads it through getApplication().
     */
    public a reviewManager;

    // Installs the secondary dex files unless the VM already supports multidex
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Lets vector drawables from resources be used inside other drawables on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        o0.m(this);
        // prefs stays null until this call, so it has to run before any activity reads
        // preferences.
        AppPreferences.Holder.instance.init(this);
        ViewPump.Builder builder = ViewPump.builder();
        // Views inflated through ViewPump then default to font/sfr.otf, and a view's fontPath
        // attribute overrides that default.
        builder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("font/sfr.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        ViewPump.init(builder.build());
        reviewManager = o0.k(this);
    }
}
