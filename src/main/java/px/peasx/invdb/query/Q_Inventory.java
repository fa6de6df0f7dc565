/*
 * SQL over the VIEW_INVENTORY view for listing, searching and filtering items; parameterised
 * queries take their values through ? placeholders in the order written.
 */
package px.peasx.invdb.query;

public interface Q_Inventory {

    public static final String VIEW_NAME = "VIEW_INVENTORY";

    public static final String SELECT_ALL = "SELECT * FROM VIEW_INVENTORY";

    public static final String SELECT_LATEST = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 200 ROWS ONLY";

    /**
     * Takes two parameters: an exact CODE and a NAME pattern, whose wildcards the caller must
     * include for LIKE to match partial names.
     */
    public static final String SELECT_SEARCH = "SELECT * FROM " + VIEW_NAME
            + " WHERE CODE = ? OR NAME LIKE ? "
            + "ORDER BY NAME ASC, ID ASC ";

    /**
     * EXP_DATE > 0 leaves out rows whose expiry value is zero or below; the single parameter is
     * the exclusive upper bound.
     */
    public static final String SELECT_EXPIRED = "SELECT * FROM " + VIEW_NAME
            + " WHERE EXP_DATE > 0 AND EXP_DATE < ? "
            + "ORDER BY EXP_DATE DESC";

    /**
     * Both bounds are exclusive: the first parameter is the lower limit and the second the upper.
     */
    public static final String SELECT_NEAR_EXPIRY = "SELECT * FROM " + VIEW_NAME
            + " WHERE EXP_DATE > ? AND EXP_DATE < ? "
            + "ORDER BY ID DESC";

    public static final String SELECT_BY_GROUP = "SELECT * FROM " + VIEW_NAME
            + " WHERE GROUP_ID = ? ORDER BY NAME ASC ";

    public static final String SELECT_BY_CATEGORY = "SELECT * FROM " + VIEW_NAME
            + " WHERE CATEGORY_ID = ? ORDER BY NAME ASC";

    public static final String SELECT_BY_HSN = "SELECT * FROM " + VIEW_NAME
            + " WHERE HSN_CODE = ? ORDER BY NAME ASC";

    public static final String SEARCH_IN_SALE = "SELECT * FROM " + VIEW_NAME
            + " WHERE CODE = ? OR NAME LIKE ? "
            + "ORDER BY NAME ASC, ID ASC ";

    /**
     * The parentheses make the CLOSING_STOCK > 0 condition apply to both the code match and the
     * name match.
     */
    public static final String SEARCH_IN_SALE_WITH_STOCK = "SELECT * FROM " + VIEW_NAME
            + " WHERE CLOSING_STOCK > 0 AND ( CODE = ? OR NAME LIKE ? ) "
            + "ORDER BY NAME ASC , ID ASC ";

}
