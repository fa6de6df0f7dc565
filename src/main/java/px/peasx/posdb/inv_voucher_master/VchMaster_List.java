/*
 * Loads voucher-master rows for one group and date range into InvVoucherMaster objects. byVchGroup
 * builds the DbLoader and must run before get, which runs the query and maps the rows.
 */
package px.peasx.posdb.inv_voucher_master;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;

public class VchMaster_List {

  public VchMaster_List() {
  }

  public VchMaster_List byVchGroup( String vchGroup, long f, long t ) {
    loader = new DbLoader().setQuery( InvVoucherMaster.QUERY_SELECT_ALL_DATEWISE_BY_VOUCHER )
        .bindParam( 1, vchGroup ).bindParam( 2, f ).bindParam( 3, t );
    return this;
  }

  /**
   * Returns whatever the callback last stored in list. If the callback never ran, that is null or
   * the previous call's result.
   */
  public ArrayList<InvVoucherMaster> get() {
    loader.load( new OnLoad() {
      @Override
      public void result( ResultSet rs ) {
        Result<InvVoucherMaster> result = new Result<InvVoucherMaster>( InvVoucherMaster.class )
            .setResult( rs )
            .build();
        list = result.getList();
      }
    } );
    return list;
  }

  ArrayList<InvVoucherMaster> list;
  DbLoader loader;
}
