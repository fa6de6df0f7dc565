/*
 * Builds maps of column name to value from an AcRef for writes to AC_VOUCHER_REF. Each call
 * returns a fresh HashMap, so callers may add entries such as ID. getNewRefCols and
 * getNewRefParams serve AcRef_New, which updates by voucher type and number and inserts when
 * nothing matched. getCols serves AcRefAdjust.insertAdjustMent.
 */
package accounts.db.acRef.sav;

import accounts.models.AcRef;

import java.util.HashMap;
import java.util.Map;

public class AcRef_Map {

    /**
     * Leaves out CASH_AMOUNT, BANK_AMOUNT, PAID_AMOUNT, BALANCE_AMOUNT and LAST_PAYMENT, so an
     * AcRef_New update keeps those columns as they were on the matched rows.
     */
    public Map getNewRefCols(AcRef ref) {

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

        cols.put("CREATE_BY", ref.getCreateBy());
        cols.put("CREATE_ON", ref.getCreateOn());
        cols.put("MODIFY_BY", ref.getModifyBy());
        cols.put("MODIFY_ON", ref.getModifyOn());
        cols.put("IS_ACTIVE", ref.getIsActive());

        return cols;
    }

    /**
     * The match is on VCH_TYPE and VCH_NO only, so an update with these params rewrites every row
     * that carries that voucher type and number.
     */
    public Map getNewRefParams(AcRef ref) {
        Map prms = new HashMap();
        prms.put("VCH_TYPE", ref.getVchType());
        prms.put("VCH_NO", ref.getVchNo());
        return prms;
    }

    /**
     * This is the fullest map: it adds the payment columns, including PAID_AMOUNT, which
     * AcRefSave.getCols leaves out.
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
        cols.put("PAID_AMOUNT", ref.getPaidAmount());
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
