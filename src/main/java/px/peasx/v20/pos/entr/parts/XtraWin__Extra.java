/*
 * Fills the shared extra-details window with 10 order and charge fields and 7 party and delivery
 * fields. They are given by index to UIAction__ExtraWin, which loads them and fills the amount
 * labels. read copies them back to the master for XtraWin__Base.save, and the headline text comes
 * from the subclass.
 */
package px.peasx.v20.pos.entr.parts;

import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Extra details of a saved voucher other than a sale (^M), over UIAction__ExtraWin: order,
 * discount, charges; buyer, note and delivery. The subclasses name the voucher in the headline.
 */
public class XtraWin__Extra extends XtraWin__Base {

    UIAction__ExtraWin helper;

    public XtraWin__Extra(POS_Components pos, String headline) {
        super(pos, new String[]{"Order No", "Order Date", "Weight", "Packets", "Discount %", "Discount Amount",
            "Other Charge", "Charged Amount", "Adjustment", "Round Off"},
                new String[]{"Name", "Address", "Phone", "Note", "Delivery Address", "Delivery Mode", "Delivery Note"});
        helper = new UIAction__ExtraWin(this, cards, master);
        // tf1 follows the first caption array (tf1[9] Round Off). tf2[0..2] go to the buyer
        // details and tf2[3..6] (note and delivery) go to the shipped details.
        helper.setMoreInfo(L_Headline, tf1[0], tf1[1], tf1[2], tf1[3], tf1[4], tf1[5], tf1[6], tf1[7], tf1[8], tf1[9]);
        helper.setBuyersDetails(tf2[0], tf2[1], tf2[2]);
        helper.setShippedDetails(tf2[3], tf2[4], tf2[5], tf2[6]);
        helper.setAmountDetails(amounts[0], amounts[1], amounts[2], amounts[3], amounts[4], amounts[5], amounts[6],
                amounts[7], amounts[8]);
        helper.loadData();
        // Round off is display only, and read skips it.
        tf1[9].setEnabled(false);
        L_Headline.setText(" " + headline + " | VOUCHER NO : " + master.getVoucherNo());
        helper.updateLabels();
        helper.addFocus(btnSave);
    }

    @Override
    protected void read() {
        master.setOrderNo(tf1[0].getText().trim());
        master.setOrderDate(tf1[1].getText().trim());
        master.setWeight(tf1[2].getText().trim());
        master.setPkt(i(tf1[3]));
        master.setDiscountPercentage(d(tf1[4]));
        master.setDiscountAmount(d(tf1[5]));
        master.setOtherCharge(tf1[6].getText().trim());
        master.setChargedAmount(d(tf1[7]));
        master.setAdjustment(d(tf1[8]));
        master.setName(tf2[0].getText().trim());
        master.setAddress(tf2[1].getText().trim());
        master.setPhoneNo(tf2[2].getText().trim());
        // The Note field is stored as the master's other note.
        master.setOtherNote(tf2[3].getText().trim());
        master.setDeliveryAdderss(tf2[4].getText().trim());
        master.setDeliveryMode(tf2[5].getText().trim());
        master.setDeliveryNote(tf2[6].getText().trim());
    }

    @Override
    protected void updateLabels() {
        helper.updateLabels();
    }
}
