/*
 * Reads sale-return voucher headers from VIEW_SALE_RETURN_MASTER through DbObject: by date range,
 * by ledger within a date range, by ledger-name search, or as per-ledger totals. Each method
 * builds a fresh DbObject, sets the SQL, binds parameters in placeholder order and returns
 * getAll's list.
 */
package px.peasx.posdb.sale_return;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_SalesRtrn;

public class SRMasterLoader implements Q_SalesRtrn {


    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {

        list = new ArrayList<>();

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        // Both bounds are inclusive and the newest dates come first; a dateFrom greater than
        // dateTo matches nothing.
        db.setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC");
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        list = db.getAll();

        return list;

    }

    public ArrayList<InvVoucherMaster> getByParty(long ledgerId, long dateFrom, long dateTo) {

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        // Sorted by ID, not by date as the other listings are.
        db.setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC");
        db.bindParam(ledgerId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();

    }

    public ArrayList<InvVoucherMaster> loadSearchResult(String searchText) {

        list = new ArrayList<>();

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC");
        // Wrapping in % matches any ledger name that contains the text, e.g. "mart" matches "City
        // Mart".
        db.bindParam("%" + searchText + "%");

        list = db.getAll();

        return list;

    }

    /**
     * Shared by loadByDate and loadSearchResult, which each replace it with getAll's result before
     * returning it.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    public ArrayList<InvVoucherMaster> getPartySummary(long dateFrom, long dateTo) {

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        // One aggregate row per ledger: two returns of 100 and 50 for the same ledger give
        // INVOICE_COUNT 2 and GRAND_TOTAL 150.
        db.setQuery("SELECT LEDGER_ID, LEDGER_NAME,  COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL FROM VIEW_SALE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME ");
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();

    }
}
