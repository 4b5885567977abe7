/*
 * Background job that scrapes proxy links for the saved source and hands the outcome to the main
 * thread. It loads the source page, follows its first iframe and finds the message history block.
 * For each message, it turns links whose href contains "secret", or else inline button links, into
 * AppServer objects through the parser. The deduplicated list goes to ServerListUpdateTask. A
 * missing iframe, a missing history block or an IOException each post ShowErrorRunnable instead.
 */
package app.proxylist.dialog;

import android.content.SharedPreferences;
import android.util.Log;

import app.proxylist.AppExecutors;

import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import telegram.proxy.list.data.AppServer;
import telegram.proxy.list.remote.SourcePages;

public final class FetchServersTask implements Runnable {
    public final ProxyLinkParser scraper;
    public final ProxyLinkParser.Callback callback;

    @Override
    public final void run() {
        try {
            SharedPreferences prefs = AppPreferences.Holder.instance.prefs;
            String source = prefs.getString("source", null);
            // With no saved source, the first source is used here but not stored.
            if (source == null) {
                // getSources must return at least one entry, or get(0) throws.
                source = SourcePages.getSources().get(0).getShortName();
            }
            Log.w("===  ", "getting list started " + source);
            Connection connection = SourcePages.connect(source);
            // the source page embeds the channel widget in an iframe
            ArrayList<Element> iframes = connection.get().getElementsByTag("iframe");
            // Only the first iframe's src is followed; a page with no iframe takes the error path
            // below.
            String iframeUrl = iframes.isEmpty() ? null : iframes.get(0).attr("src");
            Executor executor;
            Runnable runnable;
            if (iframeUrl == null) {
                Log.w("===ERR::::: ", "iframe url isnull");
                executor = AppExecutors.Holder.instance.mainThread;
                runnable = new ShowErrorRunnable(callback);
            } else {
                Connection iframeConnection = SourcePages.connect(iframeUrl);
                // Only the first history block is read; when none is found, the error runnable is
                // posted instead of an empty list.
                ArrayList<Element> history = iframeConnection.get().getElementsByClass("tgme_channel_history js-message_history");
                if (!history.isEmpty()) {
                    Log.w("==SUCCESS::::: ", "tg list section found");
                    ArrayList<Element> messages = history.get(0).getElementsByClass("tgme_widget_message_wrap js-widget_message_wrap");
                    ArrayList<AppServer> servers = new ArrayList<>();
                    for (Element message : messages) {
                        ArrayList<Element> texts = message.getElementsByClass("tgme_widget_message_text js-message_text");
                        // A message without a text element contributes nothing, even if it has
                        // buttons, because the button search sits inside this check.
                        if (!texts.isEmpty() && texts.get(0) != null) {
                            Element text = texts.get(0);
                            // proxy links either sit in the message text or in its inline buttons
                            ArrayList<Element> links = SourcePages.collect(new Evaluator.AttributeWithValueContaining("href", "secret"), text);
                            if (!links.isEmpty()) {
                                for (Element link : links) {
                                    AppServer server = scraper.parseAppServer(link.attr("href"));
                                    // Only parsed servers whose fullUrl contains t.me/proxy are
                                    // kept; null results from the parser are dropped.
                                    if (server != null && server.fullUrl.contains("t.me/proxy")) {
                                        servers.add(server);
                                    }
                                }
                                // Once the text holds any matching link, that message's inline
                                // buttons are skipped.
                                continue;
                            }
                            // Buttons are searched across the whole message, not only its text
                            // element.
                            ArrayList<Element> buttons = message.getElementsByClass("tgme_widget_message_inline_button url_button");
                            if (!buttons.isEmpty()) {
                                for (Element button : buttons) {
                                    AppServer server = scraper.parseAppServer(button.attr("href"));
                                    if (server != null && server.fullUrl.contains("t.me/proxy")) {
                                        servers.add(server);
                                    }
                                }
                            }
                        }
                    }
                    // Duplicates are removed according to AppServer's equals and hashCode, each
                    // kept where it first stands, so the reversal lists the newest messages first.
                    LinkedHashSet<AppServer> unique = new LinkedHashSet<>(servers);
                    servers.clear();
                    servers.addAll(unique);
                    // For example, servers found in the order A, B, A become A, B after
                    // deduplication and B, A after the reversal.
                    Collections.reverse(servers);
                    Log.w("==SUCCESS::::: ", "list filled successfully, count: " + servers.size());
                    executor = AppExecutors.Holder.instance.mainThread;
                    // An empty list still goes to ServerListUpdateTask, which shows its own error
                    // toast in that case.
                    runnable = new ServerListUpdateTask(callback, servers);
                } else {
                    Log.w("===ERR::::: ", "tgme_channel_history js-message_history-----not found");
                    executor = AppExecutors.Holder.instance.mainThread;
                    runnable = new ShowErrorRunnable(callback);
                }
            }
            // Each branch above sets both executor and runnable, so each run posts exactly one
            // result to the main thread.
            executor.execute(runnable);
        } catch (IOException e) {
            Log.w("===ERR::::: ",
                    "general exception while getting the url - detail message: " + e.getMessage());
            AppExecutors.Holder.instance.mainThread.execute(new ShowErrorRunnable(callback));
            e.printStackTrace();
        }
    }

    public FetchServersTask(ProxyLinkParser proxyLinkParser, ProxyLinkParser.Callback callback) {
        this.scraper = proxyLinkParser;
        this.callback = callback;
    }
}
