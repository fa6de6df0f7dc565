package fiscalYear;

import app_config.ui.SetupFrame;

import conf.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableKeysAction;

/**
 * Works in another fiscal year. Each fiscal year is its own database, a folder of the data folder
 * named as the year (2026-27); a new one is made by Split_Fiscal_Year.
 */
public class ChangeFiscalYear extends SetupFrame {

    public ChangeFiscalYear() {
        super("CHANGE FISCAL YEAR");
        model = table(Tbl_Table, "FISCAL YEAR", "DATA FOLDER", "OPEN NOW");
        new TableKeysAction(Tbl_Table).setENTER(this::openSelected);
        button("OPEN [ENTER]", this::openSelected);
        load();
    }

    /**
     * The fiscal years of the data folder: its sub-folders that hold a database, in order.
     */
    public static List<String> fiscalYears() {
        List<String> years = new ArrayList<>();
        // A folder counts as a fiscal year only if it holds service.properties, the file Derby
        // keeps in each database folder. Other folders are ignored.
        File[] dirs = new File(Application.DATA_LOCATION).listFiles(f -> new File(f, "service.properties").exists());
        // listFiles returns null when the data folder is missing or unreadable; that gives an
        // empty list.
        for (File dir : dirs == null ? new File[0] : dirs) {
            years.add(dir.getName());
        }
        // Natural string order works because the year comes first and has four digits: "2025-26"
        // sorts before "2026-27".
        years.sort(null);
        return years;
    }

    void load() {
        model.setRowCount(0);
        for (String fy : fiscalYears()) {
            model.addRow(new Object[]{fy, Application.DATA_LOCATION + File.separator + fy,
                fy.equals(Application.FISCAL_YEAR) ? "YES" : ""});
        }
    }

    void openSelected() {
        int row = Tbl_Table.getSelectedRow();
        if (row < 0) {
            message("SELECT A FISCAL YEAR");
            return;
        }
        // Converted to the model row, so this stays right when the table is sorted.
        open(model.getValueAt(Tbl_Table.convertRowIndexToModel(row), 0).toString());
    }

    /**
     * Switches the program to the database of the fiscal year and reloads.
     */
    void open(String fy) {
        // Set before the reload so that Kanexon.getLocation points at the chosen year. If that
        // folder has been removed since the list was read, its first open creates a fresh database
        // there with the schema.
        Application.FISCAL_YEAR = fy;
        reloadProgram();
        // Reloaded so the OPEN NOW mark moves to the chosen year.
        load();
        message("NOW WORKING IN FISCAL YEAR " + fy);
    }

    JTable Tbl_Table = new JTable();
    DefaultTableModel model;
}
