package px.peasx.gst.ui.pos;

import javax.swing.JLabel;
import javax.swing.JTable;

import pos.ui.common.ReportFrame;

import uiAction.win.WinKeysAction;

/**
 * The frame of the four GST registers: the date range, the register's table and the eight totals
 * its controller fills and prints (taxable, IGST, CGST, SGST, total tax, invoices, inter- and
 * intra-state). VIEW and F5 reload, Ctrl+P prints, Ctrl+E exports.
 */
abstract class GST_Register extends ReportFrame implements PosGstLoader {

    GST_Register(String title, String... columns) {
        super(title, true, columns);
        hideSearch();
        L_Keys.setText("ENTER = VIEW VOUCHER    F5 = RELOAD    CTRL+D = DATES");
    }

    /**
     * Once the controller is set up: Ctrl+P, and the columns it sized by their headings share the
     * table's width.
     */
    void finish() {
        // The controllers' setShortcuts bind F5, Ctrl+E and Enter but not Ctrl+P, so the print key
        // is bound here, once per frame.
        new WinKeysAction(this).setCtrlP(this::Print);
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }

    @Override
    protected void load() {
        loadAll();
    }

    /**
     * Field initialisers run right after ReportFrame's constructor returns, so these labels exist
     * before any subclass constructor hands them to its controller.
     */
    JLabel L_Taxable = total("TAXABLE"), L_IGST = total("IGST"), L_CGST = total("CGST"), L_SGST = total("SGST"),
            L_TotalTax = total("TOTAL GST"), L_Invoice = total("INVOICES"), L_InterState = total("INTER-STATE"),
            L_IntraState = total("INTRA-STATE");
}
