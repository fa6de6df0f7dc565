package app.db.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds an INSERT (columns only) or an UPDATE (columns, and params for the WHERE clause) on a
 * table from column maps, with the values to bind in the same order.
 */
public class DbQuery {

    final String table;
    String query = "";
    List<Object> columnValues = new ArrayList<>();
    List<Object> paramValues = new ArrayList<>();
    List<List<Object>> columnValueList = new ArrayList<>();

    public DbQuery(String table) {
        this.table = table;
    }

    /**
     * One ? per column. For example, {A, B} gives INSERT INTO t (A, B) VALUES (?, ?). The values
     * follow the same key order.
     */
    public DbQuery build(Map cols) {
        List<String> names = new ArrayList<>(cols.keySet());
        query = "INSERT INTO " + table + " (" + String.join(", ", names) + ") VALUES ("
                + String.join(", ", java.util.Collections.nCopies(names.size(), "?")) + ")";
        columnValues = values(cols, names);
        return this;
    }

    /**
     * For example, cols {A, B} and params {ID} give UPDATE t SET A = ?, B = ? WHERE ID = ?. Bind
     * the column values first, then the params. Empty params add no WHERE.
     */
    public DbQuery build(Map cols, Map params) {
        List<String> names = new ArrayList<>(cols.keySet());
        List<String> keys = new ArrayList<>(params.keySet());
        query = "UPDATE " + table + " SET " + String.join(" = ?, ", names) + " = ?"
                + (keys.isEmpty() ? "" : " WHERE " + String.join(" = ? AND ", keys) + " = ?");
        columnValues = values(cols, names);
        paramValues = values(params, keys);
        return this;
    }

    /**
     * One INSERT for many rows; each map gives one row's values, in the order of the first map's
     * columns.
     */
    public DbQuery build(List<Map> rows) {
        // An empty list leaves the query empty.
        if (rows.isEmpty()) {
            return this;
        }
        build(rows.get(0));
        // A row missing one of the first map's keys binds null there. Keys the first map lacks are
        // dropped.
        List<String> names = new ArrayList<>(rows.get(0).keySet());
        columnValueList = new ArrayList<>();
        for (Map row : rows) {
            columnValueList.add(values(row, names));
        }
        return this;
    }

    /**
     * Names are taken once from the map, so the SQL and the values share one order.
     */
    private static List<Object> values(Map map, List<String> names) {
        List<Object> list = new ArrayList<>();
        for (String n : names) {
            list.add(map.get(n));
        }
        return list;
    }

    public String getQuery() {
        return query;
    }

    public List<Object> getColumnValues() {
        return columnValues;
    }

    public List<Object> getParamValues() {
        return paramValues;
    }

    public List<List<Object>> getColumnValueList() {
        return columnValueList;
    }
}
