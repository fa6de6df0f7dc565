package preference.models;

import app.db.query.DbLoader;
import app.db.query.Result;
import app.db.schema.Column;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * One row of PREFERENCE. The rows are kept in memory in the order they were inserted, and a
 * preference number of PreferenceNos is the 1-based position there. Each load is published
 * through PrefObserver.
 */
public class Preference {

    /**
     * Replaced whole on each load and never changed in place. Volatile, so other threads see the
     * new list.
     */
    static volatile ArrayList<Preference> prefList = new ArrayList<>();

    /**
     * Reads every preference and tells the subscribers of PrefObserver, on the event thread.
     */
    public static void loadPrefList() {
        ArrayList<Preference> list = new ArrayList<>();
        // ORDER BY ID fixes the positions that preference numbers rely on. A removed row shifts
        // every number after it.
        new DbLoader().setQuery("SELECT * FROM PREFERENCE ORDER BY ID")
                .load(rs -> list.addAll(new Result<>(Preference.class, rs).build().getList()));
        prefList = list;
        // Published on the event thread so subscribers may change Swing components; it is the same
        // list just stored.
        SwingUtilities.invokeLater(() -> PrefObserver.get().getPub().onNext(list));
    }

    /**
     * The value of preference number no, or "" when there is none.
     */
    public static String getValue(int no) {
        // One read of the list, so the size check and get use the same list even if a load
        // replaces it. Number 0 or past the end gives "".
        ArrayList<Preference> list = prefList;
        return no >= 1 && no <= list.size() ? list.get(no - 1).getConfigValue() : "";
    }

    private long id = 0;
    private String category = "";
    private String configKey = "";
    private String configDisplay = "";
    private String configDescription = "";
    private String configValue = "";

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    @Column(name = "CATEGORY")
    public void setCategory(String category) {
        this.category = category;
    }

    public String getConfigKey() {
        return configKey;
    }

    @Column(name = "CONFIG_KEY")
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigDisplay() {
        return configDisplay;
    }

    @Column(name = "CONFIG_DISPLAY")
    public void setConfigDisplay(String configDisplay) {
        this.configDisplay = configDisplay;
    }

    public String getConfigDescription() {
        return configDescription;
    }

    @Column(name = "CONFIG_DESCRIPTION")
    public void setConfigDescription(String configDescription) {
        this.configDescription = configDescription;
    }

    public String getConfigValue() {
        return configValue;
    }

    @Column(name = "CONFIG_VALUE")
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
