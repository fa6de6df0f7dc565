/*
 * Edits the fiscal year and serial of the voucher held by a POS_Components and saves the combined
 * number. The constructor takes the master from posComponent and fills the fields. It wires key
 * releases and the order checkbox to showPreview, which writes the joined number into L_Preview.
 * Savable checks that preview text for duplicates, and Change writes the same text to the master.
 * CHANGE runs Savable on a new thread. A SwingWorker then updates the master and calls
 * updateVoucherNo with the number loaded at open; success closes the frame and failure shows the
 * cause.
 */
package px.peasx.v20.pos.entr.parts;

import conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.entr.utils.POS_Components;

import styles.TF;

import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;

public class InvoiceNumber extends javax.swing.JInternalFrame {

    /**
     * Shows the reasons Savable rejects a save and the causes done reports. Its starting text
     * stays until one of those replaces it.
     */
    private JLabel L_Message;
    /**
     * Holds the number that will be saved: Savable looks it up, and doInBackground writes its
     * trimmed text to the master. Any change to how this text is built therefore changes the
     * stored number.
     */
    private JLabel L_Preview;
    private JTextField TF_FYear;
    private JTextField TF_Prefix;
    private JTextField TF_SLNo;
    private JButton btnChange;
    private JLabel jLabel1;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    /**
     * Starts selected and decides whether showPreview puts the fiscal year before or after the
     * serial.
     */
    private JCheckBox l_chk;

    /**
     * The voucher being renumbered, taken from posComponent in the constructor. The worker sets
     * its fields and hands it back through setMaster.
     */
    InvVoucherMaster vchMaster;
    POS_Components posComponent;

    /**
     * posComponent must already hold a master, because Load_VchDetail reads the result of
     * getMaster straight away.
     */
    public InvoiceNumber(POS_Components posComponent) {
        this.posComponent = posComponent;
        this.vchMaster = posComponent.getMaster();
        // initComponents creates the fields that Load_VchDetail fills, so this order is required.
        initComponents();
        Load_VchDetail();
    }

    private void Load_VchDetail() {
        this.setBackground(Application.FRAME_TRANSPARENT);

        // Copies the saved values. VOUCHER_NO_OLD is not reassigned anywhere else, so it keeps the
        // loaded number even across several save attempts.
        SERIAL_NO = vchMaster.getSlNo();
        VOUCHER_TYPE = vchMaster.getVchType();
        VOUCHER_NO = vchMaster.getVoucherNo();
        VOUCHER_NO_OLD = vchMaster.getVoucherNo();

        // The prefix is only shown: it is disabled in initComponents and never read back, so the
        // saved master keeps its own prefix.
        TF_Prefix.setText(vchMaster.getPerFix());
        TF_FYear.setText(vchMaster.getfYear());

        // Concatenating with an empty string turns the numeric serial into text.
        TF_SLNo.setText(vchMaster.getSlNo() + "");
        // The first preview is the number as saved, so CHANGE without an edit keeps it; showPreview
        // joins fiscal year and serial at the first key release.
        L_Preview.setText(VOUCHER_NO);

        new TField(TF_Prefix).moveTo(TF_SLNo);
        new TField(TF_SLNo).moveTo(btnChange);

        // Only serial and fiscal-year edits rebuild the preview; the prefix plays no part in it.
        new TFieldKeys(TF_SLNo).onKeyRelease(() -> {
            showPreview();
        });

        new TFieldKeys(TF_FYear).onKeyRelease(() -> {
            showPreview();
        });
    }

    /**
     * Joins the raw text of both fields with a slash. For example, fiscal year 2018-19 and serial
     * 100 give 2018-19/100 when l_chk is selected and 100/2018-19 when it is not. Nothing is
     * trimmed here; spaces are trimmed later, where the preview is read.
     */
    private void showPreview() {
        if (l_chk.isSelected()) {
            L_Preview.setText(TF_FYear.getText() + "/" + TF_SLNo.getText());
        } else {
            L_Preview.setText(TF_SLNo.getText() + "/" + TF_FYear.getText());
        }
    }

    /**
     * Builds the layout. The outer jPanel1 holds jPanel2, which holds the close label, title,
     * separator and form. The form jPanel3 has rows for the prefix, the fiscal year with the
     * serial, the order checkbox with the preview, and jPanel4 with the message and CHANGE.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jSeparator1 = new JSeparator();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        TF_FYear = new TF().TF2();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        TF_SLNo = new TF().INTEGERONLY();
        L_Preview = new JLabel();
        jPanel4 = new JPanel();
        jSeparator2 = new JSeparator();
        btnChange = new JButton();
        L_Message = new JLabel();
        jLabel20 = new JLabel();
        TF_Prefix = new TF().TF2();
        l_chk = new JCheckBox();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(450, 300));
        jPanel1.setPreferredSize(new Dimension(450, 300));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("CHANGE INVOICE NUMBER");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the [x] label closes the frame through its default close action.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        TF_FYear.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_FYear, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel18.setText(" Sl. No.");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel18, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" F. Year");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        TF_SLNo.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_SLNo, gridBagConstraints);

        L_Preview.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // Placeholder text only; Load_VchDetail replaces it with the loaded number before the
        // frame is used.
        L_Preview.setText("2018-19/100");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel3.add(L_Preview, gridBagConstraints);

        jPanel4.setBackground(new Color(255, 255, 204));
        jPanel4.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel4.add(jSeparator2, gridBagConstraints);

        btnChange.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnChange.setMnemonic('I');
        btnChange.setText("CHANGE");
        btnChange.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        btnChange.setContentAreaFilled(false);
        btnChange.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnChangeActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(btnChange, gridBagConstraints);

        L_Message.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        L_Message.setForeground(new Color(255, 51, 0));
        L_Message.setText("Decreasing serial number is not allowed.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(L_Message, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel20.setText(" Invoice Prefix");
        jLabel20.setEnabled(false);
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(15, 10, 1, 1);
        jPanel3.add(jLabel20, gridBagConstraints);

        TF_Prefix.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Prefix.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(15, 1, 1, 10);
        jPanel3.add(TF_Prefix, gridBagConstraints);

        l_chk.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Set before the listener is added, so this initial selection does not trigger
        // showPreview.
        l_chk.setSelected(true);
        l_chk.setText("Fiscal Year First");
        l_chk.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                l_chkItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel3.add(l_chk, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(50, 50, 50, 50);
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to its preferred sizes, with jPanel1 asking for 450 by 300.
        pack();
    }

    private void jLabel1MouseClicked(MouseEvent evt) {
        this.doDefaultCloseAction();
    }

    /**
     * Runs the check and save on a new thread so that Savable's lookup does not block the event
     * thread. The button is disabled first and stays busy until Change or done restores it, or the
     * frame closes.
     */
    private void btnChangeActionPerformed(ActionEvent evt) {
        new Thread(new Runnable() {

            @Override
            public void run() {

                btnChange.setEnabled(false);
                btnChange.setText("PLEASE WAIT");
                Change();
            }

        }).start();

    }

    /**
     * Toggling the order rebuilds the preview at once. Before any key release, this switches the
     * preview from the loaded number to the joined fiscal year and serial.
     */
    private void l_chkItemStateChanged(ItemEvent evt) {
        showPreview();
    }

    /**
     * Runs on the thread started by btnChangeActionPerformed. On rejection it restores the button
     * and returns without touching the master.
     */
    private void Change() {

        if (!Savable()) {
            btnChange.setText("CHANGE");
            btnChange.setEnabled(true);
            return;
        }
        
         // The worker saves in the background and reports the outcome on the event thread through
         // done.
         SwingWorker<Void, Void> run = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                // These read the text fields from the worker thread, after Savable has checked
                // them. Savable rejects only empty and "0", so a serial that overflows int throws
                // here, before the master is changed, and done shows the failure.
                int slNo = Integer.parseInt(TF_SLNo.getText());
                vchMaster.setfYear(TF_FYear.getText());
                vchMaster.setSlNo(slNo);
                // Saves the trimmed preview, the same text Savable looked up, so the checked
                // number and the stored number match.
                vchMaster.setVoucherNo(L_Preview.getText().trim());

                // All setters run before these calls, so if either call throws, vchMaster already
                // holds the new values. In that case done reports the failure and leaves the frame
                // open.
                posComponent.setMaster(vchMaster);
                // Passes the number loaded at open, not the new one. For example, renumbering
                // 2018-19/100 to 2018-19/105 passes 2018-19/100.
                posComponent.updateVoucherNo(VOUCHER_NO_OLD);             

                return null;
            }

            @Override
            protected void done() {
                // done runs on the event thread; a failed save leaves the frame open for another
                // attempt.
                try {
                    get();
                    doDefaultCloseAction();
                } catch (InterruptedException | ExecutionException ex) {
                    // For an ExecutionException the cause is what doInBackground threw, such as a
                    // NumberFormatException, and its text follows the fixed message.
                    L_Message.setText("Invoice number not saved: " + ex.getCause());
                    btnChange.setText("CHANGE");
                    btnChange.setEnabled(true);
                }
            }
        };
         
         run.execute();

    }

    /**
     * Returns false after writing the reason into L_Message; reaching the end means both checks
     * passed.
     */
    private boolean Savable() {
        boolean ok = true;

        // Rejects an empty field and the exact text 0; any other text goes on to the lookup.
        if (TF_SLNo.getText().isEmpty() || TF_SLNo.getText().equals("0")) {
            this.L_Message.setText("Serial Number cannot be zero");
            return false;
        }

        Vch_Master_Loader vch = new Vch_Master_Loader();
        // The lookup uses the preview, which is the number that is saved.
        InvVoucherMaster checkVch = vch.loadByVchNo(VOUCHER_TYPE, L_Preview.getText().trim());
        
        // A record found under this type and number with a different id means another voucher owns
        // the number. The same id means the voucher keeps its own number, as when CHANGE is
        // pressed without edits. An id of zero or less counts as no record.
        if(checkVch.getId() > 0 && checkVch.getId()!=vchMaster.getId()){
             this.L_Message.setText("Invoice number already in use ");
            return false;
        }
       
        return ok;
    }

    int SERIAL_NO = 0;
    /**
     * The voucher type used in the duplicate lookup; Load_VchDetail replaces the SALE default with
     * the master's type.
     */
    String VOUCHER_TYPE = "SALE";
    String VOUCHER_NO = "";
    /**
     * The number the voucher had when the frame opened, passed to updateVoucherNo.
     */
    String VOUCHER_NO_OLD = "";

}
