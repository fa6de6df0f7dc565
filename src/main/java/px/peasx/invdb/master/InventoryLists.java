/*
 * Lists inventory rows from the VIEW_INVENTORY view for different screens: all rows, the latest
 * ones, by category, group or HSN code, by expiry window and by search text. Each method builds a
 * fresh typed DbObject, sets one SQL string, binds its values in placeholder order and returns the
 * list from getAll. No state is shared between calls.
 */
package px.peasx.invdb.master;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.invdb.query.Q_Inventory;
import px.peasx.models.inv.ViewInventory;

public class InventoryLists implements Q_Inventory{


   public InventoryLists(){

   }


   public ArrayList<ViewInventory> getAll() {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY");

      return dbObj.getAll();
   }


   public ArrayList<ViewInventory> getLatest() {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      // Rows come newest first by ID and are capped at 200, so older items drop out as new ones
      // are added.
      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 200 ROWS ONLY");

      return dbObj.getAll();
   }


   public ArrayList<ViewInventory> getByCategory(long categoryId) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      // Items are sorted alphabetically within the category, and the single placeholder takes
      // categoryId.
      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY NAME ASC")
              .bindParam(categoryId);

      return dbObj.getAll();
   }


   public ArrayList<ViewInventory> getByGroup(long groupId) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY NAME ASC ")
              .bindParam(groupId);

      return dbObj.getAll();
   }


   public ArrayList<ViewInventory> getByHSN(String hsnCode) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE HSN_CODE = ? ORDER BY NAME ASC")
              .bindParam(hsnCode);

      return dbObj.getAll();
   }


   public ArrayList<ViewInventory> getExpired() {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      // EXP_DATE > 0 leaves out rows with no expiry set. The bound current time in epoch
      // milliseconds keeps only dates already past, with the latest expired first.
      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE > 0 AND EXP_DATE < ? ORDER BY EXP_DATE DESC")
              .bindParam(System.currentTimeMillis());

      return dbObj.getAll();
   }


   public ArrayList<ViewInventory> getNearExpiry() {

      long now = System.currentTimeMillis();
      // The 30L forces long arithmetic. 30*24*60*60*1000 is 2,592,000,000, which is above the int
      // maximum of 2,147,483,647, so int math would overflow.
      long oneMonth = 30L * 24 * 60 * 60 * 1000;
      long nearExpiry = now + oneMonth + oneMonth; // this is within two months

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      // The first placeholder takes now and the second takes nearExpiry. Only items expiring
      // within the next 60 days (now + 5,184,000,000 ms) are returned, and already expired rows
      // are excluded.
      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE > ? AND EXP_DATE < ? ORDER BY ID DESC")
              .bindParam(now)
              .bindParam(nearExpiry);

      return dbObj.getAll();
   }


   public ArrayList<ViewInventory> getSearch(String searchText) {

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      // Matches an exact CODE or any NAME containing the text, and the two binds below must stay
      // in this order. An empty searchText becomes "%%" and matches every row with a non-null
      // name.
      dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC ");
      dbObj.bindParam(searchText);
      dbObj.bindParam("%" + searchText + "%");

      return dbObj.getAll();
   }


   
   public ArrayList<ViewInventory> getItemsForSale(String searchText, boolean showZeroStock) {
      
      // With showZeroStock false, CLOSING_STOCK > 0 is added and the parentheses keep the OR under
      // that filter. A code match with zero stock is therefore still excluded.
      String query
              = showZeroStock
              ? "SELECT * FROM VIEW_INVENTORY WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC "
              : "SELECT * FROM VIEW_INVENTORY WHERE CLOSING_STOCK > 0 AND ( CODE = ? OR NAME LIKE ? ) ORDER BY NAME ASC , ID ASC ";

      DbObject<ViewInventory> dbObj
              = (DbObject<ViewInventory>) new DbObject(ViewInventory.class);

      dbObj.setQuery(query);
      dbObj.bindParam(searchText);
      dbObj.bindParam("%" + searchText + "%");

      return dbObj.getAll();

   }



}// end of class
