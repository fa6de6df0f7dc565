/*
 * Runs quotation listing queries against one view and returns each result as a list of voucher
 * master objects. Every method builds a fresh DbObject, sets inline SQL, binds parameters in
 * placeholder order and returns getAll(), so no state is kept between calls.
 */
package px.peasx.posdb.quotation;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_Quotation;

public class QuotationList implements Q_Quotation
{
    public ArrayList<InvVoucherMaster> getByDate(long dateFrom, long dateTo)
    {

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery("SELECT * FROM VIEW_QUOTATION_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC");
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();

    }
    
    public ArrayList<InvVoucherMaster> getSearch(String search)
    {

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery("SELECT * FROM VIEW_QUOTATION_MASTER WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC");
        // The term is wrapped in % so it matches anywhere in the name: "ram" becomes "%ram%". A %
        // or _ typed by the user also acts as a wildcard.
        db.bindParam("%"+search+"%");

        return db.getAll();

    }

    public ArrayList<InvVoucherMaster> getByParty(long ledgerId, long dateFrom, long dateTo)
    {

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        // Bind order is ledger id, start, end, matching the three placeholders from left to right.
        db.setQuery("SELECT * FROM VIEW_QUOTATION_MASTER WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) ORDER BY LONGDATE DESC");
        db.bindParam(ledgerId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();

    }

    public ArrayList<InvVoucherMaster> getPartySummary(long dateFrom, long dateTo)
    {

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        // The rows carry only LEDGER_ID, LEDGER_NAME, INVOICE_COUNT and GRAND_TOTAL, one row per
        // ledger that has quotations in the range.
        db.setQuery("SELECT LEDGER_ID, LEDGER_NAME,  COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL FROM VIEW_QUOTATION_MASTER  WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME ");
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();

    }

}
