/*
 * Shared base for the app's activities. onCreate fills context, preferences and progressDialog,
 * which stay null until then. The lifecycle callbacks keep a paused flag that showAd and other
 * code check before acting on the screen. The remaining methods are small helpers for the objects
 * passed to loadAd and showAd, and for logging, toasts and starting activities.
 */
package app.proxylist.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.proxylist.LoadingDialog;

import d.b.b.a.a.l;
import d.b.b.a.e.a.wm2;
import d.b.b.a.e.a.zm2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public AppPreferences preferences;
    public LoadingDialog progressDialog;
    /**
     * Set by onStop and cleared by onStart and onResume, so it is true only while the activity is
     * stopped.
     */
    public boolean paused;
    public void loadAd(l interstitialAd, String adUnit) {
        // Acts only when both a() and b() are false; it hands the object a wm2 built from the zm2,
        // calls d(null) and logs adUnit.
        if (!interstitialAd.a() && !interstitialAd.b()) {
            zm2 requestBuilder = new zm2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            interstitialAd.a_4.b(new wm2(requestBuilder));
            interstitialAd.d(null);
            logMessage("ad loaded: " + adUnit);
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    public void showAd(l interstitialAd) {
        // Skipped when the activity is destroyed, finishing or stopped, so g is only called on a
        // running activity.
        if (!isDestroyed() && !isFinishing() && !paused) {
            interstitialAd.g();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        preferences = AppPreferences.Holder.instance;
        progressDialog = new LoadingDialog(context);
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
    }

    @Override
    public void onStart() {
        paused = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        paused = true;
        super.onStop();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void logMessage(String str) {
        // Null and empty messages are dropped rather than logged.
        if (str != null && !str.isEmpty()) {
            Log.w("============", str);
        }
    }

    public void startActivityOf(Class<? extends BaseActivity> activity) {
        startActivity(new Intent(context, activity));
    }

    public void showToast(String msg) {
        // Before onCreate runs, the context is null and the toast is skipped.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
