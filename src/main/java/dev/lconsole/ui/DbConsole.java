/*
 * A developer window that runs typed SQL through a fresh JDBC connection, started either by
 * Ctrl+Enter in the text area or by the button, both ending in run. run empties the shared table
 * model, executes the text as one statement, and then either fills the model with the result's
 * columns and rows or reports the update count; the timing or the error goes through message.
 */
package dev.lconsole.ui;

import app_config.ui.SetupFrame;

import data.Kanexon;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.AbstractAction;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

/**
 * Runs one SQL statement on the database of the fiscal year: a query shows its rows in the table,
 * any other statement the number of rows it changed.
 */
public class DbConsole extends SetupFrame {

    public DbConsole() {
        super("DEVELOPER CONSOLE");
        TA_Sql.setFont(new Font("Monospaced", Font.PLAIN, 14));
        field("SQL", new JScrollPane(TA_Sql));
        model = table(Tbl_Table);
        Tbl_Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TA_Sql.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK), "RUN");
        TA_Sql.getActionMap().put("RUN", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                run();
            }
        });
        button("RUN [CTRL+ENTER]", this::run);
    }

    void run() {
        // Trailing semicolons are stripped, e.g. "SELECT 1;;" becomes "SELECT 1", so the driver
        // gets the bare statement; blank text returns before anything is cleared.
        String sql = TA_Sql.getText().trim().replaceAll(";+$", "");
        if (sql.isEmpty()) {
            return;
        }
        long start = System.currentTimeMillis();
        // Columns are cleared as well as rows, so a failed or non-query run leaves an empty table
        // instead of the previous result.
        model.setRowCount(0);
        model.setColumnCount(0);
        // The connection and statement are closed when the try ends, including when an
        // SQLException is thrown.
        try (Connection conn = new Kanexon().db(); Statement stmt = conn.createStatement()) {
            // execute returns true only when the first result is a ResultSet; otherwise the update
            // count applies.
            if (stmt.execute(sql)) {
                try (ResultSet rs = stmt.getResultSet()) {
                    ResultSetMetaData meta = rs.getMetaData();
                    // JDBC columns are 1-based, and getColumnLabel gives an AS alias where one is
                    // written.
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        model.addColumn(meta.getColumnLabel(c));
                    }
                    while (rs.next()) {
                        // The row array is 0-based while getObject is 1-based, hence c + 1.
                        Object[] row = new Object[meta.getColumnCount()];
                        for (int c = 0; c < row.length; c++) {
                            row[c] = rs.getObject(c + 1);
                        }
                        model.addRow(row);
                    }
                }
                // The time measured includes fetching every row into the model, not just executing
                // the statement.
                message(model.getRowCount() + " ROWS IN " + (System.currentTimeMillis() - start) + " MS");
            } else {
                message(stmt.getUpdateCount() + " ROWS CHANGED IN " + (System.currentTimeMillis() - start) + " MS");
            }
        } catch (SQLException ex) {
            // Errors reach only the message line, and the table stays empty.
            message("ERROR: " + ex.getMessage());
        }
    }

    JTextArea TA_Sql = new JTextArea(6, 90);
    JTable Tbl_Table = new JTable();
    DefaultTableModel model;
}
