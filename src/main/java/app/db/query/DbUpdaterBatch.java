/*
 * Sets each row's values onto one prepared statement by position starting at 1, adds each row as a
 * batch entry, runs the batch with autocommit off and commits, then reports the summed counts.
 */
package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one statement for many rows of values in a single transaction.
 */
public class DbUpdaterBatch {

    String query;
    List<List<Object>> rows = new ArrayList<>();

    public DbUpdaterBatch setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbUpdaterBatch bindParam(List<List<Object>> rows) {
        this.rows = rows;
        return this;
    }

    public void executeBatch(OnUpdate.OnExecuteRow onRow) {
        int count = 0;
        try (Connection conn = new Kanexon().db(); PreparedStatement stmt = conn.prepareStatement(query)) {
            conn.setAutoCommit(false);
            for (List<Object> row : rows) {
                for (int i = 0; i < row.size(); i++) {
                    Params.set(stmt, i + 1, row.get(i));
                }
                stmt.addBatch();
            }
            for (int n : stmt.executeBatch()) {
                // Negative counts, such as a driver's success-without-count marker, add nothing,
                // so the total can be lower than the number of rows run.
                count += Math.max(n, 0);
            }
            conn.commit();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage() + " :: " + query);
            // On failure nothing is committed and the callback is skipped.
            return;
        }
        if (count > 0) {
            onRow.success(count);
        }
    }
}
