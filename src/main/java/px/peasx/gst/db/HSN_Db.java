/*
 * Fetches the outward HSN summary for sales whose LONGDATE lies between f and t, inclusive and
 * bound in that order.
 */
package px.peasx.gst.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.gst.model.GSTHsn;

public class HSN_Db implements Q_HSN {

	public ArrayList<GSTHsn> getSale(long f, long t) {

		DbObject<GSTHsn> posList = new DbObject<GSTHsn>(GSTHsn.class);

		posList.setQuery(OUTWARD_HSN);
		posList.bindParam(f);
		posList.bindParam(t);

		return posList.getAll();
	}
	
}
