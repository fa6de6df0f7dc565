/*
 * Declares an InvVoucherTax subtype with JDBC connection, metadata, result set and statement
 * fields, all starting null, and no methods of its own.
 */
package px.peasx.posdb.inv_voucher_tax;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import px.peasx.models.pos.InvVoucherTax;

public class InvVoucherTax_Save extends InvVoucherTax {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
