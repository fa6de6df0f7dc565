/*
 * Turns a Statutory tax record into two maps and hands them to DbUpdater for the STATUTORY_MASTER
 * table. Both insert and update build them through getMaps, which returns the column values first
 * and the ID second.
 */
package accounts.db.tax;

import accounts.models.Statutory;

import app.db.query.DbUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class TaxSave {
	
	public int update(Statutory tax) {
		Map[] cols = getMaps(tax);
		DbUpdater upd = new DbUpdater();
		// The ID map is passed as a second argument next to the column values, and the int
		// returned is whatever executeRow reports.
		upd.setQuery("STATUTORY_MASTER",cols[0], cols[1]);
		return upd.executeRow();
	}
	
	public int insert(Statutory tax) {
		Map[] cols = getMaps(tax);
		DbUpdater upd = new DbUpdater();
		
		// Only the column map is passed here, so ID is not among the values handed to DbUpdater.
		upd.setQuery("STATUTORY_MASTER",cols[0]);
		return upd.executeRow();
	}
	
	private Map[] getMaps(Statutory tax) {
		Map cols  = new HashMap();
		Map prms	= new HashMap();
		
		cols.put("TAX_TYPE",tax.getTax_type());
		cols.put("TAX_NAME", tax.getTax_name());
		cols.put("TAX_DESCRIPTION", tax.getTaxDescription());
		cols.put("TAX_NATURE",tax.getTax_nature());
		cols.put("TAXABILITY", tax.getTaxability());
		cols.put("IS_REVERSE_CHARGE", tax.getIsReverse());
		cols.put("INTEGRATED_TAX", tax.getIntegrated_tax());
		cols.put("STATE_TAX", tax.getState_tax());
		cols.put("CENTRAL_TAX", tax.getCentral_tax());
		cols.put("CESS", tax.getCess());
		cols.put("VAT", tax.getVat());
		cols.put("TOTAL_TAX", tax.getTotal_tax());
		
		cols.put("CREATE_ON", tax.getCreate_on());
		// CREATE_BY and MODIFY_BY take the current Application user id, turned into a String, on
		// both insert and update, rather than values from tax.
		cols.put("CREATE_BY", Application.PEASX_USER_ID+"");
		cols.put("MODIFY_ON", tax.getModify_on());
		cols.put("MODIFY_BY", Application.PEASX_USER_ID+"");
		cols.put("IS_ACTIVE", tax.getIs_active());
		
		prms.put("ID", tax.getId());
		
		return new Map[] {cols, prms};
	}
}
