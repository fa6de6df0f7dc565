/*
 * Gathers a voucher's print fields into one flat map. It runs four lookups, each through a
 * DbLoader whose OnLoad callback stores the row map in a field: the voucher master by its ID, then
 * the ledger view, ledger detail and address book by the voucher's ledger ID. The four maps are
 * merged in that order. Because each putAll overwrites keys already present, a column name shared
 * by several tables takes its value from the last table loaded.
 */
package px.peasx.posdb.entr;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.ResultToMap;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucherMaster;

public class PrintParmGenerator {

	public PrintParmGenerator(InvVoucherMaster vchMaster) {
		this.vchMaster = vchMaster;
	}

	public Map getMaps() {

		// masterMap starts out empty, so the merge below has a map to add even before the callback
		// assigns one.
		masterMap = new HashMap<>();

		loader = new DbLoader().setQuery("SELECT * FROM INV_VOUCHER_MASTER WHERE ID = ?").bindParam(1,
				vchMaster.getId());

		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				masterMap = new ResultToMap(rs).getRow();

			}
		});

		loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_MASTER WHERE ID = ?").bindParam(1,
				vchMaster.getLedgerId());

		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				ledgerMap = new ResultToMap(rs).getRow();
				;

			}
		});

		loader = new DbLoader().setQuery("SELECT * FROM LEDGER_DETAIL WHERE LEDGER_ID = ?").bindParam(1,
				vchMaster.getLedgerId());

		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				lDetailMap = new ResultToMap(rs).getRow();
				;

			}
		});

		loader = new DbLoader().setQuery("SELECT * FROM ADDRESS_BOOK WHERE LEDGER_ID = ?").bindParam(1,
				vchMaster.getLedgerId());

		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				addrMap = new ResultToMap(rs).getRow();
				;

			}
		});

		// Both the master row and the ledger row are fetched by an ID column, so their ID key ends
		// up holding the ledger's value. map is a field, so entries from an earlier getMaps call
		// on this object also remain.
		map.putAll(masterMap);
		map.putAll(ledgerMap);
		map.putAll(lDetailMap);
		map.putAll(addrMap);

		return map;
	}

	DbLoader loader;

	InvVoucherMaster vchMaster;
	Map map = new HashMap<>();
	Map masterMap;
	Map ledgerMap;
	Map lDetailMap;
	Map addrMap;
}
