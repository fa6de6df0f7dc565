package conf;

import Company.localdb.CompanyData;
import Company.localdb.Company_Model;

import java.awt.Color;
import java.io.File;
import java.time.LocalDate;

/**
 * Settings of the running program. The start window fills them; a system property of the same
 * name (shop.DATA_LOCATION, ...) sets a value before that.
 */
public class Application {

    public static String USERNAME = "ADMIN";
    public static long PEASX_USER_ID = 0;
    /**
     * Read once, when the class is loaded; a later change to the system property is not seen.
     */
    public static String FISCAL_YEAR = System.getProperty("shop.FISCAL_YEAR", currentFiscalYear());
    public static String DATE_FORMAT = "dd-MM-yyyy";
    public static String DATA_LOCATION = System.getProperty("shop.DATA_LOCATION",
            System.getProperty("user.home") + File.separator + "shop-data");
    public static long DEVICE_ID = 0;
    public static String DEFAULT_CURRENCY = "INR";
    public static Color FRAME_TRANSPARENT = new Color(240, 240, 240);

    public static Company_Model getCompany() {
        return CompanyData.getCompany();
    }

    /**
     * The fiscal year runs from April to March and is written "2026-27".
     */
    public static String currentFiscalYear() {
        LocalDate now = LocalDate.now();
        // April starts the year. On 15 March 2027 start is 2026, giving "2026-27"; on 1 April 2027
        // it gives "2027-28".
        int start = now.getMonthValue() >= 4 ? now.getYear() : now.getYear() - 1;
        // The second part is two digits of the next year: 2008 gives "2008-09", and 2099 gives
        // "2099-00".
        return start + "-" + String.format("%02d", (start + 1) % 100);
    }
}
