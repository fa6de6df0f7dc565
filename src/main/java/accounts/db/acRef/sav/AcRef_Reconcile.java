/*
 * Checks reference data and prunes repeated AC_VOUCHER_REF rows. rowExists and parentExists return
 * true when a COUNT(*) finds at least one match, in the ledger view by voucher type and number or
 * in AC_VOUCHER_REF by the ref's parent ID. deleteDuplicate trims a voucher's reference rows down
 * to one and returns how many rows it deleted.
 */
package accounts.db.acRef.sav;

import accounts.models.AcRef;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;

import java.util.ArrayList;

public class AcRef_Reconcile {

    public boolean rowExists(String vchType, String vchNo) {

        String query = "SELECT COUNT(*) AS TOTAL "
                + "FROM VIEW_LEDGER_ACCOUNT "
                + "WHERE VOUCHER_TYPE = ? "
                + "AND VOUCHER_NO = ? ";

        DbLoader loader = new DbLoader().setQuery(query);
        loader.bindParam(vchType);
        loader.bindParam(vchNo);

        int row = loader.getCount();
        return row > 0;
    }

    public boolean parentExists(AcRef ref) {

        String query = "SELECT COUNT(*) AS TOTAL "
                + "FROM AC_VOUCHER_REF "
                + "WHERE ID = ? ";

        DbLoader loader = new DbLoader().setQuery(query);
        loader.bindParam(ref.getParentId());

        int row = loader.getCount();
        return row > 0;
    }

    public int deleteDuplicate(AcRef ref) {
        int count = 0;
        String query = "SELECT * "
                     + "FROM AC_VOUCHER_REF "
                     + "WHERE VCH_TYPE = ? AND VCH_NO = ? ";

        DbObject<AcRef> db = new DbObject(AcRef.class);
        db.setQuery(query);
        db.bindParam(ref.getVchType());
        db.bindParam(ref.getVchNo());

        ArrayList<AcRef> refList = db.getAll();

        AcRef withAdjustment = new AcRef();
        boolean hasPayment = false;

        // Picks the first row, in query order, with a positive paid amount. withAdjustment keeps
        // its placeholder value only while hasPayment stays false, and in that case it is not
        // read.
        for (AcRef r : refList)
        {
            if (r.getPaidAmount() > 0.00)
            {
                hasPayment = true;
                withAdjustment = r;
                break;
            }
        }

        // keep the paid row if any, otherwise the first one; delete the rest
        if (hasPayment)
        {
            for (AcRef r : refList)
            {
                if (r.getId() == withAdjustment.getId()) {
                    // The break right after remove ends the for-each before it steps on, which
                    // would otherwise throw ConcurrentModificationException.
                    refList.remove(r);
                    break;
                }
            }
        } else if (!refList.isEmpty()) {
            refList.remove(0);
        }

        // With rows 5, 6 and 7 where only row 6 is paid, rows 5 and 7 are left here, so two
        // deletes run and 2 is returned. An empty result returns 0.
        for (AcRef r : refList) {
            String del = "DELETE FROM AC_VOUCHER_REF WHERE ID = " + r.getId();
            count += new DbUpdater().setQuery(del).executeRow();
        }
        return count;
    }
}
