/*
 * Reads one row of a ResultSet into a map keyed by the column labels as the driver reports them.
 * Each getRow call moves the cursor one row on, so past the last row the map is empty; after an
 * SQLException it holds the columns read before it.
 */
package app.db.query;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The first row of a result as column name to value.
 */
public class ResultToMap {

    final ResultSet rs;

    public ResultToMap(ResultSet rs) {
        this.rs = rs;
    }

    public Map<String, Object> getRow() {
        Map<String, Object> row = new HashMap<>();
        try {
            if (rs.next()) {
                ResultSetMetaData meta = rs.getMetaData();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), rs.getObject(i));
                }
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return row;
    }
}
