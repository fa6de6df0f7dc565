/*
 * Loads GST sale entries for a date range, lists them in a Swing table with the party's state,
 * totals the tax heads into summary labels, and offers a Jasper print, XLS export and opening a
 * single sale. The setupUI overloads bind the table, labels and date pickers, and they must run
 * before the other calls. loadAll fetches on a background thread, then setTableItem rebuilds the
 * rows and totals. setSummary then writes the labels. Print and the export read the table and
 * labels as they stand, so they reflect the most recent load.
 */
package px.peasx.gst.ui.pos;

import Company.localdb.CompanyData;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import conf.Application;

import globals.DateSetter;

import gst.db.sale.Gst_Sale_Loader;
import gst.model.PosGST;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.v20.pos.entr.ui.Sale;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__GST_Sales {

    /**
     * Only the frame is kept here; it owns the key bindings and is the parent for every window
     * opened from this screen.
     */
    public Utils__GST_Sales(JInternalFrame frame) {
        this.frame = frame;

    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * loadAll replaces this list as a whole; it starts empty, so rebuilding before a load leaves
     * the table empty with zero totals.
     */
    ArrayList<PosGST> list = new ArrayList<>();

    DefaultTableModel model;
    JTable table;
    JLabel L_Taxable;
    JLabel L_IGST;
    JLabel L_CGST;
    JLabel L_SGST;    
    JLabel L_TotalTax;
    JLabel L_Invoice, L_InterStte, L_IntraState;
    JXDatePicker pikerFrom, pikerTo;

    GST_Sale_Print print;

    JInternalFrame frame;

    public void setupUI(JTable table) {
        this.table = table;
        // The cast requires a DefaultTableModel; setTableItem writes rows through this reference.
        this.model = (DefaultTableModel) table.getModel();

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();

        // Column 0 holds the master id; it is hidden but the Enter handler still reads it to open
        // the sale.
        ts.HideColumn(0);

        // Columns 6 to 12 are the numeric cells, from taxable value to total GST; the state column
        // at 5 keeps the default alignment.
        ts.cellAlign(6, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(11, ts.CELL_ALIGN_RIGHT);
        ts.cellAlign(12, ts.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    public void setupUI(JLabel L_Taxable, JLabel L_IGST, JLabel L_CGST, JLabel L_SGST, JLabel L_TotalTax, JLabel L_Invoice, JLabel L_InterStte, JLabel L_IntraState) {
        this.L_Taxable = L_Taxable;
        this.L_IGST = L_IGST;
        this.L_CGST = L_CGST;
        this.L_SGST = L_SGST;
        this.L_TotalTax = L_TotalTax;
        this.L_Invoice = L_Invoice;
        this.L_InterStte = L_InterStte;
        this.L_IntraState = L_IntraState;
    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.pikerFrom = dateFrom;
        this.pikerTo = dateTo;

        // The pickers default to this month, with element 0 as the start and element 1 as the end.
        long duration[] = new Duration().getThisMonth();
        pikerFrom.setDateInMillis(duration[0]);
        pikerTo.setDateInMillis(duration[1]);
    }

    public void preparePrint() {
        // This must follow the label and picker setupUI calls, since GST_Sale_Print gets the field
        // values as they are at this point.
        print = new GST_Sale_Print(frame, table);
        print.setUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterStte, L_IntraState);
        print.setUI(pikerFrom, pikerTo);
    }

    public void setShortcuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(pikerFrom);

        // F5 reloads the report for the current picker range.
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadAll();

            }
        });

        
        new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                exportXls();
            }
            
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // The sale id comes from column 0 of the selected row, parsed from its string
                // form, and opens the Sale entry window.
                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                new WindowOpener(frame).OpenDown(new Sale(id));
            }

        });

    }

    public void Print() {
        Map<String, String> hm = new HashMap<>();
        DateSetter ds = new DateSetter();
        // Prepending "" turns each value into a String for the report map, whatever its type.
        hm.put("COMPANY_NAME", "" + CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", "" + CompanyData.getCompany().getAddress());

        hm.put("PAGE_TITTLE", "SALE GST REPORT");
        // The range printed is the raw picker dates, not the day-bounded millis that loadAll
        // queries with.
        hm.put("DATE_FROM", "" + ds.LongToStrDate(pikerFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(pikerTo.getDateInMillis()));

        // The totals are read back from the labels, so the print shows whatever setSummary last
        // wrote.
        hm.put("TOTAL_TAXABLE", "" + L_Taxable.getText());
        hm.put("TOTAL_IGST", "" + L_IGST.getText());
        hm.put("TOTAL_SGST", "" + L_SGST.getText());
        hm.put("TOTAL_CGST", "" + L_CGST.getText());
        hm.put("TOTAL_TAX", "" + L_TotalTax.getText());
        hm.put("TOTAL_INVOICE", "" + L_Invoice.getText());
        hm.put("TOTAL_INTER", "" + L_InterStte.getText());
        hm.put("TOTAL_INTRA", "" + L_IntraState.getText());

        // These entries map each table header name, as the key, to a COLUMN_n placeholder as the
        // value, the reverse of the report fields above.
        hm.put(table.getColumnName(0), "COLUMN_0");
        hm.put(table.getColumnName(1), "COLUMN_1");
        hm.put(table.getColumnName(2), "COLUMN_2");
        hm.put(table.getColumnName(3), "COLUMN_3");
        hm.put(table.getColumnName(4), "COLUMN_4");
        hm.put(table.getColumnName(5), "COLUMN_5");
        hm.put(table.getColumnName(6), "COLUMN_6");
        hm.put(table.getColumnName(7), "COLUMN_7");
        hm.put(table.getColumnName(8), "COLUMN_8");
        hm.put(table.getColumnName(9), "COLUMN_9");
        hm.put(table.getColumnName(10), "COLUMN_10");
        // Column 12 gets no entry here; Print_JTable still prints it, as it fills every column.
        hm.put(table.getColumnName(11), "COLUMN_11");

        // A relative path, so the compiled report is looked up from the working directory.
        String fileName = "info/print/001_Sale_GST_Report.jasper";

        Print_JTable PT = new Print_JTable(
                "PURCHASE REPORT",
                fileName,
                hm,
                table);

        new WindowOpener(frame).OpenDown(PT);
    }

    public void loadAll() {
        SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                DateSetter ds = new DateSetter();
                // Only the fetch runs off the event thread; done() runs on it, and it fills the
                // table before setSummary because the summary reads the totals that setTableItem
                // sets.
                long from = ds.getFirstMillisOfDay(pikerFrom);
                long to = ds.getLastMillisOfDay(pikerTo);
                list = new Gst_Sale_Loader().loadGST_Sale(from, to);
                return null;
            }

            @Override
            protected void done() {
                setTableItem();
                setSummary();
            }

        };
        loader.execute();
    }

    /**
     * These are running totals; each setTableItem recomputes them from list.
     */
    BigDecimal taxable, igst, cgst, sgst, cess, total;

    int interstate, intrastate;

    public void setTableItem() {
        new TableStyle(table).ClearRows();
        DateSetter ds = new DateSetter();

        // The totals are reset before the empty check, so an empty result still shows 0.00 and
        // zero counts.
        taxable = new BigDecimal("0");
        igst = new BigDecimal("0");
        cgst = new BigDecimal("0");
        sgst = new BigDecimal("0");
        cess = new BigDecimal("0");
        total = new BigDecimal("0");
        interstate = 0;

        if (list.isEmpty()) {
            return;
        }

        for (PosGST item : list) {
            // Counts rows whose flag contains "Y"; for flags "N", "Y", "N" this ends at 1, and
            // setSummary shows 3 - 1 = 2 intrastate.
            interstate = item.getIsInterState().contains("Y") ? interstate += 1 : (interstate += 0);

            // String.valueOf builds each BigDecimal from the double's shortest decimal text, which
            // keeps 0.1 as 0.1 instead of its binary expansion.
            taxable = taxable.add(new BigDecimal(String.valueOf(item.getTaxableValue())));
            // IGST is summed only for "Y" rows and CGST/SGST only for "N" rows; a flag with
            // neither letter adds to no tax head and counts as intrastate.
            igst = igst.add(item.getIsInterState().contains("Y") ? new BigDecimal(String.valueOf(item.getItaxAmount())) : new BigDecimal("0"));
            cgst = cgst.add(item.getIsInterState().contains("N") ? new BigDecimal(String.valueOf(item.getCtaxAmount())) : new BigDecimal("0"));
            sgst = sgst.add(item.getIsInterState().contains("N") ? new BigDecimal(String.valueOf(item.getStaxAmount())) : new BigDecimal("0"));
            cess = cess.add(new BigDecimal(String.valueOf(item.getCessAmount())));
            // The grand total adds every row's IGST-field amount regardless of flag, the same
            // figure shown in the row's TOTAL GST cell.
            total = total.add(new BigDecimal(String.valueOf(item.getItaxAmount())));

            // Thirteen cells in the order id, date, voucher, party, GSTIN, state, then amounts;
            // the state is upper-cased here, and the export headers follow this order.
            model.addRow(new Object[]{
                item.getMasterId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVchNo(),
                item.getLedgerName(),
                item.getGstNo(),
                item.getState().toUpperCase(),
                Decimals.get2(item.getTaxableValue()),
                Decimals.get2(item.getItaxRate()),
                (item.getIsInterState().contains("Y") ? Decimals.get2(item.getItaxAmount()) : ""),
                (item.getIsInterState().contains("N") ? Decimals.get2(item.getCtaxAmount()) : ""),
                (item.getIsInterState().contains("N") ? Decimals.get2(item.getStaxAmount()) : ""),
                Decimals.get2(item.getCessAmount()),
                Decimals.get2(item.getItaxAmount())
            });
        }
        model.fireTableDataChanged();
    }

    private void setSummary() {
        // DecimalFormat rounds with HALF_EVEN by default when reducing the totals to two places.
        L_Taxable.setText(df.format(taxable.doubleValue()));
        L_IGST.setText(df.format(igst.doubleValue()));
        L_CGST.setText(df.format(cgst.doubleValue()));
        L_SGST.setText(df.format(sgst.doubleValue()));
        L_TotalTax.setText(df.format(total.doubleValue()));
        L_Invoice.setText("" + list.size());
        L_InterStte.setText("" + interstate);
        // Intrastate is derived as the row count minus the "Y" count rather than counted directly.
        L_IntraState.setText(String.valueOf(list.size() - interstate));
    }

    public void exportXls() {
            // The headers pair with model columns 1 to 12 in order, skipping the hidden id.
            String[] colName = {"DATE", "INV NO.", "LEDGER/PARTY", "GSTIN", "STATE", "TAXABLE VALUE", "TAX%", "IGST", "CGST", "SGST", "CESS", "TOTAL GST"};
            // Indices 1 to 12 skip the hidden id, and the exporter is opened as a window on this
            // frame instead of writing a file directly.
            int[] col = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
            Table_XLSExport exporter = new Table_XLSExport(table, colName, col);
           new WindowOpener(frame).OpenDown(exporter);
    }

}
