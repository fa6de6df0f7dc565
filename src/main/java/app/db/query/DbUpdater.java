/*
 * Builds a write statement either from SQL plus bind calls or from column maps through DbQuery,
 * then runs it on a new connection through run, which returns the row count, the generated key, or
 * -1 on a SQLException. The public execute methods differ only in how they report that value.
 * Separately, addQuery queues statements, each with its own Params, and executeRows runs the whole
 * queue in one transaction on one connection.
 */
package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs INSERT, UPDATE and DELETE statements with bound values. addQuery collects several
 * statements that executeRows / executeAll run in one transaction.
 */
public class DbUpdater {

    String query;
    /**
     * Once executeAndGetId or execute(OnExecuteID) sets this, it stays true for every later run of
     * the same object.
     */
    boolean returnId = false;
    Params params = new Params();
    /**
     * queries and queryParams stay parallel: entry i of one pairs with entry i of the other.
     * Nothing clears them, so calling executeRows again runs the same statements again.
     */
    final List<String> queries = new ArrayList<>();
    final List<Params> queryParams = new ArrayList<>();

    public DbUpdater setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbUpdater setQuery(String query, boolean returnId) {
        this.query = query;
        this.returnId = returnId;
        return this;
    }

    public DbUpdater setQuery(String table, Map cols) {
        return setQuery(table, cols, false);
    }

    public DbUpdater setQuery(String table, Map cols, boolean returnId) {
        DbQuery q = new DbQuery(table).build(cols);
        // A fresh Params replaces any values bound earlier, so any bindParam calls must come after
        // this; added values number on from the last column.
        params = new Params();
        params.add(q.getColumnValues());
        return setQuery(q.getQuery(), returnId);
    }

    public DbUpdater setQuery(String table, Map cols, Map prms) {
        DbQuery q = new DbQuery(table).build(cols, prms);
        params = new Params();
        params.add(q.getColumnValues());
        // The SET values bind first and the WHERE values after them, matching the order in which
        // DbQuery writes the placeholders.
        params.add(q.getParamValues());
        return setQuery(q.getQuery());
    }

    public DbUpdater bindParam(Object value) {
        params.add(value);
        return this;
    }

    public DbUpdater bindParam(int index, Object value) {
        params.put(index, value);
        return this;
    }

    public DbUpdater addQuery(String table, Map cols) {
        DbQuery q = new DbQuery(table).build(cols);
        return addQuery(q.getQuery(), q.getColumnValues(), new ArrayList<>());
    }

    public DbUpdater addQuery(String table, Map cols, Map prms) {
        DbQuery q = new DbQuery(table).build(cols, prms);
        return addQuery(q.getQuery(), q.getColumnValues(), q.getParamValues());
    }

    private DbUpdater addQuery(String sql, List<Object> cols, List<Object> prms) {
        // Each queued statement gets its own Params, so positions restart at 1 for every
        // statement.
        Params p = new Params();
        p.add(cols);
        p.add(prms);
        queries.add(sql);
        queryParams.add(p);
        return this;
    }

    /**
     * Rows changed, or -1 when the statement failed. With returnId set, the generated id.
     */
    private long run() {
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = returnId
                        ? conn.prepareStatement(query, Statement.RETURN_GENERATED_KEYS)
                        : conn.prepareStatement(query)) {
            params.bind(stmt);
            int rows = stmt.executeUpdate();
            if (returnId) {
                try (ResultSet keys = stmt.getGeneratedKeys()) {
                    // The key comes from the first column of the first generated row; the result
                    // is 0 when the driver returns none.
                    return keys != null && keys.next() ? keys.getLong(1) : 0;
                }
            }
            return rows;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage() + " :: " + query);
            // -1 marks a failure, so callers can tell it apart from a statement that changed 0
            // rows.
            return -1;
        }
    }

    public int executeRow() {
        // A failure is folded into 0 here, so this caller cannot tell an error from no change.
        return (int) Math.max(run(), 0);
    }

    public long executeAndGetId() {
        returnId = true;
        return Math.max(run(), 0);
    }

    public void execute() {
        run();
    }

    /**
     * The callbacks run whenever the statement ran, with what it did.
     */
    public void execute(OnUpdate.OnExecuteOK onOk) {
        long rows = run();
        if (rows >= 0) {
            // Zero rows still calls back, with false; only a failure skips the callback.
            onOk.success(rows > 0);
        }
    }

    public void execute(OnUpdate.OnExecuteRow onRow) {
        long rows = run();
        if (rows >= 0) {
            onRow.success((int) rows);
        }
    }

    public void execute(OnUpdate.OnExecuteID onId) {
        returnId = true;
        long id = run();
        // Only a positive id triggers the callback, so a missing key (0) and a failure (-1) both
        // pass silently.
        if (id > 0) {
            onId.success(id);
        }
    }

    /**
     * Runs the added statements in one transaction; all of them or none.
     */
    public int executeRows() {
        int rows = 0;
        try (Connection conn = new Kanexon().db()) {
            // With autocommit off, the loop forms one transaction; commit comes only after every
            // statement has run.
            conn.setAutoCommit(false);
            try {
                for (int i = 0; i < queries.size(); i++) {
                    try (PreparedStatement stmt = conn.prepareStatement(queries.get(i))) {
                        queryParams.get(i).bind(stmt);
                        rows += stmt.executeUpdate();
                    }
                }
                conn.commit();
            } catch (SQLException ex) {
                // Rollback undoes the statements already run in the loop; the exception then goes
                // on to the outer handler, which prints it and returns 0.
                conn.rollback();
                throw ex;
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage() + " :: " + queries);
            return 0;
        }
        return rows;
    }

    public void executeAll(OnUpdate.OnExecuteRow onRow) {
        int rows = executeRows();
        // The callback runs only for a positive total, so a transaction that changed nothing is
        // also silent.
        if (rows > 0) {
            onRow.success(rows);
        }
    }
}
