/*
 * Names the scheme tables and view, and builds scheme queries that all select from the
 * V_INVENTORY_SCHEMES view.
 */
package px.peasx.invdb.query;

public interface Q_Schemes {

    public static final String TBL_INVENTORY_SCHEME_MASTER = "INVENTORY_SCHEME_MASTER";
    public static final String TBL_INVENTORY_SCHEMES = "INVENTORY_SCHEMES";
    public static final String V_INVENTORY_SCHEMES = "V_INVENTORY_SCHEMES";

    /**
     * Every query here appends its WHERE clause to this string, so it must keep selecting from the
     * view.
     */
    public static final String SELECT = "SELECT * FROM " + V_INVENTORY_SCHEMES;

    public static final String BY_ID = SELECT + " WHERE ID = ? ";

    public static final String BY_INV_ID = SELECT + " WHERE INV_ID = ? ";

    public static final String BY_PRICING_ID_SCHEME_ID = SELECT + " WHERE PRICING_ID = ? AND SCHEME_ID = ? ";

    public static final String ALL_BY_SCHEME_ID = SELECT + " WHERE SCHEME_ID = ? ";

    // DEFAULT QUERY FOR DEFAULT SCHEMES
    public static final String ALL_BY_DEFAULT = SELECT + " WHERE SCHEME_ID IS NULL ";

}
