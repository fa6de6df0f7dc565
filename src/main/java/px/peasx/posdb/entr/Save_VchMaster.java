/*
 * Inserts a voucher master into INV_VOUCHER_MASTER using VchMaster's column map, writes the
 * generated ID back into the same InvVoucherMaster object, and returns that object.
 */
package px.peasx.posdb.entr;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import px.peasx.models.pos.InvVoucherMaster;

public class Save_VchMaster {

	public Save_VchMaster(InvVoucherMaster master) {
		this.master = master;
	}

	public InvVoucherMaster create() {

		VchMaster maps = new VchMaster(master);

		DbUpdater updater = new DbUpdater();
		updater.setQuery("INV_VOUCHER_MASTER", maps.getColumns(), true);

		updater.execute(new OnUpdate.OnExecuteID() {

			@Override
			public void success(long id) {
				// The ID is set only in this success callback; otherwise the returned master keeps
				// whatever ID it already had.
				master.setId(id);

			}

		});

		return master;
	}

	InvVoucherMaster master;

}
