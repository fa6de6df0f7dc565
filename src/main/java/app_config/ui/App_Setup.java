/*
 * Setup screen built on SetupFrame: read-only labels for data folder, fiscal year, device and
 * user, an editable date-format combo, a currency field and the preference table. load copies the
 * DATE_FORMAT and DEFAULT_CURRENCY rows of APP_SETUP into conf.Application; save checks the
 * inputs, writes both keys and the preferences, then sets the same Application fields.
 */
package app_config.ui;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import conf.Application;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import preference.ui.PrefTable;

import styles.TF;

/**
 * The settings of the program: those of conf.Application (the date format and currency are kept
 * in APP_SETUP; the data folder, fiscal year, device and user are shown) and every preference that
 * Preference_Insert seeds.
 */
public class App_Setup extends SetupFrame {

    /**
     * Key-value table: CONFIG_KEY names the setting, CONFIG_VALUE holds it.
     */
    static final String TABLE = "APP_SETUP";

    public App_Setup() {
        super("APPLICATION SETUP");
        field("DATA FOLDER", new JLabel(Application.DATA_LOCATION));
        field("FISCAL YEAR", new JLabel(Application.FISCAL_YEAR));
        field("DEVICE NO", new JLabel("" + Application.DEVICE_ID));
        field("USER", new JLabel(Application.USERNAME));
        CB_DateFormat = field("DATE FORMAT", new JComboBox<>(new String[]{"dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd",
            "MM/dd/yyyy"}));
        // Editable so any pattern can be typed; save checks it.
        CB_DateFormat.setEditable(true);
        CB_DateFormat.setSelectedItem(Application.DATE_FORMAT);
        TF_Currency = field("CURRENCY", new TF().TF2());
        TF_Currency.setColumns(8);
        TF_Currency.setText(Application.DEFAULT_CURRENCY);
        body.add(new JScrollPane(Tbl_Prefs));
        button("SAVE", this::save);
        Tbl_Prefs.load(null);
    }

    /**
     * Takes the saved settings into conf.Application: at start and when the database changes.
     */
    public static void load() {
        new DbLoader().setQuery("SELECT CONFIG_KEY, CONFIG_VALUE FROM " + TABLE).load(rs -> {
            while (rs.next()) {
                // Keys are compared exactly; rows with other keys are passed over.
                if (rs.getString(1).equals("DATE_FORMAT")) {
                    Application.DATE_FORMAT = rs.getString(2);
                } else if (rs.getString(1).equals("DEFAULT_CURRENCY")) {
                    Application.DEFAULT_CURRENCY = rs.getString(2);
                }
            }
        });
    }

    void save() {
        String format = CB_DateFormat.getSelectedItem().toString().trim();
        String currency = TF_Currency.getText().trim();
        try {
            // The constructor throws IllegalArgumentException for a pattern such as "dd-QQ", and
            // then nothing is written.
            new SimpleDateFormat(format);
        } catch (IllegalArgumentException ex) {
            message("NOT A DATE FORMAT: " + format);
            return;
        }
        // An empty pattern passes the check above, so it is caught here.
        if (format.isEmpty() || currency.isEmpty()) {
            message("ENTER THE DATE FORMAT AND THE CURRENCY");
            return;
        }
        // All three writes run and their counts are added, so SAVED means at least one reported a
        // row; Application takes the new values either way.
        int rows = put("DATE_FORMAT", format) + put("DEFAULT_CURRENCY", currency) + Tbl_Prefs.save();
        Application.DATE_FORMAT = format;
        Application.DEFAULT_CURRENCY = currency;
        message(rows > 0 ? "SAVED" : "NOT SAVED");
    }

    private static int put(String key, String value) {
        Map<String, Object> cols = new HashMap<>(), prms = new HashMap<>();
        cols.put("CONFIG_VALUE", value);
        prms.put("CONFIG_KEY", key);
        // The first call gets the key as condition; 0 rows sends the key along with the value to
        // the second call. First save of DATE_FORMAT: 0, then 1.
        int rows = new DbUpdater().setQuery(TABLE, cols, prms).executeRow();
        if (rows == 0) {
            cols.put("CONFIG_KEY", key);
            rows = new DbUpdater().setQuery(TABLE, cols).executeRow();
        }
        return rows;
    }

    JComboBox<String> CB_DateFormat;
    JTextField TF_Currency;
    PrefTable Tbl_Prefs = new PrefTable();
}
