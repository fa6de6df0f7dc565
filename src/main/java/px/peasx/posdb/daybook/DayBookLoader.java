/*
 * Builds a day-book summary for a LONGDATE range that includes f and excludes t. One query groups
 * inventory vouchers by group and type, with a count and a grand-total sum. A second query groups
 * account vouchers by type. The two lists are concatenated with the inventory rows first.
 */
package px.peasx.posdb.daybook;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;

public class DayBookLoader {

	public ArrayList<InvVoucherMaster> getStatistics(long f, long t) {

		DbObject<InvVoucherMaster> db1 = new DbObject<>(InvVoucherMaster.class);
		db1.setQuery(STATISTICS_INV_VCH);
		db1.bindParam(f);
		db1.bindParam(t);

		ArrayList<InvVoucherMaster> vchList = db1.getAll();

		DbObject<InvVoucherMaster> db2 = new DbObject<>(InvVoucherMaster.class);
		db2.setQuery(STATISTICS_ACC_VCH);
		db2.bindParam(f);
		db2.bindParam(t);

		ArrayList<InvVoucherMaster> vchList2 = db2.getAll();
		
		vchList.addAll(vchList2);
		return vchList;

	}

	String STATISTICS_INV_VCH = 
	        "SELECT VCH_GROUP, VCH_TYPE,  COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL "
					+ " FROM VIEW_INV_VOUCHER_MASTER "
					+ " WHERE LONGDATE >= ? AND LONGDATE < ? "
					+ " GROUP BY VCH_GROUP, VCH_TYPE ";

	/**
	 * VCH_TYPE is aliased as VCH_GROUP and TOTAL_AMOUNT as GRAND_TOTAL, so account rows fill the
	 * same InvVoucherMaster fields as inventory rows.
	 */
	String STATISTICS_ACC_VCH = 
	        "SELECT VCH_TYPE AS VCH_GROUP, VCH_TYPE,  COUNT(ID) AS INVOICE_COUNT, SUM(TOTAL_AMOUNT) AS GRAND_TOTAL "
					+ " FROM VIEW_AC_VOUCHER "
					+ " WHERE LONGDATE >= ? AND LONGDATE < ? "
					+ " GROUP BY VCH_TYPE ";

}
