/*
 * Updates an inventory's configuration row or deletes configuration rows, each on its own
 * connection with auto-commit turned off so the change is committed explicitly. Each method
 * returns a boolean that becomes true only after commit returns.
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

public class Inventory_Config_Save {

  Connection conn = null;
  DatabaseMetaData md = null;
  ResultSet rs = null;
  Statement stmtt = null;
  PreparedStatement stmt = null;

  public boolean UpdateConfig(InvConfig config) {

    boolean ok = false;

    try {
      conn = new Kanexon().db();
      conn.setAutoCommit(false);
      // Parameters 1 to 9 are the config values and 10 is the inventory ID, so this order must
      // follow the placeholders in InvConfig.QUERY_UPDATE.
      stmt = conn.prepareStatement(InvConfig.QUERY_UPDATE);
      stmt.setString(1, config.getSupplyType());
      stmt.setString(2, config.getStock());
      stmt.setString(3, config.getBatch());
      stmt.setString(4, config.getTax());
      stmt.setString(5, config.getPacking());
      stmt.setString(6, config.getStandardPrice());
      stmt.setString(7, config.getUnit());
      stmt.setString(8, config.getSubUnit());
      stmt.setInt(9, config.getSubUnitValue());
      stmt.setLong(10, config.getInvId());
      stmt.executeUpdate();
      conn.commit();

      // The affected row count is not checked, so an inventory ID matching no row still returns
      // true.
      ok = true;
    } catch (SQLException ex) {
      System.out.println("Faile To Delete on INVENTORY_CONFIG");
    } finally {
      try {
        // Auto-commit is restored before the connection is closed.
        conn.setAutoCommit(true);
        stmt.close();
        conn.close();
      } catch (SQLException e) {
      }
    }
    return ok;
  }

  public boolean delete(long id) {

    boolean ok = false;

    try {
      conn = new Kanexon().db();
      conn.setAutoCommit(false);
      stmt = conn.prepareStatement(InvConfig.QUERY_DELETE);
      stmt.setLong(1, id);
      // The single ID goes through as a one-entry batch and is committed only if the batch runs
      // without error.
      stmt.addBatch();
      stmt.executeBatch();
      conn.commit();
      ok = true;
    } catch (SQLException ex) {
      System.out.println("Faile To Delete on INVENTORY_CONFIG");
    } finally {
      try {
        stmt.close();
        conn.close();
        conn.setAutoCommit(true);
      } catch (SQLException e) {

      }
    }
    return ok;
  }

}
