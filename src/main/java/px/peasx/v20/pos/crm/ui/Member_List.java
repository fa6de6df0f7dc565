package px.peasx.v20.pos.crm.ui;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import pos.ui.common.ReportFrame;

import px.peasx.v20.pos.crm.utils.Member__List;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

/**
 * The customers with their points. Typing in the search field finds them by name or phone; Ctrl+N
 * adds one, Ctrl+Enter edits the selected one. The list loads again when the window comes back to
 * the front (after an add or edit).
 */
public class Member_List extends ReportFrame {

    public Member_List() {
        super("CUSTOMER LIST", false, "ID", "NAME", "PHONE", "CODE", "MEMBER", "MEMBER TYPE", "TOTAL POINTS",
                "REDEEMED", "BALANCE");
        BtnPrint.setVisible(false);
        BtnExport.setVisible(false);
        L_Keys.setText("CTRL+N = NEW CUSTOMER    CTRL+ENTER = EDIT    F3 = SEARCH");
        ctrl = new Member__List(this);
        ctrl.setUpUI(Tbl_Table, TF_Search, L_Total);
        // The list loads once here, and again on every search keystroke and every activation.
        ctrl.LoadAll();
        ctrl.addShortcut();
        // Ctrl+N also when the (empty) table does not have the focus
        new WinKeysAction(this).runOnKey(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK, "NEW_CUSTOMER",
                () -> new WindowOpener(this).Open(new Add_Member()));
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Every key release reloads, including keys that do not change the text.
                load();
            }
        });
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                // This runs on every activation, so the current search text stays applied after an
                // add or edit.
                load();
            }
        });
    }

    @Override
    protected void load() {
        String text = TF_Search.getText().trim();
        // Whitespace-only text counts as empty and loads everyone.
        if (text.isEmpty()) {
            ctrl.LoadAll();
        } else {
            ctrl.search(text);
        }
    }

    Member__List ctrl;
    JLabel L_Total = total("CUSTOMERS");
}
