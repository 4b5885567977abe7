/*
 * Full-screen rating prompt that MainActivity opens from its back handling. Leaving with back
 * advances full_screen_rate_counter, which moves MainActivity off the multiple of 3 that triggers
 * the prompt. openStoreRating instead sets full_screen_rate_positive, which stops further prompts,
 * and opens the app's store page.
 */
package telegram.proxy.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.proxylist.RateActivityButtonClick;
import app.proxylist.RateActivityOtherClick;
import app.proxylist.dialog.BaseActivity;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public class RateActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Read and rewritten in one step, e.g. 3 becomes 4, so MainActivity's next back press does
        // not prompt.
        preferences.prefs.edit().putInt("full_screen_rate_counter",
                preferences.prefs.getInt("full_screen_rate_counter", 0) + 1).apply();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        findViewById(R.id.imageView2).setOnClickListener(new RateActivityOtherClick(this));
        findViewById(R.id.positive).setOnClickListener(new RateActivityButtonClick(this));
    }

    public final void openStoreRating() {
        try {
            // The flag is written before the launch, so it stays set even when no app can open the
            // page.
            preferences.prefs.edit().putBoolean("full_screen_rate_positive", true).apply();
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram")));
            finish();
        } catch (ActivityNotFoundException e) {
            // The screen finishes on both paths, even when the store page could not be opened.
            finish();
            e.printStackTrace();
        }
    }
}
