/*
 * Loads the SALE-category rows of PREFERENCE into a table where only VALUE can be edited, through
 * a YES/NO combo box. SAVE queues one update per row in a DbUpdater and runs them. It then calls
 * Preference.loadPrefList, so the in-memory list and the PrefObserver subscribers get the new
 * values, and the message label reports the outcome. initComponents must run before load(),
 * because it creates the model that load() fills.
 */
package preference.ui;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.query.Result;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import preference.models.Preference;

import uistyle.table.style.TableStyle;

/**
 * The SALE preferences, each set YES or NO in its VALUE cell. SAVE writes them and reloads the
 * preferences, which tells every subscriber of PrefObserver (the Sale menu rebuilds itself).
 */
public class Preference_Setup_Sale extends JInternalFrame {

    public Preference_Setup_Sale() {
        initComponents();
        load();
    }

    /**
     * Clears the model first so a reload does not duplicate rows. Rows arrive in ID order.
     */
    void load() {
        model.setRowCount(0);
        new DbLoader().setQuery("SELECT * FROM PREFERENCE WHERE CATEGORY = ? ORDER BY ID").bindParam(CATEGORY)
                .load(rs -> {
                    for (Preference p : new Result<>(Preference.class, rs).build().getList()) {
                        // The column order of ID, PREFERENCE, VALUE matches the model. save()
                        // reads the ID from column 0 and the value from column 2.
                        model.addRow(new Object[]{p.getId(), p.getConfigDescription(), p.getConfigValue()});
                    }
                });
    }

    /**
     * Writes every value in one transaction, then reloads and publishes the preferences.
     */
    void save() {
        // A value still open in the combo box editor is committed first; otherwise the last change
        // would be missing from the model when it is read.
        if (Tbl_Table.isEditing()) {
            Tbl_Table.getCellEditor().stopCellEditing();
        }
        DbUpdater updater = new DbUpdater();
        for (int row = 0; row < model.getRowCount(); row++) {
            // Makes one update per row, setting CONFIG_VALUE where the ID matches, so every row
            // shown is written whether or not it changed.
            Map<String, Object> cols = new HashMap<>(), prms = new HashMap<>();
            cols.put("CONFIG_VALUE", model.getValueAt(row, 2).toString());
            // The ID is parsed from its text form, which works for the long value that load() put
            // there.
            prms.put("ID", Long.parseLong(model.getValueAt(row, 0).toString()));
            updater.addQuery("PREFERENCE", cols, prms);
        }
        // SAVED appears only when executeRows reports more than zero rows.
        int rows = updater.executeRows();
        // Reloads even when nothing was written, so subscribers still receive the current list.
        Preference.loadPrefList();
        L_Message.setText(rows > 0 ? "SAVED" : "NOT SAVED");
    }

    private void initComponents() {
        getContentPane().setLayout(new BorderLayout(10, 10));
        JPanel head = new JPanel(new BorderLayout());
        JLabel title = new JLabel("SALES CONFIGURATION");
        title.setFont(new Font("Tahoma", Font.PLAIN, 24));
        title.setForeground(new Color(0, 102, 102));
        head.add(title, BorderLayout.CENTER);
        JLabel close = new JLabel("[x]");
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Uses the internal frame's default close action, the same one its own close
                // button would trigger.
                doDefaultCloseAction();
            }
        });
        head.add(close, BorderLayout.EAST);
        head.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        getContentPane().add(head, BorderLayout.NORTH);

        // Only VALUE (column 2) can be edited; ID and PREFERENCE stay read-only.
        model = new DefaultTableModel(new String[]{"ID", "PREFERENCE", "VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return col == 2;
            }
        };
        Tbl_Table.setModel(model);
        Tbl_Table.setRowHeight(28);
        // The editor offers only YES and NO, so any value edited here becomes one of the two.
        Tbl_Table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox<>(new String[]{"YES", "NO"})));
        TableStyle ts = new TableStyle(Tbl_Table);
        ts.changeHeader();
        // Column 0 keeps the ID that save() needs even though it is passed to HideColumn.
        ts.HideColumn(0);
        getContentPane().add(new JScrollPane(Tbl_Table), BorderLayout.CENTER);

        JPanel foot = new JPanel(new BorderLayout());
        foot.add(L_Message, BorderLayout.CENTER);
        JButton save = new JButton("SAVE");
        save.addActionListener(e -> save());
        foot.add(save, BorderLayout.EAST);
        foot.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        getContentPane().add(foot, BorderLayout.SOUTH);
        setSize(700, 520);
    }

    static final String CATEGORY = "SALE";
    DefaultTableModel model;
    JTable Tbl_Table = new JTable();
    /**
     * Starts as a single space so the footer keeps its height before the first message.
     */
    JLabel L_Message = new JLabel(" ");
}
