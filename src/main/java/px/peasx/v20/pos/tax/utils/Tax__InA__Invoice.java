/*
 * Shows the tax breakdown of one voucher as a table with one row per tax record, and the voucher's
 * summary figures in labels. setupTable must run first, because it stores the table and creates
 * the TableStyle that the other two methods use. LoadTax adds the rows and adds each record's
 * amounts into the running BigDecimal fields. loadFields reads those sums, so it shows zeros
 * unless LoadTax ran before it. loadFields also loads the voucher master and uses its interstate
 * flag to choose between the IGST column and the CGST/SGST columns.
 */
package px.peasx.v20.pos.tax.utils;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherTax;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.inv_voucher_tax.InvVoucherTax_Loader;

import uistyle.table.style.TableStyle;

public class Tax__InA__Invoice {

    public Tax__InA__Invoice(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the master id and is hidden. Columns 2 to 9 carry numbers and are
     * right-aligned to match the row layout built in LoadTax.
     */
    public void setupTable(JTable table) {
        this.table = table;
        frame.setBackground(new Color(240, 240, 240, 100));
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();

        ts.HideColumn(0);
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
    }

    /**
     * An empty list leaves the table and the sums untouched. The sums are never reset, so each
     * call adds onto the totals of any earlier call on the same instance.
     */
    public void LoadTax(long MasterId) {
        ArrayList<InvVoucherTax> list = new InvVoucherTax_Loader()
                .byMaster(MasterId)
                .getList();

        if (list.isEmpty()) {
            return;
        }

        DefaultTableModel mdl = (DefaultTableModel) table.getModel();
        
        for (InvVoucherTax tax : list) {
            ProductValue = ProductValue.add(new BigDecimal(tax.getTotalAmount()));
            TaxableAmount = TaxableAmount.add(new BigDecimal(tax.getTaxableValue()));
            IGST = IGST.add(new BigDecimal(tax.getiTax()));
            SGST = SGST.add(new BigDecimal(tax.getsTax()));
            CGST = CGST.add(new BigDecimal(tax.getcTax()));
            Discount = Discount.add(new BigDecimal(tax.getDiscount()));
            // Row layout is 0 master id, 1 rate, 2 total, 3 discount percent, 4 discount, 5
            // taxable, 6 IGST, 7 CGST, 8 SGST and 9 tax total. The three tax amounts use three
            // decimals, so 12.3456 shows as 12.346 while the others show as 12.35.
            mdl.addRow(new Object[]{tax.getMasterId(),
                df.format(tax.getItaxRate()), df.format(tax.getTotalAmount()),
                df.format(tax.getDisPercentage()), df.format(tax.getDiscount()), df.format(tax.getTaxableValue()),
                dff.format(tax.getiTax()), dff.format(tax.getcTax()), dff.format(tax.getsTax()),
                df.format(tax.getTaxTotal())});
        }
    }

    public void loadFields(long masterId, JLabel L_InvoiceNo, JLabel l_ProductVal, JLabel l_Discount, JLabel l_Taxable,
            JLabel l_Igst, JLabel l_Cgst, JLabel l_Sgst) {

        master = new Vch_Master_Loader().loadById(masterId);
        L_InvoiceNo.setText(master.getVoucherNo());
        // Product value comes from the master's item total, not from the sum built in LoadTax. The
        // other labels use the LoadTax sums.
        l_ProductVal.setText(df.format(master.getItemTotal()));
        l_Discount.setText(df.format(Discount.doubleValue()));

        l_Taxable.setText(df.format(TaxableAmount.doubleValue()));
        l_Igst.setText(df.format(IGST.doubleValue()));
        l_Cgst.setText(df.format(CGST.doubleValue()));
        l_Sgst.setText(df.format(SGST.doubleValue()));

        // Only the exact string "Y" counts as interstate; any other value, such as "y" or "N",
        // takes the intra-state branch.
        isInterState = master.getIsInterstate().equals("Y");

        // Interstate vouchers carry IGST only, so column 6 is shown and CGST/SGST (7, 8) are
        // hidden. Otherwise the reverse applies, with each shown column set to width 100.
        if (isInterState) {
            ts.setColumnWidth(6, 100);
            ts.HideColumn(7);
            ts.HideColumn(8);
        } else {
            ts.HideColumn(6);
            ts.setColumnWidth(7, 100);
            ts.setColumnWidth(8, 100);
        }

    }

    /**
     * Running sums that LoadTax adds into and loadFields reads, all starting at zero.
     */
    BigDecimal ProductValue = new BigDecimal("0");
    BigDecimal Discount = new BigDecimal("0");
    BigDecimal TaxableAmount = new BigDecimal("0");
    BigDecimal IGST = new BigDecimal("0");
    BigDecimal SGST = new BigDecimal("0");
    BigDecimal CGST = new BigDecimal("0");

    boolean isInterState = false;

    InvVoucherMaster master;

    /**
     * Two decimals for amounts and rates, three for the individual tax amounts.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");

    JInternalFrame frame;

    JTable table;
    TableStyle ts;

}
