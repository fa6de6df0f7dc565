package px.peasx.v20.inv.category.entr;

/**
 * Adds an item category under a group, or edits one (id): the group window with a group choice.
 */
public class Inventory_Category_Add extends Inventory_Group_Add {

    public Inventory_Category_Add() {
        this(0);
    }

    public Inventory_Category_Add(long id) {
        // true adds the group choice and saves under the chosen group instead of the root.
        super("ITEM CATEGORY", id, true);
    }
}
