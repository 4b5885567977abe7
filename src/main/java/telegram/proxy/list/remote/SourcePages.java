/*
 * Gathers the fixed list of source page URLs and static helpers around it: a connectivity check,
 * the sources turned into Lang entries for a picker, and pass-throughs to Jsoup for opening a
 * connection and collecting matching elements.
 */
package telegram.proxy.list.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import java.util.ArrayList;
import java.util.List;

import telegram.proxy.list.data.Lang;

/**
 * The source pages, the online check and the page access that the list is read with.
 */
public class SourcePages {
    // Each source is a page that embeds a channel widget; the first one is the default
    public static final String[] SOURCES = {
            "https://proxy-source-1.example/",
            "https://proxy-source-2.example/",
            "https://proxy-source-3.example/",
    };

    public static boolean isOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline; the tests get this
        // by calling setOnline(false).
        return network != null && network.isConnected();
    }

    public static String[] getSourceUrls() {
        // Hands out the array itself, so a write through the result changes SOURCES.
        return SOURCES;
    }

    public static List<Lang> getSources() {
        ArrayList<Lang> sources = new ArrayList<>();
        for (int i = 0; i < SOURCES.length; i++) {
            Lang source = new Lang();
            // Names count from 1, so index 1 becomes Source 2, and the URL travels in the short
            // name.
            source.setRealName("Source " + (i + 1));
            source.setShortName(SOURCES[i]);
            sources.add(source);
        }
        return sources;
    }

    public static Connection connect(String url) {
        return Jsoup.connect(url);
    }

    public static Elements collect(Evaluator evaluator, Element root) {
        return Collector.collect(evaluator, root);
    }
}
