package app.http.connect;

import org.json.JSONObject;

/**
 * Reads a server answer of the form {"SUCCESS":n, "MESSAGE":..., "DATA":...}. A text that is not
 * JSON counts as SUCCESS 0.
 */
public class JSONParser {

    final String text;
    JSONObject json = new JSONObject();

    public JSONParser(String text) {
        this.text = text;
    }

    public JSONParser parse() {
        try {
            json = new JSONObject(text);
        } catch (RuntimeException ex) {
            json = new JSONObject().put("SUCCESS", 0).put("MESSAGE", "Not a JSON answer");
        }
        return this;
    }

    public int getIntSuccess() {
        // A valid answer without SUCCESS counts as 0.
        return json.optInt("SUCCESS", 0);
    }

    public String getMessage() {
        return json.optString("MESSAGE");
    }

    public JSONObject getJson() {
        return json;
    }
}
