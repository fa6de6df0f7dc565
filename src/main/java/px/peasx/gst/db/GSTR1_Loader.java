/*
 * Loads GSTPos rows for one date range by voucher group. Each method builds a DbObject query from
 * the shared Q_GST strings, binds the range start then end, and returns the list from getAll. The
 * credit/debit method runs two such queries and joins their results.
 */
package px.peasx.gst.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.gst.model.GSTPos;

public class GSTR1_Loader implements Q_GST {

	GSTPos gstPOS = new GSTPos();
	ArrayList<GSTPos> gstPosList = new ArrayList<>();

	public ArrayList<GSTPos> getSale(long f, long t) {

		DbObject<GSTPos> posList = new DbObject<GSTPos>(GSTPos.class);

		posList.setQuery(Q_SELECT + 
				" WHERE MASTER.VCH_GROUP = 'SALE' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )");
		// The first placeholder takes f and the second t, so both ends are inclusive; if f is
		// greater than t, nothing matches.
		posList.bindParam(f);
		posList.bindParam(t);

		return posList.getAll();
	}

	public ArrayList<GSTPos> getPurchase(long f, long t) {

		DbObject<GSTPos> posList = new DbObject<GSTPos>(GSTPos.class);

		posList.setQuery(Q_SELECT + 
				" WHERE MASTER.VCH_GROUP = 'PURCHASE' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )");
		posList.bindParam(f);
		posList.bindParam(t);

		return posList.getAll();

	}

	public ArrayList<GSTPos> getB2CS(long f, long t) {

		DbObject<GSTPos> posList = new DbObject<GSTPos>(GSTPos.class);

		posList.setQuery(Q_SELECT_B2CS
				);
		// f and t fill the B2CS query's two placeholders in this order.
		posList.bindParam(f);
		posList.bindParam(t);

		return posList.getAll();
	}

	public ArrayList<GSTPos> getCrDrNote(long f, long t) {

		DbObject<GSTPos> srList = new DbObject<GSTPos>(GSTPos.class);

		srList.setQuery(Q_SELECT + 
				" WHERE MASTER.VCH_GROUP = 'SALE RETURN' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )");
		srList.bindParam(f);
		srList.bindParam(t);

		ArrayList<GSTPos> crdrList = srList.getAll();

		DbObject<GSTPos> prList = new DbObject<GSTPos>(GSTPos.class);

		prList.setQuery(Q_SELECT + 
				" WHERE MASTER.VCH_GROUP = 'PURCHASE RETURN' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )");
		prList.bindParam(f);
		prList.bindParam(t);

		// Purchase returns are appended after the sale returns, in the same list.
		crdrList.addAll(prList.getAll());

		return crdrList;
	}
	
}
