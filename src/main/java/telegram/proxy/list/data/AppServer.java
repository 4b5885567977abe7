/*
 * Holds one proxy server entry as public mutable fields. Two entries count as equal when their
 * fullUrl strings match, so hash-based collections treat them as duplicates.
 */
package telegram.proxy.list.data;

public class AppServer {

    /**
     * Starts at -1 until a measured ping value is assigned.
     */
    public float ping = -1.0f;
    public String port;
    public String link;
    public String unix;
    public int id;
    public String fullUrl;
    public String server;
    public String hostname;
    public String secret;
    public String country;
    public String ip;


    public AppServer(String port, String server, String secret, String fullUrl) {
        this.port = port;
        // The server argument goes into hostname, so the server field stays null here.
        this.hostname = server;
        this.secret = secret;
        this.fullUrl = fullUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppServer server = (AppServer) o;
        // Equality rests only on fullUrl, so a null fullUrl throws here and in hashCode.
        return this.fullUrl.equals(server.fullUrl);

    }

    @Override
    public int hashCode() {
        return fullUrl.hashCode();
    }



}
