/*
 * Loads entries for one ledger, fixed at construction, within a date range. loadStatement reads
 * VIEW_LEDGER_ACCOUNT rows and records the range in fields, while getAcRef reads AC_VOUCHER_REF
 * rows whose IS_ACTIVE is 'YES'. Both filter inclusively on the dates and sort ascending.
 */
package accounts.db.acRef.load;

import accounts.models.AcRef;
import accounts.models.Accounts;

import app.db.query.DbObject;

import java.util.ArrayList;

public class Payable_Loader {

    long ledgerId = 0;
    /**
     * Only loadStatement sets these; getAcRef uses its own arguments instead.
     */
    long dateFrom, dateTo;

    public Payable_Loader(long ledgreId) {
        this.ledgerId = ledgreId;
    }

    public ArrayList<Accounts> loadStatement(long from, long to) {
        this.dateFrom = from;
        this.dateTo = to;
        String QUERY = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE "
                + " LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) ORDER BY LONGDATE ASC ";
        DbObject<Accounts> db = new DbObject(Accounts.class);
        db.setQuery(QUERY);
        db.bindParam(ledgerId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }

    public ArrayList<AcRef> getAcRef(long from, long to) {
        String QUERY = "SELECT * FROM AC_VOUCHER_REF WHERE "
                + " LEDGER_ID = ? AND ( VCH_DATE >= ? AND VCH_DATE <=? ) AND IS_ACTIVE = 'YES' ORDER BY VCH_DATE ASC ";
        DbObject<AcRef> db = new DbObject(AcRef.class);
        db.setQuery(QUERY);
        db.bindParam(ledgerId);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }
}
