/*
 * Loads one INVENTORY_MASTER row by its ID and maps it to InvMaster through DbObject.get.
 */
package px.peasx.invdb.master;

import app.db.query.DbObject;

import px.peasx.models.inv.InvMaster;

public class Inventory_Master_Loader {


   public InvMaster loadById(long id) {

      DbObject<InvMaster> db = 
              (DbObject<InvMaster>) new DbObject(InvMaster.class);

      db.setQuery("SELECT * FROM INVENTORY_MASTER WHERE ID = ? ");
      db.bindParam(id);
      return db.get();

   }



}// end of class
