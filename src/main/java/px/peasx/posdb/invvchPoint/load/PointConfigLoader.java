/*
 * Loads one POINT_SYSTEM_CONFIG row by its ID, whether or not it is active, mapped through
 * DbObject.get().
 */
package px.peasx.posdb.invvchPoint.load;

import app.db.query.DbObject;

import px.peasx.models.pos.Point_System_Config;

public class PointConfigLoader {

    Point_System_Config voucher = new Point_System_Config();
public Point_System_Config getConfig(long id) {
        String Q = "SELECT * FROM POINT_SYSTEM_CONFIG WHERE ID = ? ";
        DbObject<Point_System_Config> db = new DbObject<>(Point_System_Config.class);
        db.setQuery(Q);
        db.bindParam(id);
        return db.get();
    }
}
