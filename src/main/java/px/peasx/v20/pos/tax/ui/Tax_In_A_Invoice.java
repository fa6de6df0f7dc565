/*
 * Shows, for one voucher, a read-only table of its tax by rate and a strip of totals for product
 * value, discount, taxable value, IGST, CGST and SGST. initComponents builds the layout and fills
 * totalLabels. Tax__InA__Invoice then fills the table and the value labels for the master id.
 * Last, the constructor reads the voucher's interstate flag and hides the tax totals that do not
 * apply to it.
 */
package px.peasx.v20.pos.tax.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.tax.utils.Tax__InA__Invoice;

/**
 * The tax of one voucher by rate (^T): taxable value, IGST or CGST and SGST, with the totals.
 */
public class Tax_In_A_Invoice extends JInternalFrame {

    /**
     * Every cell refuses editing, so the table only displays.
     */
    JTable table = new JTable(new DefaultTableModel(new String[]{"ID", "TAX %", "PRODUCT VALUE", "DISC %", "DISCOUNT",
        "TAXABLE", "IGST", "CGST", "SGST", "TOTAL TAX"}, 0) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    });
    JLabel L_InvoiceNo = new JLabel(), L_Product = new JLabel(), L_Discount = new JLabel(), L_Taxable = new JLabel();
    JLabel L_Igst = new JLabel(), L_Cgst = new JLabel(), L_Sgst = new JLabel();
    /**
     * Caption and value labels in pairs: the caption of total i is at 2*i and its value at 2*i+1,
     * in the order Product Value, Discount, Taxable, IGST, CGST, SGST.
     */
    JLabel[] totalLabels = new JLabel[12];

    public Tax_In_A_Invoice(long masterId) {
        // Must come first: it creates totalLabels' entries and places the value labels, and the
        // loop below indexes them.
        initComponents();
        Tax__InA__Invoice hack = new Tax__InA__Invoice(this);
        hack.setupTable(table);
        hack.LoadTax(masterId);
        hack.loadFields(masterId, L_InvoiceNo, L_Product, L_Discount, L_Taxable, L_Igst, L_Cgst, L_Sgst);
        // the totals show IGST or CGST and SGST, as the table does
        boolean inter = "Y".equals(new Vch_Master_Loader().loadById(masterId).getIsInterstate());
        // Only i = 3 to 5 are touched, which are the IGST, CGST and SGST pairs at indexes 6 to 11.
        // For an interstate voucher ("Y") only the IGST pair stays visible. For any other flag,
        // null included, IGST is hidden and CGST and SGST stay.
        for (int i = 3; i < 6; i++) {
            totalLabels[2 * i].setVisible(inter == (i == 3));
            totalLabels[2 * i + 1].setVisible(inter == (i == 3));
        }
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        getContentPane().setBackground(Color.WHITE);
        JLabel title = new JLabel("TAX BREAKUP | INVOICE NO");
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
        add(getContentPane(), title, 0, 0, 0);
        add(getContentPane(), L_InvoiceNo, 1, 0, 0);
        add(getContentPane(), closer, 2, 0, 0);
        GridBagConstraints g = gbc(0, 1, 1);
        g.gridwidth = 3;
        getContentPane().add(new JScrollPane(table), g);
        JPanel totals = new JPanel(new GridBagLayout());
        totals.setBackground(new Color(255, 255, 204));
        String[] names = {"Product Value", "Discount", "Taxable", "IGST", "CGST", "SGST"};
        JLabel[] values = {L_Product, L_Discount, L_Taxable, L_Igst, L_Cgst, L_Sgst};
        for (int i = 0; i < names.length; i++) {
            totalLabels[2 * i] = new JLabel(names[i]);
            totalLabels[2 * i + 1] = values[i];
            // Each pair sits side by side in one row of the strip, with the caption at column 2*i
            // and the value at 2*i+1.
            add(totals, totalLabels[2 * i], 2 * i, 0, 0);
            values[i].setFont(new Font("Tahoma", 1, 14));
            add(totals, values[i], 2 * i + 1, 0, 0);
        }
        g = gbc(0, 2, 0);
        g.gridwidth = 3;
        getContentPane().add(totals, g);
        setSize(900, 420);
    }

    private static GridBagConstraints gbc(int x, int y, double wy) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = 1;
        g.weighty = wy;
        g.insets = new Insets(5, 10, 5, 10);
        return g;
    }

    private static void add(java.awt.Container p, JComponent c, int x, int y, double wy) {
        p.add(c, gbc(x, y, wy));
    }
}
