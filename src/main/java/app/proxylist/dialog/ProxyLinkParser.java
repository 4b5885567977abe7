/*
 * Turns a proxy share link into an AppServer built from the link's server, port and secret query
 * parameters. It also builds a t.me link from those three values. Callers get the one shared
 * parser through Holder.
 */
package app.proxylist.dialog;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import telegram.proxy.list.data.AppServer;

public class ProxyLinkParser {

    private ProxyLinkParser() {
    }

    // Accepts tg:// and t.me proxy links as well as translate links that wrap one in their "u" parameter
    public final AppServer parseAppServer(String link) {
        Uri uri = null;
        String serverHost = "";
        // A translate link is decoded as a whole first, so the link held in its "u" parameter can
        // be parsed again for its "server" value.
        if (link.startsWith("https://translate")) {
            try {
                String urlDecoded = URLDecoder.decode(link, "UTF-8");
                // After decoding, port and secret are query parameters of the outer link itself
                uri = Uri.parse(urlDecoded);
                String sourceServer = uri.getQueryParameter("u");
                serverHost = Uri.parse(sourceServer).getQueryParameter("server");
            } catch (UnsupportedEncodingException e) {
                // Callers get null on this path and must check for it.
                return null;
            }
        } else {
            if (link.startsWith("tg://"))
                link = link.replace("tg://", "https://t.me/");
            uri = Uri.parse(link);
            serverHost = uri.getQueryParameter("server");
        }
        AppServer server = null;
        if (uri != null) {
            server = new AppServer("", "", "", "");
            server.hostname = serverHost;
            server.port = uri.getQueryParameter("port");
            server.secret = uri.getQueryParameter("secret");
            server.fullUrl = "https://t.me/proxy?server=" +
                    serverHost + "&port=" +
                    server.port + "&secret=" +
                    server.secret;
        }
        return server;
    }

    public interface Callback {
    }

    public static class Holder {
        public static final ProxyLinkParser instance = new ProxyLinkParser();
    }
}
