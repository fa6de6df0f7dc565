package fiscalYear;

import app.db.schema.DbBackup;

import app_config.ui.SetupFrame;

import conf.Application;

import data.Kanexon;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;

import styles.TF;

/**
 * Starts a new fiscal year from the current one: its database is a copy of the current one (taken
 * frozen, as a backup is) without the vouchers and postings, whose stock opens with the closing
 * stock of the current year. The masters (company, users, preferences, ledgers, items, prices,
 * voucher types) come along as they are.
 */
public class Split_Fiscal_Year extends SetupFrame {

    /**
     * The tables of one year's entries, emptied in the new year.
     */
    static final String[] ENTRY_TABLES = {"LEDGER_ACCOUNT", "AC_VOUCHER", "AC_VOUCHER_REF", "INV_VOUCHER_POINT",
        "INV_VOUCHER", "INV_VOUCHER_CONFIG", "INV_VOUCHER_MASTER", "INV_EWAY_BILL", "USER_LOGIN", "SYNC_LOG"};

    /**
     * Closing becomes opening and every movement is zeroed. Closing 40 units worth 800 opens the
     * new year at 40 and 800, with inward, outward and lost at 0. CLOSING_STOCK itself is left as
     * it was.
     */
    static final String OPEN_WITH_CLOSING_STOCK = "UPDATE INVENTORY_STOCKS SET OPENING_STOCK = CLOSING_STOCK, "
            + "OPENING_VALUE = CLOSING_VALUE, INWARD_STOCK = 0, INWARD_VALUE = 0, OUTWARD_STOCK = 0, "
            + "OUTWARD_VALUE = 0, LOST_STOCK = 0, LOST_VALUE = 0";

    public Split_Fiscal_Year() {
        super("FISCAL YEAR | SPLIT");
        field("CURRENT FISCAL YEAR", new JLabel(Application.FISCAL_YEAR));
        TF_NewYear = field("NEW FISCAL YEAR", new TF().TF2());
        TF_NewYear.setColumns(10);
        // FISCAL_YEAR must start with four digits, or this throws and the window is not built.
        TF_NewYear.setText(nextFiscalYear(Application.FISCAL_YEAR));
        button("CREATE NEW FISCAL YEAR", () -> message(split(TF_NewYear.getText().trim())));
    }

    /**
     * "2026-27" gives "2027-28".
     */
    static String nextFiscalYear(String fy) {
        // Only the first four characters are read: "2026-27" gives 2027, hence "2027-28".
        int start = Integer.parseInt(fy.substring(0, 4)) + 1;
        return start + "-" + String.format("%02d", (start + 1) % 100);
    }

    /**
     * Makes the database of the new fiscal year; the program stays in the current one. Returns what
     * was done, for the message line.
     */
    String split(String newYear) {
        // Only the shape is checked; the two digits are not compared with the first year.
        if (!newYear.matches("\\d{4}-\\d{2}")) {
            return "WRITE THE FISCAL YEAR AS 2027-28";
        }
        File dest = new File(Application.DATA_LOCATION, newYear);
        // Any existing folder of that name blocks the split, even one that holds no database.
        if (dest.exists()) {
            return "FISCAL YEAR " + newYear + " IS THERE ALREADY";
        }
        try {
            // The current database is frozen so the copied files are consistent. The finally block
            // unfreezes it even when the copy fails.
            new DbBackup().freezeData();
            try {
                FileUtils.copyDirectory(new File(Kanexon.getLocation()), dest);
            } finally {
                new DbBackup().unfreezeData();
            }
            // the copy's lock files belong to the database in use
            new File(dest, "db.lck").delete();
            new File(dest, "dbex.lck").delete();
            // Opened without create=true, so a copy that did not take fails here instead of
            // starting an empty database.
            try (Connection conn = DriverManager.getConnection("jdbc:derby:" + dest.getPath());
                    Statement stmt = conn.createStatement();
                    PreparedStatement company = conn.prepareStatement("UPDATE COMPANY SET CURRENT_FYEAR = ?")) {
                for (String table : ENTRY_TABLES) {
                    // Auto-commit is on, so each delete commits by itself. A failure partway
                    // through is handled by removing the whole folder.
                    stmt.executeUpdate("DELETE FROM " + table);
                }
                stmt.executeUpdate(OPEN_WITH_CLOSING_STOCK);
                company.setString(1, newYear);
                company.executeUpdate();
            } catch (SQLException ex) {
                // a half-made year must not stay behind as a fiscal year
                shutDown(dest);
                // The shutdown comes first so Derby lets go of the files before they are deleted.
                FileUtils.deleteQuietly(dest);
                throw ex;
            }
        } catch (IOException | SQLException ex) {
            return "NOT CREATED: " + ex.getMessage();
        }
        // The program stays in the current year; Application.FISCAL_YEAR is not changed here.
        return "FISCAL YEAR " + newYear + " CREATED WITH THE CLOSING STOCK OF " + Application.FISCAL_YEAR
                + ". OPEN IT FROM CHANGE FISCAL YEAR.";
    }

    /**
     * Closes the database in the folder so its files can be removed.
     */
    private static void shutDown(File db) {
        try {
            DriverManager.getConnection("jdbc:derby:" + db.getPath() + ";shutdown=true");
        } catch (SQLException ex) {
            // a database that shuts down reports it as an exception
        }
    }

    JTextField TF_NewYear;
}
