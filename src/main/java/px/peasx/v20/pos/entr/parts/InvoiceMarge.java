/*
 * Opens on one saved voucher, shows its lines, and lets the user list more vouchers of the same
 * type and party by number; MERGE then moves their lines into the opened voucher and deletes them.
 * The constructor loads the target through Vch_Master_Loader and binds it to a POS_Components that
 * owns its line list. addSource fills the sources list and the table model in step. merge reads
 * that list and feeds each source's lines into the target's POS_Components, then builds a second
 * POS_Components for each source to delete it. Both lists are emptied after a merge.
 */
package px.peasx.v20.pos.entr.parts;

import app.utils.xtra.DateTimes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.posLedger.POS_Ledger;
import px.peasx.v20.pos.entr.utils.POSObserver__Adapter;
import px.peasx.v20.pos.entr.utils.POS_Components;

import styles.TF;

import uistyle.table.style.TableStyle;

/**
 * Merges other vouchers of the same type and party into one saved voucher: their items are added
 * to it (with their stock) and they are then deleted (their stock reversed, their ledger postings
 * zeroed).
 */
public class InvoiceMarge extends JInternalFrame {

    /**
     * Owns the target's line list and is bound to the items table through setupUI; merged lines
     * are added through it.
     */
    POS_Components comp;
    InvVoucherMaster target;
    /**
     * Vouchers queued for merging, kept in the same order as the rows of model; both are emptied
     * together after a merge.
     */
    ArrayList<InvVoucherMaster> sources = new ArrayList<>();
    JLabel L_Title = new JLabel(), L_Msg = new JLabel(" ");
    JTextField TF_VchNo = new TF().TF2();
    Tbl_VchItems items = new Tbl_VchItems();
    DefaultTableModel model = new DefaultTableModel(new String[]{"VOUCHER NO", "DATE", "PARTY", "AMOUNT"}, 0);
    JTable table = new JTable(model);
    JButton btnMerge = new JButton("MERGE");
    DecimalFormat df = new DecimalFormat("0.00");

    public InvoiceMarge(long id) {
        initComponents();
        // The voucher is loaded before POS_Components is built so the not-found check below can
        // stop setup; an unknown id is caught either as null or as a master with id 0.
        target = new Vch_Master_Loader().loadById(id);
        comp = new POS_Components(this, new POSObserver__Adapter());
        comp.setupUI(items);
        // A null default editor makes both tables read-only.
        items.setDefaultEditor(Object.class, null);
        table.setDefaultEditor(Object.class, null);
        new TableStyle(table).changeHeader();
        // On a missing target the input is disabled and the method returns before the listeners
        // are attached, so neither Enter nor MERGE can act.
        if (target == null || target.getId() == 0) {
            L_Msg.setText("Voucher " + id + " not found.");
            TF_VchNo.setEnabled(false);
            btnMerge.setEnabled(false);
            return;
        }
        comp.setMaster(target);
        // Voucher type, tax mode and lines come from the target itself, so the line list is set up
        // as the target's own before anything is merged into it.
        comp.setLedgerVchType(POS_Ledger.getLedgerVchType(target.getVchGroup()));
        comp.setInclusiveOfTax("YES".equals(target.getInclusiveOfTaxes()));
        comp.loadItems();
        comp.getPosUI().updateTable(comp.getPosItems());
        L_Title.setText("MERGE INTO " + target.getVchType() + " " + target.getVoucherNo() + " | " + target.getLedgerName());
        // Enter in the number field queues that voucher; the text is trimmed before the lookup.
        TF_VchNo.addActionListener(e -> addSource(TF_VchNo.getText().trim()));
        btnMerge.addActionListener(e -> merge());
    }

    /**
     * Lists voucher vchNo (of the same type) to be merged, if it belongs to the same party.
     */
    void addSource(String vchNo) {
        // The lookup is limited to the target's voucher type, so a number from another series is
        // reported as not found.
        InvVoucherMaster m = new Vch_Master_Loader().loadByVchNo(target.getVchType(), vchNo);
        if (m == null || m.getId() == 0 || "NO".equals(m.getIsActive())) {
            L_Msg.setText("No " + target.getVchType() + " numbered " + vchNo + ".");
        } else if (m.getId() == target.getId() || sources.stream().anyMatch(s -> s.getId() == m.getId())) {
            L_Msg.setText(vchNo + " is already in the list.");
        } else if (m.getLedgerId() != target.getLedgerId()) {
            L_Msg.setText(vchNo + " belongs to another party.");
        } else {
            sources.add(m);
            model.addRow(new Object[]{m.getVoucherNo(), new DateTimes().getStrDate(m.getLongDate()), m.getLedgerName(),
                df.format(m.getGrandTotal())});
            L_Msg.setText(" ");
        }
        // The field is cleared in every branch so the next number can be typed at once.
        TF_VchNo.setText("");
    }

    void merge() {
        if (sources.isEmpty()) {
            L_Msg.setText("Enter the numbers of the vouchers to merge first.");
            return;
        }
        // The button is switched off before the loop, so a second click cannot start the same
        // merge again.
        btnMerge.setEnabled(false);
        for (InvVoucherMaster src : sources) {
            // Each source's lines are read fresh from the database by master id and appended to
            // the target through comp.
            for (InvVoucher vch : new InvVoucher_Loader().byMasterId(src.getId())) {
                comp.addItem(vch);
            }
            // Each source gets its own POS_Components with its own type and tax mode, and its
            // lines are loaded first so deleteInvoice has them to reverse.
            POS_Components old = new POS_Components(this, new POSObserver__Adapter());
            old.setMaster(src);
            old.setLedgerVchType(POS_Ledger.getLedgerVchType(src.getVchGroup()));
            old.setInclusiveOfTax("YES".equals(src.getInclusiveOfTaxes()));
            old.loadItems();
            old.deleteInvoice();
        }
        // The count is taken before sources is cleared; three queued vouchers report '3 voucher(s)
        // merged'.
        L_Msg.setText(sources.size() + " voucher(s) merged into " + target.getVoucherNo() + ".");
        sources.clear();
        model.setRowCount(0);
    }

    private void initComponents() {
        getContentPane().setBackground(Color.WHITE);
        getContentPane().setLayout(new GridBagLayout());
        L_Title.setFont(new Font("Tahoma", 0, 18));
        L_Title.setForeground(new Color(0, 102, 102));
        JLabel closer = new JLabel("[x]");
        closer.setCursor(new Cursor(Cursor.HAND_CURSOR));
        closer.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        L_Msg.setForeground(Color.RED);
        add(L_Title, 0, 0, 1, 0);
        add(closer, 1, 0, 1, 0);
        add(new JScrollPane(items), 0, 1, 2, 1);
        add(new JLabel("Voucher No. to merge [ENTER adds]"), 0, 2, 2, 0);
        add(TF_VchNo, 0, 3, 2, 0);
        add(new JScrollPane(table), 0, 4, 2, 1);
        add(L_Msg, 0, 5, 1, 0);
        add(btnMerge, 1, 5, 1, 0);
        setSize(820, 560);
    }

    /**
     * Grid helper: every cell fills its area, only column 0 takes spare width, and wy (1 for the
     * two tables) decides which rows grow vertically.
     */
    private void add(JComponent c, int x, int y, int w, double wy) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = x == 0 ? 1 : 0;
        g.weighty = wy;
        g.insets = new Insets(4, 10, 4, 10);
        getContentPane().add(c, g);
    }
}
