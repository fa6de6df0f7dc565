package px.peasx.posdb.inv_voucher;

import app.db.query.DbLoader;

/**
 * Counts voucher lines.
 */
public class Inv_Voucher_Counter {

    /**
     * Active voucher lines that use the item; 0 when none does.
     */
    public int rowCountInVoucher(long invId) {
        // The bindings follow the placeholders: item ID, then the literal "YES".
        return new DbLoader()
                .setQuery("SELECT COUNT(ID) FROM INV_VOUCHER WHERE ITEM_ID = ? AND IS_ACTIVE = ?")
                .bindParam(invId)
                .bindParam("YES")
                .getCount();
    }
}
