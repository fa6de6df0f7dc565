package px.peasx.posdb.inv_voucher;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_Items;

/**
 * Loads the lines of one voucher from VIEW_INV_VOUCHER.
 */
public class InvVoucher_Loader implements Q_Items {

    /**
     * The lines of the voucher in the order they were entered (the view leaves out deleted ones).
     */
    public ArrayList<InvVoucher> byMasterId(long masterId) {
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        // LOAD_BY_MASTER_ID must be able to take an appended ORDER BY and must hold exactly one
        // placeholder, for masterId.
        db.setQuery(LOAD_BY_MASTER_ID + " ORDER BY ID ASC");
        db.bindParam(masterId);
        return db.getAll();
    }
}
