/*
 * Reads the ledgers that appear on voucher-master rows of one voucher type, with name, address and
 * phone, either all of them or those whose name contains a search term. Both public methods open a
 * connection through Kanexon, run a prepared query, map the rows with getList and close everything
 * in finally. The connection, statement and result set live in instance fields that those calls
 * reassign.
 */
package px.peasx.posdb.inv_voucher_master;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.models.pos.VchLedger;

public class Vch_LedgerLoader {

  /**
   * On SQLException the error is shown in a dialog and the empty list created at the start is
   * returned.
   */
  public ArrayList<VchLedger> getLedgers( String vchGroup ) {
    ArrayList<VchLedger> list = new ArrayList<>();

    try {
      conn = new Kanexon().db();
      stmt = conn.prepareStatement( QUERY_ALL );
      // The argument fills MASTER.VCH_TYPE, the only placeholder in QUERY_ALL.
      stmt.setString( 1, vchGroup );
      rs = stmt.executeQuery();
      list = this.getList( rs );

    } catch ( SQLException ex ) {
      JOptionPane.showMessageDialog( null, "" + ex );
    } finally {

      // If opening the connection or preparing the statement fails, stmt or rs is still null, so
      // each is closed only when it has been set.
      try {
        if ( stmt != null ) stmt.close();
        if ( conn != null ) conn.close();
        if ( rs != null ) rs.close();
      } catch ( SQLException e ) {
      }

    }

    return list;
  }

  public ArrayList<VchLedger> getSearchResult( String vchGroup, String name ) {
    ArrayList<VchLedger> list = new ArrayList<>();

    try {
      conn = new Kanexon().db();
      stmt = conn.prepareStatement( QUERY_SEARCH );
      stmt.setString( 1, vchGroup );
      // Wrapping the term in % makes a substring match: "ram" becomes "%ram%" and matches any
      // LEDGER_NAME containing ram.
      stmt.setString( 2, "%" + name + "%" );
      rs = stmt.executeQuery();
      list = this.getList( rs );

    } catch ( SQLException ex ) {
      JOptionPane.showMessageDialog( null, "" + ex );
    } finally {

      try {
        if ( stmt != null ) stmt.close();
        if ( conn != null ) conn.close();
        if ( rs != null ) rs.close();
      } catch ( SQLException e ) {
      }

    }

    return list;
  }

  protected ArrayList<VchLedger> getList( ResultSet rs ) throws SQLException {
    ArrayList<VchLedger> list = new ArrayList<>();
    while ( rs.next() ) {
      VchLedger ledger = new VchLedger();
      ledger.setLedgerId( rs.getLong( "LEDGER_ID" ) );
      ledger.setLedgerName( rs.getString( "LEDGER_NAME" ) );
      ledger.setLedgerAddress( rs.getString( "ADDRESS" ) );
      ledger.setLedgerPhone( rs.getString( "PHONE_NO" ) );
      list.add( ledger );
    }
    return list;
  }

  /**
   * Reads only the first row. On an empty result it returns a VchLedger with nothing set.
   */
  protected VchLedger setModel( ResultSet rs ) throws SQLException {
    VchLedger ledger = new VchLedger();
    if ( rs.next() ) {
      ledger.setLedgerId( rs.getLong( "LEDGER_ID" ) );
      ledger.setLedgerName( rs.getString( "LEDGER_NAME" ) );
      ledger.setLedgerAddress( rs.getString( "ADDRESS" ) );
      ledger.setLedgerPhone( rs.getString( "PHONE_NO" ) );
    }
    return ledger;
  }

  /**
   * DISTINCT keeps one row per ledger, name, address and phone combination however many vouchers
   * share it. A ledger with several address-book rows still appears once per address.
   */
  String QUERY_ALL = "SELECT DISTINCT MASTER.LEDGER_ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO "
      + "FROM INV_VOUCHER_MASTER MASTER "
      + "INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID  "
      + "INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID  "
      + "WHERE MASTER.VCH_TYPE = ? ";

  String QUERY_SEARCH = "SELECT DISTINCT MASTER.LEDGER_ID, LM.LEDGER_NAME, AB.ADDRESS, AB.PHONE_NO "
      + "FROM INV_VOUCHER_MASTER MASTER "
      + "INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID  "
      + "INNER JOIN ADDRESS_BOOK AB ON AB.LEDGER_ID = MASTER.LEDGER_ID  "
      + "WHERE MASTER.VCH_TYPE = ? AND LEDGER_NAME LIKE ? ";

  Connection conn = null;
  DatabaseMetaData md = null;
  ResultSet rs = null;
  Statement stmtt = null;
  PreparedStatement stmt = null;

}
