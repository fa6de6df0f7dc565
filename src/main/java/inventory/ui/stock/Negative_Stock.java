/*
 * A report window whose data work is done by a Nagative__Stock controller. The checkbox chooses
 * between the controller's two loaders, and every load ends by recomputing the six total labels
 * from the loaded rows.
 */
package inventory.ui.stock;

import inventory.hack.stock.Nagative__Stock;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uistyle.table.style.TableStyle;

/**
 * The items whose closing stock is zero or below (only below, when ticked), with their opening,
 * inward and outward stock. Enter opens stock in/out, Ctrl+Enter the item.
 */
public class Negative_Stock extends ReportFrame {

    public Negative_Stock() {
        super("NEGATIVE AND ZERO STOCK", false, "ID", "ITEM NAME", "OPENING", "INWARD", "OUTWARD", "CLOSING");
        addFilter(CK_NegativeOnly);
        L_Keys.setText("ENTER = STOCK I/O   CTRL+ENTER = ITEM   F3 = SEARCH   F5 = RELOAD");
        // Zero rows with six columns lets the totals wrap into as many rows as they need.
        P_Totals.setLayout(new GridLayout(0, 6, 4, 2));
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new Nagative__Stock(this);
        hack.setupUI(Tbl_Table, TF_Search);
        new TableStyle(Tbl_Table).HideColumn(0);
        // The totals are made after the controller and before the first load, because load passes
        // them to calculateTotal.
        L_OpStock = total("OPENING");
        L_InStock = total("INWARD");
        L_OutStock = total("OUTWARD");
        L_OpValue = total("VALUE");
        L_InValue = total("VALUE");
        L_OutValue = total("VALUE");
        load();
        hack.setTableFilter();
        hack.shortCuts();
        // Ticking or unticking the box reloads at once through the overridden load.
        CK_NegativeOnly.addActionListener(e -> load());
    }

    @Override
    protected void load() {
        if (CK_NegativeOnly.isSelected()) {
            hack.loadNegative();
        } else {
            hack.loadAll();
        }
        hack.calculateTotal(L_OpStock, L_InStock, L_OutStock, L_OpValue, L_InValue, L_OutValue);
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Nagative__Stock hack;
    JCheckBox CK_NegativeOnly = new JCheckBox("Negative only");
    /**
     * These are assigned in LoadDefault before the first load reads them.
     */
    JLabel L_OpStock, L_InStock, L_OutStock, L_OpValue, L_InValue, L_OutValue;
}
