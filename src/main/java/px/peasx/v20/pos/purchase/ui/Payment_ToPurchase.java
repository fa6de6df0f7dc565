package px.peasx.v20.pos.purchase.ui;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.purchase.utils.Utils__Payment;

import uiAction.table.TableKeys;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

/**
 * Purchases of a date range (today at first) with what has been paid against each and the
 * balance; the box beside the dates shows only those still unpaid. Enter opens a purchase.
 */
public class Payment_ToPurchase extends ReportFrame {

    public Payment_ToPurchase() {
        super("PAYABLES AGAINST PURCHASE", true, "ID", "DATE", "VCH NO", "LEDGER A/C", "INVOICE TOTAL", "PAID",
                "BALANCE", "DUE DATE", "DAYS");
        addFilter(CK_Unpaid);
        L_Keys.setText("ENTER = OPEN   F3 = SEARCH   F5 = RELOAD");
        utils = new Utils__Payment(this);
        utils.setupTable(Tbl_Table);
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // Only the invoice-total and balance labels are kept here, for printMap. The count and
        // paid labels are reached only through utils.
        utils.setupUI(TF_Search, total("INVOICE"), L_Total = total("INVOICE TOTAL"), total("PAID"), L_Balance = total("BALANCE"));
        report = "info/print/001_Party_Wise.jasper";
        // Passing 0 for both bounds makes setDate fall back to the range from Duration.getToday.
        utils.setDate(dt_from, dt_to, 0, 0);
        utils.addShortcut();
        // Ctrl+P prints the list, on the table as on the frame
        new TableKeys(Tbl_Table).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();
            }
        });
        // Enter opens the purchase, whose id the row holds
        new TableKeysAction(Tbl_Table).setENTER(() -> {
            // getSelectedRow returns -1 when no row is selected, so Enter does nothing then.
            if (Tbl_Table.getSelectedRow() >= 0) {
                openDown(new Purchase(Long.parseLong(Tbl_Table.getValueAt(Tbl_Table.getSelectedRow(), 0).toString())));
            }
        });
        WinKeysAction keys = new WinKeysAction(this);
        keys.setCtrlP(this::Print);
        keys.setCtrlE(this::exportToXL);
        keys.setF5(this::load);
        // Toggling the box reloads the list, because the unpaid rule is applied while the rows are
        // built, not as a view filter.
        CK_Unpaid.addActionListener(e -> load());
        load();
    }

    @Override
    protected void load() {
        utils.LoadDatewise(CK_Unpaid);
    }

    @Override
    protected Map<String, String> printMap() {
        Map<String, String> hm = super.printMap();
        hm.put("TOTAl_BILLED", L_Total.getText());
        // TOTAl_AMOUNT carries the balance, not the invoice total.
        hm.put("TOTAl_AMOUNT", L_Balance.getText());
        return hm;
    }

    @Override
    protected void exportToXL() {
        utils.exportXls();
    }

    JCheckBox CK_Unpaid = new JCheckBox("UNPAID ONLY");
    JLabel L_Total, L_Balance;
    Utils__Payment utils;
}
