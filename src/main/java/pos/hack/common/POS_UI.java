/*
 * Fills a Swing item table from InvVoucher lines and copies fields of one stored InvVoucherMaster
 * into labels, text fields and date pickers, with money shown to two decimals. setupTable must run
 * before any method that touches itemTable, because it caches the table and its model. setMaster
 * must run before the master-based setters, since each one reads the master field directly.
 */
package pos.hack.common;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;

import uistyle.table.style.TableStyle;

public class POS_UI {

	InvVoucherMaster master;
	JInternalFrame frame;
	JTable itemTable;
	DefaultTableModel model;

	public POS_UI(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * Casts the table's model to DefaultTableModel, so a table built with another model type fails
	 * here with ClassCastException. It then styles the header, aligns columns by the COL_
	 * constants and clears all rows.
	 */
	public void setupTable(JTable table) {
		this.itemTable = table;
		model = (DefaultTableModel) itemTable.getModel();
		TableStyle ts = new TableStyle(itemTable);
		ts.changeHeader();

		ts.cellAlign(COL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_QNTY, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(COL_UNIT, TableStyle.CELL_ALIGN_CENTER);
		ts.cellAlign(COL_DISC, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_TAX, TableStyle.CELL_ALIGN_RIGHT);
		ts.cellAlign(COL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

		ts.ClearRows();
	}

	public void AddToTable(InvVoucher item) {
		// Numbering is one past the current row count, so an empty table gives its first row
		// serial 1.
		int slNo = itemTable.getRowCount() + 1;

		model.addRow(new Object[] {
				slNo, item.getItemCode(), item.getItemName(), df.format(item.getPrice()), item.getQntyBilledd(),
				item.getUnit(), df.format(item.getDiscPercentage()), df.format(item.getTaxPercentage()),
				df.format(item.getBilledAmount())
		});
		
		// Asks for the cell rectangle one past the new last row, which scrolls the view toward the
		// table's end so the added row shows.
		itemTable.scrollRectToVisible(itemTable.getCellRect(itemTable.getRowCount(), 0, true));
	}

	/**
	 * Rebuilds every row from the item list in list order, so table row i always shows list index
	 * i; the Enter handler in POS_UIActions relies on this. An empty list leaves the table
	 * cleared.
	 */
	public void updateTable(POS_Items posItem) {

		ArrayList<InvVoucher> list = posItem.getItemList();
		new TableStyle(itemTable).ClearRows();
		DefaultTableModel model = (DefaultTableModel) itemTable.getModel();

		int slNo = 0;
		if (list.size() > 0) {
			for (InvVoucher item : list) {
				// The count is raised before each row is added, so numbering starts at 1, as it
				// does in AddToTable.
				slNo++;
				model.addRow(new Object[] {
						slNo, item.getItemCode(), item.getItemName(), df.format(item.getPrice()),
						item.getQntyBilledd(), item.getUnit(), df.format(item.getDiscPercentage()),
						df.format(item.getTaxPercentage()), df.format(item.getBilledAmount())
				});
			}
		}
	}

	public void showRowSelected(int row) {

		itemTable.setRowSelectionAllowed(true);
		// The row must be between 0 and rowCount - 1, or JTable throws IllegalArgumentException.
		itemTable.setRowSelectionInterval(row, row);
		itemTable.scrollRectToVisible(itemTable.getCellRect(row,0, true));
	}

	public void setMaster(InvVoucherMaster mst) {
		this.master = mst;
	}

	public void setInvoiceDate(JXDatePicker picker) {
		// The master stores the date as epoch milliseconds, which the picker accepts directly.
		picker.setDateInMillis(master.getLongDate());
	}

	public void setItemCount(JLabel l) {
		// The count comes from the visible table rows, not from the master.
		l.setText("" + itemTable.getRowCount());
	}

	public void setInvoiceNo(JLabel l) {
		l.setText(master.getVoucherNo());
	}

	public void setDate(JXDatePicker dt) {
		dt.setDateInMillis(master.getLongDate());
	}

	public void setOrderNo(JTextField l) {
		l.setText(master.getOrderNo());
	}

	public void setOrderDate(JTextField l) {
		l.setText(master.getOrderDate());
	}

	public void setBillNo(JTextField l) {
		l.setText(master.getBillNo());
	}

	public void setBillDate(JTextField l) {
		l.setText(master.getBillDate());
	}

	public void setTotalBilled(JLabel l) {
		// With no master set, this and every other master-based setter throws
		// NullPointerException.
		l.setText(df.format(master.getTotalAmountBilled()));
	}

	public void setTotalShipped(JLabel l) {
		l.setText(df.format(master.getTotalAmountShipped()));
	}

	public void setTotalUnbilled(JLabel l) {
		l.setText(df.format(master.getTotalAmountUnbilled()));
	}

	public void setItemTotal(JLabel l) {
		l.setText(df.format(master.getItemTotal()));
	}

	public void setDiscountAmount(JLabel l) {
		l.setText(df.format(master.getDiscountAmount()));
	}

	public void setAmountAfterDiscount(JLabel l) {
		l.setText(df.format(master.getAmountAfterDiscount()));
	}

	public void setTaxAmount(JLabel l) {
		l.setText(df.format(master.getTaxAmount()));
	}

	public void setChargedAmount(JLabel l) {
		l.setText(df.format(master.getChargedAmount()));
	}

	public void setAdjustment(JLabel l) {
		l.setText(df.format(master.getAdjustment()));
	}

	public void setGrandTotal(JLabel l) {
		l.setText(df.format(master.getGrandTotal()));
	}

	public void setRoundOff(JLabel l) {
		l.setText(df.format(master.getRoundOff()));
	}

	/**
	 * The pattern always gives exactly two decimals: 12.5 shows as "12.50" and 3 as "3.00".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	/**
	 * Column indexes follow the order of the values in each addRow array. Only the
	 * price-through-total indexes are used, for alignment in setupTable.
	 */
	private static final int COL_SL_NO = 0;
	private static final int COL_ITEM_CODE = 1;
	private static final int COL_ITEM_NAME = 2;
	private static final int COL_PRICE = 3;
	private static final int COL_QNTY = 4;
	private static final int COL_UNIT = 5;
	private static final int COL_DISC = 6;
	private static final int COL_TAX = 7;
	private static final int COL_TOTAL = 8;

}
