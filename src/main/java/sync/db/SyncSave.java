package sync.db;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

/**
 * The queue of local rows still to be sent to the sync server (SYNC_LOG).
 */
public class SyncSave {

    /**
     * Queues one row; CREATE_ON is the local clock in epoch milliseconds.
     */
    public void addSync(String tableName, long rowId) {
        Map cols = new HashMap();
        cols.put("TABLE_NAME", tableName);
        cols.put("ROW_ID", rowId);
        cols.put("CREATE_ON", System.currentTimeMillis());
        new DbUpdater().setQuery("SYNC_LOG", cols).executeRow();
    }

    /**
     * Removes one queue entry by its SYNC_LOG ID, not by ROW_ID.
     */
    public void deleteSync(long syncId) {
        new DbUpdater().setQuery("DELETE FROM SYNC_LOG WHERE ID = ?").bindParam(syncId).executeRow();
    }
}
