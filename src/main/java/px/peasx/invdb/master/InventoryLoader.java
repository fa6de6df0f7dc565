/*
 * Loads a single inventory row from VIEW_INVENTORY by different keys and checks whether an item
 * name or code is already taken. Each getInventory overload binds its arguments in the order of
 * the named query constant on ViewInventory and returns the one object from DbObject.get. The
 * existence checks run a plain SELECT ID through DbLoader.
 */
package px.peasx.invdb.master;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import px.peasx.models.inv.ViewInventory;

public class InventoryLoader {


   public ViewInventory getInventory(long invId) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);
      // Only the item ID is bound here, and QUERY_LOAD_OPENING_BATCH alone decides which row comes
      // back.
      dbObj.setQuery(ViewInventory.QUERY_LOAD_OPENING_BATCH);
      dbObj.bindParam(invId);
      return dbObj.get();

   }


   public ViewInventory getInventory(long invId, String batchNo) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);
      dbObj.setQuery(ViewInventory.QUERY_LOAD_BY_INV_ID_BATCH_NO);
      dbObj.bindParam(invId);
      dbObj.bindParam(batchNo);
      return dbObj.get();
   }


   public ViewInventory getInventory(String itemCode, String batchNo) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);
      dbObj.setQuery(ViewInventory.QUERY_LOAD_BY_INV_CODE_BATCH_NO);
      dbObj.bindParam(itemCode);
      dbObj.bindParam(batchNo);
      return dbObj.get();
   }


   public ViewInventory getInventory(long invId, long pricingId) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);
      dbObj.setQuery(ViewInventory.QUERY_LOAD_BY_INV_ID_PRICING_ID);
      dbObj.bindParam(invId);
      dbObj.bindParam(pricingId);
      return dbObj.get();
   }


   public boolean itenNameExists(String itemName) {

      String QUERY = "SELECT ID FROM VIEW_INVENTORY WHERE NAME = ? ";

      DbLoader loader = new DbLoader()
              .setQuery(QUERY)
              .bindParam(1, itemName);

      // Reads the first column as a long, and any ID above zero counts as an existing name. The
      // match is exact equality, not a LIKE search.
      return loader.getLongValue(1) > 0;

   }


   public boolean itenCodeExists(String itemCode) {

      String QUERY = "SELECT ID FROM VIEW_INVENTORY WHERE CODE = ? ";

      DbLoader loader = new DbLoader()
              .setQuery(QUERY)
              .bindParam(1, itemCode);

      // Same rule as for names: an exact CODE match with a positive ID means the code is taken.
      return loader.getLongValue(1) > 0;

   }



   Connection conn = null;
   DatabaseMetaData md = null;
   ResultSet rs = null;
   Statement stmtt = null;
   PreparedStatement stmt = null;
}// end of class
