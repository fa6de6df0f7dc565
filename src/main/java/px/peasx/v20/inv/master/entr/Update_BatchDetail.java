/*
 * Loads one item batch as a ViewInventory and shows its cost and price with or without tax,
 * according to the INCLUSIVE_TAX preference. On save it writes back batch, expiry, MRP and every
 * derived price through PriceUpdater. setPrices, round, number and df are static helpers that the
 * scheme price and opening stock forms also call.
 */
package px.peasx.v20.inv.master.entr;

import inventory.ui.common.FormFrame;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.save.PriceUpdater;
import px.peasx.models.inv.ViewInventory;

import uiAction.focus.TField;

import uistyle.dtPiker.DatePicker;

/**
 * The prices of one batch of an item: MRP, purchase and sale price and tax (P in the lists); with
 * editBatch (B) also its batch number and expiry date.
 */
public class Update_BatchDetail extends FormFrame {

    public Update_BatchDetail(long itemId, String batchNo, boolean editBatch) {
        super(editBatch ? "BATCH | EDIT" : "PRICE | EDIT");
        inv = new InventoryLoader().getInventory(itemId, batchNo);
        addRow("Item", new JLabel(inv.getItemName()));
        addRow("Batch No", TF_Batch);
        addRow("Expiry Date", dt_Expiry);
        addRow("MRP", TF_Mrp);
        addRow("Purchase Price", TF_Cost);
        addRow("Sale Price", TF_Price);
        addRow("Tax %", TF_Tax);
        pack();
        // setPrices reads the same preference again, so amounts shown with tax are read back as
        // amounts with tax.
        boolean inclusive = Preference.getValue(PreferenceNos.INCLUSIVE_TAX).equals("YES");
        TF_Batch.setText(inv.getBatchNo());
        // Without editBatch the batch and expiry are locked, but save still writes them back, with
        // the batch trimmed and upper-cased.
        TF_Batch.setEditable(editBatch);
        dt_Expiry.setEnabled(editBatch);
        // The date is cleared first so a stored expiry of 0 shows blank; save turns a blank date
        // back into 0.
        dt_Expiry.setDate(null);
        if (inv.getExpDate() > 0) {
            dt_Expiry.setDateInMillis(inv.getExpDate());
        }
        TF_Mrp.setText(df(inv.getMRP()));
        TF_Cost.setText(df(inclusive ? inv.getCostWithTax() : inv.getCostWithoutTax()));
        TF_Price.setText(df(inclusive ? inv.getPriceWithTax() : inv.getPriceWithoutTax()));
        TF_Tax.setText(df(inv.getTaxPercentage()));
        new TField(TF_Batch).moveTo(TF_Mrp);
        new TField(TF_Mrp).moveTo(TF_Cost);
        new TField(TF_Cost).moveTo(TF_Price);
        new TField(TF_Price).moveTo(TF_Tax);
        new TField(TF_Tax).moveTo(BtnSave);
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        inv.setBatchNo(TF_Batch.getText().trim().toUpperCase());
        inv.setExpDate(dt_Expiry.getDate() == null ? 0 : dt_Expiry.getDateInMillis());
        inv.setMRP(number(TF_Mrp));
        // Cost, price and tax are read in the form's own tax mode, and setPrices derives every
        // stored variant from them.
        setPrices(inv, number(TF_Cost), number(TF_Price), number(TF_Tax));
        done(new PriceUpdater().updateById(inv) > 0, "The prices could not be saved");
    }

    /**
     * Sets cost and price with and without tax, and per alt unit, from the amounts typed; they
     * include the tax when preference 11 says items are inclusive of taxes.
     */
    static void setPrices(ViewInventory inv, double cost, double price, double tax) {
        boolean inclusive = Preference.getValue(PreferenceNos.INCLUSIVE_TAX).equals("YES");
        // Example in inclusive mode: tax 18 gives a factor of 1.18, so a typed price of 118 gives
        // priceOut 100, stored as 100.00 without tax and 118.00 with tax. In exclusive mode 100 is
        // taken as already untaxed.
        double factor = 1 + tax / 100;
        double costOut = inclusive ? cost / factor : cost;
        double priceOut = inclusive ? price / factor : price;
        inv.setTaxPercentage(tax);
        // The typed amounts are stored as entered, whatever the mode.
        inv.setStandardCost(cost);
        inv.setSellingPrice(price);
        inv.setCostWithoutTax(round(costOut));
        inv.setCostWithTax(round(costOut * factor));
        inv.setPriceWithoutTax(round(priceOut));
        inv.setPriceWithTax(round(priceOut * factor));
        // A ratio below 1 counts as 1, so the per-alt-unit division never divides by 0.
        int su = Math.max(1, inv.getSubUnitValue());
        // Per-alt-unit amounts divide the unrounded base: with a ratio of 12, 100 gives 8.33 and
        // 118 gives 9.83.
        inv.setCostWithoutTaxSU(round(costOut / su));
        inv.setCostwithtaxSU(round(costOut * factor / su));
        inv.setPriceWithoutTaxSU(round(priceOut / su));
        inv.setPriceWithTaxSU(round(priceOut * factor / su));
    }

    static double round(double d) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds half up to
        // 2.68.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The number in a field; blank is zero.
     */
    static double number(JTextField tf) {
        String s = tf.getText().trim();
        // Text that is not a number makes parseDouble throw NumberFormatException.
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String df(double d) {
        // The result always has two decimals and no exponent: 5 gives "5.00" and 1E7 gives
        // "10000000.00".
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    ViewInventory inv;
    JTextField TF_Batch = field(), TF_Mrp = field(), TF_Cost = field(), TF_Price = field(), TF_Tax = field();
    JXDatePicker dt_Expiry = new DatePicker(this);
}
