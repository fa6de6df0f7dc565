package px.peasx.invdb.config;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvUnits;

/**
 * Reads and writes rows of the UNIT_OF_MEASURE table, turning an InvUnits into column maps for
 * DbUpdater and mapping query results back into InvUnits through Result. Listing takes two calls
 * in order: units() prepares the loader, then getList() runs it.
 */
public class Db_InvUnits {
  
  DbLoader loader;

  public void insert(InvUnits units){
    DbUpdater updater = new DbUpdater();
    updater.setQuery(TABLE_NAME, getCols(units)[0]);
    updater.execute();
  }

  public void update(InvUnits units){
    DbUpdater updater = new DbUpdater();
    // The first map from getCols holds the editable columns and the second holds the ID, passed
    // separately from those columns.
    updater.setQuery(TABLE_NAME, getCols(units)[0], getCols(units)[1]);
    updater.execute();
  }

  public Db_InvUnits units(){
    String QUERY = "SELECT * FROM "+ TABLE_NAME +" ORDER BY UNIT_CODE ASC";
    loader = new DbLoader().setQuery(QUERY);
    return this;
  }
  
  public ArrayList<InvUnits> getList(){
    loader.load(new OnLoad() {
      @Override
      public void result(ResultSet rs) {
        Result<InvUnits> result = new Result(InvUnits.class, rs).build();
        // Replaces unitList with the rows from this load, which getList then returns.
        unitList = result.getList();
      }
    });
    return unitList;
  }

  public Map[] getCols(InvUnits units){
    Map cols = new HashMap<>();
    Map prms = new HashMap<>();

    cols.put("UNIT_CODE", units.getUnitCode());
    cols.put("UNIT_NAME", units.getUnitName());
    cols.put("IS_ACTIVE", units.getIsActive());
    prms.put("ID", units.getId());

    return new Map[] {cols,prms};
  }

  String TABLE_NAME = "UNIT_OF_MEASURE";
  ArrayList<InvUnits> unitList = new ArrayList<>();
  ArrayList<String> unitCodes = new ArrayList<>();
}
