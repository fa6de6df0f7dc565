/*
 * Counts rows in the voucher-master view for one voucher group whose LONGDATE lies in a range, and
 * the four group methods only fix the group name before calling invoiceCount.
 */
package px.peasx.posdb.inv_voucher_master;

import app.db.query.DbLoader;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class VchMaster_Counter {

  public int invoiceCount_Sales( long f, long t ) {
    return invoiceCount( "SALE", f, t );
  }

  public int invoiceCount_SaleReturn( long f, long t ) {
    return invoiceCount( "SALE RETURN", f, t );
  }

  public int invoiceCount_Purchase( long f, long t ) {
    return invoiceCount( "PURCHASE", f, t );
  }

  public int invoiceCount_PurchaseReturn( long f, long t ) {
    return invoiceCount( "PURCHASE RETURN", f, t );
  }

  /**
   * The binds fill the placeholders in order: group, then from, then to. Both ends are inclusive,
   * so f=100 and t=200 count rows dated 100 through 200.
   */
  public int invoiceCount( String vchGroup, long f, long t ) {
    int count = 0;
    DbLoader loader = new DbLoader()
        .setQuery( this.COUNT_BY_VCH_GROUP )
        .bindParam( vchGroup ).bindParam( f ).bindParam( t );

    count = loader.getCount();
    return count;
  }

  String COUNT = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER_MASTER";
  /**
   * Built from COUNT when the object is created, so COUNT must stay declared above this line or it
   * would read as null here.
   */
  String COUNT_BY_VCH_GROUP = COUNT + " WHERE VCH_GROUP = ? AND ( LONGDATE >=? AND LONGDATE <=? )";

  Connection conn = null;
  DatabaseMetaData md = null;
  ResultSet rs = null;
  Statement stmtt = null;
  PreparedStatement stmt = null;
}
