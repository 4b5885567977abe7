/*
 * Base for Robolectric tests that runs a local HTTP server for the app to read its source pages
 * from. Before each test it points the saved source at that server, and after each test it stops
 * the server. Static helpers follow the launcher into the main screen and pump the main looper
 * until background loading settles. Others switch the shadow network on or off, drain started
 * intents and read the list rows as text. Pages live in a map that is read on every request, so a
 * test may add or replace pages while the server runs.
 */
package telegram.proxy.list;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import app.proxylist.dialog.AppPreferences;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

/** Serves the stand-in source site of stubs/site on a free local port, with pages a test adds. */
public abstract class AppTestBase {
    public HttpServer server;
    public String site;
    public final Map<String, String> pages = new HashMap<>();

    @Before
    public void serveSite() throws Exception {
        // Port 0 lets the system choose a free port, and site then records the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String name : new String[]{"index.html", "widget.html"}) {
            // The files refer to a fixed local port; replacing it with this server's base makes
            // the links between the two pages reach this server.
            pages.put("/" + name, Files.readString(Path.of("stubs/site", name)).replace("http://127.0.0.1:8000", site));
        }
        server.createContext("/", exchange -> {
            String page = pages.get(exchange.getRequestURI().getPath());
            byte[] body = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
            // A missing path answers 404 with length -1, which means no body. A found page sends
            // its exact byte length.
            exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Every test starts with the index page as its saved source.
        setSource("/index.html");
    }

    @After
    public void stopSite() {
        server.stop(0);
    }

    public void setSource(String path) {
        // commit writes at once, so the app reads the new source on its next load.
        AppPreferences.Holder.instance.prefs.edit().putString("source", site + path).commit();
    }

    /** Starts the app at its launcher and follows it to the main screen. */
    public static ActivityController<MainActivity> startMain() {
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        // Runs what the launch screen posted, so its hand-off to the main screen has already
        // happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launch).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The main screen with its list and pings in. */
    public static MainActivity startLoadedMain() throws InterruptedException {
        MainActivity main = startMain().get();
        // Loaded means the spinner is off and no visible row still shows Checking, so every
        // visible ping has finished.
        waitFor(() -> !main.swipeRefresh.isRefreshing() && !rows(main).contains("Checking"));
        return main;
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected wifi makes SourcePages.isOnline return true; a null network makes it return
        // false.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    /** The intents started since the last call, oldest first. */
    public static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Each call yields the newest remaining intent, so inserting at the front puts the
            // oldest first. Draining also empties the record, so the next call sees only newer
            // intents.
            intents.add(0, i);
        }
        return intents;
    }

    /** Each row's texts, a line a row. */
    public static String rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rec);
        StringBuilder rows = new StringBuilder();
        // Only children that are laid out are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.country, R.id.address, R.id.ping}) {
                TextView text = list.getChildAt(i).findViewById(id);
                // A row without one of these views adds nothing for it. Each text found ends in
                // two spaces, as in host : port, two spaces, then the ping.
                rows.append(text == null ? "" : text.getText() + "  ");
            }
            rows.append('\n');
        }
        return rows.toString();
    }

    /** Runs the main looper while background work goes on, until done. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // The condition is checked before the deadline, so one already met returns at once;
            // otherwise the wait fails after 15 seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling delivers results that background threads posted, and the short sleep gives
            // those threads time to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
