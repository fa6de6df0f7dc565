package px.peasx.v20.pos.crm.ui;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.crm.utils.Point__Config__List;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

/**
 * The active point configurations: points earned per amount and the discount a point buys.
 * Ctrl+N adds one, Ctrl+Enter edits the selected one, Delete sets it inactive. The list loads
 * again when the window comes back to the front (after an add or edit).
 */
public class Point_Config_List extends ReportFrame {

    /**
     * The list is loaded once here and again on every activation, including the first one, so the
     * table may be filled twice when the frame opens.
     */
    public Point_Config_List() {
        super("POINT SYSTEM", false, "ID", "NAME", "SCORE POINTS", "PER VALUE", "ROUNDING", "DISC % / POINT",
                "DISC AMT / POINT", "MIN REDEEM", "MAX REDEEM");
        hideSearch();
        BtnPrint.setVisible(false);
        BtnExport.setVisible(false);
        L_Keys.setText("CTRL+N = NEW    CTRL+ENTER = EDIT    DELETE = REMOVE");
        // ctrl must be built and given the table, search field and label before LoadAll and
        // addShortcut, which use them.
        ctrl = new Point__Config__List(this);
        ctrl.setUpUI(Tbl_Table, TF_Search, L_Total);
        ctrl.LoadAll();
        ctrl.addShortcut();
        // Ctrl+N also when the (empty) table does not have the focus
        new WinKeysAction(this).runOnKey(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK, "NEW_CONFIG",
                () -> new WindowOpener(this).Open(new Point_Config()));
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // Runs whenever this frame comes back to the front, so a config saved in a
                // Point_Config window shows here without pressing a key.
                load();
            }
        });
    }

    @Override
    protected void load() {
        ctrl.LoadAll();
    }

    Point__Config__List ctrl;
    /**
     * Field initialisers run after super() and before the constructor body, so this label already
     * exists when it is passed to setUpUI.
     */
    JLabel L_Total = total("CONFIGURATIONS");
}
