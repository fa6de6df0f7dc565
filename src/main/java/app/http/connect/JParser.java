/*
 * Fills a model of type T from a server answer. setString parses the text through JSONParser,
 * getIntSuccess passes SUCCESS on, and getModel builds the model with the no-argument constructor
 * and calls each public one-argument @Column setter whose name is a key of DATA.
 */
package app.http.connect;

import app.db.schema.Column;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a server answer {"SUCCESS":n, "DATA":{...}} into a model: each setter marked
 * @Column(name) takes the DATA value of that name (the first element when DATA is a list).
 */
public class JParser<T> {

    final Class<T> type;
    /**
     * Until setString runs this holds an empty object, so SUCCESS reads 0 and getModel gives a
     * model with its defaults.
     */
    JSONParser parser = new JSONParser("");

    public JParser(Class<T> type) {
        this.type = type;
    }

    public JParser<T> setString(String text) {
        parser = new JSONParser(text).parse();
        return this;
    }

    public int getIntSuccess() {
        return parser.getIntSuccess();
    }

    public T getModel() {
        Object data = parser.getJson().opt("DATA");
        if (data instanceof JSONArray) {
            data = ((JSONArray) data).optJSONObject(0);
        }
        JSONObject row = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Method m : type.getMethods()) {
                Column col = m.getAnnotation(Column.class);
                // Keys match exactly, not ignoring case as in Result; a missing key leaves the
                // model's own default.
                if (col == null || m.getParameterCount() != 1 || !row.has(col.name())) {
                    continue;
                }
                Class<?> p = m.getParameterTypes()[0];
                String k = col.name();
                // Only primitive long, int, double and boolean get typed reads; every other
                // parameter type gets optString.
                m.invoke(model, p == long.class ? row.optLong(k) : p == int.class ? row.optInt(k)
                        : p == double.class ? row.optDouble(k) : p == boolean.class ? row.optBoolean(k)
                        : (Object) row.optString(k));
            }
            return model;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
