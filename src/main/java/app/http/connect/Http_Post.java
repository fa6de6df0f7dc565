/*
 * Sends a POST form through HttpURLConnection and gives back the response body as text. getJSON
 * encodes data, writes it and hands the connection to read; read and failure are static and
 * package-visible, so Http_Get shares the same status check, timeouts and error answer.
 */
package app.http.connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs a map as a form (key=value&...) and returns the body. A request that fails gives
 * {"SUCCESS":0,"MESSAGE":...}. Hosts are reached through the JVM's proxy settings.
 */
public class Http_Post {

    String url = "";
    Map data = Map.of();

    public Http_Post setUrl(String url) {
        this.url = url;
        return this;
    }

    public Http_Post setData(Map data) {
        this.data = data;
        return this;
    }

    public String getJSON() {
        try {
            StringBuilder form = new StringBuilder();
            // Keys follow the map's iteration order and both sides are URL-encoded: {"NAME":"a b",
            // "ID":7} gives NAME=a+b&ID=7, the pairs in either order; a null value is sent as the
            // text null.
            for (Object k : data.keySet()) {
                form.append(form.length() > 0 ? "&" : "")
                        .append(URLEncoder.encode(String.valueOf(k), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(data.get(k)), StandardCharsets.UTF_8));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Set before getOutputStream, which opens the connection.
            conn.setConnectTimeout(TIMEOUT);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return read(conn);
        } catch (Exception ex) {
            return failure(ex);
        }
    }

    static final int TIMEOUT = 10000;

    static String read(HttpURLConnection conn) throws IOException {
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // getResponseCode sends the request if it has not been sent; a status of 400 or more
        // becomes an IOException, which the caller's catch turns into the failure answer.
        if (conn.getResponseCode() >= 400) {
            throw new IOException("HTTP " + conn.getResponseCode() + " from " + conn.getURL());
        }
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String failure(Exception ex) {
        System.out.println("Request failed: " + ex);
        // An exception without a message gives MESSAGE "null".
        return new JSONObject().put("SUCCESS", 0).put("MESSAGE", String.valueOf(ex.getMessage())).toString();
    }
}
