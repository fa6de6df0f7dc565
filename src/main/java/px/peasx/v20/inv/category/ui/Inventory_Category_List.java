package px.peasx.v20.inv.category.ui;

import pos.ui.common.ReportFrame;

import px.peasx.invdb.category.CategoryLoader;
import px.peasx.v20.inv.category.util.ListUtils_Category;
import px.peasx.v20.inv.category.util.Popup__GroupList;

import uistyle.table.style.TableStyle;

/**
 * The item categories, all or those of one group. Enter opens the items of a category, Ctrl+Enter
 * edits it, F2 adds one, Delete retires one; the right-click menu edits or deletes.
 */
public class Inventory_Category_List extends ReportFrame {

    public Inventory_Category_List() {
        super("ITEM CATEGORIES", false, COLUMNS);
        // A group id of 0 lists the categories of every group.
        LoadDefault(0);
    }

    public Inventory_Category_List(long groupId) {
        // The group row is loaded here only for the title, and the name is fixed for the life of
        // the frame.
        super("ITEM CATEGORIES | " + new CategoryLoader().getById(groupId).get().getCategoryName(), false, COLUMNS);
        LoadDefault(groupId);
    }

    private void LoadDefault(long groupId) {
        this.groupId = groupId;
        // the controller has no search of its own
        hideSearch();
        BtnPrint.setVisible(false);
        L_Keys.setText("ENTER = ITEMS   CTRL+ENTER = EDIT   F2 = NEW CATEGORY   DELETE = REMOVE   F5 = RELOAD");
        hack = new ListUtils_Category(this);
        hack.setupUI(Tbl_Table, TF_Search, total("CATEGORIES"));
        // Column 0 holds the ID. It is hidden from view but stays in the model for edit and
        // delete.
        new TableStyle(Tbl_Table).HideColumn(0);
        load();
        hack.setupShorcuts();
        Tbl_Table.setComponentPopupMenu(new Popup__GroupList(this, Tbl_Table, true));
    }

    @Override
    protected void load() {
        // Only an id above 0 filters by group. Otherwise all categories load.
        if (groupId > 0) {
            hack.loadCategory(groupId);
        } else {
            hack.loadCategory();
        }
    }

    /**
     * Index 0 must stay the ID column, since that is the column hidden above.
     */
    static final String[] COLUMNS = {"ID", "SL NO", "CATEGORY NAME", "GROUP", "SUPPLY TYPE", "MAINTAIN STOCK"};
    long groupId;
    ListUtils_Category hack;
}
