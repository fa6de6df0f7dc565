/*
 * Callbacks for the point-of-sale screen: POSEntry reports a saved master through onMasterUpdate,
 * from a background thread, and POS_Components pushes a refreshed POS_UI through updateUI; the
 * others declare item, ledger, date and voucher-type events.
 */
package px.peasx.v20.pos.entr.utils;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherType;

public interface POSObserver {
    
    public void onItemAdd(InvVoucher vch);
    public void onItemUpdate(InvVoucher vch);
    public void onItemDelete(InvVoucher vch);
    public void onMasterUpdate(InvVoucherMaster master);
    public void onLedgerChange(long ledgerId);
    public void onDateChange(long longDate);
    public void onVchTypeChange(InvVoucherType invVoucherType);
    public void updateUI(POS_UI posUI);
    
}
