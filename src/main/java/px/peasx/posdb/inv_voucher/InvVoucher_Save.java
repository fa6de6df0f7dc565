/*
 * Writes voucher item rows to the INV_VOUCHER table through JDBC, with single and batched inserts,
 * full and tax-only updates, and deletes by row id or by master id. Every public method takes a
 * connection from Kanexon().db() and prepares one statement into the shared conn and stmt fields.
 * It then commits and closes both in a finally block, so each call overwrites what the previous
 * call left in those fields. No SQLException escapes these methods: failures are printed and
 * become a 0 or false return, or are only printed in InsertList.
 */
package px.peasx.posdb.inv_voucher;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class InvVoucher_Save {

  /**
   * conn and stmt are reassigned at the start of every method and released in that method's
   * finally block.
   */
  Connection conn = null;
  DatabaseMetaData md = null;
  /**
   * Assigned only by Insert, to read the generated key.
   */
  ResultSet rs = null;
  Statement stmtt = null;
  PreparedStatement stmt = null;

  /**
   * Binds the InvVoucher values to positions 1 to 33 in the order QUERY_INSERT expects, plus a
   * fixed value at 34, and runs one insert. Returns the key the driver generated for the new row.
   * The result stays at its starting 0 when no key row comes back or when an SQLException is
   * thrown before the key is read, e.g. a rejected insert returns 0.
   */
  public long Insert(InvVoucher vch) {
    long VchId = 0;
    try {
      conn = new Kanexon().db();
      stmt = conn.prepareStatement(InvVoucher.QUERY_INSERT, Statement.RETURN_GENERATED_KEYS);
      stmt.setString(1, vch.getVchType());
      stmt.setString(2, vch.getVchNo());
      stmt.setLong(3, vch.getMasterId());
      stmt.setLong(4, vch.getLongdate());
      stmt.setLong(5, vch.getLedgerId());
      stmt.setLong(6, vch.getItemId());
      stmt.setLong(7, vch.getItemGroupId());
      stmt.setLong(8, vch.getItemCategoryId());
      stmt.setString(9, vch.getHsnCode());
      stmt.setString(10, vch.getItemCode());
      stmt.setDouble(11, vch.getItemPrice());
      stmt.setString(12, vch.getItemCurrency());
      stmt.setDouble(13, vch.getConversionRate());
      stmt.setString(14, vch.getBatchNo());
      stmt.setString(15, vch.getUnit());
      stmt.setDouble(16, vch.getPrice());
      // Quantities are bound as int, while amounts and percentages are bound as double.
      stmt.setInt(17, vch.getQntyBilledd());
      stmt.setInt(18, vch.getQntyShipped());
      stmt.setInt(19, vch.getQntyUnbilled());
      stmt.setDouble(20, vch.getBilledAmount());
      stmt.setDouble(21, vch.getShippedAmount());
      stmt.setDouble(22, vch.getUnbilledAmount());
      stmt.setDouble(23, vch.getDiscPercentage());
      stmt.setDouble(24, vch.getDiscAmount());
      stmt.setDouble(25, vch.getAmountAfterDiscount());
      stmt.setLong(26, vch.getTaxClass());
      stmt.setString(27, vch.getTaxType());
      stmt.setString(28, vch.getTaxName());
      stmt.setDouble(29, vch.getTaxPercentage());
      stmt.setDouble(30, vch.getTaxAmount());
      stmt.setDouble(31, vch.getCessPercentage());
      stmt.setDouble(32, vch.getCessAmount());
      stmt.setDouble(33, vch.getTotalAmount());
      // Position 34 always gets the literal YES and cannot be set by the caller.
      stmt.setString(34, "YES");
      stmt.executeUpdate();

      // Keys can be read only because the statement was prepared with RETURN_GENERATED_KEYS, and
      // only column 1 of the first row is used.
      rs = stmt.getGeneratedKeys();
      if (rs.next()) {
        VchId = rs.getLong(1);
      }

      conn.commit();
      System.out.println("Item inserted. Master ID=" + vch.getMasterId());
    } catch (SQLException ex) {
      System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
    } finally {
      try {
        // The statement is closed before the connection, and auto-commit is reset after close. A
        // statement or connection that was never opened is skipped.
        if (stmt != null) {
          stmt.close();
        }
        if (conn != null) {
          conn.close();
          conn.setAutoCommit(true);
        }
      } catch (SQLException ex) {

      }
    }
    return VchId;
  }

  /**
   * Binds each element exactly as Insert does, queues it with addBatch, then sends the whole list
   * in one executeBatch followed by one commit. Generated keys are requested but not read, and
   * nothing is returned. On SQLException only a message is printed, so the caller cannot tell
   * success from failure. An empty list sends an empty batch.
   */
  public void InsertList(ArrayList<InvVoucher> list) {
    try {
      conn = new Kanexon().db();
      stmt = conn.prepareStatement(InvVoucher.QUERY_INSERT, Statement.RETURN_GENERATED_KEYS);
      for (InvVoucher vch : list) {
        stmt.setString(1, vch.getVchType());
        stmt.setString(2, vch.getVchNo());
        stmt.setLong(3, vch.getMasterId());
        stmt.setLong(4, vch.getLongdate());
        stmt.setLong(5, vch.getLedgerId());
        stmt.setLong(6, vch.getItemId());
        stmt.setLong(7, vch.getItemGroupId());
        stmt.setLong(8, vch.getItemCategoryId());
        stmt.setString(9, vch.getHsnCode());
        stmt.setString(10, vch.getItemCode());
        stmt.setDouble(11, vch.getItemPrice());
        stmt.setString(12, vch.getItemCurrency());
        stmt.setDouble(13, vch.getConversionRate());
        stmt.setString(14, vch.getBatchNo());
        stmt.setString(15, vch.getUnit());
        stmt.setDouble(16, vch.getPrice());
        stmt.setInt(17, vch.getQntyBilledd());
        stmt.setInt(18, vch.getQntyShipped());
        stmt.setInt(19, vch.getQntyUnbilled());
        stmt.setDouble(20, vch.getBilledAmount());
        stmt.setDouble(21, vch.getShippedAmount());
        stmt.setDouble(22, vch.getUnbilledAmount());
        stmt.setDouble(23, vch.getDiscPercentage());
        stmt.setDouble(24, vch.getDiscAmount());
        stmt.setDouble(25, vch.getAmountAfterDiscount());
        stmt.setLong(26, vch.getTaxClass());
        stmt.setString(27, vch.getTaxType());
        stmt.setString(28, vch.getTaxName());
        stmt.setDouble(29, vch.getTaxPercentage());
        stmt.setDouble(30, vch.getTaxAmount());
        stmt.setDouble(31, vch.getCessPercentage());
        stmt.setDouble(32, vch.getCessAmount());
        stmt.setDouble(33, vch.getTotalAmount());
        stmt.setString(34, "YES");
        stmt.addBatch();
      }
      stmt.executeBatch();

      conn.commit();
    } catch (SQLException ex) {
      System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
    } finally {
      try {
        if (stmt != null) {
          stmt.close();
        }
        if (conn != null) {
          conn.close();
          conn.setAutoCommit(true);
        }
      } catch (SQLException ex) {

      }
    }
  }

  /**
   * Rewrites the row whose id is bound at position 31, using 30 values. Unlike the insert, it
   * binds no tax class, tax type, tax name or fixed YES, so positions 26 to 30 here hold tax
   * percentage through total amount. Returns true once the commit succeeds. The affected row count
   * is not checked, so an id that matches no row still gives true.
   */
  public boolean update(InvVoucher vch) {
    boolean ok = false;
    try {
      conn = new Kanexon().db();
      // With auto-commit off, the explicit commit below ends the transaction, and the finally
      // block switches auto-commit back on.
      conn.setAutoCommit(false);

      stmt = conn.prepareStatement(InvVoucher.QUERY_UPDATE);
      stmt.setString(1, vch.getVchType());
      stmt.setString(2, vch.getVchNo());
      stmt.setLong(3, vch.getMasterId());
      stmt.setLong(4, vch.getLongdate());
      stmt.setLong(5, vch.getLedgerId());
      stmt.setLong(6, vch.getItemId());
      stmt.setLong(7, vch.getItemGroupId());
      stmt.setLong(8, vch.getItemCategoryId());
      stmt.setString(9, vch.getHsnCode());
      stmt.setString(10, vch.getItemCode());
      stmt.setDouble(11, vch.getItemPrice());
      stmt.setString(12, vch.getItemCurrency());
      stmt.setDouble(13, vch.getConversionRate());
      stmt.setString(14, vch.getBatchNo());
      stmt.setString(15, vch.getUnit());
      stmt.setDouble(16, vch.getPrice());
      stmt.setInt(17, vch.getQntyBilledd());
      stmt.setInt(18, vch.getQntyShipped());
      stmt.setInt(19, vch.getQntyUnbilled());
      stmt.setDouble(20, vch.getBilledAmount());
      stmt.setDouble(21, vch.getShippedAmount());
      stmt.setDouble(22, vch.getUnbilledAmount());
      stmt.setDouble(23, vch.getDiscPercentage());
      stmt.setDouble(24, vch.getDiscAmount());
      stmt.setDouble(25, vch.getAmountAfterDiscount());
      stmt.setDouble(26, vch.getTaxPercentage());
      stmt.setDouble(27, vch.getTaxAmount());
      stmt.setDouble(28, vch.getCessPercentage());
      stmt.setDouble(29, vch.getCessAmount());
      stmt.setDouble(30, vch.getTotalAmount());
      stmt.setLong(31, vch.getId());
      stmt.executeUpdate();

      conn.commit();
      ok = true;

      System.out.println("Item updated. Voucher Item ID=" + vch.getId());
    } catch (SQLException ex) {
      System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
      // A driver may chain a further SQLException behind the first, and it is printed too when
      // present.
      if (ex.getNextException() != null) {
        System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.getNextException().toString());
      }
    } finally {
      try {
        if (stmt != null) {
          stmt.close();
        }
        if (conn != null) {
          conn.close();
          conn.setAutoCommit(true);
        }
      } catch (SQLException ex) {

      }
    }
    return ok;
  }

  /**
   * Changes only AMOUNT_AFTER_DISCOUNT, TAX_AMOUNT and CESS_AMOUNT of the row whose ID is
   * vch.getId(), and every other column keeps its value. Returns true after a successful commit
   * and false on SQLException.
   */
  public boolean updateTaxAmount(InvVoucher vch) {
    String QUERY_UPDATE = "UPDATE INV_VOUCHER SET  AMOUNT_AFTER_DISCOUNT = ? , TAX_AMOUNT = ?, CESS_AMOUNT = ? WHERE ID = ? ";
    boolean ok = false;
    try {
      conn = new Kanexon().db();
      conn.setAutoCommit(false);
      // Among these methods, only this one sets the READ_COMMITTED isolation level.
      conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

      stmt = conn.prepareStatement(QUERY_UPDATE);
      stmt.setDouble(1, vch.getAmountAfterDiscount());
      stmt.setDouble(2, vch.getTaxAmount());
      stmt.setDouble(3, vch.getCessAmount());
      stmt.setLong(4, vch.getId());
      stmt.executeUpdate();

      conn.commit();
      ok = true;

      System.out.println("Item updated. Voucher Item ID=" + vch.getId());
    } catch (SQLException ex) {
      System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
      if (ex.getNextException() != null) {
        System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.getNextException().toString());
      }
    } finally {
      try {
        if (stmt != null) {
          stmt.close();
        }
        if (conn != null) {
          conn.close();
          conn.setAutoCommit(true);
        }
      } catch (SQLException ex) {

      }
    }
    return ok;
  }

  /**
   * Batched form of the single-row tax update, with one queued update per element, one
   * executeBatch and one commit. Returns true once the commit succeeds, including for an empty
   * list, which sends an empty batch.
   */
  public boolean updateTaxAmount(ArrayList<InvVoucher> list) {
    String QUERY_UPDATE = "UPDATE INV_VOUCHER SET  AMOUNT_AFTER_DISCOUNT = ? , TAX_AMOUNT = ?, CESS_AMOUNT = ? WHERE ID = ? ";
    boolean ok = false;
    try {
      conn = new Kanexon().db();
      conn.setAutoCommit(false);

      stmt = conn.prepareStatement(QUERY_UPDATE);
      for (InvVoucher vch : list) {
        stmt.setDouble(1, vch.getAmountAfterDiscount());
        stmt.setDouble(2, vch.getTaxAmount());
        stmt.setDouble(3, vch.getCessAmount());
        stmt.setLong(4, vch.getId());
        stmt.addBatch();
      }
      stmt.executeBatch();
      conn.commit();
      ok = true;
      System.out.println("Item updated");
    } catch (SQLException ex) {
      System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
      if (ex.getNextException() != null) {
        System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.getNextException().toString());
      }
    } finally {
      try {
        // Here auto-commit is restored before the statement and connection are closed, the reverse
        // of the order the other methods use.
        if (conn != null) {
          conn.setAutoCommit(true);
        }
        if (stmt != null) {
          stmt.close();
        }
        if (conn != null) {
          conn.close();
        }
      } catch (SQLException ex) {

      }
    }
    return ok;
  }

  /**
   * Runs QUERY_DELETE with id as its only parameter. True means the commit succeeded, not that a
   * row existed.
   */
  public boolean Delete(long id) {
    boolean ok = false;
    try {
      conn = new Kanexon().db();
      conn.setAutoCommit(false);
      stmt = conn.prepareStatement(InvVoucher.QUERY_DELETE);
      stmt.setLong(1, id);
      stmt.executeUpdate();
      conn.commit();
      ok = true;
      System.out.println("Item removed. Voucher Item ID=" + id);
    } catch (SQLException ex) {
      System.out.println("INV_VOUCHER CANNOT BE REMOVED" + ex.toString());
    } finally {
      try {
        if (stmt != null) {
          stmt.close();
        }
        if (conn != null) {
          conn.close();
          conn.setAutoCommit(true);
        }
      } catch (SQLException ex) {

      }
    }
    return ok;
  }

  /**
   * Runs QUERY_DELETE_ALL with masterId as its only parameter. Returns true once committed, also
   * when no row matched.
   */
  public boolean DeleteAll(long masterId) {
    boolean ok = false;
    try {
      conn = new Kanexon().db();
      conn.setAutoCommit(false);
      stmt = conn.prepareStatement(InvVoucher.QUERY_DELETE_ALL);
      stmt.setLong(1, masterId);
      stmt.executeUpdate();
      conn.commit();
      ok = true;
      System.out.println("Item removed. Master ID=" + masterId);
    } catch (SQLException ex) {
      System.out.println("INV_VOUCHER CANNOT BE REMOVED" + ex.toString());
    } finally {
      try {
        if (stmt != null) {
          stmt.close();
        }
        if (conn != null) {
          conn.close();
          conn.setAutoCommit(true);
        }
      } catch (SQLException ex) {

      }
    }
    return ok;
  }
}
