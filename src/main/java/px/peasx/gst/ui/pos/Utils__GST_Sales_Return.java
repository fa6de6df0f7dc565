/*
 * Drives a Swing report window that lists GST sale-return records for a chosen date range, totals
 * their taxable value and taxes, and offers printing, Excel export and opening a single return.
 * Callers bind the table, summary labels and date pickers through the three setupUI overloads
 * first, because loadAll, preparePrint, setShortcuts, Print and exportXls all read those stored
 * fields. loadAll fetches records on a SwingWorker background thread into the shared list. Back on
 * the event thread it refills the table rows and running totals, then copies the totals into the
 * labels that Print later reads.
 */
package px.peasx.gst.ui.pos;

import Company.localdb.CompanyData;

import app.utils.xtra.Duration;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import gst.db.sale.Gst_Sale_Loader;
import gst.model.PosGST;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.v20.pos.entr.ui.Sale_Return;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__GST_Sales_Return {

	public Utils__GST_Sales_Return(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Column 0 carries the record's master id: it is hidden from view but still read back by the
	 * Enter shortcut to open the matching sale return.
	 */
	public void setupUI(JTable table) {
		this.table = table;
		model = (DefaultTableModel) table.getModel();
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		ts.HideColumn(0);
		ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
		ts.autoResize();
	}

	public void setupUI(JLabel L_Taxable, JLabel L_IGST, JLabel L_CGST, JLabel L_SGST, JLabel L_TotalTax,
			JLabel L_Invoice, JLabel L_InterStte, JLabel L_IntraState) {
		this.L_Taxable = L_Taxable;
		this.L_IGST = L_IGST;
		this.L_CGST = L_CGST;
		this.L_SGST = L_SGST;
		this.L_TotalTax = L_TotalTax;
		this.L_Invoice = L_Invoice;
		this.L_InterStte = L_InterStte;
		this.L_IntraState = L_IntraState;
	}

	/**
	 * Defaults the range to the current month; getThisMonth yields start and end millis at indexes
	 * 0 and 1.
	 */
	public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
		pikerFrom = dateFrom;
		pikerTo = dateTo;
		long[] duration = new Duration().getThisMonth();
		pikerFrom.setDateInMillis(duration[0]);
		pikerTo.setDateInMillis(duration[1]);
	}

	/**
	 * Must follow the setupUI calls, since it hands the current table, label and picker fields to
	 * GST_Sale_Print.
	 */
	public void preparePrint() {
		print = new GST_Sale_Print(frame, table);
		print.setUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterStte, L_IntraState);
		print.setUI(pikerFrom, pikerTo);
	}

	public void loadAll() {

		SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				// Widens the range to whole days, from the first millisecond of the start date to
				// the last of the end date, so records later on the end date are still included.
				DateSetter ds = new DateSetter();
				long from = ds.getFirstMillisOfDay(pikerFrom);
				long to = ds.getLastMillisOfDay(pikerTo);
				// The list field is replaced here off the event thread; done() reads it only after
				// doInBackground has finished.
				list = new Gst_Sale_Loader().loadGST_SaleR(from, to);
				return null;
			}

			@Override
			protected void done() {
				// Table rows come first because setSummary displays the totals that setTableItem
				// accumulates.
				setTableItem();
				setSummary();
			}

		};
		loader.execute();
	}

	/**
	 * Clears rows and resets every total before refilling; with an empty list it returns early,
	 * leaving all totals at zero, so the labels show 0.00 and a count of 0.
	 */
	public void setTableItem() {

		new TableStyle(table).ClearRows();
		DateSetter ds = new DateSetter();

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

			// A record is counted as interstate when its flag contains "Y". Such records add only
			// IGST, while those containing "N" add CGST and SGST.
			interstate = item.getIsInterState().contains("Y") ? (interstate + 1) : (interstate + 0);

			// Going through String.valueOf builds each BigDecimal from the value's printed text,
			// so a value printed as 0.1 adds exactly 0.1.
			taxable = taxable.add(new BigDecimal(String.valueOf(item.getTaxableValue())));
			igst = igst.add(item.getIsInterState().contains("Y") ? (new BigDecimal(String.valueOf(item.getItaxAmount())))
					: new BigDecimal("0"));
			cgst = cgst.add(item.getIsInterState().contains("N") ? (new BigDecimal(String.valueOf(item.getCtaxAmount())))
					: new BigDecimal("0"));
			sgst = sgst.add(item.getIsInterState().contains("N") ? (new BigDecimal(String.valueOf(item.getStaxAmount())))
					: new BigDecimal("0"));
			cess = cess.add(new BigDecimal(item.getCessAmount()));
			// The total, like the last table column, takes getItaxAmount for every record whatever
			// its flag. For example, an intrastate record with itax 18, cgst 9 and sgst 9 adds 18
			// here and 0 to igst.
			total = total.add(new BigDecimal(String.valueOf(item.getItaxAmount())));

			// Row order matches the columns: id, date, voucher, ledger, GSTIN, flag, taxable,
			// rate, IGST, CGST, SGST, cess, total. Tax columns that don't apply to the record's
			// flag get an empty string.
			model.addRow(new Object[] { item.getMasterId(), ds.LongToStrDate(item.getLongDate()), item.getVchNo(),
					item.getLedgerName(), item.getGstNo(), item.getIsInterState(), df.format(item.getTaxableValue()),
					df.format(item.getItaxRate()), (item.getIsInterState().contains("Y") ? df.format(item.getItaxAmount())
							: ""),
					(item.getIsInterState().contains("N") ? df.format(item.getCtaxAmount()) : ""),
					(item.getIsInterState().contains("N") ? df.format(item.getStaxAmount()) : ""),
					df.format(item.getCessAmount()), df.format(item.getItaxAmount()) });

		}

		model.fireTableDataChanged();
	}

	/**
	 * Binds F5 to reload, Enter on a row to open that sale return by the id in hidden column 0,
	 * and Ctrl+E to the Excel export.
	 */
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
			public void actionPerformed(ActionEvent e) {
				long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
				new WindowOpener(frame).OpenDown(new Sale_Return(id));
			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				exportXls();
			}
		});
	}

	/**
	 * The intrastate count is derived rather than stored; for example, 10 records with 3 flagged
	 * interstate shows 7.
	 */
	private void setSummary() {
		L_Taxable.setText(df.format(taxable.doubleValue()));
		L_IGST.setText(df.format(igst.doubleValue()));
		L_CGST.setText(df.format(cgst.doubleValue()));
		L_SGST.setText(df.format(sgst.doubleValue()));
		L_TotalTax.setText(df.format(total.doubleValue()));
		L_Invoice.setText(list.size() + "");
		L_InterStte.setText(interstate + "");
		L_IntraState.setText(list.size() - interstate + "");
	}

	/**
	 * Totals come from the label text, so the printout reflects the last completed load. The
	 * column entries map each header name to a COLUMN_n placeholder.
	 */
	public void Print() {
		Map<String, String> hm = new HashMap<>();
		DateSetter ds = new DateSetter();

		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName() + "");
		hm.put("ADDRESS", CompanyData.getCompany().getAddress() + "");
		hm.put("PAGE_TITTLE", "CREDIT NOTE GST REPORT");
		hm.put("DATE_FROM", ds.LongToStrDate(pikerFrom.getDateInMillis()) + "");
		hm.put("DATE_TO", ds.LongToStrDate(pikerTo.getDateInMillis()) + "");

		hm.put("TOTAL_TAXABLE", L_Taxable.getText() + "");
		hm.put("TOTAL_IGST", L_IGST.getText() + "");
		hm.put("TOTAL_SGST", L_SGST.getText() + "");
		hm.put("TOTAL_CGST", L_CGST.getText() + "");
		hm.put("TOTAL_TAX", L_TotalTax.getText() + "");
		hm.put("TOTAL_INVOICE", L_Invoice.getText() + "");
		hm.put("TOTAL_INTER", L_InterStte.getText() + "");
		hm.put("TOTAL_INTRA", L_IntraState.getText() + "");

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
		hm.put(table.getColumnName(11), "COLUMN_11");

		String fileName = "info/print/001_Sale_GST_Report.jasper";
		Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
		new WindowOpener(frame).OpenDown(PT);
	}

	/**
	 * Exports only when the user approves the dialog; cancelling does nothing.
	 */
	public void exportXls() {
		DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
		int retValue = dc.showSaveDialog(null);
		if (retValue == JFileChooser.APPROVE_OPTION) {
			exportXls(dc.getSelectedFile());
		}

	}

	void exportXls(File folder) {
		// Column 0, the hidden id, is left out of the sheet; these twelve names follow columns
		// 1 to 12 in order.
		int[] col = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
		String[] colName = new String[] { "DATE", "INV NO.", "LEDGER/PARTY", "GSTIN", "INTER STATE", "TAXABLE VALUE",
				"TAX%", "IGST", "CGST", "SGST", "CESS", "TOTAL GST" };
		// The workbook is named GST_Sale_Return inside the chosen folder.
		Table_To_Excel tte = new Table_To_Excel().setTable(table).setColumns(col).setColumnNames(colName)
				.setFileName(folder + "/GST_Sale_Return");
		tte.export();
	}

	SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
	/**
	 * Two-decimal format used for table cells and labels, e.g. 1234.5 becomes "1234.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");

	GST_Sale_Print print;

	/**
	 * Starts empty so that setTableItem called before any load takes the early return.
	 */
	ArrayList<PosGST> list = new ArrayList<>();
	DefaultTableModel model;
	JTable table;

	JLabel L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterStte, L_IntraState;
	JXDatePicker pikerFrom, pikerTo;

	/**
	 * Running totals rebuilt from zero on each setTableItem call.
	 */
	BigDecimal taxable, igst, cgst, sgst, cess, total;
	int interstate, intrastate;
	JInternalFrame frame;
}
