/*
 * Sale-entry variant of VchMode__Entry. prepareMaster builds a new cash sale voucher whose ledgers
 * and print header come from the first voucher type in group "SALE". saveVch hands that master to
 * VchMode__Util with ledger voucher type 1001. In edit mode a successful save updates the voucher
 * and closes the frame; otherwise it inserts the voucher and resets the fields for the next entry.
 */
package px.peasx.v20.pos.vchMode.entr;

import java.util.ArrayList;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherType;
import px.peasx.posdb.invchType.VchTypeLoader;

public class VchMode_Sales extends VchMode__Entry {

    public VchMode_Sales() {
    }

    public VchMode_Sales(long vchId) {
        super(vchId);
    }

    @Override
    public void setHeadline() {
        l_headline.setText("SALE ENTRY | VOUCHER MODE");
    }

    @Override
    public void saveVch() {

        int success;

        VchMode__Util utils = new VchMode__Util(master);
        // Must be set before the add or update call, because both post to the ledger with this
        // type; without it the utility's default of 100 is used.
        utils.setLedgerVchType(1001);

        if (isEditMode) {
            success = utils.updateMaster();
            if (success > 0) {
                doDefaultCloseAction();
            }
        } else {
            success = utils.addMaster();
            if (success > 0) {
                resetFields();
            }
        }
    }

    @Override
    public void prepareMaster() {
        master = new InvVoucherMaster();

        master.setLedgerName("CASH");
        master.setVchGroup("SALE VCH");
        master.setVchType("SALE VCH");

        // Placeholder only; the voucher type's print name replaces it at the end of this method.
        master.setInvoiceHeader("SALE VCH");
        master.setInventoryIO("N/A");
        master.setTaxIO("N/A");
        master.setInclusiveOfTaxes(Preference.getValue(PreferenceNos.INCLUSIVE_TAX));

        ArrayList<InvVoucherType> tList = new VchTypeLoader().byGroup("SALE").getList();
        // Throws IndexOutOfBoundsException when no voucher type exists in group "SALE".
        invVchType = tList.get(0);

        master.setAcLedger(invVchType.getLedgerId());
        master.setTaxLedger(invVchType.getTaxLedgerId());
        master.setExtChrgLedger(invVchType.getExtraChargeLedgerId());
        master.setAdjustmentLedger(invVchType.getAdjustmentLedgerId());
        master.setRoundOffLedger(invVchType.getRoundOffLedger());

        master.setInvoiceHeader(invVchType.getPrintName());
    }
}
