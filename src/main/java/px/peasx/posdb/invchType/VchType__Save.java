/*
 * Writes an InvVoucherType to INV_VOUCHER_TYPES. getCols turns the model into two maps. The first
 * pairs each column with its value. The second holds ID, the key used to match a row. Insert
 * passes only the first map to DbUpdater, while Update also passes the key map so that only the
 * matching row changes. Both report success as at least one affected row.
 */
package px.peasx.posdb.invchType;

import app.db.query.DbUpdater;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucherType;

public class VchType__Save {

    /**
     * ID is not among the columns, so the new row's ID is not taken from the model.
     */
    public boolean Insert(InvVoucherType type) {
        Map[] cols = getCols(type);
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE, cols[0]);
        int row = updater.executeRow();
        return row > 0;
    }

    /**
     * Matches on ID alone. For example, a type with ID 7 rewrites every listed column of row 7. If
     * no row has ID 7, no row changes and the method returns false.
     */
    public boolean Update(InvVoucherType type) {
        Map[] cols = getCols(type);
        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE, cols[0], cols[1]);
        int row = updater.executeRow();
        return row > 0;
    }
    /**
     * Returns the column map at index 0 and the key map at index 1, and the callers depend on that
     * order. Raw Map types let values of different types share one map.
     */
    private Map[] getCols(InvVoucherType type){
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();
        
        cols.put("GROUP_NAME", type.getGroupName());
        cols.put("VOUCHER_NAME", type.getVoucherName());
        cols.put("ALIAS_NAME", type.getAliasName());
        cols.put("AUTO_NUMBERING", type.getAutoNumbering());
        cols.put("START_NO", type.getStartNumber());
        cols.put("VOUCHER_PREFIX", type.getVoucherPrefix());
        cols.put("ADD_FISCAL_YEAR", type.getAddFiscalYear());
        cols.put("PRINT_NAME", type.getPrintName());        
        cols.put("DESCRIPTION", type.getDescription());
        
        cols.put("PARTY_LEDGER_ID", type.getPartyLedger());
        cols.put("LEDGER_ID", type.getLedgerId());
        
        cols.put("TAX_LEDGER_ID", type.getTaxLedgerId());
        cols.put("IGST_LEDGER_ID", type.getIgstLedgerId());
        cols.put("CGST_LEDGER_ID", type.getCgstLedgerId());
        cols.put("SGST_LEDGER_ID", type.getSgstLedgerId());
        cols.put("CESS_LEDGER_ID", type.getCessLedgerId());
        
        cols.put("EXTRA_CHARGE_LEDGER_ID",type.getExtraChargeLedgerId());
        cols.put("ADJUSTMENT_LEDGER_ID",type.getAdjustmentLedgerId());
        cols.put("ROUND_OFF_LEDGER_ID",type.getRoundOffLedger());
        
        cols.put("APPLY_FROM",type.getApplyFrom());
        // IS_ACTIVE is written as given. The loaders return only rows where it is 'YES', so any
        // other value hides the row from them.
        cols.put("IS_ACTIVE", type.getIsActive());
        
        prms.put("ID", type.getId());
        
        return new Map[]{cols,prms};
    }

    private final String TABLE = "INV_VOUCHER_TYPES";
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
