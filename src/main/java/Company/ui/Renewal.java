/*
 * Builds a small internal frame and hands its buttons and labels to Renewal__Utils, which does the
 * CRM work and shows the results. Opening the frame and each PAY NOW press load the receivables
 * and then check the company on a new thread. RENEW asks for the renewal plan and, when the server
 * returns one, sets the subscription end to now plus the plan's days. setUI must run before
 * setActions and before the first check, since both work on the components it receives.
 */
package Company.ui;

import Company.utils.Renewal__Utils;

import app.http.crm.req.Mdl_Renewal;
import app.http.crm.req.Req_Invoice;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Subscription renewal: shows what the CRM says about the subscription and the unpaid invoices,
 * renews through the CRM, and checks again after a payment.
 */
public class Renewal extends JInternalFrame {

    public Renewal() {
        initComponents();
        // Created only after initComponents, because setUI needs the buttons and labels to exist
        // already.
        utils = new Renewal__Utils(this);
        utils.setUI(btnRenew, btnPay, btnInvoice, l_msg, l_headline);
        utils.setActions();
        setActions();
        // The first check runs on its own thread, so building the frame does not wait on the CRM.
        new Thread(this::check).start();
    }

    private void check() {
        utils.loadReceivable();
        utils.checkCompany();
    }

    private void setActions() {
        btnRenew.addActionListener(e -> new Thread(() -> {
            Mdl_Renewal plan = utils.loadConfig();
            if (plan == null) {
                utils.showMessage(true, "The server refused the renewal");
            } else {
                // Days become milliseconds: a 30-day plan gives 30 × 86400000 = 2,592,000,000 ms
                // past now, and the long literal keeps the product in long arithmetic.
                utils.updateSubscription(System.currentTimeMillis() + plan.getDays() * 86400000L);
            }
        }).start());
        btnPay.addActionListener(e -> new Thread(this::check).start());
        btnInvoice.addActionListener(e -> JOptionPane.showMessageDialog(this,
                "Unpaid amount: " + new Req_Invoice().getUnpaid()));
    }

    private void initComponents() {
        setTitle("Subscription Renewal");
        setClosable(true);
        setIconifiable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        l_headline = new JLabel("CHECKING SUBSCRIPTION...", SwingConstants.CENTER);
        l_headline.setFont(new Font("Tahoma", Font.BOLD, 18));
        l_msg = new JLabel(" ", SwingConstants.CENTER);
        l_msg.setFont(new Font("Tahoma", Font.PLAIN, 14));
        btnRenew = new JButton("RENEW");
        btnPay = new JButton("PAY NOW");
        btnInvoice = new JButton("INVOICE");

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBackground(Color.white);
        // Row 0 spans all three columns and stretches horizontally, so the headline and the
        // message below it sit centered over the buttons.
        GridBagConstraints gc = new GridBagConstraints(0, 0, 3, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(20, 20, 10, 20), 0, 0);
        panel.add(l_headline, gc);
        gc.gridy = 1;
        gc.insets = new Insets(0, 20, 20, 20);
        panel.add(l_msg, gc);
        // The buttons share row 2, one column each and unstretched, with 20 by 8 pixels of
        // internal padding.
        gc = new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 10, 20, 10), 20, 8);
        panel.add(btnRenew, gc);
        gc.gridx = 1;
        panel.add(btnPay, gc);
        gc.gridx = 2;
        panel.add(btnInvoice, gc);

        getContentPane().add(panel);
        pack();
    }

    Renewal__Utils utils;
    JButton btnRenew;
    JButton btnPay;
    JButton btnInvoice;
    JLabel l_msg;
    JLabel l_headline;
}
