/*
 * Robolectric tests of loading the proxy list from the local site. They cover the parsed and
 * pinged rows, a pull to refresh against a changed page, and each link form the parser accepts.
 * They also cover the failures that end in a toast, and an offline reload that leaves its rows
 * unpinged. history wraps message markup in the channel-history block a widget page needs, so
 * tests can build widget pages inline.
 */
package telegram.proxy.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.proxylist.dialog.AppPreferences;
import app.proxylist.dialog.ProxyLinkParser;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import telegram.proxy.list.data.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ProxyListTest extends AppTestBase {
    public static String history(String messages) {
        // Without this block a fetched widget page counts as a failure, as /framed.html below
        // shows.
        return "<div class=\"tgme_channel_history js-message_history\">" + messages + "</div>";
    }

    @Test
    public void listsSourceProxiesWithPings() throws Exception {
        MainActivity main = startLoadedMain();
        Set<String> hosts = new HashSet<>();
        for (Object server : main.items) hosts.add(((AppServer) server).hostname);
        // the duplicate is dropped, and so are the message without text and the link without a secret
        assertEquals(Set.of("127.0.0.1", "localhost", "no-such-host.invalid"), hosts);
        String rows = rows(main);
        // A ping shows as whole milliseconds ending in .0, and the invalid host shows Unreachable.
        assertTrue(rows, rows.matches("(?s).*127\\.0\\.0\\.1 : 443  \\d+\\.0 ms.*"));
        assertTrue(rows, rows.contains("no-such-host.invalid : 8443  Unreachable"));
        assertTrue(rows, rows.contains("Server 3"));
        assertTrue(main.updateTimeView.getText().toString().startsWith("Last update: "));
        assertTrue(AppPreferences.Holder.instance.prefs.contains("last_saved_time"));
        // The saved source is the local index page, not one of SourcePages.SOURCES, and it still
        // shows as 1.
        assertEquals("1", main.currentSourceView.getText().toString());
    }

    @Test
    public void pullFetchesAgain() throws Exception {
        MainActivity main = startLoadedMain();
        // The page is replaced after the first load, so the pull has to fetch again to see the
        // single proxy.
        pages.put("/widget.html", history("<div class=\"tgme_widget_message_wrap js-widget_message_wrap\">"
                + "<div class=\"tgme_widget_message_text js-message_text\">"
                + "<a href=\"tg://proxy?server=localhost&port=1&secret=ee\">x</a></div></div>"));
        // The gesture is not simulated, so the listener is taken from the layout's private field
        // and called the way a pull would call it.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.swipeRefresh, "mListener");
        pull.onRefresh();
        // The list is cleared and the spinner shown before the fetch ends.
        assertTrue(main.items.isEmpty() && main.swipeRefresh.isRefreshing());
        waitFor(() -> !main.swipeRefresh.isRefreshing());
        assertEquals(1, main.items.size());
        assertEquals("localhost", ((AppServer) main.items.get(0)).hostname);
    }

    @Test
    public void parsesEachLinkForm() {
        ProxyLinkParser parser = ProxyLinkParser.Holder.instance;
        AppServer tg = parser.parseAppServer("tg://proxy?server=a.example&port=443&secret=ee01");
        // A proxy link with the tg scheme is rewritten into the web form with the same query.
        assertEquals("https://t.me/proxy?server=a.example&port=443&secret=ee01", tg.fullUrl);
        AppServer web = parser.parseAppServer("https://t.me/proxy?server=b.example&port=80&secret=dd");
        assertEquals("b.example", web.hostname);
        assertEquals("80", web.port);
        assertEquals("dd", web.secret);
        // The link inside the u parameter is URL-decoded before it is parsed.
        AppServer translated = parser.parseAppServer("https://translate.example/translate?sl=auto&u="
                + "https%3A%2F%2Ft.me%2Fproxy%3Fserver%3Dc.example%26port%3D1080%26secret%3Dee03");
        assertEquals("https://t.me/proxy?server=c.example&port=1080&secret=ee03", translated.fullUrl);
        AppServer noSecret = parser.parseAppServer("https://t.me/proxy?server=d.example&port=80");
        assertNull(noSecret.secret);
        // A missing secret stays null, and the rebuilt link spells it out as the text null.
        assertTrue(noSecret.fullUrl.endsWith("&secret=null"));
    }

    @Test
    public void failuresStopSpinnerWithToast() throws Exception {
        MainActivity main = startLoadedMain();
        pages.put("/plain.html", "<html><body>no widget</body></html>");
        // framed.html has an iframe, but the page it points to lacks the history block;
        // empty.html's iframe leads to a history with no messages.
        pages.put("/framed.html", "<iframe src=\"" + site + "/plain.html\"></iframe>");
        pages.put("/empty.html", "<iframe src=\"" + site + "/none.html\"></iframe>");
        pages.put("/none.html", history(""));
        // no iframe, no message history, an HTTP error, an empty history
        for (String page : new String[]{"/plain.html", "/framed.html", "/missing.html", "/empty.html"}) {
            setSource(page);
            // The reset makes sure the toast read below comes from this reload.
            ShadowToast.reset();
            main.reload();
            waitFor(() -> !main.swipeRefresh.isRefreshing());
            assertEquals(page, "Something went wrong, pull down to try again", ShadowToast.getTextOfLatestToast());
            assertTrue(main.items.isEmpty());
        }
    }

    @Test
    public void offlineListIsNotPinged() throws Exception {
        MainActivity main = startLoadedMain();
        setOnline(false);
        // Offline, the reload ends with a toast, yet rows still remain.
        main.reload();
        waitFor(() -> !main.swipeRefresh.isRefreshing());
        assertEquals("You are not connected to the internet", ShadowToast.getTextOfLatestToast());
        // The sleep lets any ping still running post its result before the idle, so the lack of ms
        // and Unreachable shows that no ping ran.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rows(main).isEmpty());
        assertFalse(rows(main).contains("ms"));
        assertFalse(rows(main).contains("Unreachable"));
    }
}
