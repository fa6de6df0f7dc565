/*
 * Reads purchase rows and a per-state summary of sale tax for a date range, binding the start then
 * the end to each inclusive LONGDATE filter.
 */
package px.peasx.gst.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.gst.model.GSTPos;

public class GSTR3B_Loader implements Q_GST {

	public ArrayList<GSTPos> getPurchase(long f, long t) {

		DbObject<GSTPos> posList = new DbObject<GSTPos>(GSTPos.class);

		posList.setQuery(Q_SELECT + 
				" WHERE MASTER.VCH_GROUP = 'PURCHASE' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )");
		posList.bindParam(f);
		posList.bindParam(t);

		return posList.getAll();
	}

	public ArrayList<GSTPos> get3B_3_2(long f, long t) {

		// Sums taxable value, IGST and cess over sale tax rows, giving one row per mix of party
		// state, GSTN, tax rate, cess, voucher group and interstate flag. For example, two sales
		// to one GSTN at the same rates become one row with their totals added.
		String query = "SELECT LEZER.STATE_CODE, LEZER.STATE, LEZER.GSTN, "
				+ " IVTS.INTEGRATED_TAX, IVTS.CESS, MASTER.VCH_GROUP, MASTER.IS_INTERSTATE, SUM(TAXABLE) AS TAXABLE, "
				+ " SUM(IVTS.IGST_TOTAL) AS IGST_TOTAL, SUM(IVTS.CESS_TOTAL) AS CESS_TOTAL "
				+ " FROM VIEW_INV_VOUCHER_TAX IVTS "
				+ " INNER JOIN VIEW_INV_VOUCHER_MASTER MASTER ON MASTER.ID = IVTS.MASTER_ID "
				+ " INNER JOIN VIEW_LEDGER_MASTER LEZER ON LEZER.ID = IVTS.LEDGER_ID "
				+ " WHERE MASTER.VCH_GROUP = 'SALE' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? ) "
				+ " GROUP BY LEZER.STATE_CODE, LEZER.STATE, LEZER.GSTN, IVTS.INTEGRATED_TAX, IVTS.CESS, "
				+ " MASTER.VCH_GROUP, MASTER.IS_INTERSTATE ";

		DbObject<GSTPos> posList = new DbObject<GSTPos>(GSTPos.class);
		posList.setQuery(query);
		posList.bindParam(f);
		posList.bindParam(t);

		return posList.getAll();
	}


}
