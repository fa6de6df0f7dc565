/*
 * Builds an internal-frame report of purchase-estimate invoices for one ledger account. The frame
 * has a date-range box, a totals summary, an invoice label, a ledger search field and a
 * twelve-column table. It hands table setup, shortcuts, loading, printing and export to a
 * companion pos.hack.purchase_estimate.Partywise object, which LoadDefault creates with this
 * frame. Each constructor runs initComponents before a LoadDefault overload, because LoadDefault
 * passes the new widgets to the companion. The ledgerId field is shared state: constructors and
 * loadLedger write it, and every load action reads it at the moment it runs. loadLedger stores a
 * new id and schedules a background task that refreshes the title, the balance and the table.
 */
package pos.ui.purchase_estimate;

import accounts.ledger_master.Ledger_MasterLoader;
import accounts.models.ViewModel_LedgerMaster;

import globals.DateSetter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.hack.globalActions.LedgerDetail_Setter;
import pos.parts.common.LedgerLoader;
import pos.parts.common.VchTypeLedger_Search;

import styles.TF;

import uistyle.dtPiker.DatePicker;

/**
 * Implementing LedgerLoader lets other code hand this frame a ledger id through loadLedger; the
 * frame also passes itself to VchTypeLedger_Search in LoadDefault.
 */
public class Partywise extends JInternalFrame
        implements LedgerLoader {

    /**
     * ledgerId keeps its field default of 0 here, so LoadDefault opens the search layer instead of
     * waiting on a chosen ledger.
     */
    public Partywise() {
        initComponents();
        LoadDefault();
    }

    /**
     * The id is stored before LoadDefault runs, so the ledgerId == 0 check there sees it and keeps
     * the search layer hidden. Unlike the three-argument form, this one schedules no load and
     * leaves the title and search field at their initial text.
     */
    public Partywise(long ledgerId) {
        this.ledgerId = ledgerId;
        initComponents();
        LoadDefault();
    }

    /**
     * dateFrom and dateToo are millisecond values that the second LoadDefault overload writes into
     * the from and to pickers before the scheduled load reads them.
     */
    public Partywise(long ledgerId, long dateFrom, long dateToo) {
        this.ledgerId = ledgerId;
        initComponents();
        LoadDefault(dateFrom, dateToo);
    }

    DateSetter ds = new DateSetter();

    /**
     * The order matters. The companion and the search object must exist before the setup calls
     * that receive them, and every widget must already exist from initComponents, or the companion
     * would be given null fields.
     */
    private void LoadDefault() {
        hack = new pos.hack.purchase_estimate.Partywise(this);
        ledgerSearch = new VchTypeLedger_Search(this, "PURCHASE ESTIMATE");

        // The table is set up before any load can run, since LoadDatewise and LoadAll are handed
        // no table and work from what setupTable received.
        hack.setupTable(Tbl_Table);
        // ledgerSearch is built on the line above because setupUI takes it as an argument;
        // swapping the two lines would pass null.
        hack.setupUI(dt_from, dt_to,
                TF_Search, ledgerSearch);
        // setUpUI with a capital U is a separate call from setupUI. It receives the six summary
        // fields and the invoice label that the loads later fill.
        hack.setUpUI(TF_GrandTotal, TF_Tax, TF_Charged, TF_Adjustment, TF_Discount, TF_Amount, L_Invoice);

        hack.addShortCuts();
        // An id of 0 means no ledger has been given yet, so the search layer is shown for the user
        // to pick one; any other value skips it.
        if (ledgerId == 0) {
            hack.showLayer();
        }
    }

    /**
     * Repeats the same setup as the no-argument overload, then shows a known ledger and loads it
     * for the range f to t, with f going to the from picker and t to the to picker.
     */
    private void LoadDefault(long f, long t) {
        hack = new pos.hack.purchase_estimate.Partywise(this);
        ledgerSearch = new VchTypeLedger_Search(this, "PURCHASE ESTIMATE");

        hack.setupTable(Tbl_Table);
        hack.setupUI(dt_from, dt_to,
                TF_Search, ledgerSearch);
        hack.setUpUI(TF_GrandTotal, TF_Tax, TF_Charged, TF_Adjustment, TF_Discount, TF_Amount, L_Invoice);

        hack.addShortCuts();
        if (ledgerId == 0) {
            hack.showLayer();
        }

        // model
        ViewModel_LedgerMaster ledger_master = new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId);
        TF_Search.setText(ledger_master.getLedgerName());
        // The title is HTML, so Swing renders the ledger name in red after the fixed prefix. The
        // name goes into the markup as it is.
        L_Title.setText("<html>PURCHASE ESTIMATE | <font color='red'>" + ledger_master.getLedgerName() + "</font></html>");

        //load ledger and Balance       
        LedgerDetail_Setter setter = new LedgerDetail_Setter();
        // LedgerDetail_Setter writes the ledger's balance into L_LedgerBalance, replacing the
        // initial "Balance : 0.00 Dr" text.
        setter.setLedgerBalance(ledgerId, L_LedgerBalance);

        // The caller's dates are written after hack.setupUI, so they replace whatever that setup
        // put into the pickers.
        dt_from.setDateInMillis(f);
        dt_to.setDateInMillis(t);

        // The load runs 800 ms later on a new single-thread executor, not on the calling thread.
        // load_by_date reads the pickers only when it fires, so a range changed within those 800
        // ms is the one queried.
        Executors.newSingleThreadScheduledExecutor().schedule(load_by_date, 800, TimeUnit.MILLISECONDS);
    }

    /**
     * This is a field initializer, so the Runnable exists before any constructor body runs and
     * LoadDefault can schedule it. It dereferences hack only when it fires, and by then
     * LoadDefault has assigned hack.
     */
    Runnable load_by_date = new Runnable() {
        public void run() {
            // Reads ledgerId and the two pickers at run time, not at scheduling time, so a later
            // change to any of them is picked up.
            hack.LoadDatewise(ledgerId, dt_from, dt_to);
        }
    };

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created first and configured afterward, so the layout code below can
        // refer to any of them regardless of order.
        jPanel1 = new JPanel();
        L_Title = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        // DatePicker is stored in a field typed JXDatePicker, so DatePicker must be a JXDatePicker
        // subtype. It also receives this frame at construction.
        dt_from = new DatePicker(this);
        jLabel40 = new JLabel();
        dt_to = new DatePicker(this);
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jSeparator2 = new JSeparator();
        jPanel6 = new JPanel();
        jButton8 = new JButton();
        jPanel5 = new JPanel();
        jLabel41 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jSeparator3 = new JSeparator();
        TF_Discount = new JTextField();
        TF_Adjustment = new JTextField();
        jLabel19 = new JLabel();
        jLabel24 = new JLabel();
        TF_Tax = new JTextField();
        TF_GrandTotal = new JTextField();
        Charged = new JLabel();
        TF_Charged = new JTextField();
        jLabel16 = new JLabel();
        TF_Amount = new JTextField();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jPanel8 = new JPanel();
        jLabel43 = new JLabel();
        // The search field comes from the TF factory instead of a plain JTextField constructor.
        // The setFont call further down replaces whatever font the factory applied.
        TF_Search = new TF().TF2();
        jLabel25 = new JLabel();
        jSeparator4 = new JSeparator();
        jPanel9 = new JPanel();
        L_LedgerBalance = new JLabel();
        jPanel10 = new JPanel();
        jLabel49 = new JLabel();
        L_Invoice = new JLabel();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        Tbl_Table = new JTable();
        jPanel11 = new JPanel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        L_ViewCategories = new JLabel();
        BtnPrint = new JButton();
        jButton1 = new JButton();

        // The content pane holds two cells: jPanel1 at row 0 takes all extra space, and the footer
        // jPanel11 sits at row 4. The empty rows in between take no height.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        // In Font's style argument, 0 is plain and 1 is bold. Bold is used below for the section
        // headings and footer keys.
        L_Title.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        L_Title.setForeground(new Color(0, 102, 102));
        // This is only the default title; both load paths replace it with an HTML title that
        // includes the ledger name.
        L_Title.setText("PURCHASE ESTIMATE | BY LEDGER A/c");
        // A fresh GridBagConstraints is created for each component, so a setting such as weightx
        // or insets cannot carry over to the next one.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel1.add(L_Title, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // The "[x]" label acts as the close button through its mouse listener, anchored EAST in
        // row 0 of the header.
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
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
        jPanel1.add(jLabel1, gridBagConstraints);

        // jPanel1 stacks its rows top to bottom: close label 0, title 1, this separator 2, the
        // four info boxes 3, the table 4.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        // jPanel2 lays the info boxes in one row: dates at column 0, summary 1, invoice 2, search
        // 3.
        jPanel2.setLayout(new GridBagLayout());

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        // The From and To pickers sit in column 1 of rows 1 and 2, beside their grey labels in
        // column 0.
        dt_from.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(dt_from, gridBagConstraints);

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        // The heading spans both columns (gridwidth 2) so it sits over the label and picker pair.
        jLabel40.setText("Duration [CTRL + D]");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel40, gridBagConstraints);

        dt_to.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(dt_to, gridBagConstraints);

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" From");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" To");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        // The separator spans four columns and row 4 holds jPanel6 with the VIEW BY DATE button,
        // so the button stretches across the whole date box.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel4.add(jSeparator2, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        // VIEW BY DATE reloads using whatever the two pickers currently hold; see
        // jButton8ActionPerformed.
        jButton8.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton8.setText("VIEW BY DATE");
        jButton8.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton8.setContentAreaFilled(false);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel6.add(jButton8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel2.add(jPanel4, gridBagConstraints);

        // The summary box is a six-column grid. Row 1 holds Amount, Discount and Tax; row 2 holds
        // Charged, Adjustment and Grand Total, each label followed by its field. Row 4 holds three
        // buttons of two columns each.
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(new GridBagLayout());

        jLabel41.setBackground(new Color(204, 204, 204));
        jLabel41.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel41.setForeground(new Color(0, 102, 102));
        jLabel41.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel41.setText("Summary");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 10);
        jPanel5.add(jLabel41, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel17.setText(" Discount");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel17, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel18.setText(" Adjustment");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel18, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel5.add(jSeparator3, gridBagConstraints);

        // The summary fields start at "0" and cannot take focus, so the user cannot tab into or
        // edit them. Only the companion that received them in setUpUI changes their text.
        TF_Discount.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Discount.setHorizontalAlignment(JTextField.RIGHT);
        TF_Discount.setText("0");
        TF_Discount.setFocusable(false);
        // Minimum and preferred sizes are both 130 by 26, so GridBagLayout keeps the field that
        // size even when the frame is too narrow for the preferred layout.
        TF_Discount.setMinimumSize(new Dimension(130, 26));
        TF_Discount.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_Discount, gridBagConstraints);

        TF_Adjustment.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Adjustment.setHorizontalAlignment(JTextField.RIGHT);
        TF_Adjustment.setText("0");
        TF_Adjustment.setFocusable(false);
        TF_Adjustment.setMinimumSize(new Dimension(130, 26));
        TF_Adjustment.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_Adjustment, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Tax");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel19, gridBagConstraints);

        jLabel24.setBackground(new Color(204, 204, 204));
        jLabel24.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel24.setText(" Grand Total");
        jLabel24.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel24, gridBagConstraints);

        TF_Tax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Tax.setHorizontalAlignment(JTextField.RIGHT);
        TF_Tax.setText("0");
        TF_Tax.setFocusable(false);
        TF_Tax.setMinimumSize(new Dimension(130, 26));
        TF_Tax.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(TF_Tax, gridBagConstraints);

        TF_GrandTotal.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_GrandTotal.setHorizontalAlignment(JTextField.RIGHT);
        TF_GrandTotal.setText("0");
        TF_GrandTotal.setFocusable(false);
        TF_GrandTotal.setMinimumSize(new Dimension(130, 26));
        TF_GrandTotal.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(TF_GrandTotal, gridBagConstraints);

        Charged.setBackground(new Color(204, 204, 204));
        Charged.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Charged shares column 0 with the Amount label above it, so its field at column 1 lines
        // up under TF_Amount.
        Charged.setText(" Charged");
        Charged.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(Charged, gridBagConstraints);

        TF_Charged.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Charged.setHorizontalAlignment(JTextField.RIGHT);
        TF_Charged.setText("0");
        TF_Charged.setFocusable(false);
        TF_Charged.setMinimumSize(new Dimension(130, 26));
        TF_Charged.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_Charged, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Amount");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel16, gridBagConstraints);

        TF_Amount.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Amount.setHorizontalAlignment(JTextField.RIGHT);
        TF_Amount.setText("0");
        TF_Amount.setFocusable(false);
        TF_Amount.setMinimumSize(new Dimension(130, 26));
        TF_Amount.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_Amount, gridBagConstraints);

        // VIEW ALL calls LoadAll with only the ledger id, so the date pickers play no part in that
        // query.
        jButton9.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton9.setText("VIEW ALL | IGNORE DURATION");
        jButton9.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton9.setContentAreaFilled(false);
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 10);
        jPanel5.add(jButton9, gridBagConstraints);

        jButton10.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // VIEW THIS YEAR and VIEW THIS MONTH rewrite both pickers before reloading, so the range
        // they use is visible in the date box afterward.
        jButton10.setText("VIEW THIS YEAR");
        jButton10.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton10.setContentAreaFilled(false);
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel5.add(jButton10, gridBagConstraints);

        jButton11.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton11.setText("VIEW THIS MONTH");
        jButton11.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton11.setContentAreaFilled(false);
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        jPanel5.add(jButton11, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jPanel5, gridBagConstraints);

        // The search box is the only info box with weightx 1.0 in jPanel2, so it takes most of any
        // extra width.
        jPanel8.setBorder(BorderFactory.createEtchedBorder());
        jPanel8.setLayout(new GridBagLayout());

        jLabel43.setBackground(new Color(204, 204, 204));
        jLabel43.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel43.setForeground(new Color(0, 102, 102));
        jLabel43.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel43.setText("Search");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel8.add(jLabel43, gridBagConstraints);

        // The field cannot take focus, so the ledger can't be typed in; a click opens the search
        // layer through TF_SearchMouseClicked.
        TF_Search.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_Search.setFocusable(false);
        TF_Search.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                TF_SearchMouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel8.add(TF_Search, gridBagConstraints);

        jLabel25.setBackground(new Color(204, 204, 204));
        jLabel25.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // The label names the F3 key that the footer also lists as SEARCH.
        jLabel25.setText(" Ledger [F3]");
        jLabel25.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel8.add(jLabel25, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel8.add(jSeparator4, gridBagConstraints);

        jPanel9.setLayout(new GridBagLayout());

        // This placeholder balance is replaced by LedgerDetail_Setter once a ledger is loaded.
        L_LedgerBalance.setBackground(new Color(204, 204, 204));
        L_LedgerBalance.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_LedgerBalance.setForeground(new Color(255, 51, 0));
        L_LedgerBalance.setHorizontalAlignment(SwingConstants.LEFT);
        L_LedgerBalance.setText("Balance : 0.00 Dr");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel9.add(L_LedgerBalance, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel8.add(jPanel9, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 10);
        jPanel2.add(jPanel8, gridBagConstraints);

        // Extra width in jPanel2 goes to the columns in proportion to their weights, 0.2 here
        // against 1.0 for the search box. With 120 spare pixels the search box gains 100 and this
        // box 20; the date and summary boxes gain none.
        jPanel10.setBorder(BorderFactory.createEtchedBorder());
        jPanel10.setMinimumSize(new Dimension(120, 63));
        jPanel10.setPreferredSize(new Dimension(120, 63));
        jPanel10.setLayout(new GridBagLayout());

        jLabel49.setBackground(new Color(204, 204, 204));
        jLabel49.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel49.setForeground(new Color(0, 102, 102));
        jLabel49.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel49.setText("INVOICE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel10.add(jLabel49, gridBagConstraints);

        L_Invoice.setBackground(new Color(204, 204, 204));
        L_Invoice.setFont(new Font("Tahoma", 0, 20)); // NOI18N
        L_Invoice.setForeground(new Color(0, 102, 102));
        L_Invoice.setHorizontalAlignment(SwingConstants.CENTER);
        // L_Invoice starts at "0" and is later written by the companion, which received it in
        // setUpUI.
        L_Invoice.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel10.add(L_Invoice, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.2;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanel2.add(jPanel10, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints);

        jPanel3.setLayout(new GridBagLayout());

        // The model starts with four rows of nulls under twelve headers; the companion's
        // setupTable and the loads decide what the rows hold later.
        Tbl_Table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        Tbl_Table.setModel(new DefaultTableModel(
                new Object [][] {
                        {null, null, null, null, null, null, null, null, null, null, null, null},
                        {null, null, null, null, null, null, null, null, null, null, null, null},
                        {null, null, null, null, null, null, null, null, null, null, null, null},
                        {null, null, null, null, null, null, null, null, null, null, null, null}
                },
                new String [] {
                        "ID", "DATE", "INVOICE NO", "SALE INVOICE NO", "SALE INVOICE DATE", "BILLED AMOUNT", "DISC %", "DISC AMOUNT", "ADJUSTMENT", "CHARGED", "TAX AMOUNT", "GRAND TOTAL"
                }
        ) {
            // One flag per column, all false. isCellEditable returns false for every column index
            // 0 to 11, so no cell can be edited from the table.
            boolean[] canEdit = new boolean [] {
                    false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Rows are 28 pixels high, which suits the 14-point table font.
        Tbl_Table.setRowHeight(28);
        jScrollPane1.setViewportView(Tbl_Table);
        // Setting min, preferred and max to the same value pins a column's width. Column 3, SALE
        // INVOICE NO, is skipped and keeps default sizing.
        if (Tbl_Table.getColumnModel().getColumnCount() > 0) {
            Tbl_Table.getColumnModel().getColumn(0).setMinWidth(30);
            Tbl_Table.getColumnModel().getColumn(0).setPreferredWidth(30);
            Tbl_Table.getColumnModel().getColumn(0).setMaxWidth(30);
            Tbl_Table.getColumnModel().getColumn(1).setMinWidth(120);
            Tbl_Table.getColumnModel().getColumn(1).setPreferredWidth(120);
            Tbl_Table.getColumnModel().getColumn(1).setMaxWidth(120);
            Tbl_Table.getColumnModel().getColumn(2).setMinWidth(120);
            Tbl_Table.getColumnModel().getColumn(2).setPreferredWidth(120);
            Tbl_Table.getColumnModel().getColumn(2).setMaxWidth(120);
            Tbl_Table.getColumnModel().getColumn(4).setMinWidth(100);
            Tbl_Table.getColumnModel().getColumn(4).setPreferredWidth(100);
            Tbl_Table.getColumnModel().getColumn(4).setMaxWidth(100);
            Tbl_Table.getColumnModel().getColumn(5).setMinWidth(100);
            Tbl_Table.getColumnModel().getColumn(5).setPreferredWidth(100);
            Tbl_Table.getColumnModel().getColumn(5).setMaxWidth(100);
            Tbl_Table.getColumnModel().getColumn(6).setMinWidth(80);
            Tbl_Table.getColumnModel().getColumn(6).setPreferredWidth(80);
            Tbl_Table.getColumnModel().getColumn(6).setMaxWidth(80);
            Tbl_Table.getColumnModel().getColumn(7).setMinWidth(100);
            Tbl_Table.getColumnModel().getColumn(7).setPreferredWidth(100);
            Tbl_Table.getColumnModel().getColumn(7).setMaxWidth(100);
            Tbl_Table.getColumnModel().getColumn(8).setMinWidth(100);
            Tbl_Table.getColumnModel().getColumn(8).setPreferredWidth(100);
            Tbl_Table.getColumnModel().getColumn(8).setMaxWidth(10);
            Tbl_Table.getColumnModel().getColumn(9).setMinWidth(100);
            Tbl_Table.getColumnModel().getColumn(9).setPreferredWidth(100);
            Tbl_Table.getColumnModel().getColumn(9).setMaxWidth(100);
            Tbl_Table.getColumnModel().getColumn(10).setMinWidth(100);
            Tbl_Table.getColumnModel().getColumn(10).setPreferredWidth(100);
            Tbl_Table.getColumnModel().getColumn(10).setMaxWidth(100);
            Tbl_Table.getColumnModel().getColumn(11).setMinWidth(100);
            Tbl_Table.getColumnModel().getColumn(11).setPreferredWidth(100);
            Tbl_Table.getColumnModel().getColumn(11).setMaxWidth(100);
        }

        // The scroll pane has weights of 1.0 in both directions, so the table takes whatever space
        // is left in jPanel3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel3.add(jScrollPane1, gridBagConstraints);

        // The table panel sits at row 4 of jPanel1 with weighty 1.0, so it takes most of the extra
        // height when the frame grows taller.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // The footer uses sparse grid columns: ENTER/VIEW INVOICE at 0 and 1, F3/SEARCH at 8 and
        // 9, Print at 12, Export at 13. Empty columns take no width in GridBagLayout.
        jPanel11.setBackground(new Color(204, 204, 204));
        jPanel11.setLayout(new GridBagLayout());

        jLabel5.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel5.setForeground(new Color(204, 51, 0));
        jLabel5.setText("F3 =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel5, gridBagConstraints);

        jLabel6.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel6.setForeground(new Color(0, 102, 102));
        jLabel6.setText("SEARCH");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel6, gridBagConstraints);

        jLabel7.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("VIEW INVOICE");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(L_ViewCategories, gridBagConstraints);

        BtnPrint.setBackground(new Color(255, 255, 255));
        BtnPrint.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        BtnPrint.setForeground(new Color(0, 51, 51));
        // BtnPrintActionPerformed restores exactly this caption after printing, so the two strings
        // have to match.
        BtnPrint.setText("PRINT [CTRL+P]");
        BtnPrint.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        BtnPrint.setContentAreaFilled(false);
        BtnPrint.setOpaque(true);
        BtnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnPrintActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 5, 3, 5);
        jPanel11.add(BtnPrint, gridBagConstraints);

        jButton1.setBackground(new Color(255, 255, 255));
        jButton1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton1.setForeground(new Color(0, 51, 51));
        // Export calls hack.exportToXL directly from the click, with no worker thread, unlike
        // Print.
        jButton1.setText("EXPORT [CTRL+E]");
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        jButton1.setContentAreaFilled(false);
        jButton1.setOpaque(true);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 13;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 5, 3, 10);
        jPanel11.add(jButton1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The footer row takes no extra height (no weighty), so jPanel1 above it receives all
        // vertical growth.
        getContentPane().add(jPanel11, gridBagConstraints);

        // pack sizes the frame from the preferred sizes set above, such as the 130-pixel summary
        // fields and the 120-pixel invoice box.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * doDefaultCloseAction makes the "[x]" label act like the frame's own close control.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Reloads with the current ledgerId and picker values. With ledgerId still 0 it passes 0 to
     * the companion.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        hack.LoadDatewise(ledgerId, dt_from, dt_to);
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Both pickers are rewritten before LoadDatewise reads them, so the query uses the new month
     * range; reloading first would query the old dates.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        ds.setFirstDateOfMonth(dt_from);
        ds.setDateToday(dt_to);

        hack.LoadDatewise(ledgerId, dt_from, dt_to);
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * The same pattern as the month button, with the from picker moved to the start of the year
     * before the reload reads it.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        ds.setFirstDateOfYear(dt_from);
        ds.setDateToday(dt_to);

        hack.LoadDatewise(ledgerId, dt_from, dt_to);
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Queries every record for the ledger, regardless of the picker values.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        hack.LoadAll(ledgerId);
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Printing runs on a new thread so the click handler returns at once. The button is disabled
     * with a "Please wait" caption for the length of hack.Print, which keeps a second print from
     * being started from it meanwhile.
     */
    private void BtnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BtnPrintActionPerformed
        Runnable r = new Runnable() {
            public void run() {
                BtnPrint.setEnabled(false);
                BtnPrint.setText("Please wait");
                hack.Print();
                BtnPrint.setEnabled(true);
                BtnPrint.setText("PRINT [CTRL+P]");
            }
        };
        new Thread(r).start();
    }//GEN-LAST:event_BtnPrintActionPerformed

    /**
     * Export runs on the thread that delivered the click, so the frame does not repaint until
     * exportToXL returns.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        hack.exportToXL();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * A click on the read-only search field reopens the ledger search layer.
     */
    private void TF_SearchMouseClicked(MouseEvent evt) {//GEN-FIRST:event_TF_SearchMouseClicked
        hack.showLayer();
    }//GEN-LAST:event_TF_SearchMouseClicked

    /**
     * A zero-delay schedule on a new executor runs dataLoader on another thread, so loadLedger
     * returns before the ledger data is loaded.
     */
    private void __setPartyDetails() {
        Executors.newSingleThreadScheduledExecutor().schedule(dataLoader, 0, TimeUnit.SECONDS);
    }

    /**
     * Runs after a ledger id arrives through loadLedger. It hides the search layer, refreshes the
     * name, title and balance, then loads the full history with LoadAll, not the picker range.
     * Finally it focuses the table and selects row 0; JTable throws IllegalArgumentException if
     * the table then has no rows.
     */
    Runnable dataLoader = new Runnable() {
        public void run() {
            hack.hideLayer();

            // model
            ViewModel_LedgerMaster ledger_master = new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId);
            TF_Search.setText(ledger_master.getLedgerName());
            L_Title.setText("<html>PURCHASE ESTIMATE | <font color='red'>" + ledger_master.getLedgerName() + "</font></html>");

            //load ledger and Balance        
            LedgerDetail_Setter setter = new LedgerDetail_Setter();
            setter.setLedgerBalance(ledgerId, L_LedgerBalance);

            hack.LoadAll(ledgerId);

            Tbl_Table.grabFocus();
            Tbl_Table.setRowSelectionAllowed(true);
            Tbl_Table.setRowSelectionInterval(0, 0);
        }
    };

    /**
     * Part of the LedgerLoader contract. For example, loadLedger(42) stores 42, and the scheduled
     * task then reads ledger 42's name and balance and calls LoadAll(42).
     */
    @Override
    public void loadLedger(long ledgerId) {
        // The id is stored before scheduling, and java.util.concurrent orders that write before
        // the task runs, so dataLoader reads the new id.
        this.ledgerId = ledgerId;
        // load ledger
        __setPartyDetails();
    }

    /**
     * Created in LoadDefault with this frame as its first argument and handed to the companion in
     * setupUI.
     */
    VchTypeLedger_Search ledgerSearch;

    /**
     * Null until LoadDefault runs; every button handler and both Runnables dereference it.
     */
    pos.hack.purchase_estimate.Partywise hack;
    /**
     * 0 means no ledger chosen. This initializer runs before the constructor body, so the
     * constructors' assignment to ledgerId is not overwritten.
     */
    long ledgerId = 0;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton BtnPrint;
    private JLabel Charged;
    private JLabel L_Invoice;
    private JLabel L_LedgerBalance;
    private JLabel L_Title;
    private JLabel L_ViewCategories;
    private JTextField TF_Adjustment;
    private JTextField TF_Amount;
    private JTextField TF_Charged;
    private JTextField TF_Discount;
    private JTextField TF_GrandTotal;
    private JTextField TF_Search;
    private JTextField TF_Tax;
    private JTable Tbl_Table;
    /**
     * Typed as JXDatePicker but assigned DatePicker instances in initComponents. setDateInMillis,
     * LoadDatewise and the month and year buttons all work on these same two objects.
     */
    private JXDatePicker dt_from;
    private JXDatePicker dt_to;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel43;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    // End of variables declaration//GEN-END:variables
}
