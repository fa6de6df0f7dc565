package px.peasx.posdb.inv_voucher;

import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

/**
 * Maps rows of VIEW_INV_VOUCHER onto InvVoucher lines.
 */
public class InvVoucher_DataSetter {

    /**
     * Appends one line per remaining row to the list and returns the same list.
     */
    public ArrayList<InvVoucher> getList(ArrayList<InvVoucher> list, ResultSet rs) {
        // The list passed in is modified and then returned, so the caller's list already holds the
        // new lines.
        list.addAll(new Result<>(InvVoucher.class, rs).build().getList());
        return list;
    }
}
