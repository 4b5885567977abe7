/*
 * Robolectric tests of the source picker, the side drawer with its header items, and the in-app
 * web screen. openPicker clicks a button and returns the adapter of the source dialog that must
 * open. item finds a view in the drawer header. settle lets the drawer's slide finish so its open
 * state can be asserted. Intents started earlier are drained first, so only the step under test is
 * checked.
 */
package telegram.proxy.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.proxylist.InfoDialog;
import app.proxylist.dialog.AppPreferences;
import app.proxylist.dialog.SourceDialog;

import com.google.android.material.navigation.NavigationView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.remote.SourcePages;

@RunWith(RobolectricTestRunner.class)
public class DrawerSourceWebTest extends AppTestBase {
    public static SourceDialog.LangAdapter openPicker(View button) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SourceDialog && dialog.isShowing());
        // Returning the adapter lets a test check selection on its langs without reading the row
        // views.
        return (SourceDialog.LangAdapter) ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter();
    }

    public static View item(MainActivity main, int id) {
        // Header items are looked up in header view 0, not in the activity's own layout.
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    /** Lets the drawer's slide run to its end. */
    public static void settle(MainActivity main) {
        // Advancing the clock by a second runs the slide's scheduled frames. computeScroll steps
        // the drawer's settling, which would otherwise wait for a draw pass, and the last idle
        // delivers whatever that posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickerSavesChangedSourceAndReloads() throws Exception {
        MainActivity main = startLoadedMain();
        AppPreferences.Holder.instance.prefs.edit().remove("source").commit();
        // nothing saved: the first source is saved and selected
        SourceDialog.LangAdapter adapter = openPicker(main.findViewById(R.id.change_source));
        assertEquals(SourcePages.getSourceUrls()[0], AppPreferences.Holder.instance.prefs.getString("source", null));
        assertTrue(adapter.langs.get(0).isSelected());
        assertEquals("Source 2", adapter.langs.get(1).getRealName());
        // the same source only closes
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the unchanged source starts no reload.
        assertFalse(main.swipeRefresh.isRefreshing());
        // a changed one is saved, numbered and loaded
        main.findViewById(R.id.menu).performClick();
        settle(main);
        // The picker opened from the drawer header acts like the one on the main screen, and
        // opening it also closes the drawer.
        adapter = openPicker(item(main, R.id.src));
        settle(main);
        assertFalse(main.drawer.isDrawerVisible(Gravity.START));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Clicking the third row moves the selection there from the first row.
        rows.getChildAt(2).performClick();
        assertFalse(adapter.langs.get(0).isSelected());
        assertTrue(adapter.langs.get(2).isSelected());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(SourcePages.getSourceUrls()[2], AppPreferences.Holder.instance.prefs.getString("source", null));
        // The number shown is the index plus one, so index 2 shows 3.
        assertEquals("3", main.currentSourceView.getText().toString());
        // A new source clears the list and starts loading at once.
        assertTrue(main.items.isEmpty() && main.swipeRefresh.isRefreshing());
    }

    @Test
    public void drawerOpensAndItsItemsWork() throws Exception {
        MainActivity main = startLoadedMain();
        // Draining the start-up intents makes the indices below begin at the share intent.
        started();
        main.findViewById(R.id.menu).performClick();
        settle(main);
        assertTrue(main.drawer.isDrawerOpen(Gravity.START));
        assertEquals("1.0.13", ((android.widget.TextView) item(main, R.id.ver)).getText().toString());
        // the menu button closes the open drawer and opens it again
        main.findViewById(R.id.menu).performClick();
        settle(main);
        assertFalse(main.drawer.isDrawerOpen(Gravity.START));
        main.findViewById(R.id.menu).performClick();
        settle(main);
        // back closes the drawer, not the screen
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());

        // Share goes through InfoDialog, whose button sends the text. The next four items start
        // their intents in the order they are clicked.
        item(main, R.id.shar).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof InfoDialog);
        info.findViewById(R.id.share).performClick();
        item(main, R.id.rate_us).performClick();
        item(main, R.id.terms_of).performClick();
        item(main, R.id.policy).performClick();
        item(main, R.id.feedback).performClick();
        List<Intent> intents = started();
        assertEquals(Intent.ACTION_SEND, intents.get(0).getAction());
        assertEquals("text/plain", intents.get(0).getType());
        // The shared text ends in a referrer parameter, while the rate item opens the plain store
        // page.
        assertEquals("Fast proxies in one list: https://play.google.com/store/apps/details?id="
                + main.getPackageName() + "&referrer=share", intents.get(0).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), intents.get(1).getDataString());
        // Terms and policy both open WebActivity, passing the page in the url extra.
        assertEquals(WebActivity.class.getName(), intents.get(2).getComponent().getClassName());
        assertEquals("https://example.com/terms", intents.get(2).getStringExtra("url"));
        assertEquals("https://example.com/privacy", intents.get(3).getStringExtra("url"));
        assertTrue(intents.get(4).getDataString().startsWith("mailto:feedback@mail.example?&subject=Hi!"));
        // without a mail app, a toast instead
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        item(main, R.id.feedback).performClick();
        assertEquals("didn't found a proper Email app to open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webScreenLoadsUrlAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", site + "/index.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.wv);
        // The shadow WebView loads nothing; it only records the last URL it was asked for.
        assertEquals(site + "/index.html", shadowOf(view).getLastLoadedUrl());
        View progress = web.findViewById(R.id.progressBar4);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Since no page really loads, the test calls the client's onPageFinished itself, and that
        // hides the progress bar.
        shadowOf(view).getWebViewClient().onPageFinished(view, site + "/index.html");
        assertEquals(View.GONE, progress.getVisibility());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }
}
