package app.db.query;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Receives the rows of a DbLoader query while its connection is open.
 */
public interface OnLoad {

    /**
     * Read what is needed from rs here; it belongs to the loader's open connection.
     */
    void result(ResultSet rs) throws SQLException;
}
