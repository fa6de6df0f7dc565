package px.peasx.gst.ui.gstr2;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uistyle.table.style.TableStyle;

/**
 * B2B register: the sales of a date range billed to parties with a GSTIN, one row per tax rate of
 * each invoice. VIEW and F5 reload, Enter opens the sale, Ctrl+E exports. The controller styles 19
 * columns and fills the first 14; the rest stay hidden. It takes total labels but fills none, so
 * they are not shown.
 */
public class GSTR2_B2B extends ReportFrame {

    public GSTR2_B2B() {
        super("GST | B2B REGISTER", true, "ID", "GSTIN OF RECIPIENT", "PARTICULARS", "INVOICE NUMBER", "DATE",
                "INVOICE VALUE", "PLACE OF SUPPLY", "REV. CHARGE", "APPLICABLE % OF TAX RATE", "INVOICE TYPE",
                "GSTIN OF E-COM", "TAX RATE", "TAX AMOUNT", "CESS", "", "", "", "", "");
        hideSearch();
        BtnPrint.setVisible(false);
        L_Keys.setText("ENTER = VIEW INVOICE    F5 = RELOAD    CTRL+D = DATES");
        ctrl = new Utils__GSTR2_B2B(this);
        ctrl.setupUI(Tbl_Table);
        // Columns 14-18 are the last five of the 19 headers passed to super.
        for (int col = 14; col < 19; col++) {
            new TableStyle(Tbl_Table).HideColumn(col);
        }
        // Nine new labels fill setupUI's label slots. None of them is added to the frame.
        ctrl.setupUI(dt_from, dt_to, new JLabel(), new JLabel(), new JLabel(), new JLabel(), new JLabel(),
                new JLabel(), new JLabel(), new JLabel(), new JLabel());
        // setShortcuts reads the table and pikerFrom, so both setupUI calls must come first.
        ctrl.setShortcuts();
        ctrl.LoadAll();
    }

    @Override
    protected void load() {
        ctrl.LoadAll();
    }

    @Override
    protected void exportToXL() {
        ctrl.exportToXL();
    }

    Utils__GSTR2_B2B ctrl;
}
