/*
 * Loads lists of active point-system configurations through DbLoader. Each method builds a new
 * loader, runs it, and returns the list field its callback assigned, so every call overwrites list
 * and loader. list stays null until a callback assigns it.
 */
package px.peasx.posdb.invvchPoint.load;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.Point_System_Config;

public class PointConfig_Loader {

    Point_System_Config accountVoucher;
    ArrayList<Point_System_Config> list;
    DbLoader loader;
    
    /**
     * Returns every row with IS_ACTIVE = 'Y', with no ordering.
     */
    public ArrayList<Point_System_Config> LoadList() {
        loader = new DbLoader()
                .setQuery(LOAD_ALL);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Point_System_Config> result = new Result<>(Point_System_Config.class)
                        .setResult(rs)
                        .build();
                list = result.getList();

            }
        });

        return list;
    }
    /**
     * Both bounds are inclusive on CREATE_ON. For example, from 100 and to 200 match rows created
     * at 100, 150 and 200. The parameters bind to positions 1 and 2 in that order.
     */
    public ArrayList<Point_System_Config> loadbydate(long from, long to) {
        loader = new DbLoader()
                .setQuery(LOAD_ALL_BY_DATE)
                .bindParam(1,from)
                .bindParam(2,to);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Point_System_Config> result = new Result<>(Point_System_Config.class)
                        .setResult(rs)
                        .build();
                list = result.getList();

            }
        });

        return list;
    }    
    

    private String LOAD_ALL = "SELECT * FROM POINT_SYSTEM_CONFIG WHERE IS_ACTIVE  = 'Y'";
    private String LOAD_ALL_BY_DATE = "SELECT * FROM POINT_SYSTEM_CONFIG WHERE IS_ACTIVE  = 'Y' AND ( CREATE_ON >= ? AND CREATE_ON <= ?)";
 
    

}
