package accounts.db.acRef.sav;

import accounts.models.AcRef;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;

import java.util.Map;

/**
 * Save to database AC_VOUCHER_REF
 */
public class AcRef_New
{

    /**
     * Upserts by voucher type and number: the update runs first and an insert follows only when
     * nothing matched.
     */
    public int save(AcRef refs) {
        // One save at a time: the ledger threads of one voucher's saves run together, and two
        // that both find nothing to update would both insert.
        synchronized (AcRef_New.class) {
            int rows = update(refs);
            if (rows == 0) {
                rows = insert(refs);
            }
            return rows;
        }
    }

    public int insert(AcRef ref) {
        Map cols = new AcRef_Map().getNewRefCols(ref);
        // The insert gets a fresh ID, which update never touches.
        cols.put("ID", AutoIncrement.get().getId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER_REF", cols);
        int row = updater.executeRow();

        return row;
    }

    public int update(AcRef ref) {

        Map cols = new AcRef_Map().getNewRefCols(ref);
        Map prms = new AcRef_Map().getNewRefParams(ref);

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER_REF", cols, prms);
        int row = updater.executeRow();

        return row;
    }

}
