/*
 * Loads inventory stock figures with SQL constants defined on View_Stock and maps the rows into
 * View_Stock or InvStockValue models. Every public method follows the same sequence: open a new
 * connection through Kanexon, prepare one query, bind any parameters, execute it, pass the result
 * set to one of three mappers, then close the result set, statement and connection in finally. A
 * SQLException is printed and not rethrown, so callers get an empty or partly filled list, a
 * default model, or 0 instead of an error. All methods share the conn, stmt and rs fields, and the
 * mappers read columns through rs.
 */
package px.peasx.invdb.stock_value;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.inv.InvStockValue;
import px.peasx.models.inv.View_Stock;

public class Value_Loaders {

    /**
     * If a SQLException occurs partway through AddToList, the rows mapped so far are already in
     * list, so the caller gets a partial list rather than an empty one.
     */
    public ArrayList<View_Stock> getAll() {

        ArrayList<View_Stock> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_LOAD_ALL);

            rs = stmt.executeQuery();

            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            // Closing in reverse order of opening means the result set and statement are released
            // before the connection that owns them.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return list;
    }

    /**
     * Uses the same mapping as getAll; only the query constant differs.
     */
    public ArrayList<View_Stock> getZeroStock() {

        ArrayList<View_Stock> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_LOAD_ALL_ZERO_STOCK);

            rs = stmt.executeQuery();

            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return list;
    }

    /**
     * groupId is bound to the query's single placeholder.
     */
    public ArrayList<View_Stock> getAllBy_Group(long groupId) {

        ArrayList<View_Stock> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_LOAD_BY_GROUP);

            stmt.setLong(1, groupId);

            rs = stmt.executeQuery();

            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return list;
    }

    /**
     * Only the first matching row is mapped. When no row matches, the freshly constructed
     * View_Stock is returned with its default field values.
     */
    public View_Stock getByInventoryId(long inventoryId) {

        View_Stock stock = new View_Stock();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_LOAD_BY_INV_ID);

            stmt.setLong(1, inventoryId);

            rs = stmt.executeQuery();

            stock = setModel(stock, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return stock;
    }

    /**
     * Uses a query constant from View_Stock but maps into InvStockValue through setModelTable.
     * That mapper fills only the id, unit value and stock and value columns, so no code, name,
     * unit, group or category is read.
     */
    public InvStockValue getById(long id) {

        InvStockValue stock = new InvStockValue();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_LOAD_BY_ID);

            stmt.setLong(1, id);

            rs = stmt.executeQuery();

            stock = setModelTable(stock, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return stock;
    }

    /**
     * categoryId is bound to the query's single placeholder and every matching row is listed.
     */
    public ArrayList<View_Stock> getAllBy_Category(long categoryId) {

        ArrayList<View_Stock> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_LOAD_BY_CATEGORY);

            stmt.setLong(1, categoryId);

            rs = stmt.executeQuery();

            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return list;
    }

    /**
     * Takes no parameters; the rows and their order come entirely from QUERY_LOAD_LATEST.
     */
    public ArrayList<View_Stock> getLatest() {

        ArrayList<View_Stock> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_LOAD_LATEST);

            rs = stmt.executeQuery();

            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return list;
    }

    public ArrayList<View_Stock> getSearchResult(String text) {
        ArrayList<View_Stock> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(View_Stock.QUERY_SEARCH);

            // The text is wrapped in % on both sides, so "bolt" is bound as "%bolt%", which in an
            // SQL LIKE pattern matches the text anywhere in a value. A null text is bound as
            // "%null%" because Java string concatenation writes null as "null".
            stmt.setString(1, "%" + text + "%");

            rs = stmt.executeQuery();

            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }
        return list;
    }

    /**
     * Returns the TOTAL column of the first result row as an int, or 0 when there is no row or the
     * query fails.
     */
    public int getTotal(int totalType) {

        String query = "";
        int total = 0;

        // 1 selects the item total, 2 the group total and 3 the category total; any other value
        // leaves query as the empty string it started with.
        switch (totalType) {
            case 1:
                query = View_Stock.QUERY_TOTAL_ITEM;
                break;
            case 2:
                query = View_Stock.QUERY_TOTAL_GROUP;
                break;
            case 3:
                query = View_Stock.QUERY_TOTAL_CATEGORY;
                break;
        }

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);

            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getInt("TOTAL");
            }
        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                /* ignored */}
        }

        return total;
    }

    /**
     * Calls next() once, so at most the first row is read, and an empty result leaves stock
     * unchanged. The cursor is moved on resultSet but columns are read from the field rs, so
     * callers must pass rs itself. UNIT_VALUE and the *_SU columns are read as int, and the stock
     * and value columns as double.
     */
    private View_Stock setModel(View_Stock stock,
            ResultSet resultSet) throws SQLException {

        if (resultSet.next()) {

            stock.setId(rs.getLong("ID"));
            stock.setInv_id(rs.getLong("INV_ID"));
            stock.setUnit_value(rs.getInt("UNIT_VALUE"));

            stock.setOpening_stock(rs.getDouble("OPENING_STOCK"));
            stock.setOpening_stock_su(rs.getInt("OPENING_STOCK_SU"));
            stock.setOpening_value(rs.getDouble("OPENING_VALUE"));

            stock.setInward_stock(rs.getDouble("INWARD_STOCK"));
            stock.setInward_stock_su(rs.getInt("INWARD_STOCK_SU"));
            stock.setInward_value(rs.getDouble("INWARD_VALUE"));

            stock.setOutward_stock(rs.getDouble("OUTWARD_STOCK"));
            stock.setOutward_stock_su(rs.getInt("OUTWARD_STOCK_SU"));
            stock.setOutward_value(rs.getDouble("OUTWARD_VALUE"));

            stock.setClosing_stock(rs.getDouble("CLOSING_STOCK"));
            stock.setClosing_stock_su(rs.getInt("CLOSING_STOCK_SU"));
            stock.setClosing_value(rs.getDouble("CLOSING_VALUE"));

            stock.setCode(rs.getString("CODE"));
            stock.setName(rs.getString("NAME"));

            stock.setUnit(rs.getString("UNIT"));
            stock.setSubUnit(rs.getString("SUB_UNIT"));

            stock.setGroup_id(rs.getLong("GROUP_ID"));
            stock.setGroup_name(rs.getString("GROUP_NAME"));

            stock.setCategory_id(rs.getLong("CATEGORY_ID"));
            stock.setCategory_name(rs.getString("CATEGORY_NAME"));

        }
        return stock;
    }

    /**
     * Uses the same cursor rule as setModel: one next() on resultSet, then columns read from rs.
     * It stops after the four opening, inward, outward and closing groups because InvStockValue is
     * filled only with ids, unit value and stock figures.
     */
    private InvStockValue setModelTable(InvStockValue stock,
            ResultSet resultSet) throws SQLException {

        if (resultSet.next()) {

            stock.setId(rs.getLong("ID"));
            stock.setInv_id(rs.getLong("INV_ID"));
            stock.setUnit_value(rs.getInt("UNIT_VALUE"));

            stock.setOpening_stock(rs.getDouble("OPENING_STOCK"));
            stock.setOpening_stock_su(rs.getInt("OPENING_STOCK_SU"));
            stock.setOpening_value(rs.getDouble("OPENING_VALUE"));

            stock.setInward_stock(rs.getDouble("INWARD_STOCK"));
            stock.setInward_stock_su(rs.getInt("INWARD_STOCK_SU"));
            stock.setInward_value(rs.getDouble("INWARD_VALUE"));

            stock.setOutward_stock(rs.getDouble("OUTWARD_STOCK"));
            stock.setOutward_stock_su(rs.getInt("OUTWARD_STOCK_SU"));
            stock.setOutward_value(rs.getDouble("OUTWARD_VALUE"));

            stock.setClosing_stock(rs.getDouble("CLOSING_STOCK"));
            stock.setClosing_stock_su(rs.getInt("CLOSING_STOCK_SU"));
            stock.setClosing_value(rs.getDouble("CLOSING_VALUE"));

        }
        return stock;
    }

    /**
     * Creates a new View_Stock for each row and appends it in result-set order. The list passed in
     * is changed in place and then returned, which is why partial results survive a failure in the
     * callers. As in the other mappers, columns come from the field rs while the loop advances
     * resultSet.
     */
    private ArrayList<View_Stock> AddToList(ArrayList<View_Stock> list, ResultSet resultSet) throws SQLException {

        while (resultSet.next()) {

            View_Stock stock = new View_Stock();

            stock.setId(rs.getLong("ID"));
            stock.setInv_id(rs.getLong("INV_ID"));
            stock.setUnit_value(rs.getInt("UNIT_VALUE"));

            stock.setOpening_stock(rs.getDouble("OPENING_STOCK"));
            stock.setOpening_stock_su(rs.getInt("OPENING_STOCK_SU"));
            stock.setOpening_value(rs.getDouble("OPENING_VALUE"));

            stock.setInward_stock(rs.getDouble("INWARD_STOCK"));
            stock.setInward_stock_su(rs.getInt("INWARD_STOCK_SU"));
            stock.setInward_value(rs.getDouble("INWARD_VALUE"));

            stock.setOutward_stock(rs.getDouble("OUTWARD_STOCK"));
            stock.setOutward_stock_su(rs.getInt("OUTWARD_STOCK_SU"));
            stock.setOutward_value(rs.getDouble("OUTWARD_VALUE"));

            stock.setClosing_stock(rs.getDouble("CLOSING_STOCK"));
            stock.setClosing_stock_su(rs.getInt("CLOSING_STOCK_SU"));
            stock.setClosing_value(rs.getDouble("CLOSING_VALUE"));

            stock.setCode(rs.getString("CODE"));
            stock.setName(rs.getString("NAME"));

            stock.setUnit(rs.getString("UNIT"));
            stock.setSubUnit(rs.getString("SUB_UNIT"));

            stock.setGroup_id(rs.getLong("GROUP_ID"));
            stock.setGroup_name(rs.getString("GROUP_NAME"));

            stock.setCategory_id(rs.getLong("CATEGORY_ID"));
            stock.setCategory_name(rs.getString("CATEGORY_NAME"));

            list.add(stock);
        }
        return list;
    }

    /**
     * Every public method reassigns these handles and closes them in its finally block. After a
     * call they still refer to closed objects until the next call replaces them.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
