/*
 * Loads purchase-return GST entries for a date range, lists them in a Swing table, totals the tax
 * heads into summary labels, and offers printing, Excel export and opening a single return. The
 * three setupUI overloads must run first, because they bind the table, labels and date pickers
 * that every later call reads. After that, preparePrint and setShortcuts wire printing and keys.
 * loadAll fetches rows on a background thread, then setTableItem refills the table and the running
 * totals. setSummary copies those totals to the labels.
 */
package px.peasx.gst.ui.pos;

import app.utils.xtra.Duration;

import conf.Application;

import exporter.Table_To_Excel;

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

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.v20.pos.entr.ui.Purchase_Return;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__GST_Purchase_Return {

    /**
     * Only the frame is stored here; it serves as the owner for key bindings, the print helper and
     * windows opened from this screen.
     */
    public Utils__GST_Purchase_Return(JInternalFrame frame) {
        this.frame = frame;

    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * loadAll replaces this list as a whole; it starts empty, so a setTableItem before any load
     * just clears the table.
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
        // The cast requires the table to use a DefaultTableModel; setTableItem adds its rows
        // through this reference.
        this.model = (DefaultTableModel) table.getModel();

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();

        // Column 0 carries the master id; it is hidden from view but the Enter handler still reads
        // it to open the entry.
        ts.HideColumn(0);

        ts.cellAlign(5, ts.CELL_ALIGN_CENTER);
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

        // The pickers default to the current month, with element 0 as the start and element 1 as
        // the end.
        long duration[] = new Duration().getThisMonth();
        pikerFrom.setDateInMillis(duration[0]);
        pikerTo.setDateInMillis(duration[1]);
    }

    public void preparePrint() {
        // This must run after the label and picker setupUI calls, because GST_Sale_Print gets the
        // field values as they are now; print() depends on this call.
        print = new GST_Sale_Print(frame, table);
        print.setUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterStte, L_IntraState);
        print.setUI(pikerFrom, pikerTo);
    }

    public void loadAll() {
        SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                DateSetter ds = new DateSetter();
                // Only the fetch runs off the event thread; done() runs back on it and fills the
                // table before setSummary, which reads the totals that setTableItem builds.
                long from = ds.getFirstMillisOfDay(pikerFrom);
                long to = ds.getLastMillisOfDay(pikerTo);
                list = new Gst_Sale_Loader().loadGST_PurchaseR(from, to);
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

    public void setShortcuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(pikerFrom);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadAll();

            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // The id is taken from column 0 of the selected row by parsing its string form,
                // then passed to Purchase_Return.
                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                new WindowOpener(frame).OpenDown(new Purchase_Return(id));
            }

        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                exportXls();
            }

        });

    }

    public void print() {
        print.print("GST IN PURCHASE RETURN");
    }

    /**
     * These are running totals; setTableItem recomputes them from list on every load.
     */
    BigDecimal taxable, igst, cgst, sgst, cess, total;

    int interstate, intrastate;

    public void setTableItem() {
        new TableStyle(table).ClearRows();
        DateSetter ds = new DateSetter();

        // The totals are reset before the empty check, so an empty range still leaves setSummary
        // showing 0.00 and zero counts.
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
            // Counts the rows whose flag contains "Y"; for flags "Y", "N", "Y" this ends at 2, and
            // setSummary shows 3 - 2 = 1 intrastate.
            interstate = item.getIsInterState().contains("Y") ? interstate += 1 : (interstate += 0);

            // String.valueOf builds each BigDecimal from the double's shortest decimal text, so a
            // value like 0.1 is added as 0.1 rather than its binary expansion.
            taxable = taxable.add(new BigDecimal(String.valueOf(item.getTaxableValue())));
            // IGST is summed only for "Y" rows and CGST/SGST only for "N" rows; a row whose flag
            // has neither letter adds to none of them, and it is counted as intrastate.
            igst = igst.add(item.getIsInterState().contains("Y") ? new BigDecimal(String.valueOf(item.getItaxAmount())) : new BigDecimal("0"));
            cgst = cgst.add(item.getIsInterState().contains("N") ? new BigDecimal(String.valueOf(item.getCtaxAmount())) : new BigDecimal("0"));
            sgst = sgst.add(item.getIsInterState().contains("N") ? new BigDecimal(String.valueOf(item.getStaxAmount())) : new BigDecimal("0"));
            cess = cess.add(new BigDecimal(item.getCessAmount()));
            // The grand total adds each row's IGST-field amount whatever its flag, matching the
            // TOTAL GST cell of each row.
            total = total.add(new BigDecimal(String.valueOf(item.getItaxAmount())));

            // The row has twelve cells, id first, in the order that exportXls's column indices and
            // headers assume.
            model.addRow(new Object[]{
                item.getMasterId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVchNo(),
                item.getLedgerName(),
                item.getGstNo(),
                df.format(item.getTaxableValue()),
                df.format(item.getItaxRate()),
                (item.getIsInterState().contains("Y") ? df.format(item.getItaxAmount()) : ""),
                (item.getIsInterState().contains("N") ? df.format(item.getCtaxAmount()) : ""),
                (item.getIsInterState().contains("N") ? df.format(item.getStaxAmount()) : ""),
                df.format(item.getCessAmount()),
                df.format(item.getItaxAmount())
            });
        }
        model.fireTableDataChanged();
    }

    private void setSummary() {
        // DecimalFormat rounds with HALF_EVEN by default when cutting the totals to two places.
        L_Taxable.setText(df.format(taxable.doubleValue()));
        L_IGST.setText(df.format(igst.doubleValue()));
        L_CGST.setText(df.format(cgst.doubleValue()));
        L_SGST.setText(df.format(sgst.doubleValue()));
        L_TotalTax.setText(df.format(total.doubleValue()));
        L_Invoice.setText("" + list.size());
        L_InterStte.setText("" + interstate);
        L_IntraState.setText(String.valueOf(list.size() - interstate));
    }

    public void exportXls() {

        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        // The export runs only when a directory is approved; the file name is the chosen path plus
        // "/GST_Purchase_Return".
        if (retValue == JFileChooser.APPROVE_OPTION) {

            // Indices 1 to 11 skip the hidden id and pair one-to-one with the eleven headers, from
            // DATE to TOTAL GST.
            int[] col = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            String[] colName = {"DATE", "INV NO.", "LEDGER/PARTY", "GSTIN", "TAXABLE VALUE", "TAX%", "IGST", "CGST", "SGST", "CESS", "TOTAL GST"};
            Table_To_Excel tte = new Table_To_Excel()
            .setTable(table)
            .setColumns(col)
            .setColumnNames(colName)
            .setFileName(dc.getSelectedFile() + "/GST_Purchase_Return");
            tte.export();

        }

    }

}
