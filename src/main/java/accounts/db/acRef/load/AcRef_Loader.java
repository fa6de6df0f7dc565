/*
 * Reads voucher reference rows from AC_VOUCHER_REF into AcRef objects through DbObject. Each
 * lookup creates a fresh DbObject, sets one SQL string, binds values in the order of its ?
 * placeholders, and then calls get for a single row or getAll for a list. The shared query strings
 * are instance fields built on LOAD. getAdjusted, getSales and getPurchase build their own joins
 * inline.
 */
package accounts.db.acRef.load;

import accounts.models.AcRef;

import app.db.query.DbObject;

import java.util.ArrayList;

public class AcRef_Loader {

    public void loadRef(String tableName, long rowId, String columnName) {

    }

    public AcRef getById(long refId) {
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(LOAD_BY_ID);
        loader.bindParam(refId);
        return loader.get();
    }

    /**
     * Uses the same type-and-number filter as getAdjusted but without the parent join, and returns
     * a single row via get.
     */
    public AcRef getRow(String vchType, String vchNo) {
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(LOAD_ADJUSTED);
        loader.bindParam(vchType);
        loader.bindParam(vchNo);
        return loader.get();
    }

    public ArrayList<AcRef> getByPId(long refPId) {
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(LOAD_BY_PARENT);
        loader.bindParam(refPId);
        return loader.getAll();
    }

    /**
     * isDebit becomes 'Y' or 'N' for IS_DEBIT. Only top-level references (PARENT_ID = 0) that are
     * not yet settled are returned. For example, VCH_AMOUNT 500 with PAID_AMOUNT 200 is included,
     * but 500 with 500 is not.
     */
    public ArrayList<AcRef> getUnPaid(long ledgerId, boolean isDebit) {
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(LOAD_UNPAID);
        loader.bindParam(ledgerId);
        loader.bindParam(isDebit ? "Y" : "N");
        return loader.getAll();
    }

    public ArrayList<AcRef> getByLedger(long ledgerId) {
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(LOAD_BY_LEDGRE);
        loader.bindParam(ledgerId);
        return loader.getAll();
    }

    public ArrayList<AcRef> getAdjusted(String vchType, String vchNo) {
        // The self join adds the parent row's type and number. Because it is an inner join, a row
        // whose PARENT_ID matches no ID is dropped.
        String q = "SELECT AC.*, PRNT.VCH_TYPE AS PARENT_VCH_TYPE, PRNT.VCH_NO AS PARENT_VCH_NO FROM AC_VOUCHER_REF AC "
                + " INNER JOIN AC_VOUCHER_REF PRNT ON PRNT.ID = AC.PARENT_ID "
                + " WHERE AC.VCH_TYPE = ? AND AC.VCH_NO = ? ";
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(q);
        loader.bindParam(vchType);
        loader.bindParam(vchNo);
        return loader.getAll();
    }

    public ArrayList<AcRef> getSales(long from, long to) {
        // Selects new sale references on the GRAND_TOTAL column within an inclusive VCH_DATE
        // range, adds the ledger name from LEDGER_MASTER, and sorts by ledger name.
        String Q =    "SELECT AC.*, LM.LEDGER_NAME FROM AC_VOUCHER_REF AC "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = AC.LEDGER_ID "
                + " WHERE AC.REF_TYPE = 'NEW_REF' AND AC.VCH_TYPE = 'SALE' AND VCH_COLUMN_NAME = 'GRAND_TOTAL' AND (VCH_DATE >= ? AND VCH_DATE <=?) "
                + "ORDER BY LM.LEDGER_NAME ASC";
        
        String Q2 =   "SELECT AC.*, LM.LEDGER_NAME FROM AC_VOUCHER_REF AC "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = AC.LEDGER_ID "
                + " WHERE AC.REF_TYPE = 'NEW_REF' AND AC.VCH_TYPE = 'SALE' AND VCH_COLUMN_NAME = 'GRAND_TOTAL' "
                + " AND AC.BALANCE_AMOUNT > 0  AND (VCH_DATE >= ? AND VCH_DATE <=? ) "
                + "ORDER BY AC.VCH_DATE ASC, LM.LEDGER_NAME ASC";
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(Q);
        loader.bindParam(from);
        loader.bindParam(to);
        return loader.getAll();
    }
    
     public ArrayList<AcRef> getPurchase(long from, long to) {
        // Mirrors getSales for PURCHASE vouchers, with the same date binding and ordering.
        String Q =    "SELECT AC.*, LM.LEDGER_NAME FROM AC_VOUCHER_REF AC "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = AC.LEDGER_ID "
                + " WHERE AC.REF_TYPE = 'NEW_REF' AND AC.VCH_TYPE = 'PURCHASE' AND VCH_COLUMN_NAME = 'GRAND_TOTAL' AND (VCH_DATE >= ? AND VCH_DATE <=?) "
                + "ORDER BY LM.LEDGER_NAME ASC";
        
        String Q2 =   "SELECT AC.*, LM.LEDGER_NAME FROM AC_VOUCHER_REF AC "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = AC.LEDGER_ID "
                + " WHERE AC.REF_TYPE = 'NEW_REF' AND AC.VCH_TYPE = 'PURCHASE' AND VCH_COLUMN_NAME = 'GRAND_TOTAL' "
                + " AND AC.BALANCE_AMOUNT > 0  AND (VCH_DATE >= ? AND VCH_DATE <=? ) "
                + "ORDER BY AC.VCH_DATE ASC, LM.LEDGER_NAME ASC";
        DbObject<AcRef> loader = new DbObject(AcRef.class);
        loader.setQuery(Q);
        loader.bindParam(from);
        loader.bindParam(to);
        return loader.getAll();
    }

    String TABLE_NAME = "AC_VOUCHER_REF";
    /**
     * The later query fields are built from LOAD in their initializers, so LOAD must stay declared
     * above them, because Java rejects a forward reference in an instance initializer.
     */
    String LOAD
            = "SELECT * FROM " + TABLE_NAME;

    String LOAD_BY_ID
            = LOAD + " WHERE ID = ? ";

    String LOAD_BY_PARENT
            = LOAD + " WHERE PARENT_ID = ? ";
    
    String LOAD_BY_LEDGRE
            = LOAD + " WHERE LEDGER_ID = ? ";

    /**
     * The != comparison also excludes rows where either amount is NULL, since SQL treats that
     * comparison as unknown.
     */
    String LOAD_UNPAID
            = LOAD + " WHERE LEDGER_ID = ? AND IS_DEBIT = ? "
                + " AND PARENT_ID = 0 AND ( VCH_AMOUNT != PAID_AMOUNT )";

    String LOAD_ADJUSTED
            = LOAD + " WHERE VCH_TYPE = ? AND VCH_NO = ? ";

    AcRef acRef = new AcRef();
}
