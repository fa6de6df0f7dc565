/*
 * Types SQL into DbConsole and runs it, checking the column names and rows of the result, and then
 * the error message left by a bad query.
 */
package dev.lconsole.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import preference.db.Preference_Insert;

import testsupport.TestDb;

/**
 * A query typed in the console shows its columns and rows; a wrong one shows the error.
 */
class DbConsoleTest {

    @Test
    void showsTheRowsOfAQuery() throws Exception {
        TestDb.use();
        // Seeds the PREFERENCE rows, so ids 1 to 3 exist and row 1 holds GOODS.
        new Preference_Insert().insert();
        DbConsole console = new DbConsole();
        // The trailing semicolon is part of the text the console must accept.
        console.TA_Sql.setText("SELECT ID, CONFIG_VALUE FROM PREFERENCE WHERE ID <= 3 ORDER BY ID;");
        console.run();
        assertEquals(2, console.model.getColumnCount());
        // Column names are taken from the query's result, not from fixed headings.
        assertEquals("CONFIG_VALUE", console.model.getColumnName(1));
        assertEquals(3, console.model.getRowCount());
        assertEquals("GOODS", console.model.getValueAt(0, 1));

        console.TA_Sql.setText("SELECT NOTHING FROM NOWHERE");
        console.run();
        // The error text is read only after the events already queued on the event thread have
        // run.
        SwingUtilities.invokeAndWait(() -> {
        });
        assertTrue(console.L_Message.getText().startsWith("ERROR"), console.L_Message.getText());
    }
}
