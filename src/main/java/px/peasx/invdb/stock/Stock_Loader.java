/*
 * Fetches one stock row from VIEW_STOCK by inventory id and batch number through a DbLoader
 * callback that maps it to InvStock; if the callback never runs, the field's previous InvStock is
 * returned.
 */
package px.peasx.invdb.stock;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

import px.peasx.models.inv.InvStock;

public class Stock_Loader {

	public InvStock getStock(long inventoryId, String batchNo) {
		
		final String query = "SELECT * FROM VIEW_STOCK WHERE INV_ID = ? AND BATCH_NO = ? ";
		final DbLoader loader = new DbLoader().setQuery(query).bindParam(1, inventoryId).bindParam(2, batchNo);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<InvStock> res = new Result<>(InvStock.class, rs).build();
				stock = res.getModel();
			}
		});

		return stock;
	}
	
	InvStock stock = new InvStock();

}
