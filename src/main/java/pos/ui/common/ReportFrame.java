package pos.ui.common;

import Company.localdb.CompanyData;

import accounts.ledger_master.Ledger_MasterLoader;

import app.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import pos.parts.common.LedgerLoader;
import pos.parts.common.VchTypeLedger_Search;

import printPreview.Print_JTable;

import styles.TF;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePicker;
import uistyle.table.style.TableStyle;

/**
 * A list screen: title and [x], a filter row (From/To pickers when asked for, VIEW, search), one
 * read-only table, a row of totals and a footer with the key hints, PRINT [CTRL+P] and EXPORT
 * [CTRL+E]. A screen with a controller hands these widgets to it; a screen without one fills the
 * table in load() and calls defaultKeys().
 */
public abstract class ReportFrame extends JInternalFrame implements LedgerLoader {

    /**
     * With dates false, dt_from and dt_to stay null. The print dates are then empty, and from()
     * and to() must not be used. columns become the model's headers.
     */
    protected ReportFrame(String title, boolean dates, String... columns) {
        Container c = getContentPane();
        c.setLayout(new GridBagLayout());

        JPanel head = new JPanel(new BorderLayout());
        L_Title.setText(title);
        L_Title.setFont(new Font("Tahoma", Font.PLAIN, 24));
        L_Title.setForeground(new Color(0, 102, 102));
        head.add(L_Title, BorderLayout.CENTER);
        JLabel close = new JLabel("[x]");
        close.setFont(new Font("Tahoma", Font.PLAIN, 14));
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        head.add(close, BorderLayout.EAST);
        head.add(new JSeparator(), BorderLayout.SOUTH);
        place(c, head, 0, 0, 1, 0);

        P_Filter.setBorder(BorderFactory.createEtchedBorder());
        if (dates) {
            dt_from = new DatePicker(this);
            dt_to = new DatePicker(this);
            ds.setFirstDateOfMonth(dt_from);
            ds.setDateToday(dt_to);
            addFilter(new JLabel("From"), dt_from, new JLabel("To"), dt_to);
        }
        // Filters show in the order added, so From and To come before VIEW and the search field.
        addFilter(BtnView, L_Search, TF_Search);
        TF_Search.setColumns(18);
        place(c, P_Filter, 0, 1, 1, 0);

        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                // Subclasses open columns for editing through editable(); by default nothing is
                // editable.
                return editable(col);
            }
        };
        Tbl_Table.setModel(model);
        Tbl_Table.setRowHeight(28);
        place(c, new JScrollPane(Tbl_Table), 0, 2, 1, 1);
        place(c, P_Totals, 0, 3, 1, 0);

        JPanel footer = new JPanel(new GridBagLayout());
        footer.setBackground(new Color(204, 204, 204));
        L_Keys.setFont(new Font("Tahoma", Font.BOLD, 14));
        L_Keys.setForeground(new Color(0, 102, 102));
        place(footer, L_Keys, 0, 0, 1, 0);
        place(footer, BtnPrint, 1, 0, 0, 0);
        place(footer, BtnExport, 2, 0, 0, 0);
        place(c, footer, 0, 4, 1, 0);

        BtnView.addActionListener(e -> load());
        BtnPrint.addActionListener(e -> Print());
        BtnExport.addActionListener(e -> exportToXL());
        setPreferredSize(new Dimension(1100, 620));
        // pack sizes the frame to the preferred 1100 by 620.
        pack();
    }

    /**
     * Lays a component in a GridBag cell; weightx 1 stretches it across, weighty 1 gives it the
     * free height.
     */
    protected static void place(Container c, Component comp, int x, int y, double wx, double wy) {
        // Fill follows the weights: wy above 0 gives BOTH, else wx above 0 gives HORIZONTAL, else
        // NONE. The table (1, 1) fills its cell, and the footer buttons (0, 0) keep their size.
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.weightx = wx;
        g.weighty = wy;
        g.fill = wy > 0 ? GridBagConstraints.BOTH : wx > 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        g.insets = new Insets(4, 10, 4, 10);
        c.add(comp, g);
    }

    protected void addFilter(Component... comps) {
        for (Component comp : comps) {
            P_Filter.add(comp);
        }
    }

    /**
     * Adds "name" and a value label to the totals row and returns the value label.
     */
    protected JLabel total(String name) {
        JLabel value = new JLabel("0.00");
        value.setFont(new Font("Tahoma", Font.BOLD, 16));
        P_Totals.add(new JLabel("  " + name));
        P_Totals.add(value);
        return value;
    }

    /**
     * A read-only field in the totals row, for controllers that write totals into text fields.
     */
    protected JTextField totalField(String name) {
        JTextField value = new JTextField(8);
        value.setEditable(false);
        P_Totals.add(new JLabel("  " + name));
        P_Totals.add(value);
        return value;
    }

    /**
     * Header style, hidden columns, and amounts right-aligned from column rightFrom on.
     */
    protected void style(int rightFrom, int... hidden) {
        // rightFrom counts up to the model's column count. For example, style(5, 0) on eight
        // columns right-aligns 5 to 7 and hides column 0.
        TableStyle ts = new TableStyle(Tbl_Table);
        ts.changeHeader();
        for (int col = rightFrom; col < model.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        for (int col : hidden) {
            ts.HideColumn(col);
        }
    }

    protected void hideSearch() {
        L_Search.setVisible(false);
        TF_Search.setVisible(false);
    }

    /**
     * Adds the party picker in place of the search field: F3 shows the ledgers that have vouchers
     * of vchType, and the one picked comes back through loadLedger.
     */
    protected void ledgerSearch(String vchType) {
        // Call before defaultKeys, which skips the search-field focus key once ledgerSearch is
        // set. The picker loads its ledger list here.
        ledgerSearch = new VchTypeLedger_Search(this, vchType);
        hideSearch();
        addFilter(L_Ledger);
        new WinKeysAction(this).runOnKey(KeyEvent.VK_F3, "F3", this::showGlass);
    }

    protected void showGlass() {
        // The glass pane is set on every show, so it is the picker even if something else replaced
        // it.
        setGlassPane(ledgerSearch);
        ledgerSearch.setVisible(true);
        ledgerSearch.getTF_Search().grabFocus();
    }

    @Override
    public void loadLedger(long ledgerId) {
        // ledgerId is set before load, so load can filter by the picked ledger.
        this.ledgerId = ledgerId;
        getGlassPane().setVisible(false);
        L_Ledger.setText(new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId).getLedgerName());
        load();
        Tbl_Table.grabFocus();
    }

    protected boolean editable(int col) {
        return false;
    }

    /**
     * Fills the table; VIEW and F5 call it again.
     */
    protected void load() {
    }

    /**
     * Enter on a row of a screen that has no controller.
     */
    protected void onEnter(int row) {
    }

    /**
     * The keys of a screen with no controller: F3 search, Ctrl+Space table, Ctrl+D dates, F5
     * reload, Enter on a row, Ctrl+P, Ctrl+E; typing in the search field filters the rows.
     */
    protected void defaultKeys() {
        WinKeysAction keys = new WinKeysAction(this);
        if (ledgerSearch == null) {
            keys.setFocusOnSearch(TF_Search);
        }
        keys.setFocusOnTable(Tbl_Table);
        if (dt_from != null) {
            keys.setFocusDuration(dt_from);
        }
        keys.setCtrlP(this::Print);
        keys.setCtrlE(this::exportToXL);
        keys.runOnKey(KeyEvent.VK_F5, "F5", this::load);
        new TableKeysAction(Tbl_Table).setENTER(() -> {
            // Enter with no selected row does nothing.
            if (Tbl_Table.getSelectedRow() >= 0) {
                onEnter(Tbl_Table.getSelectedRow());
            }
        });
        new TableRowFilter(Tbl_Table).filterOnKeyPress(TF_Search);
    }

    protected void clearRows() {
        model.setRowCount(0);
    }

    protected void openDown(JInternalFrame f) {
        new WindowOpener(this).OpenDown(f);
    }

    /**
     * Only for screens built with dates. The range runs from the start of the from-day to the last
     * millisecond of the to-day.
     */
    protected long from() {
        return ds.getFirstMillisOfDay(dt_from);
    }

    protected long to() {
        return ds.getLastMillisOfDay(dt_to);
    }

    /**
     * Prints the rows shown through the plain list report; printMap() gives its parameters.
     */
    protected void Print() {
        // For the default list report, the table is re-laid to fit its columns. Any other report
        // gets the table as shown.
        new WindowOpener(this).OpenDown(new Print_JTable(L_Title.getText(), report, printMap(),
                report.equals("info/print/001_datewise.jasper") ? printTable() : Tbl_Table));
    }

    /**
     * The list report prints columns 1-3 and 5-10 (0 and 4 are the voucher lists' hidden ids), so
     * the shown columns and rows are laid on those places in order.
     */
    private JTable printTable() {
        // Nine print places, skipping 0 and 4. Visible columns DATE, NO, PARTY and AMOUNT land in
        // 1, 2, 3 and 5, and header 4 stays empty. Visible columns past the ninth are dropped.
        int[] slots = {1, 2, 3, 5, 6, 7, 8, 9, 10};
        String[] header = new String[11];
        java.util.Arrays.fill(header, "");
        ArrayList<Integer> cols = new ArrayList<>();
        for (int v = 0; v < Tbl_Table.getColumnCount() && cols.size() < slots.length; v++) {
            // A column counts as visible when its maximum width is above 0.
            if (Tbl_Table.getColumnModel().getColumn(v).getMaxWidth() > 0) {
                header[slots[cols.size()]] = Tbl_Table.getColumnName(v);
                cols.add(v);
            }
        }
        DefaultTableModel m = new DefaultTableModel(header, 0);
        // Rows are read by view index, so the copy keeps the shown order and leaves out filtered
        // rows.
        for (int r = 0; r < Tbl_Table.getRowCount(); r++) {
            // Eleven cells; places with no column stay null.
            Object[] row = new Object[11];
            for (int i = 0; i < cols.size(); i++) {
                row[slots[i]] = Tbl_Table.getValueAt(r, cols.get(i));
            }
            m.addRow(row);
        }
        return new JTable(m);
    }

    protected Map<String, String> printMap() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", L_Title.getText());
        hm.put("DATE_FROM", dt_from == null ? "" : ds.LongToStrDate(dt_from.getDateInMillis()));
        hm.put("DATE_TO", dt_to == null ? "" : ds.LongToStrDate(dt_to.getDateInMillis()));
        // The count is the rows shown, after any filter.
        hm.put("TOTAL_INVOICE", "" + Tbl_Table.getRowCount());
        return hm;
    }

    /**
     * Exports the visible columns under their headers.
     */
    protected void exportToXL() {
        ArrayList<Integer> cols = new ArrayList<>();
        // Loops over model columns and tests the width of each in the view. The export is given
        // model indexes.
        for (int i = 0; i < model.getColumnCount(); i++) {
            if (Tbl_Table.getColumnModel().getColumn(Tbl_Table.convertColumnIndexToView(i)).getMaxWidth() > 0) {
                cols.add(i);
            }
        }
        String[] header = new String[cols.size()];
        int[] columns = new int[cols.size()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = cols.get(i);
            header[i] = model.getColumnName(columns[i]);
        }
        new WindowOpener(this).OpenDown(new Table_XLSExport(Tbl_Table, header, columns));
    }

    protected VchTypeLedger_Search ledgerSearch;
    protected JLabel L_Ledger = new JLabel("F3 = SELECT LEDGER");
    /**
     * 0 until a ledger is picked through F3.
     */
    protected long ledgerId = 0;
    /**
     * Print compares against this path to choose the re-laid copy.
     */
    protected String report = "info/print/001_datewise.jasper";
    protected JLabel L_Title = new JLabel();
    protected JLabel L_Keys = new JLabel("ENTER = VIEW    F3 = SEARCH    F5 = RELOAD");
    protected JLabel L_Search = new JLabel("  Search [F3]");
    protected JXDatePicker dt_from, dt_to;
    protected JTextField TF_Search = new TF().TF2();
    protected JTable Tbl_Table = new JTable();
    protected DefaultTableModel model;
    protected JPanel P_Filter = new JPanel(new FlowLayout(FlowLayout.LEFT));
    protected JPanel P_Totals = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    protected JButton BtnView = new JButton("VIEW");
    protected JButton BtnPrint = new JButton("PRINT [CTRL+P]");
    protected JButton BtnExport = new JButton("EXPORT [CTRL+E]");
    protected DateSetter ds = new DateSetter();
    protected DecimalFormat df = new DecimalFormat("0.00");
}
