/*
 * Holds JDBC loaders for VIEW_INVENTORY, marked deprecated, and each call opens its own connection
 * from Kanexon. Each method prepares one statement, binds its values, maps the result set to
 * ViewInventory objects (mostly through ViewInventory_DataSetter.getList) and closes handles in
 * finally. The connection, statement and result set live in instance fields shared by every method
 * and reassigned at the start of each call. On SQLException a message is printed and the list as
 * it stands is returned, so callers cannot tell a failure from an empty result.
 */
package px.peasx.invdb.master;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.inv.ViewInventory;

@Deprecated
public class Loader_All {



   public ArrayList<ViewInventory> LoadLatest() {
      // The empty list is passed into getList and replaced by its return value. If a failure
      // happens before that assignment, this empty list is what the caller gets.
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         // The query constant takes no parameters, so the statement runs as prepared.
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_LATEST);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());
      } finally {
         // stmt or conn may still be null here after a failed connection or prepare; the empty
         // catch only swallows SQLException.
         try {
            if (stmt != null) {
               stmt.close();
            }
            if (conn != null) {
               conn.close();
            }
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> Load_By_Group(long id) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_BY_GROUP_ID);
         // The group ID fills the only placeholder of QUERY_LOAD_BY_GROUP_ID. LoadAllByGroup below
         // runs the same query with the same binding.
         stmt.setLong(1, id);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> Load_By_Category(long id) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_BY_CATEGORY_ID);
         // Same shape as Load_By_Group, with the category ID bound to QUERY_LOAD_BY_CATEGORY_ID,
         // and LoadAllByCategory repeats it.
         stmt.setLong(1, id);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadByGroup() {
      // Builds one summary row per group, with COUNT(ID) aliased as ID and the stock value sum as
      // AMOUNT. For example, a group with three items valued 10, 20 and 5 gives ID 3 and AMOUNT
      // 35.
      String query
              = "SELECT "
              + "GROUP_ID, "
              + "GROUP_NAME, "
              + " COUNT(ID) AS ID,  "
              + "SUM(CLOSING_STOCK_VALUE) AS AMOUNT  "
              + "FROM VIEW_INVENTORY  "
              + "GROUP BY GROUP_ID, GROUP_NAME  "
              + "ORDER BY GROUP_NAME ASC ";

      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(query);
         rs = stmt.executeQuery();
         // Rows are mapped by hand because the summary columns are not the full view shape. The
         // count goes into setId and the sum into setCurrentStockValue, so callers must read those
         // fields that way.
         while (rs.next()) {
            ViewInventory io = new ViewInventory();
            io.setGroupId(rs.getLong("GROUP_ID"));
            io.setGroupName(rs.getString("GROUP_NAME"));
            io.setId(rs.getLong("ID"));
            io.setCurrentStockValue(rs.getDouble("AMOUNT"));
            list.add(io);
         }
      } catch (SQLException ex) {
         // Rows added before a failure stay in the list and are returned with it.
         System.out.println("Cannot load latest sales. " + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
            if (rs != null) rs.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadByCategory() {
      // Same summary as LoadByGroup, but grouped by category and ordered by category name.
      String query
              = "SELECT "
              + "CATEGORY_ID, "
              + "CATEGORY_NAME, "
              + " COUNT(ID) AS ID,  "
              + "SUM(CLOSING_STOCK_VALUE) AS AMOUNT  "
              + "FROM VIEW_INVENTORY  "
              + "GROUP BY CATEGORY_ID, CATEGORY_NAME  "
              + "ORDER BY CATEGORY_NAME ASC ";

      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(query);
         rs = stmt.executeQuery();
         while (rs.next()) {
            ViewInventory io = new ViewInventory();
            io.setCategoryId(rs.getLong("CATEGORY_ID"));
            io.setCategoryName(rs.getString("CATEGORY_NAME"));
            // As above, ID carries the item count and currentStockValue carries the summed closing
            // stock value for the category.
            io.setId(rs.getLong("ID"));
            io.setCurrentStockValue(rs.getDouble("AMOUNT"));
            list.add(io);
         }
      } catch (SQLException ex) {
         System.out.println("Cannot load latest sales. " + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
            if (rs != null) rs.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadAll(boolean loadZero) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      // loadZero picks between two ViewInventory query constants. Neither is given any parameter
      // here, so nothing is bound.
      String query = loadZero ? ViewInventory.QUERY_LOAD_ALL : ViewInventory.QUERY_LOAD_ALL_BUT_ZERO;
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(query);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadAllByGroup(long GroupId) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_BY_GROUP_ID);
         stmt.setLong(1, GroupId);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_BY_CATEGORY cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadAllByCategory(long CategoryId) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_BY_CATEGORY_ID);
         stmt.setLong(1, CategoryId);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_BY_CATEGORY cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadSearch(String searchText) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {
         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_SEARCH);
         // Here the wildcard pattern goes to the first placeholder and the raw text to the second,
         // the reverse of getItemsForSale. The order must match QUERY_LOAD_SEARCH, and for "pen"
         // the binds are "%pen%" then "pen".
         stmt.setString(1, "%" + searchText + "%");
         stmt.setString(2, searchText);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> loadByInventoryId(long inventoryId) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {

         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_BY_INV_ID);
         // Returns every row that QUERY_LOAD_BY_INV_ID yields for the ID, as a list rather than a
         // single object.
         stmt.setLong(1, inventoryId);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadAllExpiried(long date) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {

         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_ALL_EXPIRED);
         // The caller supplies the cutoff value. Unlike InventoryLists.getExpired, no current time
         // is taken here, so the value must be in whatever unit the query compares against.
         stmt.setLong(1, date);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_BY_CATEGORY cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> LoadAllNearExpiried(long date) {
      ArrayList<ViewInventory> list = new ArrayList<>();
      try {

         conn = new Kanexon().db();
         stmt = conn.prepareStatement(ViewInventory.QUERY_LOAD_ALL_NEAR_EXPIRED);
         // Only one date value is bound. Any window around it is fixed inside
         // QUERY_LOAD_ALL_NEAR_EXPIRED, not computed here as in InventoryLists.getNearExpiry.
         stmt.setLong(1, date);
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("INVENTORY_BY_CATEGORY cannot be loaded." + ex.toString());
      } finally {
         try {
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
         } catch (SQLException e) {
         }
      }
      return list;
   }


   public ArrayList<ViewInventory> getItemsForSale(String searchText, boolean showZeroStock) {

      // showZeroStock true uses the unrestricted sale search, and false uses the stock-only
      // variant. Both take the raw text first and the wildcard pattern second.
      String query
              = showZeroStock
              ? ViewInventory.QUERY_SEARCH_IN_SALE
              : ViewInventory.QUERY_SEARCH_IN_SALE_STOCK_ONLY;

      ArrayList<ViewInventory> list = new ArrayList<>();
      try {

         conn = new Kanexon().db();
         stmt = conn.prepareStatement(query);
         stmt.setString(1, searchText);
         // For searchText "pen" the first placeholder gets "pen" and the second gets "%pen%".
         stmt.setString(2, "%" + searchText + "%");
         rs = stmt.executeQuery();
         list = new ViewInventory_DataSetter().getList(list, rs);

      } catch (SQLException ex) {
         System.out.println("VIEW_INVENTORY cannot be loaded." + ex.toString());
      } finally {
         // Closes rs first. Any of rs, stmt or conn may still be null if the query failed early.
         try {
            if (rs != null) {
               rs.close();
            }
            if (stmt != null) {
               stmt.close();
            }
            if (conn != null) {
               conn.close();
            }

         } catch (SQLException e) {
         }
      }

      return list;

   }


   /**
    * These handles are shared by every method and reassigned on each call, so they hold only the
    * latest call's connection, statement and result set.
    */
   Connection conn = null;
   DatabaseMetaData md = null;
   ResultSet rs = null;
   Statement stmtt = null;
   PreparedStatement stmt = null;
}// end of class
