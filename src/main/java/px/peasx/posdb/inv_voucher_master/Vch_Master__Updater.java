/*
 * Holds one voucher master given at construction and returns that same reference from getMaster,
 * alongside a constant of 100 and a two-decimal formatter.
 */
package px.peasx.posdb.inv_voucher_master;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;

import px.peasx.models.pos.InvVoucherMaster;

public class Vch_Master__Updater {

    public Vch_Master__Updater( InvVoucherMaster VchMaster ) {
        this.VchMaster = VchMaster;
    }

    public InvVoucherMaster getMaster() {
        return VchMaster;
    }

    Connection conn = null;
    DatabaseMetaData md = null;

    ResultSet rs = null;
    Statement stmtt = null;

    PreparedStatement stmt = null;
    BigDecimal ONE_HUNDRED = new BigDecimal( 100 );
    /**
     * The 0.00 pattern always prints two decimals, so 0.5 formats as "0.50".
     */
    DecimalFormat df = new DecimalFormat( "0.00" );
    InvVoucherMaster VchMaster;

}
