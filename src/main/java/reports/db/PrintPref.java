package reports.db;

import java.util.HashMap;
import java.util.Map;

import printDb.PrintSetup;
import printDb.PrintSetup_Loader;

/**
 * The default layout of every print key, loaded once at start so that printing a voucher needs
 * no lookup.
 */
public class PrintPref {

    public static void loadPrintPrefs() {
        Map<String, PrintSetup> map = new HashMap<>();
        for (PrintSetup setup : new PrintSetup_Loader().LoadDefaults()) {
            map.put(setup.getPrintKey(), setup);
        }
        // Published only once it is filled, so get never sees a half-built map; of duplicate print
        // keys the last setup wins.
        prefs = map;
    }

    public static PrintSetup get(String key) {
        return prefs.get(key);
    }

    static volatile Map<String, PrintSetup> prefs = new HashMap<>();
}
