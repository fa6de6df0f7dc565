/*
 * Marks a voucher master as converted by setting CONVERTED to "YES" on its row, matched by ID,
 * then sets INVENTORY_IO to the given type on config rows with that MASTER_ID.
 */
package px.peasx.v20.pos.entr.utils;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

public class POS_ConvertMarker {

    public POS_ConvertMarker(long masterId) {
        this.masterId = masterId;
    }

    public void mark(String ioType) {

        Map mCol = new HashMap();
        Map mPrm = new HashMap();
        mCol.put("CONVERTED", "YES");
        mPrm.put("ID", masterId);

        DbUpdater masterUpdater = new DbUpdater();
        masterUpdater.setQuery("INV_VOUCHER_MASTER", mCol, mPrm);
        int row = masterUpdater.executeRow();

        // Config rows change only if the master row was updated.
        if (row > 0) {
            Map cCol = new HashMap();
            Map cPrm = new HashMap();
            cCol.put("INVENTORY_IO", ioType);
            cPrm.put("MASTER_ID", masterId);
            DbUpdater configUpdater = new DbUpdater();
            configUpdater.setQuery("INV_VOUCHER_CONFIG", cCol, cPrm);
            row += configUpdater.executeRow();
        }
    }

    long masterId = 0;

}
