package app.db.schema;

import data.Kanexon;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Freezes the database while its folder is copied, then lets writes go on again.
 */
public class DbBackup {

    /**
     * Derby's freeze. Every call must be matched by unfreezeData, or writes stay blocked.
     */
    public void freezeData() {
        call("CALL SYSCS_UTIL.SYSCS_FREEZE_DATABASE()");
    }

    public void unfreezeData() {
        call("CALL SYSCS_UTIL.SYSCS_UNFREEZE_DATABASE()");
    }

    /**
     * Errors are only printed, so callers can't tell whether the state changed.
     */
    private void call(String sql) {
        try (Connection conn = new Kanexon().db(); Statement stmt = conn.createStatement()) {
            stmt.execute(sql);
        } catch (SQLException ex) {
            System.out.println("Backup: " + ex.getMessage());
        }
    }
}
