package preference.ui;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.query.Result;

import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import preference.models.Preference;
import preference.models.PreferenceNos;

import uistyle.table.style.TableStyle;

/**
 * Preferences with their values; a VALUE cell picks from the values its preference takes. The ID
 * is the preference number of PreferenceNos.
 */
public class PrefTable extends JTable {

    public final DefaultTableModel model = new DefaultTableModel(new String[]{"ID", "CATEGORY", "PREFERENCE", "VALUE"}, 0) {
        @Override
        public boolean isCellEditable(int row, int col) {
            // Only VALUE can be edited.
            return col == 3;
        }
    };

    public PrefTable() {
        setModel(model);
        TableStyle ts = new TableStyle(this);
        ts.changeHeader();
        // ID is hidden but stays in the model; save and the cell editor read it from column 0.
        ts.HideColumn(0);
    }

    /**
     * The preferences of a category, or all of them when it is null.
     */
    public void load(String category) {
        model.setRowCount(0);
        DbLoader loader = category == null
                ? new DbLoader().setQuery("SELECT * FROM PREFERENCE ORDER BY ID")
                : new DbLoader().setQuery("SELECT * FROM PREFERENCE WHERE CATEGORY = ? ORDER BY ID").bindParam(category);
        loader.load(rs -> {
            for (Preference p : new Result<>(Preference.class, rs).build().getList()) {
                model.addRow(new Object[]{p.getId(), p.getCategory(), p.getConfigDescription(), p.getConfigValue()});
            }
        });
    }

    /**
     * Writes the values in one transaction, then reloads the preferences, which publishes them to
     * the subscribers of PrefObserver. Returns the rows written.
     */
    public int save() {
        if (isEditing()) {
            // Ends an open edit so the value being chosen is in the model before it is written.
            getCellEditor().stopCellEditing();
        }
        DbUpdater updater = new DbUpdater();
        for (int row = 0; row < model.getRowCount(); row++) {
            Map<String, Object> cols = new HashMap<>(), prms = new HashMap<>();
            // Values are written as text.
            cols.put("CONFIG_VALUE", model.getValueAt(row, 3).toString());
            prms.put("ID", ((Number) model.getValueAt(row, 0)).longValue());
            updater.addQuery("PREFERENCE", cols, prms);
        }
        // An empty table executes nothing and returns 0.
        int rows = model.getRowCount() == 0 ? 0 : updater.executeRows();
        // Reloads even when nothing was written.
        Preference.loadPrefList();
        return rows;
    }

    @Override
    public TableCellEditor getCellEditor(int row, int col) {
        // The view row is turned into the model row so the choices follow the row shown.
        long no = ((Number) model.getValueAt(convertRowIndexToModel(row), 0)).longValue();
        // The preference number picks the choices; any other preference is YES or NO.
        String[] values = no == PreferenceNos.SUPPLY_TYPE ? new String[]{"GOODS", "SERVICES"}
                : no == PreferenceNos.DEFAULT_TAX ? new String[]{"GST", "VAT"} : new String[]{"YES", "NO"};
        return new DefaultCellEditor(new JComboBox<>(values));
    }
}
