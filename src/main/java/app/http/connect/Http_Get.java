package app.http.connect;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a URL and returns the body. A request that fails gives {"SUCCESS":0,"MESSAGE":...}, so
 * callers can always read SUCCESS. Hosts are reached through the JVM's proxy settings.
 */
public class Http_Get {

    String url = "";

    public Http_Get setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getJSON() {
        try {
            // openConnection doesn't connect yet, so read sets the timeouts before the request
            // goes out. Any failure, including a bad URL, gives the failure JSON.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            return Http_Post.read(conn);
        } catch (Exception ex) {
            return Http_Post.failure(ex);
        }
    }
}
