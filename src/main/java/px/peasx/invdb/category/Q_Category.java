/*
 * Shared SQL constants for the category classes, which read through VIEW_INVENTORY_CATEGORY and
 * write TABLE_NAME.
 */
package px.peasx.invdb.category;

public interface Q_Category {

    String TABLE_NAME = "INVENTORY_CATEGORY";
    String VIEW_NAME = "VIEW_INVENTORY_CATEGORY";

    String SELECT = "SELECT * FROM " + VIEW_NAME + " ";

    /**
     * GROUP_ID = 1 selects groups, while the category queries use GROUP_ID > 1; every list is
     * sorted by name.
     */
    String SELECT_ALL_GROUPS
            = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = 1 ORDER BY CATEGORY_NAME ASC";

    String SELECT_ALL_CATEGORIES
            = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID > 1 ORDER BY CATEGORY_NAME ASC";

    /**
     * Returns the categories under one group, with that group's ID bound as the parameter.
     */
    String SELECT_CATEGORIES
            = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY CATEGORY_NAME ASC";

    String SELECT_CAT_SEARCH
            = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID > 1 AND CATEGORY_NAME LIKE ? ORDER BY CATEGORY_NAME ASC";

    String SELECT_GRP_SEARCH
            = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = 1 AND CATEGORY_NAME LIKE ? ORDER BY CATEGORY_NAME ASC";

    String LOAD_BY_ID = SELECT + " WHERE ID = ? "; // param = long id
    String LOAD_BY_NAME = SELECT + " WHERE CATEGORY_NAME = ? "; // param = String name

}
