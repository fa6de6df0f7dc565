package app_config.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import conf.Application;

import org.junit.jupiter.api.Test;

import preference.db.Preference_Insert;

import testsupport.TestDb;

/**
 * The date format and currency saved on Application Setup are kept in the database and
 * taken back into conf.Application when it is read again (at start, or on a change of data).
 */
class App_SetupTest {

    @Test
    void keepsTheSettings() {
        TestDb.use();
        new Preference_Insert().insert();
        // Saved before the change so the finally block can write them back and later readers see
        // the settings as they were.
        String format = Application.DATE_FORMAT, currency = Application.DEFAULT_CURRENCY;
        try {
            App_Setup setup = new App_Setup();
            setup.CB_DateFormat.setSelectedItem("yyyy-MM-dd");
            setup.TF_Currency.setText("USD");
            setup.save();
            // Other values are put in first, so the assertions can only pass if load() takes the
            // saved ones back from the database.
            Application.DATE_FORMAT = "dd-MM-yyyy";
            Application.DEFAULT_CURRENCY = "INR";
            App_Setup.load();
            assertEquals("yyyy-MM-dd", Application.DATE_FORMAT);
            assertEquals("USD", Application.DEFAULT_CURRENCY);
        } finally {
            // The restore runs even when an assertion fails, through the same screen and save()
            // the test uses.
            App_Setup setup = new App_Setup();
            setup.CB_DateFormat.setSelectedItem(format);
            setup.TF_Currency.setText(currency);
            setup.save();
        }
    }
}
