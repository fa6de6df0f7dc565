/*
 * Builds one sale listing query at a time and runs it through DbLoader. A caller picks the filter
 * with byDate, byParty or partySummary; each of these replaces the stored loader and returns this
 * for chaining. The caller then calls get, which loads the rows into InvVoucherMaster objects.
 */
package px.peasx.posdb.sale;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_Sales;

public class Sale_ListLoader implements Q_Sales
{
    
    /**
     * This stays null until one of the builder methods runs, so get must be called only after one
     * of them.
     */
    DbLoader loader;
    
    public Sale_ListLoader byDate(long dateFrom, long dateTo)
    {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC")
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }
    
    public Sale_ListLoader byParty(long ledgerId)
    {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_SALE_MASTER WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC")
                .bindParam(1, ledgerId);
        return this;
    }

    public Sale_ListLoader byParty(long ledgerId, long dateFrom, long dateTo)
    {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_SALE_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC")
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    public Sale_ListLoader partySummary(long dateFrom, long dateTo)
    {
        // Returns one row per ledger, with the invoice count and the summed amounts for the range;
        // these rows carry only the ledger columns and the totals.
        loader = new DbLoader()
                .setQuery("SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT,  SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED,  SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC,  SUM(TAX_AMOUNT) AS TAX_AMOUNT,  SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT,  SUM(ADJUSTMENT) AS ADJUSTMENT,  SUM(ITEM_TOTAL) AS ITEM_TOTAL, SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL, SUM(GRAND_TOTAL) AS GRAND_TOTAL FROM VIEW_SALE_MASTER WHERE LONGDATE >= ? AND LONGDATE <=?  GROUP BY LEDGER_ID, LEDGER_NAME")
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    public ArrayList<InvVoucherMaster> get()
    {
        // The callback maps the result set through Result and replaces vouchers with the built
        // list, and get then returns that field.
        loader.load(new OnLoad(){
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res =
                        new Result<>(InvVoucherMaster.class, rs)
                        .build();
                vouchers = res.getList();
            }
        });
        return vouchers;
    }

    /**
     * Starts empty and is replaced rather than appended to, so each get reflects only the latest
     * load.
     */
    ArrayList<InvVoucherMaster> vouchers = new ArrayList<>();
}
