/*
 * Maps a voucher's posting settings to columns of a table keyed by MASTER_ID, which holds the
 * voucher master's ID. The settings are the ledger IDs for account, tax, GST parts, cess, extra
 * charges, adjustment and round-off, plus flags, credit terms, due date and paid amount.
 * getColumns includes MASTER_ID so an insert links the row to its master. getParams gives the same
 * value as the key for updates.
 */
package px.peasx.posdb.entr;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucherMaster;

public class VchMasterConfig {

	public VchMasterConfig(InvVoucherMaster master) {
		this.master = master;
	}

	public Map getColumns() {

		Map map = new HashMap<>();

		// master.getId() must already hold the saved master's ID, for example after
		// Save_VchMaster.create has set it; otherwise the row is linked to whatever ID the object
		// had.
		map.put("MASTER_ID", master.getId());
		map.put("AC_LEDGER", master.getAcLedger());
		map.put("TAX_LEDGER", master.getTaxLedger());
		map.put("IGST_LEDGER", master.getIgstLedger());
		map.put("CGST_LEDGER", master.getCgstLedger());
		map.put("SGST_LEDGER", master.getSgstLedger());
		map.put("CESS_LEDGER", master.getCessLedger());
		map.put("EXT_CHRG_LEDGER", master.getExtChrgLedger());
		map.put("ADJUSTMENT_LEDGER", master.getAdjustmentLedger());
		map.put("ROFF_LEDGER", master.getRoundOffLedger());
		map.put("INVOICE_HEADER", master.getInvoiceHeader());
		map.put("IS_INTERSTATE", master.getIsInterstate());
		map.put("INVENTORY_IO", master.getInventoryIO());
		map.put("TAX_IO", master.getTaxIO());
		map.put("CREDIT_TERM", master.getCreditTerm());
		map.put("DUE_DATE", master.getDueDate());
		map.put("INCLUSIVE_OF_TAX", master.getInclusiveOfTaxes());
		map.put("DISCOUNT_IN_PERCENTAGE", master.getDiscInPercent());
		map.put("GST_REGISTERED", master.getGstRegistered());
		map.put("PAID_AMOUNT", master.getPaidAmount());

		return map;
	}

	public Map getParams() {

		Map map = new HashMap<>();

		map.put("MASTER_ID", master.getId());

		return map;
	}

	InvVoucherMaster master;

}
