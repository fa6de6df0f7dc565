/*
 * Keeps payment figures on AC_VOUCHER_REF rows, where adjustment rows point at a parent row
 * through PARENT_ID. Adjustments are inserted or deleted here. The parent's PAID_AMOUNT is then
 * rebuilt as the sum of its children's PAID_AMOUNT, and BALANCE_AMOUNT is then set to VCH_AMOUNT
 * minus PAID_AMOUNT. Each statement gets its own DbUpdater or DbLoader, and methods return the
 * summed row counts.
 */
package accounts.db.acRef.sav;

import accounts.models.AcRef;

import app.db.query.AutoIncrement;
import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

public class AcRefAdjust {

    public int updateParentPayment(AcRef ref) {
        // prepare columns and params
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("PAID_AMOUNT", ref.getPaidAmount());
        // The balance is computed in Java from the ref's own figures and is not reread from the
        // table: a voucher of 1000 with 400 paid stores a balance of 600.
        cols.put("BALANCE_AMOUNT",(ref.getVchAmount() - ref.getPaidAmount()));
        prms.put("ID", ref.getId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER_REF", cols, prms);
        int row = updater.executeRow();
        return row;
    }


    public int insertAdjustMent(AcRef ref) {
        Map cols = new AcRef_Map().getCols(ref);
        // Unlike AcRefSave, the column map comes from AcRef_Map.getCols, so PAID_AMOUNT is written
        // too. The ID is a fresh AutoIncrement value, not ref.getId().
        cols.put("ID", AutoIncrement.get().getId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER_REF", cols);
        int row = updater.executeRow();
        return row;
    }

    public int removeNewRef(String vchType, String vchNo) {
        String q = "DELETE FROM AC_VOUCHER_REF "
                + "WHERE VCH_TYPE = ? AND VCH_NO = ? AND REF_TYPE = ? ";
        DbUpdater updater = new DbUpdater().setQuery(q);
        updater.bindParam(vchType);
        updater.bindParam(vchNo);
        updater.bindParam("NEW_REF");
        int row = updater.executeRow();
        return row;
    }

    public int updatePaid(AcRef ref) {
        String Q_PAID = "UPDATE AC_VOUCHER_REF "
                + "SET PAID_AMOUNT = "
                + "(SELECT COALESCE(SUM(PAID_AMOUNT), 0) FROM AC_VOUCHER_REF WHERE PARENT_ID = ?) "
                + "WHERE ID = ?";

        String Q_BALANCE = "UPDATE AC_VOUCHER_REF "
                + "SET BALANCE_AMOUNT =  VCH_AMOUNT - PAID_AMOUNT "
                + "WHERE ID = ?";

        DbUpdater paid = new DbUpdater();
        paid.setQuery(Q_PAID);
        paid.bindParam(ref.getId());
        // The same ID is bound twice, first for the subquery's PARENT_ID and then for the row to
        // update. With no children, COALESCE yields 0, so PAID_AMOUNT resets to 0.
        paid.bindParam(ref.getId());

        int row = paid.executeRow();

        DbUpdater balance = new DbUpdater();
        balance.setQuery(Q_BALANCE);
        balance.bindParam(ref.getId());
        // This runs after the paid update so the balance reads the new sum: children paying 250
        // and 150 give a paid amount of 400 and, on a 1000 voucher, a balance of 600.
        row +=  balance.executeRow();

        return row;
    }

    public int deleteAllRef(AcRef ref)
    {
        int row = 0;

        return row;
    }

    public int deleteAdjustment(AcRef ref) {
        String query = "DELETE FROM AC_VOUCHER_REF "
                + "WHERE ID = " + ref.getId();

        DbUpdater updater = new DbUpdater();
        updater.setQuery(query);
        int row = updater.executeRow();

        // find paid  amount
        String sumQ = "SELECT COALESCE(SUM(PAID_AMOUNT), 0) AS TOTAL "
                + "FROM AC_VOUCHER_REF WHERE PARENT_ID = " + ref.getParentId();
        // The sum runs after the delete, so the removed row is already excluded: with children of
        // 300 and 200, deleting the 200 leaves the parent with 300 paid.
        double paid = new DbLoader().setQuery(sumQ).getSum();

        Map cols = new HashMap();
        Map parm = new HashMap();
        cols.put("PAID_AMOUNT", paid);
        parm.put("ID", ref.getParentId());

        updater = new DbUpdater();
        // PAID_AMOUNT is written first; BALANCE_AMOUNT is then recomputed from it.
        updater.setQuery("AC_VOUCHER_REF", cols, parm);
        row += updater.executeRow();

        updater = new DbUpdater().setQuery("UPDATE AC_VOUCHER_REF "
                + "SET BALANCE_AMOUNT = VCH_AMOUNT - PAID_AMOUNT WHERE ID = ?");
        updater.bindParam(ref.getParentId());
        row += updater.executeRow();

        return row;
    }
}
