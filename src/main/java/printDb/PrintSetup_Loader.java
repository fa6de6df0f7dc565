package printDb;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import reports.db.PrintPref;

/**
 * Reads the default layout of each print key from PRINT_SETUP.
 */
public class PrintSetup_Loader {

    /**
     * The default layout of the key, from the preferences loaded at start when there, else from
     * the table. A key without a default gives a PrintSetup with an empty file name.
     */
    public PrintSetup LoadDefaultPrint(String key) {
        // The preferences loaded at start are checked first; the table is read only on a miss.
        PrintSetup setup = PrintPref.get(key);
        if (setup == null) {
            ArrayList<PrintSetup> list = load(QUERY + " AND PRINT_KEY = ?", key);
            // With several defaults for one key, the first row read is used.
            setup = list.isEmpty() ? new PrintSetup() : list.get(0);
        }
        return setup;
    }

    public ArrayList<PrintSetup> LoadDefaults() {
        return load(QUERY);
    }

    private ArrayList<PrintSetup> load(String query, String... params) {
        ArrayList<PrintSetup> list = new ArrayList<>();
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            // Parameters bind in order to the 1-based placeholders.
            for (int i = 0; i < params.length; i++) {
                stmt.setString(i + 1, params[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    PrintSetup setup = new PrintSetup();
                    setup.setPrintKey(rs.getString("PRINT_KEY"));
                    setup.setFileName(rs.getString("FILE_NAME"));
                    list.add(setup);
                }
            }
        } catch (SQLException ex) {
            // On failure the rows read so far are returned, often none. A default lookup then
            // gives an empty file name.
            System.out.println("PRINT_SETUP cannot be loaded: " + ex);
        }
        return list;
    }

    static final String QUERY = "SELECT PRINT_KEY, FILE_NAME FROM PRINT_SETUP WHERE IS_DEFAULT = 'YES'";
}
