/*
 * Fills the shared extra-details window with sale fields: 12 order and charge fields and 15 buyer
 * and delivery fields. They are handed by index to UIAction__Sale_Extra, which loads them from the
 * master and fills the amount labels. read copies the editable ones back before XtraWin__Base
 * saves.
 */
package px.peasx.v20.pos.entr.parts;

import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Extra details of a saved sale (^M), over UIAction__Sale_Extra: order, discount, charges, credit
 * term; buyer, reference and transport.
 */
public class XtraWin_Sale extends XtraWin__Base {

    UIAction__Sale_Extra helper;

    public XtraWin_Sale(POS_Components pos) {
        super(pos, new String[]{"Order No", "Order Date", "Weight", "Packets", "Discount %", "Discount Amount",
            "Other Charge", "Charged Amount", "Adjustment", "Round Off", "Credit Days", "Due Date"},
                new String[]{"Buyer Name", "Buyer Address", "Buyer Phone", "Buyer GSTN", "Referred By", "Ref. No",
                    "Ref. Date", "Delivery Address", "Delivery Mode", "Transporter", "Route", "Vehicle No",
                    "E-way Bill No", "Driver", "Delivery Note"});
        // The index map is shared by the constructor and read: tf1 follows the first caption array
        // (tf1[9] Round Off, tf1[11] Due Date) and tf2 the second (tf2[3] Buyer GSTN, tf2[12]
        // E-way Bill No).
        helper = new UIAction__Sale_Extra(this, cards, master);
        helper.setMoreInfo(L_Headline, tf1[0], tf1[1], tf1[2], tf1[3], tf1[4], tf1[5], tf1[6], tf1[7], tf1[8], tf1[9],
                tf1[10], tf1[11]);
        helper.setBuyersDetails(tf2[0], tf2[1], tf2[2], tf2[3], tf2[4], tf2[5], tf2[6]);
        helper.setShippedDetails(tf2[7], tf2[8], tf2[9], tf2[10], tf2[11], tf2[12], tf2[13], tf2[14]);
        helper.setAmountDetails(amounts[0], amounts[1], amounts[2], amounts[3], amounts[4], amounts[5], amounts[6],
                amounts[7], amounts[8]);
        helper.loadData();
        // GSTN and e-way bill number are written from the master after loadData has run.
        tf2[3].setText(master.getGstn());
        tf2[12].setText(master.geteWayBillNo());
        // Round off and due date are only shown; read skips both and derives the due date itself.
        tf1[9].setEnabled(false);
        tf1[11].setEnabled(false);
        L_Headline.setText(" " + master.getVchGroup() + " | INVOICE NO : " + master.getVoucherNo());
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
        master.setCreditTerm(i(tf1[10]));
        // The due date is the voucher date plus the credit days in milliseconds. The long literal
        // keeps the product in long arithmetic: 30 days adds 2,592,000,000 ms, more than an int
        // can hold.
        master.setDueDate(master.getLongDate() + master.getCreditTerm() * 86400000L);
        master.setName(tf2[0].getText().trim());
        master.setAddress(tf2[1].getText().trim());
        master.setPhoneNo(tf2[2].getText().trim());
        master.setGstn(tf2[3].getText().trim());
        master.setReferredBy(tf2[4].getText().trim());
        master.setRefNo(tf2[5].getText().trim());
        master.setRefDate(tf2[6].getText().trim());
        master.setDeliveryAdderss(tf2[7].getText().trim());
        master.setDeliveryMode(tf2[8].getText().trim());
        master.setTransporterName(tf2[9].getText().trim());
        master.setTrnsportRoute(tf2[10].getText().trim());
        master.setVehicleNo(tf2[11].getText().trim());
        master.seteWayBillNo(tf2[12].getText().trim());
        master.setDriverDetail(tf2[13].getText().trim());
        master.setDeliveryNote(tf2[14].getText().trim());
    }

    @Override
    protected void updateLabels() {
        helper.updateLabels();
    }
}
