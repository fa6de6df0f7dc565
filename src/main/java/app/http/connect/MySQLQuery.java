package app.http.connect;

import java.util.HashMap;

/**
 * Describes a query on a table of the CRM server, sent as the form of an Http_Post:
 * TABLE, COLUMNS, WHERE, and SET.&lt;column&gt; for each value to write.
 */
public class MySQLQuery {

    final HashMap<String, Object> param = new HashMap<>();

    public MySQLQuery(String table) {
        param.put("TABLE", table);
    }

    public MySQLQuery selectAll() {
        param.put("COLUMNS", "*");
        return this;
    }

    public MySQLQuery set(String column, Object value) {
        // The SET. prefix keeps column names apart from the TABLE, COLUMNS and WHERE keys.
        param.put("SET." + column, value);
        return this;
    }

    /**
     * The condition is sent as written, and a later call replaces it.
     */
    public MySQLQuery where(String condition) {
        param.put("WHERE", condition);
        return this;
    }

    public HashMap<String, Object> getParam() {
        return param;
    }
}
