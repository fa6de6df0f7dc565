/*
 * Drives the customer and point-configuration windows against the test database, saving through
 * their save methods and checking the list screens. TAG, a nanoTime string fixed for the class,
 * makes names and phone numbers unique per run, so rows can be found by their exact text. The
 * class's own row, table, field and find helpers search a container's components depth-first and
 * take the first JTable or JTextField they meet. The point configuration is removed by setting it
 * inactive and updating it through Inv_Point_Config_Save, then reloading the list.
 */
package px.peasx.v20.pos.crm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.models.pos.Point_System_Config;
import px.peasx.posdb.invvchPoint.load.PointConfigLoader;
import px.peasx.posdb.invvchPoint.save.Inv_Point_Config_Save;

import testsupport.TestDb;

/**
 * Customers and point configurations added and edited through their windows show in their lists;
 * a configuration set inactive as Delete does leaves its list.
 */
class CrmTest {

    /**
     * Computed once when the class loads, so both tests share it; phone numbers are "7" or "8"
     * followed by it.
     */
    static final String TAG = "" + System.nanoTime();

    @BeforeAll
    static void db() {
        TestDb.use();
    }

    @Test
    void customerIsAddedFoundAndEdited() {
        Add_Member add = new Add_Member();
        add.TF_Name.setText("cust " + TAG);
        add.TF_Phone.setText("7" + TAG);
        add.CB_Member.setSelectedItem("YES");
        // The name is typed in lower case and then looked up as "CUST " plus TAG, so the list must
        // show it upper-cased.
        add.save();

        Member_List list = new Member_List();
        int row = row(list, 1, "CUST " + TAG);
        assertTrue(row >= 0, "the new customer is listed");
        assertEquals("YES", table(list).getValueAt(row, 4));
        long id = Long.parseLong(table(list).getValueAt(row, 0).toString());

        Add_Member edit = new Add_Member(id);
        assertEquals("CUST " + TAG, edit.TF_Name.getText());
        edit.TF_Phone.setText("8" + TAG);
        edit.save();

        // The field's text is set directly and load is called, so no key listener is involved; the
        // single row shows that load filters on the new phone.
        field(list).setText("8" + TAG);
        list.load();
        assertEquals(1, table(list).getRowCount(), "the search finds the customer by the new phone");
        assertEquals("8" + TAG, table(list).getValueAt(0, 2));
    }

    @Test
    void pointConfigIsAddedEditedAndDeleted() {
        Point_Config add = new Point_Config();
        add.TF_Name.setText("points " + TAG);
        add.TF_Score.setText("10");
        add.TF_PerValue.setText("100");
        add.TF_DiscP.setText("1");
        add.save();

        Point_Config_List list = new Point_Config_List();
        int row = row(list, 1, "POINTS " + TAG);
        assertTrue(row >= 0, "the new configuration is listed");
        long id = Long.parseLong(table(list).getValueAt(row, 0).toString());

        Point_Config edit = new Point_Config(id);
        // The score typed as "10" comes back as "10.0", the text of a double.
        assertEquals("10.0", edit.TF_Score.getText());
        edit.TF_Score.setText("5");
        edit.save();
        list.load();
        // Column 2 holds the score as a number, so it is compared with 5.0 rather than with a
        // string.
        assertEquals(5.0, table(list).getValueAt(row(list, 1, "POINTS " + TAG), 2));

        // What Delete does once confirmed (the confirmation is a dialog).
        Point_System_Config c = new PointConfigLoader().getConfig(id);
        c.setIsActive("N");
        // update must report exactly one changed row.
        assertEquals(1, new Inv_Point_Config_Save().update(c));
        list.load();
        // After the reload, the inactive configuration must no longer be listed.
        assertEquals(-1, row(list, 1, "POINTS " + TAG));
    }

    /**
     * Compares String.valueOf of each cell with value, so a null cell reads "null"; returns -1
     * when no row matches.
     */
    static int row(Container c, int col, String value) {
        JTable t = table(c);
        for (int r = 0; r < t.getRowCount(); r++) {
            if (value.equals(String.valueOf(t.getValueAt(r, col)))) {
                return r;
            }
        }
        return -1;
    }

    static JTable table(Container c) {
        return find(c, JTable.class);
    }

    static JTextField field(Container c) {
        return find(c, JTextField.class);
    }

    /**
     * Checks each child before descending into it, and returns null if nothing at any depth is of
     * the given type.
     */
    @SuppressWarnings("unchecked")
    static <T> T find(Container c, Class<T> type) {
        for (Component comp : c.getComponents()) {
            if (type.isInstance(comp)) {
                return (T) comp;
            }
            if (comp instanceof Container) {
                T found = find((Container) comp, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
