/*
 * Converts each remaining row of a stock movement query into a StockIO and appends it to a list
 * supplied by the caller. The query must return every column read here, including the item,
 * ledger, group and category fields, or the getter throws a SQLException that leaves this method.
 */
package px.peasx.invdb.dataSetter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.peasx.models.inv.StockIO;

public class DS_StockIO {
	
	public ArrayList<StockIO> addToList(ArrayList<StockIO> list, ResultSet rs) throws SQLException {

		// The cursor advances from its current position to the end, so rows already consumed are
		// skipped and the result set is exhausted afterwards.
		while (rs.next()) {

			StockIO io = new StockIO();

			io.setId(rs.getLong("ID"));
			io.setVchType(rs.getString("VCH_TYPE"));
			io.setVchNo(rs.getString("VCH_NO"));
			io.setMasterId(rs.getLong("MASTER_ID"));
			io.setItemId(rs.getLong("ITEM_ID"));
			io.setBatchNo(rs.getString("BATCH_NO"));
			io.setUnit(rs.getString("UNIT"));
			io.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
			io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
			io.setInventoryIO(rs.getString("INVENTORY_IO"));
			io.setIO_QntyUnit(rs.getInt("IO_QNTY_UNIT"));
			io.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
			io.setLongDate(rs.getLong("LONGDATE"));
			io.setLedgerId(rs.getLong("LEDGER_ID"));
			io.setLedgerName(rs.getString("LEDGER_NAME"));
			io.setPacking(rs.getString("PACKING"));
			io.setCode(rs.getString("CODE"));
			io.setItemName(rs.getString("ITEM_NAME"));
			io.setGroupId(rs.getLong("GROUP_ID"));
			io.setGroupName(rs.getString("GROUP_NAME"));
			io.setCategoryId(rs.getLong("CATEGORY_ID"));
			io.setCategoryName(rs.getString("CATEGORY_NAME"));
			io.setItemUnit(rs.getString("ITEM_UNIT"));
			io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
			io.setUnitValue(rs.getInt("UNIT_VALUE"));

			// New entries follow any already in the list, and that same list is returned.
			list.add(io);
		}
		
		return list;
	}

}
