/*
 * Robolectric tests of the rating prompts: the dialog shown on launch, the one behind the rate
 * button, the review flow started at launch, and the full-screen rate screen opened on back. The
 * launch and back prompts each keep a counter and a positive flag in the shared preferences. The
 * tests read and set these to check that a prompt comes every third time and stops once the user
 * has rated positively. STORE is the store page that every positive answer opens.
 */
package telegram.proxy.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.proxylist.RateDialog;
import app.proxylist.dialog.AppPreferences;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

@RunWith(RobolectricTestRunner.class)
public class RatingTest extends AppTestBase {
    public static final String STORE = "https://play.google.com/store/apps/details?id="
            + "telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram";

    public static SharedPreferences prefs() {
        return AppPreferences.Holder.instance.prefs;
    }

    /** The rate dialog that the main screen shows on start, or null. */
    public static RateDialog launchDialog() {
        // The reset keeps a dialog left from an earlier launch from being taken for this launch's
        // dialog.
        ShadowDialog.reset();
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The result is null when the latest dialog is another kind or is not showing.
        return dialog instanceof RateDialog && dialog.isShowing() ? (RateDialog) dialog : null;
    }

    @Test
    public void launchDialogEveryThirdLaunchUntilRated() {
        RateDialog dialog = launchDialog();
        assertEquals("Before you begin: do you like the app? Please rate it.", dialog.messageView.getText().toString());
        dialog.onBackPressed();
        // Back does not dismiss the dialog; the negative button does.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.negative).performClick();
        assertEquals(1, prefs().getInt("dialog_rate_counter", 0));
        // The counter reads 1 after the first launch and 3 after two more launches without a
        // dialog, and the fourth launch shows the dialog again.
        assertEquals(null, launchDialog());
        assertEquals(null, launchDialog());
        assertEquals(3, prefs().getInt("dialog_rate_counter", 0));
        dialog = launchDialog();
        started();
        // A positive answer closes the dialog, saves the flag and opens the store page.
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("dialog_rate_positive", false));
        assertEquals(STORE, started().get(0).getDataString());
        // Once rated, a fifth launch shows no dialog, and the counter reads 3.
        assertEquals(null, launchDialog());
        assertEquals(3, prefs().getInt("dialog_rate_counter", 0));
    }

    @Test
    public void rateButtonAsks() {
        MainActivity main = startMain().get();
        main.findViewById(R.id.rate).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textView10);
        assertEquals("Your rating helps us keep the list fresh. Rate the app?", message.getText().toString());
    }

    @Test
    public void reviewRequestStartsReviewActivity() {
        started();
        startMain();
        // The first intent the main screen starts is the review flow's wrapper activity, and that
        // activity finishes as soon as it is set up.
        Intent review = started().get(0);
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.hasExtra("window_flags") && review.hasExtra("result_receiver"));
        assertTrue(Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup().get().isFinishing());
    }

    @Test
    public void backOpensRateScreenEveryThirdTime() {
        MainActivity main = startMain().get();
        started();
        // The first back finishes the main screen and starts RateActivity, and leaving that screen
        // with back brings the counter to 1.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent rate = started().get(0);
        assertEquals(RateActivity.class.getName(), rate.getComponent().getClassName());
        RateActivity screen = Robolectric.buildActivity(RateActivity.class, rate).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(1, prefs().getInt("full_screen_rate_counter", 0));
        main = startMain().get();
        started();
        main.onBackPressed();
        // The second back finishes the screen without a rate screen, and the counter moves to 2.
        assertTrue(main.isFinishing() && started().isEmpty());
        assertEquals(2, prefs().getInt("full_screen_rate_counter", 0));
        // Even at a count of 3, the positive flag keeps the rate screen from opening.
        prefs().edit().putInt("full_screen_rate_counter", 3).putBoolean("full_screen_rate_positive", true).commit();
        main = startMain().get();
        started();
        main.onBackPressed();
        assertTrue(main.isFinishing() && started().isEmpty());
    }

    @Test
    public void rateScreenOpensStore() {
        for (int id : new int[]{R.id.imageView2, R.id.positive}) {
            // Preferences are cleared on each round, so the flag checked below was set by this
            // click.
            prefs().edit().clear().commit();
            RateActivity screen = Robolectric.buildActivity(RateActivity.class).setup().get();
            started();
            screen.findViewById(id).performClick();
            assertTrue(screen.isFinishing());
            assertTrue(prefs().getBoolean("full_screen_rate_positive", false));
            assertEquals(List.of(STORE), List.of(started().get(0).getDataString()));
        }
    }
}
