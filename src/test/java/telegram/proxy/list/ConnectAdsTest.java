/*
 * Robolectric tests of how picking a proxy alternates with full-screen ads, the web fallback when
 * no app takes the proxy link, the adaptive banner's sizing and lifecycle, and native ad rows in
 * the list. pick clicks a row and returns the link that row should open. links drains the links
 * opened since the last drain, and idle runs the main looper so ad closes and load results land.
 * Each test drains links once before asserting, so intents from start-up are not counted.
 */
package telegram.proxy.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.proxylist.ContainerPostTask;

import d.b.b.a.a.h_2;
import d.b.b.a.a.u.c_2;
import d.b.b.a.a.u.k;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.data.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectAdsTest extends AppTestBase {
    public static String pick(MainActivity main, int row) {
        RecyclerView list = main.findViewById(R.id.rec);
        list.getChildAt(row).findViewById(R.id.textView4).performClick();
        // The row index is used as the item index, which holds while the list sits at its top. The
        // expected link is rebuilt from that item's host, port and secret.
        AppServer server = (AppServer) main.items.get(row);
        return String.format("tg://proxy?server=%s&port=%s&secret=%s", server.hostname, server.port, server.secret);
    }

    public static List<String> links() {
        List<String> links = new ArrayList<>();
        for (Intent intent : started()) links.add(intent.getDataString());
        return links;
    }

    public static void idle() {
        ShadowLooper.shadowMainLooper().idle();
    }

    @Test
    public void everyOtherPickGoesThroughTheAd() throws Exception {
        MainActivity main = startLoadedMain();
        links();
        // The first pick after start falls on an ad turn.
        String first = pick(main, 0);
        // the loaded ad is shown; the proxy opens when it closes
        assertTrue(links().isEmpty());
        idle();
        assertEquals(List.of(first), links());
        // The second pick is off the ad turn and opens at once.
        assertEquals(List.of(pick(main, 1)), links());
        assertEquals(2, main.openCount);
    }

    @Test
    public void unloadedAdWaitsBehindLoadingDialog() throws Exception {
        MainActivity main = startLoadedMain();
        links();
        pick(main, 0);
        // Staying offline makes the load requested below fail.
        setOnline(false);
        idle();
        pick(main, 1);
        // Idle closes the first pick's ad and opens its link; the second pick is off the ad turn
        // and opens at once, which makes two links.
        assertEquals(2, links().size());
        // loading when picked, then failing: the proxy opens all the same
        main.loadAd(main.connectInterstitial, "connect");
        // The third pick is an ad turn while the ad is still loading, so the loading dialog waits
        // until that load fails.
        String failed = pick(main, 2);
        assertTrue(main.progressDialog.isShowing());
        idle();
        assertFalse(main.progressDialog.isShowing());
        assertEquals(List.of(failed), links());
        setOnline(true);
        // The fourth pick is off the ad turn and opens at once. Its link is not drained, so the
        // loaded pick's link comes second in the next drain.
        pick(main, 0);
        // loading when picked, then loaded: shown, and the proxy opens when it closes
        main.loadAd(main.connectInterstitial, "connect");
        String loaded = pick(main, 1);
        assertTrue(main.progressDialog.isShowing());
        idle();
        assertFalse(main.progressDialog.isShowing());
        assertEquals(loaded, links().get(1));
        // Only the first pick and this last ad pick actually showed an ad.
        assertEquals(2, main.adShownCount);
    }

    @Test
    public void withoutMessengerOpensWebLink() throws Exception {
        MainActivity main = startLoadedMain();
        AppServer server = (AppServer) main.items.get(0);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web form of the link resolves to an app. With checkActivities on, starting an
        // intent that nothing resolves fails, so the web link is started in its place.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(server.fullUrl)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        links();
        pick(main, 0);
        // The first pick goes through the ad, so the looper has to run before anything opens.
        idle();
        assertEquals("Telegram is not installed", ShadowToast.getTextOfLatestToast());
        // The failed proxy link is never recorded, which leaves only the web link.
        assertEquals(List.of(server.fullUrl), links());
    }

    @Test
    public void refreshAdsStopAtFour() throws Exception {
        MainActivity main = startLoadedMain();
        // loaded: shown at once
        main.reload();
        // neither loaded nor loading: the loading dialog, a load, then the ad (ReloadAdCallback)
        main.reload();
        assertTrue(main.progressDialog.isShowing());
        waitFor(() -> !main.swipeRefresh.isRefreshing());
        assertFalse(main.progressDialog.isShowing());
        assertEquals(2, main.adShownCount);
        // This reload and the next one, after loadAd, take the count from 2 to 4.
        main.reload();
        // loading: shown once loaded (ShowAdCallback)
        main.loadAd(main.refreshInterstitial, "refresh");
        main.reload();
        waitFor(() -> !main.swipeRefresh.isRefreshing());
        assertEquals(4, main.adShownCount);
        // Two more reloads finish loading without showing another ad.
        for (int i = 0; i < 2; i++) {
            main.reload();
            waitFor(() -> !main.swipeRefresh.isRefreshing());
        }
        assertEquals(4, main.adShownCount);
        assertTrue(main.refreshInterstitial.a());
        // The reloads still bring in the three servers from the local site.
        assertEquals(3, main.items.size());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-mdpi")
    public void bannerSizedToContainerAndFollowsScreen() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        assertEquals(1, main.adContainer.getChildCount());
        h_2 banner = (h_2) main.adContainer.getChildAt(0);
        assertEquals("adaptive-banner", banner.adUnitId);
        // Before any relayout, the banner takes the 360 dp screen width.
        assertEquals(360, banner.adSize.width);
        // bands of the width in dp, kept between 50 and 15% of the 800 dp screen height
        int[][] sizes = {{700, 87}, {640, 81}, {600, 77}, {500, 68}, {400, 63}, {300, 50}};
        for (int[] size : sizes) {
            // At mdpi one pixel is one dp, so a container laid out 700 px wide gives a 700 dp
            // banner, and the height of 10 plays no part in its size.
            main.adContainer.layout(0, 0, size[0], 10);
            // Running the container's task by hand replaces the banner with one sized to the new
            // width, so the child has to be read again.
            new ContainerPostTask(main).run();
            banner = (h_2) main.adContainer.getChildAt(0);
            assertEquals(size[0], banner.adSize.width);
            assertEquals(size[1], banner.adSize.height);
            assertTrue(banner.adSize.d_4);
        }
        // banner now holds the last one built, and the flags reached through it follow the
        // activity through pause, resume and destroy.
        controller.pause();
        assertTrue(banner.b.h.paused);
        controller.resume();
        assertFalse(banner.b.h.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.b.h.destroyed);
    }

    @Test
    public void nativeAdRowsShowTheirAssets() throws Exception {
        MainActivity main = startLoadedMain();
        // Puts a full item with every optional asset, then a bare one with none, ahead of the
        // proxies.
        main.items.add(0, new Ad("Headline", "Body", "Install", new c_2.b_2() {
            @Override
            public ColorDrawable a() {
                return new ColorDrawable(0xff00ff00);
            }
        }, "Advertiser", "Free", "Store", 4.5));
        main.items.add(1, new Ad("Bare", "Body", "Open", null, null, null, null, null));
        // Notifying the adapter and then idling lays the two new items out as the first two
        // children.
        main.proxyAdapter.notifyDataSetChanged();
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rec);
        View full = list.getChildAt(0);
        assertEquals("Headline", ((TextView) full.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) full.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals("Store", ((TextView) full.findViewById(R.id.ad_store)).getText().toString());
        assertEquals(4.5f, ((RatingBar) full.findViewById(R.id.ad_stars)).getRating(), 0f);
        for (int id : new int[]{R.id.ad_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.VISIBLE, full.findViewById(id).getVisibility());
            // Missing assets become INVISIBLE rather than GONE, so the bare row still keeps their
            // space.
            assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(id).getVisibility());
        }
    }

    /**
     * A list item built from plain values, whose one-letter methods return them: d the headline, b
     * the body, c the action, a the advertiser, g the price, i the store, e the icon and h the
     * stars.
     */
    public static class Ad extends k {
        public final String[] texts;
        public final c_2.b_2 icon;
        /**
         * This is a Double, so a missing rating can be null.
         */
        public final Double stars;

        public Ad(String headline, String body, String action, c_2.b_2 icon, String advertiser, String price, String store, Double stars) {
            // The order of this array fixes which index each method reads.
            this.texts = new String[]{headline, body, action, advertiser, price, store};
            this.icon = icon;
            this.stars = stars;
        }

        public String d() { return texts[0]; }
        public String b() { return texts[1]; }
        public String c() { return texts[2]; }
        public String a() { return texts[3]; }
        public String g() { return texts[4]; }
        public String i() { return texts[5]; }
        public c_2.b_2 e() { return icon; }
        public Double h() { return stars; }
    }
}
