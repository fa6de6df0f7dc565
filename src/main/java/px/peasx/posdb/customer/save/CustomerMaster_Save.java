/*
 * Saves a CustomerMaster to CUSTOMER_MASTER as an upsert. getIUMap splits the object into a column
 * map and a key map holding only ID. update writes the columns to the row matching that key, and
 * save calls insert only when update reports zero rows. insert reuses the same column map without
 * the key map, so ID is not among the inserted columns. The new id that executeAndGetId returns is
 * turned into a row count by save.
 */
package px.peasx.posdb.customer.save;

import app.db.query.DbUpdater;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.CustomerMaster;

public class CustomerMaster_Save {

	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;

	/**
	 * Returns a two-element array: index 0 holds every column to write, and index 1 holds the ID
	 * key. ID appears only in index 1, so it is never written as a column value.
	 */
	private Map[] getIUMap(CustomerMaster vch) {

		Map map = new HashMap<String, Object>();
		Map prm = new HashMap<String, Object>();

		map.put("CUST_CODE", vch.getCustCode());
		map.put("CUST_NAME", vch.getCustName());
		map.put("CUST_PHONE", vch.getCustPhone());
		map.put("TOTAL_POINT", vch.getTotalPoint());
		map.put("REDEEM_POINT", vch.getRedeemPoint());
		map.put("BALANCE_POINT", vch.getBalancePoint());
		map.put("TOTAL_VALUE", vch.getTotalValue());
		map.put("TOTAL_DISCOUNT", vch.getTotalDiscount());
		map.put("LAST_REDEEM_DATE", vch.getLastRedeemDate());
		map.put("LAST_REDEEM_POINT", vch.getLastRedeemPoint());
		map.put("POINT_CONFIG_ID", vch.getPointConfigId());
		map.put("DATE_OF_BIRTH", vch.getDateOfBirth());
		map.put("DATE_OF_ANN", vch.getDateofAnn());
		map.put("IS_MEMBER", vch.getIsMember());
		map.put("MEMBER_TYPE", vch.getMemberType());
		map.put("CREATE_ON", vch.getCreateOn());
		map.put("CREATE_BY", vch.getCreateBy());
		map.put("MODIFY_BY", vch.getModifyBy());
		map.put("MODIFY_ON", vch.getModifyOn());
		map.put("IS_ACTIVE", vch.getIsActive());
		map.put("LEDGER_ID", vch.getLedgerId());
		map.put("LAST_VISIT_DATE", vch.getLsatVisitDate());

		prm.put("ID", vch.getId());

		return new Map[] { map, prm };
	}

	public int save(CustomerMaster vch) {

		// update first; insert only when no existing row matched
		int rows = update(vch);
		if (rows == 0) {
			long id = insert(vch);
			// Converts the inserted id into a row count: for example, id 57 gives 1, while 0 or a
			// negative id gives 0, so a caller sees 0 when nothing was saved.
			rows = id > 0 ? 1 : 0;
		}
		return rows;

	}

	public long insert(CustomerMaster vch) {

		Map[] maps = getIUMap(vch);
		DbUpdater updater = new DbUpdater();
		updater.setQuery("CUSTOMER_MASTER", maps[0], true);
		return updater.executeAndGetId();
	}

	public int update(CustomerMaster vch) {

		Map[] maps = getIUMap(vch);
		DbUpdater updater = new DbUpdater();
		// The key map acts as the row selector, and the returned count is what save tests to
		// decide whether to insert.
		updater.setQuery("CUSTOMER_MASTER", maps[0], maps[1]);
		return updater.executeRow();

	}

}
