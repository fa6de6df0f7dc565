/*
 * Swing table for voucher item lines, with an empty model holding only nine column headers from
 * serial number to total amount.
 */
package px.peasx.v20.pos.entr.parts;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Tbl_VchItems extends JTable {

	public Tbl_VchItems() {
		init();
	}

	private void init() {

		DefaultTableModel tblModel = new DefaultTableModel(new Object[][] {},
				new String[] { "SL NO.", "ITEM CODE", "ITEM / DESCRIPTION", "PRICE", "QUANTITY", "UNIT", "DISC%",
						"TAX%", "TOTAL AMOUNT" });

		setModel(tblModel);
	}

}
