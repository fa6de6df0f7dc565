package px.peasx.v20.inv.stock.reports;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uistyle.table.style.TableStyle;

/**
 * Opening, inward, outward and closing stock and value of each item and batch, valued as chosen;
 * the totals of the rows shown and of all stock. Enter opens stock in/out, Ctrl+Enter the item, O
 * its opening stock.
 */
public class Stock_Summary extends ReportFrame {

    public Stock_Summary() {
        super("STOCK SUMMARY", false, "ID", "ITEM NAME", "OPENING QNTY", "OPENING VALUE", "INWARD QNTY",
                "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE", "CLOSING QNTY", "CLOSING VALUE");
        addFilter(CK_ZeroStock, new JLabel("  Value at"), CB_Valuation);
        L_Keys.setText("ENTER = STOCK I/O   CTRL+ENTER = ITEM   O = OPENING STOCK   F3 = SEARCH   F5 = RELOAD");
        // Zero rows lets the grid add rows as needed, eight labels across.
        P_Totals.setLayout(new GridLayout(0, 8, 4, 2));
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new Utils__Stock_Summary(this);
        hack.setupTable(Tbl_Table);
        new TableStyle(Tbl_Table).HideColumn(0);
        hack.setupUI(TF_Search, CK_ZeroStock);
        L_OpStock = total("OPENING");
        L_OpValue = total("VALUE");
        L_InStock = total("INWARD");
        L_InValue = total("VALUE");
        L_OutStock = total("OUTWARD");
        L_OutValue = total("VALUE");
        L_ClStock = total("CLOSING");
        L_ClValue = total("VALUE");
        load();
        // These four fields are filled once here and not in load(), so changing the check box or
        // the valuation leaves them as they were.
        hack.LoadSummary(totalField("ALL: OPENING VALUE"), totalField("INWARD VALUE"), totalField("OUTWARD VALUE"),
                totalField("CLOSING VALUE"));
        hack.Shortcuts();
        // The listeners are added after the first load. Either choice reruns the whole load,
        // totals included.
        CK_ZeroStock.addActionListener(e -> load());
        CB_Valuation.addActionListener(e -> load());
    }

    @Override
    protected void load() {
        // The valuation is set before LoadAll because populateTable revalues the rows as it adds
        // them.
        hack.setValuationMethod(CB_Valuation.getSelectedIndex());
        hack.LoadAll();
        // Totals come last because they are summed from the list as LoadAll revalued it.
        hack.calculateTotal(L_OpStock, L_InStock, L_OutStock, L_ClStock, L_OpValue, L_InValue, L_OutValue, L_ClValue);
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__Stock_Summary hack;
    JCheckBox CK_ZeroStock = new JCheckBox("Show zero stock", true);
    /**
     * The index is the controller's valuation method: 0 as stocked, 1 cost with tax, 2 cost, 3 MRP.
     */
    JComboBox<String> CB_Valuation = new JComboBox<>(new String[]{"STOCK VALUE", "COST WITH TAX", "COST", "MRP"});
    JLabel L_OpStock, L_InStock, L_OutStock, L_ClStock, L_OpValue, L_InValue, L_OutValue, L_ClValue;
}
