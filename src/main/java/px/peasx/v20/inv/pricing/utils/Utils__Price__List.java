/*
 * Backs a price-list window. Each loader fetches inventory rows from InventoryLists into the
 * shared list and rebuilds the caller's table from it, and setShortCuts binds keys that open
 * editors, reload, print or export. The caller must pass the table to setupTable and the search
 * field to setupUI before any load or setShortCuts call, because PopulateTable writes through the
 * stored table and model and the key bindings attach to them. LoadAll, LoadByCategory and
 * LoadByGroup also focus the table and select its first row when anything came back.
 */
package px.peasx.v20.inv.pricing.utils;

import Company.localdb.CompanyData;

import exporter.Table_To_Excel;

import inventory.ui.stock.Stock_By_InvId;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import inventory.hack.kb.WinActions;

import preference.models.Preference;
import preference.models.PreferenceNos;

import printPreview.Print_JTable;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.entr.Inventory_Updater;
import px.peasx.v20.inv.master.entr.Update_BatchDetail;
import px.peasx.v20.inv.pricing.ui.Update_RetailDiscount;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__Price__List {

	JInternalFrame frame;
	JTable table;
	JTextField tf_ItemSearch;
	DefaultTableModel model;

	ArrayList<ViewInventory> list = new ArrayList<>();

	/**
	 * Set from the BATCH preference in setupTable; when that value is not exactly "YES" the batch
	 * column is hidden.
	 */
	boolean maintainBatch = true;
	/**
	 * Formats the money columns with exactly two decimals, so 12.5 shows as "12.50" and 7 as
	 * "7.00".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	/**
	 * Model column indexes used by setupTable, PopulateTable, the key handlers and Print; they
	 * must match the column order of the table model the caller supplies.
	 */
	int ID = 0;
	int ITEM_CODE = 1;
	int ITEM_NAME = 2;
	int BATCH_NO = 3;
	int MRP = 4;
	int TAX = 5;
	int COST = 6;
	int PRICE = 7;
	int PURCHASE_PRICE = 8;
	int SALE_PRICE = 9;

	public Utils__Price__List(JInternalFrame frame) {
		this.frame = frame;
	}

	public void Load() {
		list = new InventoryLists().getLatest();
		PopulateTable();
	}

	public void LoadAll() {
		list = new InventoryLists().getAll();
		PopulateTable();

		// The size check keeps setRowSelectionInterval(0, 0) from running on an empty table, where
		// row 0 does not exist.
		if (list.size() > 0) {
			table.grabFocus();
			table.setRowSelectionAllowed(true);
			table.setRowSelectionInterval(0, 0);
		}

	}

	public void LoadSearch(String search) {
		list = new InventoryLists().getSearch(search);
		PopulateTable();
	}

	public void LoadByCategory(long cat) {
		list = new InventoryLists().getByCategory(cat);
		PopulateTable();
		if (list.size() > 0) {
			table.grabFocus();
			table.setRowSelectionAllowed(true);
			table.setRowSelectionInterval(0, 0);
		}
	}

	public void LoadByGroup(long group) {
		list = new InventoryLists().getByGroup(group);
		PopulateTable();
		if (list.size() > 0) {
			table.grabFocus();
			table.setRowSelectionAllowed(true);
			table.setRowSelectionInterval(0, 0);
		}
	}

	/**
	 * Shows the stock counter's total item count, which does not depend on what the table
	 * currently lists.
	 */
	public void InventoryCount(JLabel totalItem) {
		StockCounter counter = new StockCounter();
		totalItem.setText("" + counter.getTotalItems());
	}

	/*
	 * TABLE
	 */
	public void setupTable(JTable table) {
		this.table = table;
		this.model = (DefaultTableModel) table.getModel();

		this.maintainBatch = Preference.getValue(PreferenceNos.BATCH).equals("YES");

		TableStyle ts = new TableStyle(table);
		ts.changeHeader();

		if (!maintainBatch) {
			ts.HideColumn(BATCH_NO);
		}

		ts.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COST, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(PRICE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(PURCHASE_PRICE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(SALE_PRICE, TableStyle.CELL_ALIGN_RIGHT);

		ts.autoResize();
	}

	/*
	 * UI
	 */
	public void setupUI(JTextField tf_ItemSearch) {
		this.tf_ItemSearch = tf_ItemSearch;
	}

	/*
	 * CORE
	 */
	private void PopulateTable() {
		TableStyle ts = new TableStyle(table);
		// Rows are cleared first, so each load replaces the table content instead of appending to
		// it.
		ts.ClearRows();

		for (ViewInventory price : list) {
			// Cost and price without tax fill COST and PRICE, the with-tax values fill
			// PURCHASE_PRICE and SALE_PRICE, and the tax rate is shown through String.valueOf
			// without the two-decimal format.
			model.addRow(new Object[] { price.getItemId(), price.getItemCode(), price.getItemName(),
					price.getBatchNo(), df.format(price.getMRP()), String.valueOf(price.getTaxPercentage()),
					df.format(price.getCostWithoutTax()), df.format(price.getPriceWithoutTax()),
					df.format(price.getCostWithTax()), df.format(price.getPriceWithTax()) });
		}
	}

	public void setShortCuts() {
		WinActions act = new WinActions(frame);
		act.setFocusOnTable(table);
		act.setFocusOnSearch(tf_ItemSearch);

		// Enter opens the batch editor with the selected row's item id and batch number; D passes
		// the same pair to the retail discount editor, while S and Ctrl+Enter pass only the item
		// id.
		new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {

				long l = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
				String b = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();

				new WindowOpener(frame).OpenDown(new Update_BatchDetail(l, b, false));

			}
		});

		new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER")
				.setAction(new AbstractAction() {

					@Override
					public void actionPerformed(ActionEvent e) {
						new WindowOpener(frame)
								.OpenDown(new Inventory_Updater(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString())));
					}
				});

		new TableKeys(table).setKey(KeyEvent.VK_D, "D").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {

				long l = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
				String b = table.getValueAt(table.getSelectedRow(), BATCH_NO).toString();

				new WindowOpener(frame).OpenDown(new Update_RetailDiscount(l, b));

			}
		});

		new TableKeys(table).setKey(KeyEvent.VK_S, "S").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				long l = Long.parseLong(table.getValueAt(table.getSelectedRow(), ID).toString());
				new WindowOpener(frame).OpenDown(new Stock_By_InvId(l));

			}
		});

		// F5 and the Ctrl shortcuts are bound on the frame instead of the table, so they act
		// wherever focus is inside the window; F5 reloads every item through LoadAll.
		new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				LoadAll();

			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Print();

			}
		});

		new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				exportToXL();

			}
		});
	}

	public void Print() {
		Map<String, String> hm = new HashMap<>();
		hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
		hm.put("ADDRESS", CompanyData.getCompany().getAddress());
		hm.put("PAGE_TITTLE", "PRICE LIST");
		// Taken from the table at print time, so it counts whatever the last loader put there.
		hm.put("TOTAL_ITEM", "" + table.getRowCount());

		// Print_JTable fills each COLUMN_n field from model column n.
		for (int col = 0; col <= SALE_PRICE; col++) {
			// The column header is the key and its COLUMN_n placeholder the value, for every index
			// from ID (0) through SALE_PRICE (9).
			hm.put(table.getColumnName(col), "COLUMN_" + col);
		}

		String fileName = "info/print/001_Price_List.jasper";
		Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);

		new WindowOpener(frame).OpenDown(PT);
	}

	public void exportToXL() {
		DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
		int retValue = dc.showSaveDialog(null);

		// Nothing is written unless the user approves the directory dialog.
		if (retValue == dc.APPROVE_OPTION) {
			String[] header = { "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "TAX", "COST", "PRICE", "PURCHASE PRICE",
					"SALE PRICE" };
			// Column 0, the item id, is left out; the nine indexes pair one-to-one with the nine
			// header labels, so index 4 is exported under "MRP".
			int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };

			// The output is named 001_Price_List inside the chosen directory.
			Table_To_Excel toEx = new Table_To_Excel().setColumnNames(header).setColumns(columns)
					.setFileName(dc.getSelectedFile() + "/001_Price_List").setTable(table);
			toEx.export();
		}
	}
}
