/*
 * Loads one inventory configuration row through a fresh connection from Kanexon, looked up either
 * by inventory ID or by the row's own ID, and copies its columns into an InvConfig. Both loaders
 * share setModelData and the instance fields, so each call overwrites the connection and statement
 * left by the previous call.
 */
package px.peasx.invdb.config;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.peasx.models.inv.InvConfig;

public class Config_Loader {

  Connection conn = null;
  DatabaseMetaData md = null;
  ResultSet rs = null;
  Statement stmtt = null;
  PreparedStatement stmt = null;

  /**
   * Returns the blank InvConfig created first when no row matches or a SQLException is caught;
   * when several rows match, only the first is read.
   */
  public InvConfig LoadByInventory(long inventoryId) {

    InvConfig ic = new InvConfig();

    try {
      conn = new Kanexon().db();
      stmt = conn.prepareStatement(InvConfig.QUERY_LOAD_BY_INVENTORY);
      stmt.setLong(1, inventoryId);
      rs= stmt.executeQuery();
      if(rs.next()) {
        ic = setModelData(ic, rs);
      }

    } catch (SQLException ex) {
      System.out.println("Failed to load inventory config." + ex.toString());
    } finally {
      // If opening the connection or preparing the statement throws, stmt or conn is still null
      // here, so each is closed only when it was set.
      try {
        if (stmt != null) stmt.close();
        if (conn != null) conn.close();

      } catch (SQLException e) {
      }
    }

    return ic;
  }

  public InvConfig LoadById(long id) {
    InvConfig ic = new InvConfig();

    try {
      conn = new Kanexon().db();
      stmt = conn.prepareStatement(InvConfig.QUERY_LOAD_BY_ID);
      stmt.setLong(1, id);
      rs= stmt.executeQuery();
      if(rs.next()) {
        ic = setModelData(ic, rs);
      }

    } catch (SQLException ex) {
      System.out.println("Failed to load inventory config." + ex.toString());
    } finally {
      try {
        if (stmt != null) stmt.close();
        if (conn != null) conn.close();

      } catch (SQLException e) {
      }
    }

    return ic;
  }

  /**
   * Fills ic in place and returns that same object; under JDBC rules SUB_UNIT_VALUE reads as 0
   * when the column is SQL NULL.
   */
  private InvConfig setModelData(InvConfig ic, ResultSet r) throws SQLException{

    ic.setId(r.getLong("ID"));
    ic.setInvId(r.getLong("INV_ID"));
    ic.setSupplyType(r.getString("SUPPLY_TYPE"));
    ic.setStock(r.getString("STOCK"));
    ic.setBatch(r.getString("BATCH"));
    ic.setTax(r.getString("TAX"));
    ic.setPacking(r.getString("PACKING"));
    ic.setStandardPrice(r.getString("STANDARD_PRICE"));
    ic.setUnit(r.getString("UNIT"));
    ic.setSubUnit(r.getString("SUB_UNIT"));
    ic.setSubUnitValue(r.getInt("SUB_UNIT_VALUE"));

    return ic;
  }

}
