package preference.ui;

import app_config.ui.SetupFrame;

import javax.swing.JScrollPane;

/**
 * The INVENTORY preferences. SAVE writes them and publishes them (PrefObserver), so the screens
 * that follow them change at once.
 */
public class Preference_Setup_Inv extends SetupFrame {

    public Preference_Setup_Inv() {
        super("INVENTORY PREFERENCES");
        body.add(new JScrollPane(Tbl_Prefs));
        button("SAVE", this::save);
        Tbl_Prefs.load("INVENTORY");
    }

    void save() {
        // Zero rows written, as when there is no INVENTORY preference, shows NOT SAVED.
        message(Tbl_Prefs.save() > 0 ? "SAVED" : "NOT SAVED");
    }

    PrefTable Tbl_Prefs = new PrefTable();
}
