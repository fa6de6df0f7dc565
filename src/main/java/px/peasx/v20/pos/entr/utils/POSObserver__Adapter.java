/*
 * Gives every POSObserver callback an empty body. A caller can pass it as is when it wants no
 * notifications, as Delete and preview() do, or subclass it and override only the callbacks it
 * needs, as Vch__Entry does with updateUI and onMasterUpdate.
 */
package px.peasx.v20.pos.entr.utils;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherType;

/**
 * A POSObserver that ignores every callback; frames override the ones they show.
 */
public class POSObserver__Adapter implements POSObserver {

    @Override
    public void onItemAdd(InvVoucher vch) {
    }

    @Override
    public void onItemUpdate(InvVoucher vch) {
    }

    @Override
    public void onItemDelete(InvVoucher vch) {
    }

    @Override
    public void onMasterUpdate(InvVoucherMaster master) {
    }

    @Override
    public void onLedgerChange(long ledgerId) {
    }

    @Override
    public void onDateChange(long longDate) {
    }

    @Override
    public void onVchTypeChange(InvVoucherType invVoucherType) {
    }

    @Override
    public void updateUI(POS_UI posUI) {
    }
}
