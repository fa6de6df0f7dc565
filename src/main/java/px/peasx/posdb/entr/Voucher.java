/*
 * Turns inventory voucher lines (InvVoucher) into column maps for writing line rows. getColumns
 * maps one line's item, pricing, quantity, discount, tax and total fields, and the list overload
 * does this for each line. getParams gives one line's ID key. getToDelete builds an update pair
 * that deactivates every line of a master voucher. The current line is kept in the vch field,
 * which the list overload overwrites as it walks the list.
 */
package px.peasx.posdb.entr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucher;

public class Voucher {

	public Voucher() {
	}

	public Voucher(InvVoucher vch) {
		this.vch = vch;
	}

	/**
	 * Produces one map per line, in list order, and an empty list yields an empty result. vch is
	 * reassigned for each line, so after the call it refers to the last line.
	 */
	public ArrayList<Map> getColumns(ArrayList<InvVoucher> vchList) {

		ArrayList<Map> maps = new ArrayList<>();

		for (InvVoucher v : vchList) {

			vch = v;
			maps.add(getColumns());

		}

		return maps;
	}

	/**
	 * Needs vch to be set, either by the one-argument constructor or by the list overload. After
	 * the no-argument constructor alone, vch is null and the first getter call throws
	 * NullPointerException.
	 */
	public Map getColumns() {

		Map map = new HashMap<>();

		map.put("VCH_TYPE", vch.getVchType());
		map.put("VCH_NO", vch.getVchNo());
		// MASTER_ID links each line to its master voucher, and it is the key that getToDelete
		// matches on.
		map.put("MASTER_ID", vch.getMasterId());
		map.put("LONGDATE", vch.getLongdate());
		map.put("LEDGER_ID", vch.getLedgerId());
		map.put("ITEM_ID", vch.getItemId());
		map.put("ITEM_GROUP", vch.getItemGroupId());
		map.put("ITEM_CATEGORY", vch.getItemCategoryId());
		map.put("HSN_CODE", vch.getHsnCode());
		map.put("ITEM_CODE", vch.getItemCode());
		map.put("ITEM_PRICE", vch.getItemPrice());
		map.put("ITEM_MRP", vch.getItemMRP());
		map.put("ITEM_CURRENCY", vch.getItemCurrency());
		map.put("CONVERSION_RATE", vch.getConversionRate());
		map.put("ITEM_SL_NO", vch.getItemSlNo());
		map.put("DESCRIPTION", vch.getDescription());
		map.put("PRICING_ID", vch.getItemPricingId());
		map.put("STOCK_ID", vch.getItemStockId());
		map.put("EXP_DATE", vch.getItemExpDate());
		map.put("BATCH_NO", vch.getBatchNo());
		map.put("UNIT", vch.getUnit());
		map.put("PRICE", vch.getPrice());
		map.put("PRICE_EXCL_TAX", vch.getPriceExclTax());
		map.put("PRICE_INCL_TAX", vch.getPriceInclTax());
		map.put("QNTY_BILLED", vch.getQntyBilledd());
		map.put("QNTY_SHIPPED", vch.getQntyShipped());
		map.put("QNTY_UNBILLED", vch.getQntyUnbilled());
		map.put("BILLED_AMOUNT", vch.getBilledAmount());
		map.put("SHIPPED_AMOUNT", vch.getShippedAmount());
		map.put("UNBILLED_AMOUNT", vch.getUnbilledAmount());
		map.put("DISC_PERCENTAGE", vch.getDiscPercentage());
		map.put("DISC_AMOUNT", vch.getDiscAmount());
		map.put("TREAD_DISC_AMOUNT", vch.getTreadDiscAmount());
		map.put("AMOUNT_AFTER_DISCOUNT", vch.getAmountAfterDiscount());
		map.put("TAX_CLASS", vch.getTaxClass());
		map.put("TAX_TYPE", vch.getTaxType());
		map.put("IS_GST_RCM", vch.getIsGstRCM());
		map.put("TAX_NAME", vch.getTaxName());
		map.put("TAX_PERCENTAGE", vch.getTaxPercentage());
		map.put("TAX_AMOUNT", vch.getTaxAmount());
		map.put("CESS_PERCENTAGE", vch.getCessPercentage());
		map.put("CESS_AMOUNT", vch.getCessAmount());
		map.put("MRP_TOTAL", vch.getMRPTotal());
		map.put("TOTAL_AMOUNT", vch.getTotalAmount());
		map.put("TOTAL_EXCL_TAX", vch.getTotalExclTax());
		map.put("TOTAL_INCL_TAX", vch.getTotalInclTax());
		map.put("IS_ACTIVE", vch.getIsActive());

		return map;
	}

	public Map getParams() {

		Map map = new HashMap<>();

		map.put("ID", vch.getId());

		return map;
	}

	// soft delete: marks all rows of the master voucher inactive
	public Map[] getToDelete(long masterId) {

		// vch is not used here, so this also works on a Voucher built with no line.
		Map cols = new HashMap<>();
		Map prms = new HashMap<>();

		cols.put("IS_ACTIVE", "NO");
		prms.put("MASTER_ID", masterId);

		return new Map[] { cols, prms };
	}

	InvVoucher vch;

}
