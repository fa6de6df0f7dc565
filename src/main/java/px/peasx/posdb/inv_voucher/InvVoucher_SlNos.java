/*
 * Reads item serial numbers from VIEW_INV_VOUCHER. A load method stores a configured DbLoader and
 * returns this for chaining, then get() runs it and maps rows to InvVoucher. A load method must
 * come first, because get() uses dbLoader unchecked.
 */
package px.peasx.posdb.inv_voucher;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class InvVoucher_SlNos {

  public InvVoucher_SlNos loadSlNos() {
    String query = "SELECT DISTINCT ITEM_ID, ITEM_NAME, "
        + "ITEM_SL_NO FROM VIEW_INV_VOUCHER "
        + "WHERE ITEM_SL_NO IS NOT NULL ORDER BY ITEM_NAME ASC";
    dbLoader = new DbLoader().setQuery(query);
    return this;
  }

  /**
   * Both date bounds are inclusive, so f=100 and t=200 keep rows dated 100 and 200.
   */
  public InvVoucher_SlNos loadWithIO(String ioType, long f, long t) {
    String query = "SELECT ITEM_SL_NO, LONGDATE, VCH_TYPE, VCH_NO FROM VIEW_INV_VOUCHER "
        + "WHERE INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) AND ITEM_SL_NO IS NOT NULL ";
    dbLoader = new DbLoader().setQuery(query)
        .bindParam(1, ioType).bindParam(2, f).bindParam(3, t);
    return this;
  }

  /**
   * The loader's callback replaces the freshly reset list with the mapped rows.
   */
  public ArrayList<InvVoucher> get() {
    list = new ArrayList<>();
    dbLoader.load(new OnLoad() {
      @Override
      public void result(ResultSet rs) {
        Result<InvVoucher> res = new Result(InvVoucher.class, rs).build();
        list = res.getList();
      }
    });
    return list;
  }

  ArrayList<InvVoucher> list = new ArrayList<>();
  DbLoader dbLoader;
}
