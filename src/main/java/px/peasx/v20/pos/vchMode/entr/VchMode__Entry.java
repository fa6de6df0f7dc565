/*
 * Lets a user enter or edit a voucher by amounts alone (date, reference number, party, taxable
 * value, tax and narration), with a running total. A subclass supplies the headline, a fresh
 * master and the save. The constructor calls setHeadline and prepareMaster before it reads master,
 * so prepareMaster must leave master set. save converts the fields, rounds the grand total to
 * whole units, writes everything onto master and only then calls saveVch. The id constructor runs
 * the plain one first, then swaps in the stored master.
 */
package px.peasx.v20.pos.vchMode.entr;

import accounts.models.Ledgers;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherType;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.entr.parts.Ledger__Picker;

import styles.TF;

import uiAction.focus.TField;
import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePicker;

/**
 * A voucher entered by its amounts only, with no items: date, reference number, party, taxable
 * value, tax and narration. The subclass names it (setHeadline), makes its master (prepareMaster)
 * and saves it (saveVch); SAVE copies the fields onto master first.
 */
public abstract class VchMode__Entry extends JInternalFrame {

    protected JLabel l_headline = new JLabel();
    protected InvVoucherMaster master;
    /**
     * Set only when the id constructor finds the voucher; false otherwise.
     */
    protected boolean isEditMode;
    protected InvVoucherType invVchType;

    JXDatePicker dt = new DatePicker(this);
    JTextField TF_RefNo = new TF().TF2(), TF_Ledger = new TF().TF2(), TF_Taxable = new TF().TF2();
    JTextField TF_Tax = new TF().TF2(), TF_Note = new TF().TF2();
    JLabel L_Total = new JLabel("0.00"), L_Msg = new JLabel(" ");
    JButton btnSave = new JButton("SAVE [CTRL+S]");

    public VchMode__Entry() {
        initComponents();
        setHeadline();
        prepareMaster();
        // prepareMaster must have set master by now, or this throws a NullPointerException.
        TF_Ledger.setText(master.getLedgerName());
        new Ledger__Picker(this, TF_Ledger, this::setLedger);
        // Chains the fields in the Enter-next order named on the key line: ref no, party, taxable,
        // tax, narration, then Save.
        new TField(TF_RefNo).moveTo(TF_Ledger);
        new TField(TF_Taxable, TF_Ledger).moveTo(TF_Tax);
        new TField(TF_Tax, TF_Taxable).moveTo(TF_Note);
        new TField(TF_Note, TF_Tax).moveTo(btnSave);
        TF_Taxable.addActionListener(e -> showTotal());
        TF_Tax.addActionListener(e -> showTotal());
        btnSave.addActionListener(e -> save());
        WinKeysAction wk = new WinKeysAction(this);
        wk.runOnKey(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK, "CTRL_S", () -> btnSave.doClick());
        wk.runOnKey(KeyEvent.VK_ESCAPE, "ESCAPE", this::doDefaultCloseAction);
    }

    /**
     * Opens saved voucher vchId for edit.
     */
    public VchMode__Entry(long vchId) {
        this();
        InvVoucherMaster m = new Vch_Master_Loader().loadById(vchId);
        // A missing voucher leaves the form as a new entry, with the fresh master from this(); it
        // only shows the message.
        if (m == null || m.getId() == 0) {
            L_Msg.setText("Voucher " + vchId + " not found.");
            return;
        }
        master = m;
        isEditMode = true;
        dt.setDateInMillis(m.getLongDate());
        TF_RefNo.setText(m.getVoucherNo());
        TF_RefNo.setEnabled(false);
        TF_Ledger.setText(m.getLedgerName());
        TF_Taxable.setText(m.getItemTotal() + "");
        TF_Tax.setText(m.getTaxAmount() + "");
        TF_Note.setText(m.getOtherNote());
        showTotal();
    }

    public abstract void setHeadline();

    public abstract void saveVch();

    /**
     * Must set master to a new voucher; it is called by the constructor and by resetFields.
     */
    public abstract void prepareMaster();

    /**
     * Clears the fields for the next voucher, with a fresh master.
     */
    public void resetFields() {
        for (JTextField tf : new JTextField[]{TF_RefNo, TF_Taxable, TF_Tax, TF_Note}) {
            tf.setText("");
        }
        L_Total.setText("0.00");
        // Replaces master so the next voucher starts from a new one, with its default party shown.
        prepareMaster();
        TF_Ledger.setText(master.getLedgerName());
        L_Msg.setText("Saved.");
        TF_RefNo.requestFocusInWindow();
    }

    /**
     * Callback of Ledger__Picker: records the chosen ledger's id and name on master, then moves on
     * to the taxable value.
     */
    void setLedger(Ledgers l) {
        master.setLedgerId(l.getId());
        master.setLedgerName(l.getLedgerName());
        TF_Ledger.setText(l.getLedgerName());
        TF_Taxable.requestFocusInWindow();
    }

    /**
     * Sum of taxable and tax, rounded to two places half-even: "100.5" and "18.09" give 118.59. A
     * non-number in either field throws NumberFormatException, which save catches.
     */
    private BigDecimal showTotal() {
        BigDecimal total = amount(TF_Taxable).add(amount(TF_Tax)).setScale(2, RoundingMode.HALF_EVEN);
        L_Total.setText(total.toPlainString());
        return total;
    }

    private static BigDecimal amount(JTextField tf) {
        String s = tf.getText().trim();
        // A blank field counts as zero, so a voucher with no tax needs no entry.
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    void save() {
        BigDecimal total;
        try {
            total = showTotal();
        } catch (NumberFormatException ex) {
            L_Msg.setText("Taxable value and tax must be numbers.");
            return;
        }
        // Grand total rounded to whole units, half-even: 118.59 gives 119, 118.50 gives 118, and
        // 119.50 gives 120.
        BigDecimal grand = total.setScale(0, RoundingMode.HALF_EVEN);
        master.setVoucherNo(TF_RefNo.getText().trim());
        master.setLongDate(dt.getDateInMillis());
        master.setOtherNote(TF_Note.getText().trim());
        // Item total and taxable value both take the taxable field, as these vouchers have no
        // items.
        master.setItemTotal(amount(TF_Taxable).doubleValue());
        master.setTaxableValue(amount(TF_Taxable).doubleValue());
        master.setTotalAmountBilled(total.doubleValue());
        master.setTaxAmount(amount(TF_Tax).doubleValue());
        // Stored without sign: 118.59 rounded up to 119 and 118.41 rounded down to 118 both give
        // 0.41.
        master.setRoundOff(grand.subtract(total).abs().doubleValue());
        master.setGrandTotal(grand.doubleValue());
        master.setModifyOn(System.currentTimeMillis());
        // Called last, after every field is on master, so the subclass saves the complete voucher.
        saveVch();
    }

    private void initComponents() {
        getContentPane().setBackground(Color.WHITE);
        getContentPane().setLayout(new GridBagLayout());
        l_headline.setFont(new Font("Tahoma", 0, 20));
        l_headline.setForeground(new Color(0, 102, 102));
        JLabel closer = new JLabel("[x]");
        closer.setCursor(new Cursor(Cursor.HAND_CURSOR));
        closer.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        add(l_headline, 0, 0);
        add(closer, 1, 0);
        String[] names = {"Date", "Ref. No", "Party", "Taxable Value", "Tax Amount", "Narration", "Total"};
        JComponent[] fields = {dt, TF_RefNo, TF_Ledger, TF_Taxable, TF_Tax, TF_Note, L_Total};
        for (int i = 0; i < names.length; i++) {
            add(new JLabel(names[i]), 0, i + 1);
            add(fields[i], 1, i + 1);
        }
        L_Total.setFont(new Font("Tahoma", 1, 18));
        L_Msg.setForeground(Color.RED);
        add(L_Msg, 0, 8);
        add(btnSave, 1, 8);
        // the key line spans both columns, so it does not widen the label column
        GridBagConstraints g = new GridBagConstraints();
        g.gridy = 9;
        g.gridwidth = 2;
        g.insets = new Insets(5, 10, 5, 10);
        getContentPane().add(new JLabel("TYPE IN PARTY TO SEARCH | ENTER NEXT | CTRL+S SAVE | ESC CLOSE"), g);
        setSize(600, 440);
    }

    private void add(JComponent c, int x, int y) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.fill = GridBagConstraints.HORIZONTAL;
        // The weight equals the column, so column 0 (captions) keeps its size and column 1
        // (fields) takes the extra width.
        g.weightx = x;
        // Text fields get 200 extra pixels of width.
        g.ipadx = c instanceof JTextField ? 200 : 0;
        g.insets = new Insets(5, 10, 5, 10);
        getContentPane().add(c, g);
    }
}
