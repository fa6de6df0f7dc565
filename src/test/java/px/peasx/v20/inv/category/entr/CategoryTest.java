/*
 * Drives the group and category add windows and their list screens against the test database. A
 * group saved through its window is found in the group list by name, and its id, read from column
 * 0, is used to pick it in the category window. The category list for that id must then hold only
 * the new category. Finally the group is reopened by id, renamed, and read back through
 * CategoryLoader. Each step uses the row the step before it saved, so the steps must run in this
 * order.
 */
package px.peasx.v20.inv.category.entr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.v20.inv.InvTestData.button;
import static px.peasx.v20.inv.InvTestData.field;
import static px.peasx.v20.inv.InvTestData.row;
import static px.peasx.v20.inv.InvTestData.table;
import static px.peasx.v20.inv.InvTestData.type;
import static px.peasx.v20.inv.InvTestData.unique;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.invdb.category.CategoryLoader;
import px.peasx.v20.inv.category.ui.Inventory_Category_List;
import px.peasx.v20.inv.category.ui.Inventory_Group_List;

import testsupport.TestDb;

/**
 * A group and a category typed into their windows show in the group list (and
 * its search) and in the category list of the group; the group is then renamed.
 */
class CategoryTest {

    @Test
    void groupsAndCategories() {
        TestDb.use();
        String name = unique("HARDWARE");
        Inventory_Group_Add group = new Inventory_Group_Add();
        // The name is typed in lower case but looked up in upper case below, so these checks pass
        // only if the group is stored or listed upper-cased.
        group.TF_Name.setText(name.toLowerCase());
        group.CB_Stock.setSelectedItem("NO");
        button(group, "SAVE").doClick();

        Inventory_Group_List groups = new Inventory_Group_List();
        JTable g = table(groups);
        int r = row(g, 2, name);
        assertTrue(r >= 0);
        assertEquals("NO", g.getValueAt(r, 4));
        long groupId = Long.parseLong(g.getValueAt(r, 0).toString());
        // The first eight characters are "HARDWARE" and the rest is a space and nanoTime digits,
        // so lower-casing changes nothing: the full unique name is typed, and exactly one row must
        // remain after the key listeners filter.
        type(field(groups), name.substring(0, 8) + name.substring(8).toLowerCase());
        assertEquals(1, g.getRowCount());

        Inventory_Category_Add category = new Inventory_Category_Add();
        // Picks the group by the id read from the list rather than by its text. If no entry
        // matches, the combo keeps whatever it had selected.
        for (int i = 0; i < category.CB_Group.getItemCount(); i++) {
            if (category.CB_Group.getItemAt(i).getId() == groupId) {
                category.CB_Group.setSelectedIndex(i);
            }
        }
        category.TF_Name.setText("NAILS " + name);
        button(category, "SAVE").doClick();
        JTable c = table(new Inventory_Category_List(groupId));
        assertEquals(1, c.getRowCount());
        assertEquals("NAILS " + name, c.getValueAt(0, 2));
        assertEquals(name, c.getValueAt(0, 3));

        Inventory_Group_Add edit = new Inventory_Group_Add(groupId);
        assertEquals(name, edit.TF_Name.getText());
        edit.TF_Name.setText(name + " TOOLS");
        button(edit, "SAVE").doClick();
        assertEquals(name + " TOOLS", new CategoryLoader().getById(groupId).get().getCategoryName());
    }
}
