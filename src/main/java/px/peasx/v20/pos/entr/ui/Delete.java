/*
 * Shows one saved voucher's type, number, date, party and grand total, and voids it only when the
 * user presses DELETE or Y. The constructor loads the master by id and disables DELETE when no
 * usable row comes back or the voucher is already inactive. delete() then primes a fresh
 * POS_Components kit with that master and its settings, loads its items, calls deleteInvoice and
 * closes the frame. ESC, CANCEL and the [x] label close without changing anything.
 */
package px.peasx.v20.pos.entr.ui;

import app.utils.xtra.DateTimes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.posLedger.POS_Ledger;
import px.peasx.v20.pos.entr.utils.POSObserver__Adapter;
import px.peasx.v20.pos.entr.utils.POS_Components;

import uiAction.win.WinKeysAction;

/**
 * Asks before deleting one saved voucher, then voids it through POS_Components.deleteInvoice: its
 * items are marked inactive and their stock reversed, its amounts zeroed (so are its ledger
 * postings) and the master is kept as inactive.
 */
public class Delete extends JInternalFrame {

    /**
     * Built with an observer that ignores every callback, so the kit's notifications during the
     * delete go nowhere.
     */
    POS_Components comp;
    InvVoucherMaster master;
    JLabel L_Title = new JLabel("DELETE VOUCHER"), L_Closer = new JLabel("[x]"), L_Detail = new JLabel();
    JLabel L_Msg = new JLabel("The voucher, its stock and its ledger entries will be cancelled.");
    JButton btnDelete = new JButton("DELETE [Y]"), btnCancel = new JButton("CANCEL [ESC]");

    public Delete(long id) {
        initComponents();
        master = new Vch_Master_Loader().loadById(id);
        comp = new POS_Components(this, new POSObserver__Adapter());
        // Three cases mean there is nothing to delete: no master came back, an empty model with id
        // 0, or a voucher whose isActive is "NO". Each leaves DELETE disabled, and delete()
        // returns early for a disabled button.
        if (master == null || master.getId() == 0 || "NO".equals(master.getIsActive())) {
            L_Detail.setText("Voucher " + id + " not found or already deleted.");
            btnDelete.setEnabled(false);
        } else {
            // HTML lets the label break onto a second line for the party and amount. The amount
            // uses two decimals, so a grand total of 1234.5 shows as "AMOUNT 1234.50".
            L_Detail.setText("<html>" + master.getVchType() + " | NO. " + master.getVoucherNo() + " | "
                    + new DateTimes().getStrDate(master.getLongDate()) + "<br>" + master.getLedgerName()
                    + " | AMOUNT " + new DecimalFormat("0.00").format(master.getGrandTotal()) + "</html>");
        }
        btnDelete.addActionListener(e -> delete());
        btnCancel.addActionListener(e -> doDefaultCloseAction());
        WinKeysAction wk = new WinKeysAction(this);
        // Y goes through the button, so it follows the same enabled state as a mouse click.
        wk.runOnKey(KeyEvent.VK_Y, "Y", () -> btnDelete.doClick());
        wk.runOnKey(KeyEvent.VK_ESCAPE, "ESCAPE", this::doDefaultCloseAction);
    }

    void delete() {
        if (!btnDelete.isEnabled()) {
            return;
        }
        // Disabling before the work starts makes a second click or Y press during the delete
        // return at the guard above.
        btnDelete.setEnabled(false);
        // The kit is given this voucher's master, the ledger voucher type derived from its group,
        // and its tax mode ("YES" means inclusive) before its items are loaded and the invoice is
        // voided.
        comp.setMaster(master);
        comp.setLedgerVchType(POS_Ledger.getLedgerVchType(master.getVchGroup()));
        comp.setInclusiveOfTax("YES".equals(master.getInclusiveOfTaxes()));
        comp.loadItems();
        comp.deleteInvoice();
        doDefaultCloseAction();
    }

    private void initComponents() {
        getContentPane().setBackground(Color.WHITE);
        getContentPane().setLayout(new GridBagLayout());
        L_Title.setFont(new Font("Tahoma", 0, 22));
        L_Title.setForeground(new Color(204, 0, 0));
        L_Detail.setFont(new Font("Tahoma", 0, 16));
        L_Closer.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_Closer.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        add(L_Title, 0, 0, 1);
        add(L_Closer, 1, 0, 1);
        add(L_Detail, 0, 1, 2);
        add(L_Msg, 0, 2, 2);
        add(btnCancel, 0, 3, 1);
        add(btnDelete, 1, 3, 1);
        setSize(520, 260);
    }

    /**
     * Places a component in one GridBag cell. A single-width cell in column 1 (the [x] label, the
     * DELETE button) is anchored east; everything else is anchored west. weightx 1 spreads the
     * spare width over both columns.
     */
    private void add(JComponent c, int x, int y, int w) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.anchor = x == 1 && w == 1 ? GridBagConstraints.EAST : GridBagConstraints.WEST;
        g.weightx = 1;
        g.insets = new Insets(10, 14, 10, 14);
        getContentPane().add(c, g);
    }
}
