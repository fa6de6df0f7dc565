/*
 * Translates an InvVoucherMaster into the maps used to write INV_VOUCHER_MASTER rows. getColumns
 * maps the header, party, transport, totals, receipt and audit fields to their column names.
 * getParams gives the ID key that selects a row. getVchNoUpdater pairs the four numbering columns
 * with that key for a narrower update. Save_VchMaster inserts using getColumns, which leaves ID
 * out so it is not written as a column.
 */
package px.peasx.posdb.entr;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucherMaster;

public class VchMaster {

	public VchMaster(InvVoucherMaster master) {

		this.master = master;

	}

	/**
	 * Keys are database column names and values are whatever the getters return at call time,
	 * nulls included. A later change to master needs a fresh call.
	 */
	public Map getColumns() {

		Map map = new HashMap<>();

		// Column names and getter names do not always line up: BUYER_GSTN comes from getGstn, and
		// TREAD_AND_CASH_DISC comes from getTreadNCashDisc. Edit these entries by column, not by
		// getter name.
		map.put("FYEAR", master.getfYear());
		map.put("VCH_GROUP", master.getVchGroup());
		map.put("VCH_TYPE", master.getVchType());
		map.put("SL_NO", master.getSlNo());
		map.put("PREFIX", master.getPerFix());
		map.put("VOUCHER_NO", master.getVoucherNo());
		map.put("LONGDATE", master.getLongDate());
		map.put("LEDGER_ID", master.getLedgerId());
		map.put("CUSTOMER_ID", master.getCustomerId());
		map.put("ORDER_NO", master.getOrderNo());
		map.put("ORDER_DATE", master.getOrderDate());
		map.put("NAME", master.getName());
		map.put("ADDRESS", master.getAddress());
		map.put("PHONE_NO", master.getPhoneNo());
		map.put("BUYER_GSTN", master.getGstn());
		map.put("STOCK_JOURNAL_ID", master.getStockJournalId());
		map.put("BILL_NO", master.getBillNo());
		map.put("BILL_DATE", master.getBillDate());
		map.put("CONVERTED", master.getConvered());
		map.put("WEIGHT", master.getWeight());
		map.put("PKT", master.getPkt());
		map.put("DELIVERY_MODE", master.getDeliveryMode());
		map.put("DELIVERY_ADDRESS", master.getDeliveryAdderss());
		map.put("TRANSPORTER_NAME", master.getTransporterName());
		map.put("TRANSPORT_ROUTE", master.getTrnsportRoute());
		map.put("VEHICLE_NO", master.getVehicleNo());
		map.put("DRIVER_DETAIL", master.getDriverDetail());
		map.put("EWAY_BILL_NO", master.geteWayBillNo());
		map.put("EWAY_BILL_DATE", master.geteWayBillDate());
		map.put("REFERRED_BY", master.getReferredBy());
		map.put("REF_NO", master.getRefNo());
		map.put("REF_DATE", master.getRefDate());
		map.put("DELIVERY_NOTE", master.getDeliveryNote());
		map.put("OTHER_NOTE", master.getOtherNote());
		map.put("TOTAL_AMOUNT_BILLED", master.getTotalAmountBilled());
		map.put("TOTAL_AMOUNT_SHIPPED", master.getTotalAmountShipped());
		map.put("TOTAL_AMOUNT_UNBILLED", master.getTotalAmountUnbilled());
		map.put("ITEM_TOTAL", master.getItemTotal());
		map.put("TAXABLE_VALUE", master.getTaxableValue());
		map.put("SUM_OF_BILL_SUNDRY", master.getSumOfBillSundry());
		map.put("DISCOUNT_PERCENTAGE", master.getDiscountPercentage());
		map.put("DISCOUNT_AMOUNT", master.getDiscountAmount());
		map.put("SUM_OF_MRP_TOTAL", master.getSumOfMrpTotal());
		map.put("SUM_OF_TREAD_DISC", master.getSumOfTreadDisc());
		map.put("TREAD_AND_CASH_DISC", master.getTreadNCashDisc());
		map.put("AMOUNT_AFTER_DISCOUNT", master.getAmountAfterDiscount());
		map.put("OTHER_CHARGE", master.getOtherCharge());
		map.put("CHARGED_AMOUNT", master.getChargedAmount());
		map.put("TAX_PERCENTAGE", master.getTaxPercentage());
		map.put("TAX_AMOUNT", master.getTaxAmount());
		map.put("ADJUSTMENT", master.getAdjustment());
		map.put("ROUND_OFF", master.getRoundOff());
		map.put("GRAND_TOTAL", master.getGrandTotal());
		// RECEIPT_TOTAL is read from its own getter rather than summed from the cash and bank
		// amounts here, so the object must already hold a consistent total.
		map.put("RECEIPT_CASH_LEDGER_ID", master.getRcptCashLedgerId());
		map.put("RECEIPT_BANK_LEDGER_ID", master.getRcptBankLedgerId());
		map.put("RECEIPT_TO_CASH", master.getRcptCash());
		map.put("RECEIPT_TO_BANK", master.getRcptBank());
		map.put("RECEIPT_TOTAL", master.getRcptTotal());
		map.put("CALCULATE_POINT", master.getCalculatePoint());
		map.put("CREATE_ON", master.getCreateOn());
		map.put("CREATE_BY", master.getCreateBy());
		map.put("MODIFY_ON", master.getModifyOn());
		map.put("MODIFY_BY", master.getMOdifyBy());
		map.put("IS_ACTIVE", master.getIsActive());

		return map;
	}

	/**
	 * Key map with ID only. Used as the selector of an update, it limits the write to the row with
	 * that ID.
	 */
	public Map getParams() {

		Map map = new HashMap<>();

		map.put("ID", master.getId());

		return map;
	}

	/**
	 * Returns {columns, key}. Only PREFIX, FYEAR, SL_NO and VOUCHER_NO are set, so an update with
	 * this pair renumbers a voucher without touching its other columns.
	 */
	public Map[] getVchNoUpdater() {

		Map cols = new HashMap();
		Map prms = getParams();

		cols.put("PREFIX", master.getPerFix());
		cols.put("FYEAR", master.getfYear());
		cols.put("SL_NO", master.getSlNo());
		cols.put("VOUCHER_NO", master.getVoucherNo());

		return new Map[] { cols, prms };

	}

	InvVoucherMaster master;

}
