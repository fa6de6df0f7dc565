/*
 * Writes a full AC_VOUCHER_REF row from an AcRef as an upsert. The save method first tries an
 * update matched on the ref's ID, and it inserts only when that update touches no row. getCols
 * supplies the column map for both paths, and the insert path adds an ID drawn from AutoIncrement.
 */
package accounts.db.acRef.sav;

import accounts.models.AcRef;

import app.db.query.AutoIncrement;
import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

public class AcRefSave {

    public int insert(AcRef ref) {
        Map cols = getCols(ref);

        // The inserted row gets a new ID rather than ref.getId(), so a later save of the same ref
        // does not match this row while the ref still carries its old ID.
        cols.put("ID", AutoIncrement.get().getId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER_REF", cols);
        int row = updater.executeRow();

        return row;
    }

    public int update(AcRef ref) {

        Map cols = getCols(ref);
        Map prms = new HashMap();
        prms.put("ID", ref.getId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER_REF", cols, prms);
        int row = updater.executeRow();

        return row;
    }

    public int save(AcRef ref) {
        int rows = update(ref);
        if (rows == 0) {
            return insert(ref);
        }
        // Returns the number of rows matched by the update.
        return rows;
    }

    /**
     * PAID_AMOUNT is not in this map, so update leaves a row's paid figure as it was and insert
     * does not set it. Paid totals are handled in AcRefAdjust.
     */
    public Map getCols(AcRef ref) {
        Map cols = new HashMap();

        cols.put("PARENT_ID", ref.getParentId());
        cols.put("REF_TYPE", ref.getRefType());
        cols.put("LEDGER_ID", ref.getLedgerId());
        cols.put("TABLE_NAME", ref.getTableName());
        cols.put("TABLE_ROW_ID", ref.getTableRowId());
        cols.put("VCH_COLUMN_NAME", ref.getColumnName());
        cols.put("VCH_DATE", ref.getVchDate());
        cols.put("VCH_CREDIT_TERM", ref.getVchCrTerm());
        cols.put("VCH_DUE_DATE", ref.getVchDueDate());
        cols.put("VCH_TYPE", ref.getVchType());
        cols.put("VCH_NO", ref.getVchNo());
        cols.put("IS_DEBIT", ref.getIsDebit());
        cols.put("VCH_AMOUNT", ref.getVchAmount());
        cols.put("CASH_AMOUNT", ref.getCashAmount());
        cols.put("BANK_AMOUNT", ref.getBankAmount());
        cols.put("BALANCE_AMOUNT", ref.getBalance());
        cols.put("LAST_PAYMENT", ref.getLastPayment());
        cols.put("CREATE_BY", ref.getCreateBy());
        cols.put("CREATE_ON", ref.getCreateOn());
        cols.put("MODIFY_BY", ref.getModifyBy());
        cols.put("MODIFY_ON", ref.getModifyOn());
        cols.put("IS_ACTIVE", ref.getIsActive());
        return cols;
    }
}
