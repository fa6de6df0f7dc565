package px.peasx.gst.ui.gstr1;

import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uiAction.win.WinKeysAction;

/**
 * GSTR-1 HSN summary: the sales of a date range grouped by HSN/SAC code, with quantity, value and
 * the tax split into IGST or CGST and SGST. VIEW and F5 reload, Ctrl+E exports.
 */
public class GSTR1_HSN extends ReportFrame {

    public GSTR1_HSN() {
        super("GSTR-1 | HSN SUMMARY", true, "INTER STATE", "HSN/SAC", "DESCRIPTION", "UQC", "TOTAL QUANTITY",
                "TOTAL VALUE", "TAXABLE VALUE", "IGST", "CGST", "SGST", "CESS", "TAX %");
        hideSearch();
        BtnPrint.setVisible(false);
        L_Keys.setText("F5 = RELOAD    CTRL+D = DATES");
        // The controller is built after super, which supplies Tbl_Table and the date pickers.
        ctrl = new Utils__GSTR1_HSN(this);
        ctrl.setupUI(Tbl_Table);
        ctrl.setupUI(dt_from, dt_to, L_TotalValue, L_Taxable, L_Cgst, L_Sgst, L_Igst, L_Cess, L_Invoice);
        // The report loads inside the constructor, before the frame is shown.
        ctrl.loadAll();
        WinKeysAction keys = new WinKeysAction(this);
        keys.setFocusOnTable(Tbl_Table);
        keys.setFocusDuration(dt_from);
        keys.runOnKey(KeyEvent.VK_F5, "F5", this::load);
        keys.setCtrlE(this::exportToXL);
    }

    @Override
    protected void load() {
        ctrl.loadAll();
    }

    Utils__GSTR1_HSN ctrl;
    /**
     * Field initializers run after super() and before the constructor body, so these labels
     * already exist when setupUI receives them.
     */
    JLabel L_TotalValue = total("VALUE"), L_Taxable = total("TAXABLE"), L_Igst = total("IGST"),
            L_Cgst = total("CGST"), L_Sgst = total("SGST"), L_Cess = total("CESS"), L_Invoice = total("HSN ROWS");
}
