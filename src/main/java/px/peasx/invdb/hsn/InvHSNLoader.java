/*
 * Reads HSN master records into InvHSN objects through DbObject, either every row or the one whose
 * HSN number is bound as a query parameter.
 */
package px.peasx.invdb.hsn;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.inv.InvHSN;

public class InvHSNLoader {

  public ArrayList<InvHSN> getList() {
    ArrayList<InvHSN> hsns = new ArrayList<>();
    DbObject<InvHSN> db = new DbObject<>(InvHSN.class);

    db.setQuery("SELECT * FROM INVENTORY_HSN_MASTER");
    hsns = db.getAll();

    return hsns;
  }
  
  public InvHSN getInvHSN(String hsnNo) {
	  InvHSN hsns = new InvHSN();
	    DbObject<InvHSN> db = new DbObject<>(InvHSN.class);

	    db.setQuery("SELECT * FROM INVENTORY_HSN_MASTER WHERE HSN_NO = ? ");
	    db.bindParam(hsnNo);
	    // The blank InvHSN created above is replaced by whatever get returns.
	    hsns = db.get();

	    return hsns;
  }
}
