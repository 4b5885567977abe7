/*
 * Robolectric tests run LaunchScreenActivity through setup and check that it always ends by
 * starting MainActivity with the progress bar hidden. The cases are a first launch, a later launch
 * with the first_time preference already set, a splash ad that fails, and an offline start. Tests
 * toggle setOnline around the launch and the error view's retry clicks.
 */
package telegram.proxy.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.proxylist.dialog.AppPreferences;

import io.github.inflationx.viewpump.ViewPump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {
    public LaunchScreenActivity launch() {
        return Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
    }

    public static void assertOpensMain(LaunchScreenActivity launch) {
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, launch.progressBar.getVisibility());
    }

    @Test
    public void firstLaunchOpensMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CoreApplication);
        assertTrue(ViewPump.get().interceptors().size() == 1);
        LaunchScreenActivity launch = launch();
        assertOpensMain(launch);
        // The first launch must leave the first_time key stored so that the next launch is not
        // treated as the first.
        assertTrue(AppPreferences.Holder.instance.prefs.contains("first_time"));
    }

    @Test
    public void laterLaunchShowsSplashAdThenMainScreen() {
        // commit writes the value at once, before launch() builds the activity and reads the
        // preference.
        AppPreferences.Holder.instance.prefs.edit().putBoolean("first_time", true).commit();
        LaunchScreenActivity launch = launch();
        assertOpensMain(launch);
        // loaded, then shown by AdCloseListener
        assertTrue(!launch.interstitialAd.a() && !launch.interstitialAd.b());
    }

    @Test
    public void failedSplashAdOpensMainScreen() {
        AppPreferences.Holder.instance.prefs.edit().putBoolean("first_time", true).commit();
        setOnline(false);
        LaunchScreenActivity launch = launch();
        // Going online before the click lets the retry go ahead instead of leaving the error view
        // up.
        setOnline(true);
        launch.errorView.performClick();
        // the connection drops before the ad answers
        setOnline(false);
        // Runs the posted ad-load report now; because the device is offline by then, the load
        // reports a network error instead of loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!launch.interstitialAd.a());
        assertOpensMain(launch);
    }

    @Test
    public void offlineShowsErrorAndRetriesOnceOnline() {
        setOnline(false);
        LaunchScreenActivity launch = launch();
        assertEquals(View.VISIBLE, launch.errorView.getVisibility());
        assertEquals(View.GONE, launch.progressBar.getVisibility());
        launch.errorView.performClick();
        // A click while still offline starts nothing, and the error view stays visible.
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertEquals(View.VISIBLE, launch.errorView.getVisibility());
        setOnline(true);
        launch.errorView.performClick();
        assertEquals(View.GONE, launch.errorView.getVisibility());
        assertOpensMain(launch);
    }
}
