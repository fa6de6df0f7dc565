/*
 * Collects every SYNC_LOG entry for the user login table, joined to its login row and ordered by
 * log id, then pushes each one through PushData, oldest first. Each map drops the log id, which
 * goes to PushData separately, and gains the table name and the current company id. Pushing stops
 * at the first row that PushData reports as not pushed, so later rows wait for the next run.
 */
package sync.push;

import Company.localdb.CompanyData;

import User.db.table.T__Users;

import app.db.query.DbLoader;
import app.db.query.ResultToMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the queued login rows (USER_LOGIN entries of SYNC_LOG) to the sync server, oldest
 * first, and stops at the first one the server does not take.
 */
public class LoginHistory extends Thread implements T__Users {

    @Override
    public void run() {
        ArrayList<Map<String, Object>> rows = new ArrayList<>();
        new DbLoader().setQuery("SELECT S.ID AS SYNC_ID, L.* FROM SYNC_LOG S JOIN " + TABLE_USER_LOGIN
                + " L ON L.ID = S.ROW_ID WHERE S.TABLE_NAME = ? ORDER BY S.ID")
                .bindParam(1, TABLE_USER_LOGIN)
                .load(rs -> {
                    ResultToMap result = new ResultToMap(rs);
                    // The loop ends at the first empty map that getRow returns.
                    for (Map<String, Object> row = result.getRow(); !row.isEmpty(); row = result.getRow()) {
                        rows.add(row);
                    }
                });
        long companyId = CompanyData.getCompany().getId();
        for (Map<String, Object> row : rows) {
            HashMap map = new HashMap(row);
            long syncId = ((Number) map.remove("SYNC_ID")).longValue();
            map.put("TABLE_NAME", TABLE_USER_LOGIN);
            map.put("COMPANY_ID", companyId);
            if (!new PushData(map, syncId).push()) {
                break;
            }
        }
    }
}
