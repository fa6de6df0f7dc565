package px.peasx.invdb.stock;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.inv.StockIO;

/**
 * Stock movements from VIEW_STOCK_IO, oldest first.
 */
public class StockIO_Loader {

    /**
     * Movements of one item dated from..to, both inclusive.
     */
    public ArrayList<StockIO> getIO(long itemId, long from, long to) {
        return load("ITEM_ID", itemId, from, to);
    }

    /**
     * Movements of the items of one category dated from..to, both inclusive.
     */
    public ArrayList<StockIO> getIO_Category(long categoryId, long from, long to) {
        return load("CATEGORY_ID", categoryId, from, to);
    }

    /**
     * column is put into the SQL text, not bound. It only ever receives the fixed names passed by
     * getIO and getIO_Category.
     */
    private ArrayList<StockIO> load(String column, long id, long from, long to) {
        DbObject<StockIO> db = new DbObject<>(StockIO.class);
        // ID breaks ties between rows with the same LONGDATE, so the order stays the same from
        // call to call.
        db.setQuery("SELECT * FROM VIEW_STOCK_IO WHERE " + column + " = ? "
                + "AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LONGDATE ASC, ID ASC");
        db.bindParam(id);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }
}
