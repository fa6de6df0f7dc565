/*
 * Holds SQL text for reading voucher master rows by id, by type and number, or by stock journal id
 * and type.
 */
package px.peasx.posdb.query;

public interface Q_VchMaster 
{
    String VIEW_NAME            = "VIEW_INV_VOUCHER_MASTER";

    String SELECT               = "SELECT * FROM VIEW_INV_VOUCHER_MASTER";

    String BY_ID                = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ";

    String BY_VCH_NO            = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE VCH_TYPE = ? AND VOUCHER_NO = ? ";

    String BY_JOURNAL_ID        = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE STOCK_JOURNAL_ID = ? AND VCH_TYPE = ? ";

}
