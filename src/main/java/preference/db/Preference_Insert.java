/*
 * Seeds the PREFERENCE table with default settings for inventory and sale behaviour. insert fills
 * an in-memory list of category, description and value triples in a fixed order, then save counts
 * the rows already in the table and writes only the entries past that count, in one batched
 * transaction. The list order is therefore load-bearing: a stored row count of n is taken to mean
 * the first n defaults are already present.
 */
package preference.db;

import app.db.query.DbLoader;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Preference_Insert {

    /**
     * Queues the 31 defaults in their fixed order, then writes them through save.
     */
    public void insert() {
        iList.add(new Ins("INVENTORY", "Default Supply Type", "GOODS"));
        iList.add(new Ins("INVENTORY", "Maintain Stock", "YES"));
        iList.add(new Ins("INVENTORY", "Maintain Batches in Inventory", "NO"));
        iList.add(new Ins("INVENTORY", "Maintain Multiple Inventory Location/Godown", "NO"));
        iList.add(new Ins("INVENTORY", "Add Price in Inventory Creation", "NO"));
        iList.add(new Ins("INVENTORY", "Standard Pricing in Inventory", "NO"));
        iList.add(new Ins("INVENTORY", "Apply Tax in Inventory", "YES"));
        iList.add(new Ins("INVENTORY", "Default Tax in Inventory", "GST"));
        iList.add(new Ins("INVENTORY", "Add seperate item description", "NO"));
        iList.add(new Ins("INVENTORY", "Use Secondary Unit of Measure", "NO"));
        iList.add(new Ins("INVENTORY", "Items are Inclusive of Taxes", "YES"));
        iList.add(new Ins("INVENTORY", "Enable Packaging in Inventory Item", "NO"));
        iList.add(new Ins("INVENTORY", "Enable Company of Items", "NO"));
       
        iList.add(new Ins("SALE", "Use Default Price in Sale", "YES"));
        iList.add(new Ins("SALE", "Allow Discount in Items", "NO"));
        iList.add(new Ins("SALE", "Calculate Discount as Percentage", "YES"));
        iList.add(new Ins("SALE", "Allow Adjustment in Total Amount", "YES"));
        iList.add(new Ins("SALE", "Allow Extra Discount in Grand Total", "YES"));
        iList.add(new Ins("SALE", "Enable Point System in Sales", "NO"));
        iList.add(new Ins("SALE", "Notify when an item is out of stock", "NO"));
        iList.add(new Ins("SALE", "Allow Item Entry when Out of Stock", "YES"));
        iList.add(new Ins("SALE", "Allow Different shipped and Billed Qnty", "NO"));
        iList.add(new Ins("SALE", "Always Round Off Grand Total", "YES"));
        iList.add(new Ins("SALE", "Allow Duplicate Entry In Invoice", "NO"));
        iList.add(new Ins("SALE", "Enable Counter Sale Mode", "NO"));
        // From here on the categories are mixed; an entry's position, not its category, decides
        // whether save skips it, so new defaults belong at the end of the list.
        iList.add(new Ins("INVENTORY", "Enable Reck Or Inhouse location", "NO"));
        iList.add(new Ins("INVENTORY", "Enable Item Serial Nos", "NO"));
        iList.add(new Ins("SALE", "Enable Item Description", "NO"));
        iList.add(new Ins("INVENTORY", "Enable Item Group", "NO"));
        iList.add(new Ins("INVENTORY", "Enable Item Code", "NO"));
        iList.add(new Ins("SALE", "Alt Unit is Default Unit", "NO"));        
        save();
    }

    private void save() {
        // rows already in the table are skipped; only defaults past the existing count are inserted
        int count = existingCount(), from = count;
        String query = "INSERT INTO PREFERENCE(CATEGORY ,CONFIG_KEY, CONFIG_DISPLAY, CONFIG_DESCRIPTION, CONFIG_VALUE)  "
                + "VALUES(?, ?, ?, ?, ?)";
        try {
            conn = new Kanexon().db();
            // Auto-commit is turned off so the whole batch becomes visible together at commit; if
            // executeBatch throws, commit is never reached.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            for (int i = from; i < iList.size(); i++) {
                stmt.setString(1, iList.get(i).getCategory());
                // CONFIG_KEY and CONFIG_DISPLAY are written as empty strings for every row, while
                // the description text goes to CONFIG_DESCRIPTION.
                stmt.setString(2, "");
                stmt.setString(3, "");
                stmt.setString(4, iList.get(i).getDesc());
                stmt.setString(5, iList.get(i).getValue());
                stmt.addBatch();
            }
            stmt.executeBatch();
            conn.commit();
        } catch (SQLException ex) {
            System.out.println("Failed to insert default data in PREFERENCE : " + ex.toString());
        } finally {
            // Auto-commit is restored before the connection is closed, and any error raised while
            // restoring or closing is ignored.
            try {
                if (conn != null) {
                    conn.setAutoCommit(true);
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
    }

    /**
     * Counts every row in PREFERENCE across all categories, as reported by DbLoader's getCount for
     * a COUNT(*) query.
     */
    private int existingCount() {
        int count = 0;
        String query = "SELECT COUNT(*) AS TOTAL FROM PREFERENCE ";
        DbLoader loader = new DbLoader().setQuery(query);
        count = loader.getCount();
        return count;
    }

    /**
     * Defaults in insertion order; each entry's index is compared with the stored row count to
     * decide whether it is written.
     */
    ArrayList<Ins> iList = new ArrayList<>();
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Holds one default: when save binds it, category goes to CATEGORY, desc to CONFIG_DESCRIPTION
     * and value to CONFIG_VALUE.
     */
    class Ins {

        public Ins(String category, String desc, String value) {
            this.category = category;
            this.desc = desc;
            this.value = value;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
        String category = "";
        String desc = "";
        String value = "";
    }
}
