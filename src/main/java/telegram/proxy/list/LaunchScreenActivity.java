/*
 * Entry screen that checks the network before moving on. When offline, it swaps the spinner for an
 * error text whose clicks go to LaunchRetryListener. When online, openNextScreen uses the
 * "first_time" preference to choose between opening MainActivity directly and loading the splash
 * interstitial with AdCloseListener attached.
 */
package telegram.proxy.list;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import d.b.b.a.a.l;
import d.b.b.a.e.a.wm2;
import d.b.b.a.e.a.zm2;

import app.proxylist.AdCloseListener;
import app.proxylist.LaunchRetryListener;
import app.proxylist.dialog.BaseActivity;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.remote.SourcePages;

public class LaunchScreenActivity extends BaseActivity {
    public TextView errorView;
    public ProgressBar progressBar;
    public l interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        errorView = findViewById(R.id.err);
        progressBar = findViewById(R.id.progressBar3);
        // Tints the indeterminate spinner with colorPrimary; SRC_IN keeps the drawable's own shape
        // and alpha.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                PorterDuff.Mode.SRC_IN);
        boolean connected = SourcePages.isOnline(this);
        if (connected) openNextScreen();
        else {
            errorView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            errorView.setOnClickListener(new LaunchRetryListener(this));
        }
    }

    // The first launch goes straight to the main screen, later ones show the splash interstitial
    public final void openNextScreen() {
        // Only the key's presence is checked, not its value. The first launch writes it, so every
        // later launch takes this branch.
        if (preferences.prefs.contains("first_time")) {
            interstitialAd = new l(this);
            interstitialAd.e(getString(R.string.splash_interstitial));
            zm2 requestParams = new zm2();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            wm2 request = new wm2(requestParams);
            interstitialAd.a_4.b(request);
            // If interstitialAd.a() is already true, the spinner is hidden and g() is called at
            // once. Otherwise nothing more happens here, and the listener attached below is left
            // to act.
            if (interstitialAd.a()) {
                progressBar.setVisibility(View.GONE);
                interstitialAd.g();
            }
            interstitialAd.d(new AdCloseListener(this));
        } else {
            preferences.prefs.edit().putBoolean("first_time", true).apply();
            progressBar.setVisibility(View.GONE);
            startActivityOf(MainActivity.class);
        }
    }
}
