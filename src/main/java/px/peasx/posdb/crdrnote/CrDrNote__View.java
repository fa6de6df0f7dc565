/*
 * Reads debit-note and credit-note master rows from two database views for a LONGDATE range,
 * newest first. Each method builds a fresh DbObject, binds the lower then the upper bound in
 * placeholder order, and returns every matching row as InvVoucherMaster objects.
 */
package px.peasx.posdb.crdrnote;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_CRDRNote;

public class CrDrNote__View implements Q_CRDRNote {

	public ArrayList<InvVoucherMaster> getDrNoteAll(long from, long to) {
		DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
		// Both bounds are inclusive here, unlike DayBookLoader, whose upper bound is excluded.
		db.setQuery("SELECT * FROM VIEW_DRNOTE_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC");
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

	public ArrayList<InvVoucherMaster> getCrNoteAll(long from, long to) {
		DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
		db.setQuery("SELECT * FROM VIEW_CRNOTE_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC");
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

}
