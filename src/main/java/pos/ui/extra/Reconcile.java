/*
 * Lists each voucher dated in the From–To range that has saved items and is not marked inactive.
 * Each row shows the stored billed amount beside the billed amount summed from the items, and
 * flags the pair OK or DIFFERS. load() rebuilds the table and the list of differing ids.
 * reconcile() walks that list, rebuilds each voucher from its items through POS_Components, writes
 * it back and then empties the list. The message label reports the counts after each step.
 */
package pos.ui.extra;

import app.utils.xtra.DateTimes;

import globals.DateSetter;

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
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.posLedger.POS_Ledger;
import px.peasx.v20.pos.entr.utils.POSObserver__Adapter;
import px.peasx.v20.pos.entr.utils.POS_Components;
import px.peasx.v20.pos.entr.utils.POS_Items;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * Compares the billed total stored on each voucher of a period with the sum of its saved items
 * (F5), and rewrites the vouchers that differ from their items: totals, tax and ledger postings
 * (^R). Vouchers without items (voucher-mode entries) and deleted ones are left out.
 */
public class Reconcile extends JInternalFrame {

    /**
     * Only the From date is set in the constructor, to the first of the month; the To picker keeps
     * the date DatePicker starts it with.
     */
    JXDatePicker dt_from = new DatePicker(this), dt_to = new DatePicker(this);
    DefaultTableModel model = new DefaultTableModel(new String[]{"ID", "DATE", "VOUCHER TYPE", "VOUCHER NO", "PARTY",
        "SAVED BILLED", "ITEMS BILLED", "STATUS"}, 0) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };
    JTable table = new JTable(model);
    JLabel L_Msg = new JLabel(" ");
    JButton btnLoad = new JButton("LOAD [F5]"), btnReconcile = new JButton("RECONCILE [CTRL+R]");
    /**
     * Ids of the vouchers the last load found differing; reconcile() works only on these and then
     * clears them.
     */
    ArrayList<Long> differing = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("0.00");

    public Reconcile() {
        initComponents();
        new DateSetter().setFirstDateOfMonth(dt_from);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        btnLoad.addActionListener(e -> load());
        btnReconcile.addActionListener(e -> reconcile());
        WinKeysAction wk = new WinKeysAction(this);
        wk.runOnKey(KeyEvent.VK_F5, "F5", this::load);
        wk.runOnKey(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK, "CTRL_R", this::reconcile);
        wk.runOnKey(KeyEvent.VK_ESCAPE, "ESCAPE", this::doDefaultCloseAction);
        load();
    }

    void load() {
        model.setRowCount(0);
        differing.clear();
        DateSetter ds = new DateSetter();
        for (InvVoucherMaster m : new Vch_Master_Loader().loadByDate(ds.getFirstMillisOfDay(dt_from), ds.getLastMillisOfDay(dt_to))) {
            ArrayList<InvVoucher> items = new InvVoucher_Loader().byMasterId(m.getId());
            // An empty item list would sum to zero and flag its voucher, so such vouchers and
            // those marked "NO" are left off the table and are never reconciled.
            if (items.isEmpty() || "NO".equals(m.getIsActive())) {
                continue;
            }
            POS_Items pi = new POS_Items();
            pi.setItemList(items);
            // Both amounts are compared as two-decimal strings, so any gap that vanishes in
            // rounding counts as the same; e.g. saved 1250.00 against items 1249.50 shows DIFFERS
            // and keeps the id.
            String saved = df.format(m.getTotalAmountBilled()), summed = df.format(pi.getBilledAmount());
            boolean same = saved.equals(summed);
            if (!same) {
                differing.add(m.getId());
            }
            model.addRow(new Object[]{m.getId(), new DateTimes().getStrDate(m.getLongDate()), m.getVchType(),
                m.getVoucherNo(), m.getLedgerName(), saved, summed, same ? "OK" : "DIFFERS"});
        }
        L_Msg.setText(model.getRowCount() + " vouchers, " + differing.size() + " differ from their items.");
    }

    /**
     * Recalculates each differing voucher from its saved items and writes it.
     */
    void reconcile() {
        // Each voucher is reloaded by its id, not taken from the table, so the rebuild starts from
        // the stored record.
        for (long id : differing) {
            InvVoucherMaster m = new Vch_Master_Loader().loadById(id);
            // Each voucher gets a fresh component with a POSObserver__Adapter as its observer. The
            // voucher, its tax-inclusive mode and its ledger voucher type are set before the items
            // load and before the totals are recalculated and written.
            POS_Components comp = new POS_Components(this, new POSObserver__Adapter());
            comp.setMaster(m);
            comp.setInclusiveOfTax("YES".equals(m.getInclusiveOfTaxes()));
            comp.setLedgerVchType(POS_Ledger.getLedgerVchType(m.getVchGroup()));
            comp.loadItems();
            comp.calculateMaster();
            comp.updateMaster();
        }
        L_Msg.setText(differing.size() + " vouchers reconciled; F5 reloads.");
        // The list is emptied but the table keeps its old statuses, so a second ^R does nothing
        // until F5 runs load() again.
        differing.clear();
    }

    private void initComponents() {
        getContentPane().setBackground(Color.WHITE);
        getContentPane().setLayout(new GridBagLayout());
        JLabel title = new JLabel("RECONCILE VOUCHERS");
        title.setFont(new Font("Tahoma", 0, 20));
        title.setForeground(new Color(0, 102, 102));
        JLabel closer = new JLabel("[x]");
        closer.setCursor(new Cursor(Cursor.HAND_CURSOR));
        closer.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        // Grid layout: row 0 has the title over three columns and [x] at column 4; row 1 has the
        // pickers and LOAD. The table spans all five columns and takes the free height, then come
        // the message and RECONCILE.
        add(title, 0, 0, 3, 0);
        add(closer, 4, 0, 1, 0);
        add(dt_from, 0, 1, 1, 0);
        add(dt_to, 1, 1, 1, 0);
        add(btnLoad, 2, 1, 1, 0);
        add(new JScrollPane(table), 0, 2, 5, 1);
        L_Msg.setFont(new Font("Tahoma", 1, 13));
        add(L_Msg, 0, 3, 3, 0);
        add(btnReconcile, 3, 3, 2, 0);
        setSize(900, 520);
    }

    private void add(JComponent c, int x, int y, int w, double wy) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.fill = GridBagConstraints.BOTH;
        // Only the table's scroll pane and the message label take extra width, and every component
        // fills its cell.
        g.weightx = c instanceof JScrollPane || c == L_Msg ? 1 : 0;
        g.weighty = wy;
        g.insets = new Insets(5, 10, 5, 10);
        getContentPane().add(c, g);
    }
}
