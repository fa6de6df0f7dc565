/*
 * Declares one callback, onPointRedeem, which receives a voucher master and its points record.
 */
package px.peasx.v20.pos.entr.utils;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherPoints;

public interface POS_Points {
    public void onPointRedeem(InvVoucherMaster master, InvVoucherPoints points);
}
