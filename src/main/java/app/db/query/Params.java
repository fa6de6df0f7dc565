/*
 * Keeps bind values in a TreeMap keyed by 1-based position, so bind sets them in ascending
 * position order whatever order they were added in.
 */
package app.db.query;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Bind values by position; bindParam(value) takes the next free position, and a collection
 * adds each of its values in turn.
 */
class Params {

    final TreeMap<Integer, Object> values = new TreeMap<>();

    void add(Object value) {
        if (value instanceof Collection) {
            for (Object v : (Collection) value) {
                // Nested collections are flattened recursively, value by value.
                add(v);
            }
            return;
        }
        // The next position is one past the highest used so far: after put(5, x), add goes to 6,
        // and gaps below 5 stay empty.
        values.put(values.isEmpty() ? 1 : values.lastKey() + 1, value);
    }

    void put(int index, Object value) {
        values.put(index, value);
    }

    void bind(PreparedStatement stmt) throws SQLException {
        for (Map.Entry<Integer, Object> e : values.entrySet()) {
            set(stmt, e.getKey(), e.getValue());
        }
    }

    static void set(PreparedStatement stmt, int index, Object value) throws SQLException {
        if (value == null) {
            // setNull needs a SQL type, so the type is taken from the statement's parameter
            // metadata.
            stmt.setNull(index, stmt.getParameterMetaData().getParameterType(index));
        } else {
            stmt.setObject(index, value);
        }
    }
}
