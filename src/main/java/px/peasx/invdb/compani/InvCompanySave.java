/*
 * Inserts and updates INVENTORY_COMPANY rows through DbUpdater and counts success as at least one
 * affected row. The column map holds only the name and the active flag, and updates add a map with
 * the ID key.
 */
package px.peasx.invdb.compani;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvCompany;

public class InvCompanySave {

    /*INSERT INVENTORY COMPANY*/
    public boolean insert(InvCompany company) {
        Map cols = getInsertMap(company);
        DbUpdater updater = new DbUpdater();
        // No ID column is sent here, so this method does not choose the key.
        updater.setQuery("INVENTORY_COMPANY", cols);
        int row = updater.executeRow();
        return row > 0;
    }

    /*UPDATE INVENTORY COMPANY*/
    public boolean update(InvCompany company) {
        Map[] cols = getUpdateMap(company);
        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_COMPANY", cols[0], cols[1]);
        int row = updater.executeRow();
        return row > 0;
    }

    private Map getInsertMap(InvCompany company) {
        columns = new HashMap<>();
        columns.put("COMPANY_NAME", company.getCompanyName());
        columns.put("IS_ACTIVE", company.getIsActive());
        return columns;
    }

    private Map[] getUpdateMap(InvCompany company) {
        // Reuses the insert map for the SET columns, so both operations write the same two fields.
        columns = getInsertMap(company);
        params = new HashMap<>();
        params.put("ID", company.getId());
        return new Map[]{columns, params};
    }
    
    Map columns;
    Map params;

}
