/*
 * Copies inventory view rows from a JDBC result set into ViewInventory objects, one object per
 * row, and appends them to a list the caller supplies. Each column is read by its label and stored
 * through the matching setter, covering stock, batch, pricing, tax, item, group, category and unit
 * data. The class is marked deprecated.
 */
package px.peasx.invdb.master;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.peasx.models.inv.ViewInventory;

@Deprecated
public class ViewInventory_DataSetter {

	/**
	 * Reading starts at the result set's current cursor and runs until next() returns false, so
	 * with no remaining rows the list comes back unchanged; the same list passed in is returned,
	 * and the result set is left open for the caller to close.
	 */
	public ArrayList<ViewInventory> getList(ArrayList<ViewInventory> list, ResultSet r) throws SQLException {

		while (r.next()) {

			ViewInventory view = new ViewInventory();

			view.setId(r.getLong("ID"));
			view.setPricingId(r.getLong("PRICING_ID"));
			view.setGodownId(r.getLong("GODOWN_ID"));
			view.setGodownName(r.getString("GODOWN_NAME"));
			// The CLOSING_STOCK column is what becomes the current stock, read as an int.
			view.setCurrentStock(r.getInt("CLOSING_STOCK"));
			view.setItemId(r.getLong("INV_ID"));
			view.setBatchNo(r.getString("BATCH_NO"));

			// Manufacture and expiry dates are held as long values, not as date types.
			view.setMfgDate(r.getLong("MFG_DATE"));
			view.setExpDate(r.getLong("EXP_DATE"));

			view.setMRP(r.getDouble("MRP"));
			view.setStandardCost(r.getDouble("STANDARD_COST"));
			view.setSellingPrice(r.getDouble("SELLING_PRICE"));

			view.setCostWithTax(r.getDouble("COST_WITH_TAX"));
			view.setCostWithoutTax(r.getDouble("COST_WITHOUT_TAX"));
			view.setPriceWithTax(r.getDouble("PRICE_WITH_TAX"));
			view.setPriceWithoutTax(r.getDouble("PRICE_WITHOUT_TAX"));

			// The _SU columns carry the same four cost and price figures as the lines above, kept
			// separately per sub unit.
			view.setCostwithtaxSU(r.getDouble("COST_WITH_TAX_SU"));
			view.setCostWithoutTaxSU(r.getDouble("COST_WITHOUT_TAX_SU"));
			view.setPriceWithTaxSU(r.getDouble("PRICE_WITH_TAX_SU"));
			view.setPriceWithoutTaxSU(r.getDouble("PRICE_WITHOUT_TAX_SU"));

			view.setDiscPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));

			view.setTaxClass(r.getLong("TAX_CLASS"));
			view.setTaxType(r.getString("TAX_TYPE"));
			view.setTaxName(r.getString("TAX_NAME"));
			view.setTaxPercentage(r.getDouble("TAX_PERCENTAGE"));
			view.setCessPercentage(r.getDouble("CESS_PERCENTAGE"));

			view.setCurrency(r.getString("CURRENCY"));

			view.setApply_from(r.getLong("APPLY_FROM"));

			view.setItemCode(r.getString("CODE"));
			view.setItemName(r.getString("NAME"));
			view.setPartNo(r.getString("PART_NO"));
			view.setGroupId(r.getLong("GROUP_ID"));
			view.setCategoryId(r.getLong("CATEGORY_ID"));
			view.setHsnCode(r.getString("HSN_CODE"));
			view.setDescription(r.getString("DESCRIPTION"));
			view.setGroupName(r.getString("GROUP_NAME"));
			view.setSupplyType(r.getString("SUPPLY_TYPE"));
			// The STOCK column goes into maintainStock as a string.
			view.setMaintainStock(r.getString("STOCK"));
			view.setPacking(r.getString("PACKING"));
			view.setCategoryName(r.getString("CATEGORY_NAME"));
			view.setUnit(r.getString("UNIT"));
			view.setSubUnit(r.getString("SUB_UNIT"));
			// Per JDBC, getInt, getLong and getDouble return 0 for a SQL NULL and getString
			// returns null, so missing numeric columns appear here as zero.
			view.setSubUnitValue(r.getInt("SUB_UNIT_VALUE"));

			view.setCurrentStockValue(r.getDouble("CLOSING_STOCK_VALUE"));

			list.add(view);
		}

		return list;

	}

}
