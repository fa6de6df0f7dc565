/*
 * Kanexon opens JDBC connections to the embedded Derby database of the folder for the current data
 * location and fiscal year. The first db() call for a location takes a lock, creates the database
 * when its folder is missing, runs /db/schema.sql on it, and records the location in READY. Later
 * calls open a plain connection. A schema failure shuts that database down and deletes its folder,
 * so the next call starts fresh. shutDownServer clears READY and stops the Derby engine, so the
 * next db() repeats the first-call checks.
 */
package data;

import conf.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

/**
 * Connections to the embedded Derby database of the current fiscal year, in
 * Application.DATA_LOCATION/Application.FISCAL_YEAR. A new database gets the schema first.
 */
public class Kanexon {

    /**
     * Locations already checked in this run. Reads and changes happen only while holding its lock.
     */
    private static final Set<String> READY = new HashSet<>();

    public static String getLocation() {
        // The path is built on every call, so changing the fiscal year or data location switches
        // databases on the next db().
        return Application.DATA_LOCATION + File.separator + Application.FISCAL_YEAR;
    }

    public Connection db() throws SQLException {
        String location = getLocation();
        synchronized (READY) {
            if (!READY.contains(location)) {
                // Loads Derby's embedded driver before its URL is first used.
                new org.apache.derby.jdbc.EmbeddedDriver();
                // Checked before connecting, because create=true makes the folder.
                boolean isNew = !new File(location).exists();
                Connection conn = DriverManager.getConnection("jdbc:derby:" + location + ";create=true");
                if (isNew) {
                    try {
                        createSchema(conn);
                    } catch (SQLException | RuntimeException ex) {
                        // The partly built database is removed, so a later call treats the
                        // location as new again.
                        discard(conn, location);
                        throw ex;
                    }
                }
                // Added only after the schema succeeded, and the connection is handed to the
                // caller still open.
                READY.add(location);
                return conn;
            }
        }
        // Outside the lock and without create=true, so only locations already marked READY reach
        // this line.
        return DriverManager.getConnection("jdbc:derby:" + location);
    }

    private static void discard(Connection conn, String location) {
        try {
            conn.close();
        } catch (SQLException ignored) {
            // the database is shut down below anyway
        }
        try {
            DriverManager.getConnection("jdbc:derby:" + location + ";shutdown=true");
        } catch (SQLException ignored) {
            // Derby reports a database shutdown as an exception (08006)
        }
        // Children are deleted first because File.delete does not remove a non-empty directory.
        deleteTree(new File(location));
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }

    private void createSchema(Connection conn) throws SQLException {
        StringBuilder sql = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Kanexon.class.getResourceAsStream("/db/schema.sql"), StandardCharsets.UTF_8));
                Statement stmt = conn.createStatement()) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Whole-line comments are skipped, and a statement ends at a line ending in ';'.
                // For example "CREATE TABLE A (" followed by "X INT);" runs as one statement.
                if (line.trim().startsWith("--")) {
                    continue;
                }
                sql.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    String q = sql.toString().trim();
                    // The final ';' is stripped because Derby's JDBC statements take no trailing
                    // semicolon.
                    stmt.execute(q.substring(0, q.length() - 1));
                    sql.setLength(0);
                }
            }
        } catch (java.io.IOException ex) {
            throw new SQLException("Schema cannot be read", ex);
        }
    }

    public void shutDownServer() {
        synchronized (READY) {
            // Cleared so that after the engine restarts, each location is checked again.
            READY.clear();
            try {
                DriverManager.getConnection("jdbc:derby:;shutdown=true");
            } catch (SQLException ex) {
                // Derby reports a clean shutdown as an exception (XJ015)
            }
        }
    }
}
