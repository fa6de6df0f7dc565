package app.http.json;

/**
 * A JSON object read from a server answer.
 */
public class JSONObject extends org.json.JSONObject {

    /**
     * Text that isn't a JSON object throws org.json's unchecked JSONException.
     */
    public JSONObject(String text) {
        super(text);
    }
}
