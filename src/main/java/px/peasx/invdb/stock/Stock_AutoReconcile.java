/*
 * Rebuilds the stored stock record of one inventory item and batch from its movements. reconcile
 * runs the steps in order: LoadIO totals the summed movements from StockIO_Counter by direction,
 * LoadOpening fetches the stored InvStock through Stock_Loader, calculate recomputes closing
 * quantity and values into that object, and Stock_Save writes it back. calculate needs stk, which
 * only LoadOpening sets. The totals grow with +=, so running LoadIO twice on one instance doubles
 * them.
 */
package px.peasx.invdb.stock;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.StockIO;

public class Stock_AutoReconcile {

	public Stock_AutoReconcile(long invId, String batchNo) {
		this.invId = invId;
		this.batchNo = batchNo;
	}

	long invId = 0;
	String batchNo = "";

	int opStock = 0;
	int inStock = 0;
	int outStock = 0;
	int lostStock = 0;
	int clStock = 0;

	double itemvalue = 0;

	double opValue = 0;
	double inValue = 0;
	double outValue = 0;
	double lostValue = 0;
	double clValue = 0;

	InvStock stk;

	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;

	// LOAD IO SUMS OF THE ITEM AND ADD THEM UP BY INVENTORY_IO

	public void LoadIO() {

		// Each entry is one summed movement for this item and batch, with its quantity in sub
		// units and its shipped amount.
		ArrayList<StockIO> ioList = new StockIO_Counter().getIOSum(invId, batchNo);

		if (ioList.size() > 0) {
			for (StockIO item : ioList) {
				// SET STOCK IN VARIABLES
				if (item.getInventoryIO().equals("OUT")) {
					outStock += item.getIO_QntySubUnit();
					outValue += item.getShippedAmount();
				}
				if (item.getInventoryIO().equals("IN")) {
					inStock += item.getIO_QntySubUnit();
					inValue += item.getShippedAmount();
				}
				// Rows marked TL count as lost stock; any direction other than OUT, IN or TL is
				// skipped.
				if (item.getInventoryIO().equals("TL")) {
					lostStock += item.getIO_QntySubUnit();
					lostValue += item.getShippedAmount();
				}
			}
		}
	}

	public void LoadOpening() {
		// LOAD AND RETREIVE PRODUCT
		stk = new Stock_Loader().getStock(invId, batchNo);

		opStock = stk.getOpeningStock();
		opValue = stk.getOpeningValue();

		clStock = stk.getClosingStock();
		clValue = stk.getClosingValue();

		itemvalue = stk.getProductValue();

	}

	/**
	 * Closing stock is opening plus inward minus outward minus lost, so 10 + 5 - 4 - 1 gives 10;
	 * the closing figures read in LoadOpening are replaced.
	 */
	public void calculate() {

		// CALCULATE CLOSING STOCK
		clStock = (opStock + inStock) - outStock - lostStock;

		// CALCULATE VALUES
		opValue = opStock * itemvalue;
		// Opening and closing are priced at the product value, e.g. 10 × 2.5 = 25.0, while inward,
		// outward and lost values stay as summed shipped amounts.
		clValue = clStock * itemvalue;

		// BIND SET STOCK TO INSTANCE / OBJECT
		stk.setOpeningStock(opStock);
		stk.setOpeningValue(opValue);

		stk.setInwardStock(inStock);
		stk.setInwardValue(inValue);

		stk.setLostStock(lostStock);
		stk.setLostValue(lostValue);

		stk.setOutwardStock(outStock);
		stk.setOutwardValue(outValue);

		stk.setClosingStock(clStock);
		stk.setClosingValue(clValue);

	}

	public void reconcile() {
		LoadIO();
		LoadOpening();
		calculate();
		new Stock_Save().updateStock(stk);
	}
}
