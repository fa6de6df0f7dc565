/*
 * Lists GSTIN-bearing sale invoices for a date range in a Swing table, with keyboard actions and
 * an Excel export. Call both setupUI methods first, then setShortcuts, because each key action
 * uses the stored table, frame and pickers. LoadAll fetches GSTPos records from GSTR1_Loader and
 * PopulateTable turns them into rows, with the master id in hidden column 0. F5 reloads, Enter
 * opens the selected invoice in a Sale window using that hidden id, and Ctrl+E exports columns 1
 * to 13 to a folder the user chooses.
 */
package px.peasx.gst.ui.gstr2;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.gst.db.GSTR1_Loader;
import px.peasx.gst.model.GSTPos;
import px.peasx.v20.pos.entr.ui.Sale;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__GSTR2_B2B {

    int interstate, intrastate;

    BigDecimal invoiceValue, taxable, igst, cgst, sgst, cess, total;

    // main-gui-components
    DefaultTableModel model;
    JTable table;
    JInternalFrame frame;

    public Utils__GSTR2_B2B(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The static constants serve as column indices for styling. SL (column 0) is hidden because it
     * holds the record id that the Enter action reads back.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);

        ts.changeHeader();

        ts.HideColumn(SL);

        ts.cellAlign(INV_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX_RATE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAXABLE_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(INTEGRATED_TAX_PAID, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CENTRAL_TAX_PAID, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(STATE_TAX_PAID, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CESS_PAID, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(AVAILED_ITC_INTEGRATED_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(AVAILED_ITC_CENTRAL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(AVAILED_ITC_STATE_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(AVAILED_ITC_CESS, TableStyle.CELL_ALIGN_RIGHT);

        ts.autoResize();
    }

    /**
     * Only stores the pickers and labels; LoadAll and setShortcuts read pikerFrom and pikerTo from
     * these fields.
     */
    public void setupUI(
            JXDatePicker dateFrom, JXDatePicker dateTo, JLabel L_TotalValue,
            JLabel L_Taxable, JLabel L_Cgst, JLabel L_Sgst, JLabel L_Igst,
            JLabel L_Cess, JLabel L_Invoice, JLabel L_InterState,
            JLabel L_IntraState) {

        this.pikerFrom = dateFrom;
        this.pikerTo = dateTo;
        this.L_TotalValue = L_TotalValue;
        this.L_Taxable = L_Taxable;
        this.L_Cgst = L_Cgst;
        this.L_Sgst = L_Sgst;
        this.L_Igst = L_Igst;
        this.L_Cess = L_Cess;
        this.L_Invoice = L_Invoice;
        this.L_InterState = L_InterState;
        this.L_IntraState = L_IntraState;
    }

    /**
     * Runs the query on the calling thread, which is the event thread when F5 triggers it. The
     * range covers whole days from the first picker to the second.
     */
    public void LoadAll() {
        DateSetter ds = new DateSetter();
        long from = ds.getFirstMillisOfDay(pikerFrom);
        long to = ds.getLastMillisOfDay(pikerTo);
        list = new GSTR1_Loader().getSale(from, to);

        PopulateTable();
        // Guarded because selecting row 0 of an empty table throws. Otherwise the first row is
        // focused and selected, so Enter acts on it at once.
        if (model.getRowCount() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }

    }

    /**
     * WinKeysAction is given the table and the from-picker as focus targets before the other key
     * bindings are added.
     */
    public void setShortcuts() {

        // setup window-key-defaults
        WinKeysAction action = new WinKeysAction(frame);
        action.setFocusOnTable(table);
        action.setFocusDuration(pikerFrom);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LoadAll();
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The hidden SL column of the selected view row holds the master id that Sale
                // opens.
                long id = Long.parseLong(
                        table.getValueAt(table.getSelectedRow(), SL).toString());
                new WindowOpener(frame)
                        .OpenDown(new Sale(id));
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E,  KeyEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }
        });

    }

    /**
     * The chooser opens at the user's home directory; cancelling or closing it exports nothing.
     */
    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {
            exportToXL(dc.getSelectedFile());
        } 
        
    }

    void exportToXL(File folder) {
        String[] header = {"GSTIN OF RECIPIENT","PARTICULARS","INVOICE NUMBER","DATE","INVOICE VALUE",
                        "PLACE OF SUPPLY","REV. CHARGE","APPLICABLE % OF TAX RATE","INVOICE TYPE","GSTIN OF E-COM",
                        "TAX RATE","TAX AMOUNT","CESS"};

        // The header at index i labels table column i + 1. For example, the fifth header, "INVOICE
        // VALUE", goes with column 5, which PopulateTable fills with the invoice value. Column 0,
        // the id, is left out.
        int[] columns = {1,2,3,4,5,6,7,8,9,10,11,12,13};

        Table_To_Excel to_Excel = new Table_To_Excel()
                .setColumnNames(header)
                .setColumns(columns)
                .setFileName(folder + "/GSTR1_B2B_GST_Report")
                .setTable(table);
        to_Excel.export();
    }

    public void PopulateTable() {
        // Old rows are dropped before the empty check, so an empty result leaves an empty table.
        new TableStyle(table).ClearRows();

        invoiceValue = new BigDecimal("0");
        taxable = new BigDecimal("0");
        igst = new BigDecimal("0");
        cgst = new BigDecimal("0");
        sgst = new BigDecimal("0");
        cess = new BigDecimal("0");
        total = new BigDecimal("0");

        // The sums and the counter go back to zero before the rows are rebuilt.
        interstate = 0;

        if (list.isEmpty()) {
            return;
        }

        for (GSTPos item : list) {
            // Records whose GSTIN is an empty string get no row.
            if (!item.getGstin().isEmpty()) {
                // Row layout: 0 master id, 1 GSTIN, 2 ledger name, 3 voucher number, 4 formatted
                // date, 5 invoice value, 6 state code and upper-cased state (code "07" with state
                // "delhi" gives "07-DELHI"), 7 "N", 8 blank, 9 "REGULAR", 10 blank, then tax rate,
                // tax amount and cess, all with two decimals.
                model.addRow(new Object[] {item.getMasterId(), item.getGstin(), item.getLedgerName(), item.getVchNo(),
                    dTime.getStrDate(item.getLongDate()), Decimals.get2(item.getInvoiceValue()),
                    item.getStateCode() + "-" + item.getState().toUpperCase(), "N", "", "REGULAR", "",
                    Decimals.get2(item.getItaxRate()), Decimals.get2(item.getItaxAmount()),
                    Decimals.get2(item.getCessAmount())
                });            
            }
        }

        model.fireTableDataChanged();
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateTimes dTime = new DateTimes();
    /**
     * Replaced as a whole by each LoadAll; PopulateTable only reads it.
     */
    ArrayList<GSTPos> list = new ArrayList<>();

    JLabel L_TotalValue, L_Taxable, L_Cgst, L_Sgst, L_Igst, L_Cess, L_Invoice, L_InterState, L_IntraState; // bottom total.
    JXDatePicker pikerFrom, pikerTo;

    /**
     * Indices into the table's columns. SL is the one used to read data back.
     */
    static final int SL = 0;
    static final int GSTIN_OF_SUPPLIER = 1;
    static final int INV_NO = 2;
    static final int INV_DATE = 3;
    static final int INV_VALUE = 4;
    static final int PLACE_OF_SUPPLY = 5;
    static final int REV_CHARGE = 6;
    static final int INVOICE_TYPE = 7;
    static final int TAX_RATE = 8;
    static final int TAXABLE_VALUE = 9;
    static final int INTEGRATED_TAX_PAID = 10;
    static final int CENTRAL_TAX_PAID = 11;
    static final int STATE_TAX_PAID = 12;
    static final int CESS_PAID = 13;
    static final int ELEGIBILITY_FOR_ITC = 14;
    static final int AVAILED_ITC_INTEGRATED_TAX = 15;
    static final int AVAILED_ITC_CENTRAL_TAX = 16;
    static final int AVAILED_ITC_STATE_TAX = 17;
    static final int AVAILED_ITC_CESS = 18;

}
