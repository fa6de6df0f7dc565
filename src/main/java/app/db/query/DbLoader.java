/*
 * Holds SQL text and positional bind values, opens a fresh connection on each load, binds the
 * values, runs the query and hands the open ResultSet to an OnLoad callback. The single-value
 * getters load with a callback that reads one column of the first row, then convert it, giving 0
 * or an empty string when there is no row or the value is null. A SQLException is only printed, so
 * callers see the same result as for no rows.
 */
package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Runs one SELECT with bound values and hands the rows to a callback, or reads one value of the
 * first row.
 */
public class DbLoader {

    String query;
    final Params params = new Params();

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbLoader bindParam(int index, Object value) {
        params.put(index, value);
        return this;
    }

    public DbLoader bindParam(Object value) {
        params.add(value);
        return this;
    }

    public void load(OnLoad onLoad) {
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            params.bind(stmt);
            try (ResultSet rs = stmt.executeQuery()) {
                // The ResultSet is valid only inside the callback; it is closed as soon as result
                // returns.
                onLoad.result(rs);
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage() + " :: " + query);
        }
    }

    private Object firstRow(int column) {
        // A one-element array lets the lambda hand a value out, because captured locals must be
        // effectively final.
        Object[] value = new Object[1];
        load(rs -> {
            if (rs.next()) {
                value[0] = rs.getObject(column);
            }
        });
        return value[0];
    }

    public int getCount() {
        Object v = firstRow(1);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public double getSum() {
        Object v = firstRow(1);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    public long getLongValue(int column) {
        Object v = firstRow(column);
        return v == null ? 0 : ((Number) v).longValue();
    }

    public String getStrValue(int column) {
        Object v = firstRow(column);
        return v == null ? "" : v.toString();
    }
}
