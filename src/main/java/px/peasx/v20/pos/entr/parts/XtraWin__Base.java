/*
 * Builds the shared window for editing a saved voucher's extra fields: two switchable cards of
 * captioned text fields beside a panel of amount labels, with a SAVE button. Subclasses pass the
 * captions, wire the fields and labels to their helper, and supply read and updateLabels. save
 * runs read, recalculate, updateMaster and updateLabels in that order. The static recalculate is
 * also called by Sale_Receipt, and the d and i parsers serve the subclasses.
 */
package px.peasx.v20.pos.entr.parts;

import app.db.query.DbUpdater;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Voucher;
import px.peasx.v20.pos.entr.utils.POS_Components;
import px.peasx.v20.pos.entr.utils.POS_MasterCalculator;

import styles.TF;

/**
 * The extra-details window of a saved voucher (^M in the entry frames): card 1 holds the order,
 * discount, charge and adjustment fields, card 2 the buyer and delivery fields, beside the amounts.
 * SAVE copies the fields onto the master, recalculates it and its lines (a bill discount lowers
 * each line's taxable value) and writes them.
 */
public abstract class XtraWin__Base extends JInternalFrame {

    protected POS_Components pos;
    protected InvVoucherMaster master;
    protected JTextField[] tf1, tf2;
    /**
     * Nine amount labels. amounts[3] is placed as a caption and amounts[4] as its value, so the
     * discount row's caption can also be changed through the array.
     */
    protected JLabel[] amounts = new JLabel[9];
    protected JLabel L_Headline = new JLabel();
    /**
     * Holds card_1 and card_2; flip shows one of them.
     */
    protected JPanel cards = new JPanel(new CardLayout());
    protected JButton btnSave = new JButton("SAVE");
    JLabel L_Msg = new JLabel(" ");

    protected XtraWin__Base(POS_Components pos, String[] card1, String[] card2) {
        this.pos = pos;
        this.master = pos.getMaster();
        // Each field array is as long as its caption array, so a subclass's tf1[k] sits beside the
        // k-th caption it passed.
        tf1 = fields(card1.length);
        tf2 = fields(card2.length);
        getContentPane().setLayout(new GridBagLayout());
        getContentPane().setBackground(Color.WHITE);
        L_Headline.setFont(new Font("Tahoma", 0, 18));
        L_Headline.setForeground(new Color(0, 102, 102));
        JLabel closer = new JLabel("[x]");
        closer.setCursor(new Cursor(Cursor.HAND_CURSOR));
        closer.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        add(getContentPane(), L_Headline, 0, 0, 2);
        add(getContentPane(), closer, 2, 0, 1);
        cards.add(card(card1, tf1), "card_1");
        cards.add(card(card2, tf2), "card_2");
        add(getContentPane(), cards, 0, 1, 2);
        JPanel amt = new JPanel(new GridBagLayout());
        amt.setBackground(new Color(255, 255, 204));
        // The null entries at 3 and 4 are never read: row 3 takes amounts[3] as its caption and
        // row 4 is skipped, which leaves eight visible rows.
        String[] names = {"Billed", "Shipped", "Item Total", null, null, "Tax", "Other Charge", "Adjustment", "GRAND TOTAL"};
        for (int i = 0; i < 9; i++) {
            amounts[i] = new JLabel(i == 3 ? "Discount" : "0.00");
        }
        for (int i = 0; i < 9; i++) {
            if (i != 4) {
                add(amt, i == 3 ? amounts[3] : new JLabel(names[i]), 0, i, 1);
                add(amt, amounts[i == 3 ? 4 : i], 1, i, 1);
            }
        }
        amounts[8].setFont(new Font("Tahoma", 1, 16));
        add(getContentPane(), amt, 2, 1, 1);
        JButton more = new JButton("ORDER & CHARGES"), buyer = new JButton("BUYER & DELIVERY");
        more.addActionListener(e -> flip("card_1"));
        buyer.addActionListener(e -> flip("card_2"));
        btnSave.addActionListener(e -> save());
        L_Msg.setForeground(Color.RED);
        JPanel foot = new JPanel();
        foot.setOpaque(false);
        foot.add(more);
        foot.add(buyer);
        foot.add(L_Msg);
        foot.add(btnSave);
        add(getContentPane(), foot, 0, 2, 3);
        setSize(900, 480);
    }

    private JTextField[] fields(int n) {
        JTextField[] a = new JTextField[n];
        for (int i = 0; i < n; i++) {
            a[i] = new TF().TF2();
        }
        return a;
    }

    private JPanel card(String[] names, JTextField[] tf) {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createEtchedBorder());
        p.setBackground(Color.WHITE);
        for (int i = 0; i < names.length; i++) {
            add(p, new JLabel(names[i]), 0, i, 1);
            add(p, tf[i], 1, i, 1);
        }
        return p;
    }

    protected void flip(String card) {
        ((CardLayout) cards.getLayout()).show(cards, card);
    }

    private static void add(java.awt.Container p, JComponent c, int x, int y, int w) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.fill = GridBagConstraints.BOTH;
        // Text fields and panels take spare width, while labels and buttons do not; text fields
        // also get 200 pixels of extra width.
        g.weightx = c instanceof JTextField || c instanceof JPanel ? 1 : 0;
        g.ipadx = c instanceof JTextField ? 200 : 0;
        g.insets = new Insets(3, 8, 3, 8);
        p.add(c, g);
    }

    /**
     * Copies the fields onto the master.
     */
    protected abstract void read();

    /**
     * Fills the labels after the master was recalculated.
     */
    protected abstract void updateLabels();

    /**
     * A NumberFormatException from d or i stops the save before any recalculation or writing, but
     * fields copied before the failing one stay set on the master object.
     */
    void save() {
        try {
            read();
        } catch (NumberFormatException ex) {
            L_Msg.setText("Amounts, packets and credit days must be numbers.");
            return;
        }
        // recalculate must run after read so it sees the new discount, and updateLabels after it
        // so the labels show the new totals.
        recalculate(pos);
        pos.updateMaster();
        updateLabels();
        doDefaultCloseAction();
    }

    /**
     * Recalculates the master, which turns a discount amount into its percentage, then every line
     * with that bill discount, and writes the lines.
     */
    static void recalculate(POS_Components pos) {
        // Only the lines are written here; callers write the master afterwards with updateMaster.
        pos.calculateMaster();
        new POS_MasterCalculator(pos).calculateAll();
        for (InvVoucher v : pos.getPosItems().getItemList()) {
            Voucher vch = new Voucher(v);
            // Each line is written to INV_VOUCHER with the columns and values built by Voucher.
            new DbUpdater().setQuery("INV_VOUCHER", vch.getColumns(), vch.getParams()).executeRow();
        }
    }

    /**
     * Empty text counts as 0; any other non-numeric text throws NumberFormatException for save to
     * catch.
     */
    protected static double d(JTextField tf) {
        String s = tf.getText().trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /**
     * Integer.parseInt also rejects decimals, so '2.5' packets or credit days make the save fail.
     */
    protected static int i(JTextField tf) {
        String s = tf.getText().trim();
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }
}
