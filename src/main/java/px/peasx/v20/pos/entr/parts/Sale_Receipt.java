/*
 * Shows a receipt form for the voucher held by a POS_Components and writes what is entered back
 * through it. The constructor fills the ledger box with cash ledgers first, then bank ledgers. It
 * lets Receipt_Hack fill the title and amount fields, copies the customer details from the master
 * and chains Enter between the fields. save parses the numbers and sets them on the same master
 * object the POS_Components holds. It then runs XtraWin__Base.recalculate and updateMaster before
 * closing.
 */
package px.peasx.v20.pos.entr.parts;

import accounts.db.ledger.loader.LedgerList;
import accounts.models.Ledgers;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import pos.hack.sale.Receipt_Hack;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.v20.pos.entr.utils.POS_Components;

import styles.ComboBoxItem;
import styles.TF;

import uiAction.focus.CBox;
import uiAction.focus.TField;

/**
 * Payment received at a saved sale (F8): the customer, the cash or bank ledger and the amount,
 * with the adjustment and discount that settle the bill. SAVE writes them onto the master (receipt
 * columns and paid amount), recalculates it and its lines (the discount lowers each line's taxable
 * value) and writes them, which posts the ledgers again.
 */
public class Sale_Receipt extends JInternalFrame {

    POS_Components pos;
    InvVoucherMaster master;
    /**
     * Ids of the cash ledgers, kept so save can tell whether the chosen ledger is cash or bank.
     */
    ArrayList<Long> cashIds = new ArrayList<>();
    JLabel L_Title = new JLabel(), L_Msg = new JLabel(" ");
    JTextField TF_Phone = new TF().TF2(), TF_Name = new TF().TF2(), TF_Billed = new TF().TF2();
    JTextField TF_Receivable = new TF().TF2(), TF_Tax = new TF().TF2(), TF_DiscP = new TF().TF2();
    JTextField TF_DiscA = new TF().TF2(), TF_Adjustment = new TF().TF2(), TF_Note = new TF().TF2();
    JComboBox<ComboBoxItem> Box_Ledger = new JComboBox<>();
    JButton btnSave = new JButton("SAVE");

    public Sale_Receipt(POS_Components pos) {
        this.pos = pos;
        this.master = pos.getMaster();
        initComponents();
        for (Ledgers l : new LedgerList().getCash().get()) {
            cashIds.add(l.getId());
            Box_Ledger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
        }
        for (Ledgers l : new LedgerList().getBank().get()) {
            Box_Ledger.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
        }
        Receipt_Hack hack = new Receipt_Hack(master);
        hack.setInvoiceDetails(L_Title);
        // Runs after setInvoiceDetails so the prefix goes in front of the invoice text that call
        // wrote.
        L_Title.setText("RECEIPT | INVOICE NO : " + L_Title.getText());
        hack.setMoreInfo(TF_Billed, TF_Receivable, TF_Tax, TF_DiscP, TF_DiscA, TF_Adjustment);
        hack.AddFocusMoreInfo(TF_Phone, TF_Name, Box_Ledger, TF_Adjustment, TF_DiscP, TF_Receivable, TF_Note, btnSave);
        TF_Phone.setText(master.getPhoneNo());
        TF_Name.setText(master.getName());
        TF_Note.setText(master.getOtherNote());
        // Billed amount, tax and discount amount are shown but cannot be edited; save reads none
        // of them.
        TF_Billed.setEnabled(false);
        TF_Tax.setEnabled(false);
        TF_DiscA.setEnabled(false);
        // Enter moves focus in this order: phone, name, ledger, adjustment, discount %, amount
        // received, note, SAVE.
        new TField(TF_Phone).moveTo(TF_Name);
        new TField(TF_Name, TF_Phone).moveTo(Box_Ledger);
        new CBox(Box_Ledger).moveTo(TF_Adjustment);
        new TField(TF_Adjustment, TF_Name).moveTo(TF_DiscP);
        new TField(TF_DiscP, TF_Adjustment).moveTo(TF_Receivable);
        new TField(TF_Receivable, TF_DiscP).moveTo(TF_Note);
        new TField(TF_Note, TF_Receivable).moveTo(btnSave);
        btnSave.addActionListener(e -> save());
    }

    void save() {
        double adjustment, discP, received;
        // All three numbers are parsed before anything is set, so a bad entry leaves the master
        // untouched.
        try {
            adjustment = num(TF_Adjustment);
            discP = num(TF_DiscP);
            received = num(TF_Receivable);
        } catch (NumberFormatException ex) {
            L_Msg.setText("Adjustment, discount and amount must be numbers.");
            return;
        }
        ComboBoxItem ledger = (ComboBoxItem) Box_Ledger.getSelectedItem();
        master.setPhoneNo(TF_Phone.getText().trim());
        master.setName(TF_Name.getText().trim());
        master.setOtherNote(TF_Note.getText().trim());
        master.setAdjustment(adjustment);
        // The discount is always stored as a percentage from this window.
        master.setDiscInPercent("YES");
        master.setDiscountPercentage(discP);
        // With no ledger selected the receipt counts as cash with ledger id 0. Example: a bank
        // ledger with 500 received gives bank id set, RcptBank 500, RcptCash 0, cash id 0, and a
        // total and paid amount of 500.
        boolean cash = ledger == null || cashIds.contains(ledger.getId());
        master.setRcptCashLedgerId(cash && ledger != null ? ledger.getId() : 0);
        // ledger.getId() is reached only when cash is false, which needs a non-null ledger.
        master.setRcptBankLedgerId(cash ? 0 : ledger.getId());
        master.setRcptCash(cash ? received : 0);
        master.setRcptBank(cash ? 0 : received);
        master.setRcptTotal(received);
        master.setPaidAmount(received);
        // The lines are recalculated and written first; updateMaster then writes the master.
        XtraWin__Base.recalculate(pos);
        pos.updateMaster();
        doDefaultCloseAction();
    }

    private static double num(JTextField tf) {
        String s = tf.getText().trim();
        // An empty field counts as 0; any other non-numeric text throws NumberFormatException,
        // which save catches.
        return s.isEmpty() ? 0 : Double.parseDouble(s);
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
        add(L_Title, 0, 0);
        add(closer, 1, 0);
        String[] names = {"Phone", "Customer Name", "Received In", "Billed Amount", "Tax Amount", "Adjustment",
            "Discount %", "Discount Amount", "Amount Received", "Note"};
        JComponent[] fields = {TF_Phone, TF_Name, Box_Ledger, TF_Billed, TF_Tax, TF_Adjustment, TF_DiscP, TF_DiscA,
            TF_Receivable, TF_Note};
        for (int i = 0; i < names.length; i++) {
            add(new JLabel(names[i]), 0, i + 1);
            add(fields[i], 1, i + 1);
        }
        L_Msg.setForeground(Color.RED);
        add(L_Msg, 0, 12);
        add(btnSave, 1, 12);
        setSize(560, 520);
    }

    /**
     * weightx equals the column, so column 0 (labels) gets no spare width and column 1 (fields)
     * gets all of it; only text fields get the extra 180 pixels of padding.
     */
    private void add(JComponent c, int x, int y) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.fill = GridBagConstraints.HORIZONTAL;
        g.weightx = x;
        g.ipadx = c instanceof JTextField ? 180 : 0;
        g.insets = new Insets(4, 10, 4, 10);
        getContentPane().add(c, g);
    }
}
