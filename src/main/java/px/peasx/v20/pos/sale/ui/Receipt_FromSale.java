package px.peasx.v20.pos.sale.ui;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.sale.utils.Utils__Receipt;

import uiAction.table.TableKeys;
import uiAction.win.WinKeysAction;

/**
 * Sales of a date range with what has been received against each and the balance. The choice
 * beside the dates shows all, only unpaid or only settled sales.
 */
public class Receipt_FromSale extends ReportFrame {

    public Receipt_FromSale() {
        super("RECEIPT AGAINST SALE", true, "ID", "DATE", "VCH NO", "LEDGER A/C", "INVOICE TOTAL", "RECEIVED",
                "BALANCE", "DUE DATE", "DAYS");
        // CB_Show is set by a field initializer, so it already exists once super returns.
        addFilter(CB_Show);
        L_Keys.setText("F3 = SEARCH");
        LoadDefault();
    }

    private void LoadDefault() {
        utils = new Utils__Receipt(this);
        utils.setupTable(Tbl_Table);
        utils.setupUI(TF_Search, total("INVOICE"), total("INVOICE TOTAL"), total("RECEIVED"), total("BALANCE"));
        utils.setDate(dt_from, dt_to, 0, 0);
        utils.addShortcut();
        // Ctrl+P prints the list, on the table as on the frame
        new TableKeys(Tbl_Table).setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();
            }
        });
        // Ctrl+E on the frame exports the current rows through the controller.
        new WinKeysAction(this).setCtrlE(this::exportToXL);
        load();
    }

    @Override
    protected void load() {
        // The combo is read on every load, so its item order must stay in step with the filter
        // codes 0, 1 and 2.
        utils.loadDatewise(CB_Show.getSelectedIndex());
    }

    @Override
    protected void exportToXL() {
        utils.exportXls();
    }

    /**
     * The index is the controller's filter: 0 all, 1 unpaid, 2 paid.
     */
    JComboBox<String> CB_Show = new JComboBox<>(new String[]{"ALL", "UNPAID", "PAID"});
    Utils__Receipt utils;
}
