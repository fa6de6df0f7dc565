/*
 * Writes user records to the USERS table. For each user, save tries an update keyed by PEASX_ID
 * and inserts only when the update reports failure. insertUser, updateUser and deleteUser run
 * through DbUpdater and return the shared success field set in their callbacks. changePassword
 * instead uses its own JDBC transaction.
 */
package User.db;

import User.db.table.T__Users;
import User.models.Users;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

public class User_Save implements T__Users {

  /**
   * Holds the outcome of the last DbUpdater callback; a call whose callback does not run returns
   * the value left by the previous call.
   */
  boolean success = false;
  Connection conn = null;
  PreparedStatement stmt = null;
  Statement stmtt = null;
  ResultSet rs = null;

  public void save(ArrayList<Users> list) {

    for (Users usr : list) {

      boolean ok = updateUser(usr);

      if (!ok) {

        insertUser(usr);

      }

    }

  }

  /**
   * Maps column names to the user's values; DbQuery turns them into the statement's columns and
   * bound values.
   */
  private Map getColumns(Users usrs) {

    Map map = new HashMap();

    map.put("USERNAME", usrs.getUserName());
    map.put("PASSWORD", usrs.getPassword());
    map.put("EMP_ID", usrs.getEmpID());
    map.put("PEASX_ID", usrs.getPeasxID());
    map.put("PHONE_NO", usrs.getPhone());
    map.put("EMAIL", usrs.getEmail());
    map.put("CREATE_ON", usrs.getCreateOn());
    map.put("ACCESS", usrs.getAccess());
    map.put("IS_ACTIVE", usrs.getIsActive());

    return map;
  }

  /**
   * Supplies the WHERE key for updates: rows are matched by PEASX_ID only.
   */
  private Map getParams(Users usrs) {

    Map map = new HashMap();

    map.put("PEASX_ID", usrs.getPeasxID());

    return map;
  }

  public boolean insertUser(Users user) {

    DbQuery query = new DbQuery("USERS").build(getColumns(user));

    DbUpdater updater = new DbUpdater().setQuery(query.getQuery())
        .bindParam(query.getColumnValues());

    updater.execute(new OnUpdate.OnExecuteOK() {

      @Override
      public void success(boolean ok) {
        success = ok;

      }
    });

    return success;

  }

  public boolean updateUser(Users user) {

    DbQuery query = new DbQuery("USERS").build(getColumns(user), getParams(user));

    DbUpdater updater = new DbUpdater().setQuery(query.getQuery())
        .bindParam(query.getColumnValues())
        .bindParam(query.getParamValues());

    updater.execute(new OnUpdate.OnExecuteOK() {

      @Override
      public void success(boolean ok) {
        success = ok;

      }
    });

    return success;

  }

  public boolean changePassword(long id, String password) {

    String query = "UPDATE USERS SET PASSWORD = ? WHERE ID = ?";

    // This local shadows the field, so changePassword leaves the shared success value untouched.
    boolean success = false;

    try {
      conn = new Kanexon().db();
      stmt = conn.prepareStatement(query);

      // Auto-commit is off so the single batched update is committed explicitly; the finally block
      // turns it back on before the connection closes.
      conn.setAutoCommit(false);

      stmt.setString(1, password);
      stmt.setLong(2, id);

      stmt.addBatch();

      stmt.executeBatch();

      conn.commit();
      success = true;

    } catch (SQLException ex) {
      JOptionPane.showMessageDialog(null, "Data cannot be saved! " + ex);
    } finally {
      try {
        conn.setAutoCommit(true);
        if (stmt != null)
          stmt.close();

        if (conn != null)
          conn.close();

      } catch (SQLException ex) {

      }
    }

    return success;
  }

  public boolean deleteUser(long id) {
    String query = "DELETE FROM USERS WHERE PEASX_ID = " + id;

    DbUpdater updater = new DbUpdater().setQuery(query);

    updater.execute(new OnUpdate.OnExecuteRow() {

      @Override
      public void success(int rows) {
        // Deleting no rows counts as failure.
        success = rows > 0;

      }
    });

    return success;
  }

}
