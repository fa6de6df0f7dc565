package px.peasx.invdb.master;

import app.db.query.DbUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import px.peasx.posdb.inv_voucher.Inv_Voucher_Counter;

/**
 * Retires an inventory item, as long as no voucher refers to it.
 */
public class Inventory_Delete {

   public Inventory_Delete(long invId) {
      this.invId = invId;
   }

   /**
    * Returns -1 when a voucher uses the item, otherwise the number of rows updated across master
    * and stock rows.
    */
   public int deleteItem() {

      // items already used in vouchers cannot be deleted
      int rowCountInVoucher
              = new Inv_Voucher_Counter()
                      .rowCountInVoucher(invId);

      if (rowCountInVoucher > 0) {
         return -1;
      }

      // delete inventory master, this will not delete from system. Will only keep
      // for future reference
      Map<String, Object> iCol = new HashMap<>();
      iCol.put("IS_ACTIVE", "NO");
      iCol.put("MODIFY_ON", System.currentTimeMillis());
      iCol.put("MODIFY_BY", String.valueOf(Application.PEASX_USER_ID));

      Map<String, Object> iPrm = new HashMap<>();
      iPrm.put("ID", invId);

      Map<String, Object> sPrm = new HashMap<>();
      sPrm.put("INV_ID", invId);

      DbUpdater updater = new DbUpdater();
      // Master and stock rows get the same inactive flag and modify stamp, keyed by ID and INV_ID
      // in turn.
      updater.addQuery("INVENTORY_MASTER", iCol, iPrm);
      updater.addQuery("INVENTORY_STOCKS", iCol, sPrm);

      int rows = updater.executeRows();

      return rows;

   }

   long invId = 0;

}// end of class
