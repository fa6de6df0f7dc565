/*
 * Writes one voucher's six ledger lines (party, pos, tax, ext, adjst, roff) into LEDGER_ACCOUNT in
 * a single transaction. A caller builds it with the voucher number, fills the lines through the
 * chained setters and calls Save. Save asks VchChecker whether a row with the party's voucher type
 * and this number exists, then updates or inserts all six lines as one JDBC batch. The connection
 * and statement are instance fields shared by insert and update. Save is synchronized, so calls on
 * one instance do not overlap.
 */
package px.peasx.posdb.posLedger;

import conf.Application;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import px.peasx.models.pos.PosLedgerModel;

public class Save_to_Ledger implements DbQueries {

    /**
     * The voucher number is fixed here and written to every line; VCH_TYPE stays empty until
     * setParty runs.
     */
    public Save_to_Ledger(String VchNo) {
        this.VCH_NO = VchNo;
    }

    /**
     * Must be called before Save: it also sets VCH_TYPE, which Save uses for the existence check
     * and insert writes on the party line.
     */
    public Save_to_Ledger setParty(PosLedgerModel party) {
        this.party = party;
        this.VCH_TYPE = party.getVchType();
        return this;
    }

    /**
     * Each remaining setter replaces one line; a line never set keeps its freshly constructed
     * PosLedgerModel and is still written as a row.
     */
    public Save_to_Ledger setPosLedger(PosLedgerModel mdl) {
        this.pos = mdl;
        return this;
    }

    public Save_to_Ledger setTax(PosLedgerModel mdl) {
        this.tax = mdl;
        return this;
    }

    public Save_to_Ledger setExt(PosLedgerModel mdl) {
        this.ext = mdl;
        return this;
    }

    public Save_to_Ledger setAdjst(PosLedgerModel mdl) {
        this.adjst = mdl;
        return this;
    }

    public Save_to_Ledger setRoff(PosLedgerModel mdl) {
        this.roff = mdl;
        return this;
    }

    /**
     * Existence is judged from the party line alone. If it is found, every line goes through
     * update; otherwise every line is inserted, so a voucher whose party row is missing gets six
     * new rows even if other lines exist.
     */
    public synchronized void Save() {
        VchChecker chk = new VchChecker();
        if (chk.TransactionExists(VCH_TYPE, VCH_NO)) {
            update();
        } else {
            insert();
        }
    }

    /**
     * One model per ledger line, in the order the batches write them.
     */
    PosLedgerModel party = new PosLedgerModel();
    PosLedgerModel pos = new PosLedgerModel();
    PosLedgerModel tax = new PosLedgerModel();
    PosLedgerModel ext = new PosLedgerModel();
    PosLedgerModel adjst = new PosLedgerModel();
    PosLedgerModel roff = new PosLedgerModel();

    /**
     * Reassigned by each insert or update and closed in its finally block.
     */
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;

    String VCH_TYPE = "";
    String VCH_NO = "";

    /**
     * Binds the six lines into one batch against QUERY_INSERT and commits them together. On any
     * SQLException it rolls back and rethrows it wrapped in a RuntimeException, so true is the
     * only value returned.
     */
    private boolean insert() {
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            // With auto-commit off, the six inserts form one transaction, so a failure leaves none
            // of them.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(QUERY_INSERT);

            stmt.setLong(1, party.getLongdate());
            stmt.setString(2, party.getParticulars());
            stmt.setString(3, "");
            // The party line takes VCH_TYPE, which setParty copied from it; the other lines below
            // use their own model's voucher type.
            stmt.setString(4, VCH_TYPE);
            stmt.setString(5, VCH_NO);
            stmt.setLong(6, party.getLedgerId());
            stmt.setDouble(7, party.getCredit());
            stmt.setDouble(8, party.getDebit());
            // Every inserted line gets CRDR "Dr" and BALANCE 0.0, whatever its amounts.
            stmt.setString(9, "Dr");
            stmt.setDouble(10, 0.0d);
            // Creation and modification stamps both take the current milliseconds and
            // Application.USERNAME.
            stmt.setLong(11, System.currentTimeMillis());
            stmt.setString(12, Application.USERNAME);
            stmt.setLong(13, System.currentTimeMillis());
            stmt.setString(14, Application.USERNAME);
            // IS_ACTIVE is "NO" only when credit plus debit is exactly 0.00: credit 0 and debit
            // 250.0 gives "YES", while both 0 gives "NO".
            stmt.setString(15, party.getCredit() + party.getDebit() == 0.00d ? "NO" : "YES");
            stmt.addBatch();

            stmt.setLong(1, pos.getLongdate());
            stmt.setString(2, pos.getParticulars());
            stmt.setString(3, "");
            stmt.setString(4, pos.getVchType());
            stmt.setString(5, VCH_NO);
            stmt.setLong(6, pos.getLedgerId());
            stmt.setDouble(7, pos.getCredit());
            stmt.setDouble(8, pos.getDebit());
            stmt.setString(9, "Dr");
            stmt.setDouble(10, 0.0d);
            stmt.setLong(11, System.currentTimeMillis());
            stmt.setString(12, Application.USERNAME);
            stmt.setLong(13, System.currentTimeMillis());
            stmt.setString(14, Application.USERNAME);
            stmt.setString(15, pos.getCredit() + pos.getDebit() == 0.00d ? "NO" : "YES");
            stmt.addBatch();

            stmt.setLong(1, tax.getLongdate());
            stmt.setString(2, tax.getParticulars());
            stmt.setString(3, "");
            stmt.setString(4, tax.getVchType());
            stmt.setString(5, VCH_NO);
            stmt.setLong(6, tax.getLedgerId());
            stmt.setDouble(7, tax.getCredit());
            stmt.setDouble(8, tax.getDebit());
            stmt.setString(9, "Dr");
            stmt.setDouble(10, 0.0d);
            stmt.setLong(11, System.currentTimeMillis());
            stmt.setString(12, Application.USERNAME);
            stmt.setLong(13, System.currentTimeMillis());
            stmt.setString(14, Application.USERNAME);
            stmt.setString(15, tax.getCredit() + tax.getDebit() == 0.00d ? "NO" : "YES");
            stmt.addBatch();

            stmt.setLong(1, ext.getLongdate());
            stmt.setString(2, ext.getParticulars());
            stmt.setString(3, "");
            stmt.setString(4, ext.getVchType());
            stmt.setString(5, VCH_NO);
            stmt.setLong(6, ext.getLedgerId());
            stmt.setDouble(7, ext.getCredit());
            stmt.setDouble(8, ext.getDebit());
            stmt.setString(9, "Dr");
            stmt.setDouble(10, 0.0d);
            stmt.setLong(11, System.currentTimeMillis());
            stmt.setString(12, Application.USERNAME);
            stmt.setLong(13, System.currentTimeMillis());
            stmt.setString(14, Application.USERNAME);
            stmt.setString(15, ext.getCredit() + ext.getDebit() == 0.00d ? "NO" : "YES");
            stmt.addBatch();

            stmt.setLong(1, adjst.getLongdate());
            stmt.setString(2, adjst.getParticulars());
            stmt.setString(3, "");
            stmt.setString(4, adjst.getVchType());
            stmt.setString(5, VCH_NO);
            stmt.setLong(6, adjst.getLedgerId());
            stmt.setDouble(7, adjst.getCredit());
            stmt.setDouble(8, adjst.getDebit());
            stmt.setString(9, "Dr");
            stmt.setDouble(10, 0.0d);
            stmt.setLong(11, System.currentTimeMillis());
            stmt.setString(12, Application.USERNAME);
            stmt.setLong(13, System.currentTimeMillis());
            stmt.setString(14, Application.USERNAME);
            stmt.setString(15, adjst.getCredit() + adjst.getDebit() == 0.00d ? "NO" : "YES");
            stmt.addBatch();

            stmt.setLong(1, roff.getLongdate());
            stmt.setString(2, roff.getParticulars());
            stmt.setString(3, "");
            stmt.setString(4, roff.getVchType());
            stmt.setString(5, VCH_NO);
            stmt.setLong(6, roff.getLedgerId());
            stmt.setDouble(7, roff.getCredit());
            stmt.setDouble(8, roff.getDebit());
            stmt.setString(9, "Dr");
            stmt.setDouble(10, 0.0d);
            stmt.setLong(11, System.currentTimeMillis());
            stmt.setString(12, Application.USERNAME);
            stmt.setLong(13, System.currentTimeMillis());
            stmt.setString(14, Application.USERNAME);
            stmt.setString(15, roff.getCredit() + roff.getDebit() == 0.00d ? "NO" : "YES");
            stmt.addBatch();

            // Sends all six inserts together; rows.length is the number of statements in the
            // batch, so the message prints 6 on success.
            int[] rows = stmt.executeBatch();
            conn.commit();
            System.out.println(rows.length + " Rows Created");
            ok = true;

        } catch (SQLException ex) {
            // Rollback errors are ignored so the original SQLException is the one rethrown.
            try {
                conn.rollback();
            } catch (SQLException e) {
            }
            System.out.println("" + ex.toString());
            ok = false;
            throw new RuntimeException(ex);
        } finally {
            // Auto-commit is restored before closing; an error here is swallowed, and a pending
            // exception from the catch block still propagates.
            try {
                conn.setAutoCommit(true);
                stmt.close();
                conn.close();
            } catch (SQLException e) {

            }
        }
        return ok;
    }

    /**
     * Rewrites the six lines already saved for this voucher through QUERY_UPDATE in one
     * transaction. Each row is matched by its line's voucher type and VCH_NO; a line that matches
     * no row changes nothing and raises no error.
     */
    private boolean update() {
        boolean ok = false;

        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // Nine SET values come first, then the two WHERE keys as parameters 10 and 11. CRDR,
            // BALANCE and the creation stamps stay as inserted.
            stmt = conn.prepareStatement(QUERY_UPDATE);

            stmt.setLong(1, party.getLongdate());
            stmt.setString(2, party.getParticulars());
            stmt.setString(3, "");
            stmt.setLong(4, party.getLedgerId());
            stmt.setDouble(5, party.getCredit());
            stmt.setDouble(6, party.getDebit());
            stmt.setLong(7, System.currentTimeMillis());
            stmt.setString(8, Application.USERNAME);
            // Uses the same IS_ACTIVE rule as insert, so zeroing a line's amounts marks its row
            // "NO" rather than deleting it.
            stmt.setString(9, party.getCredit() + party.getDebit() == 0.00d ? "NO" : "YES");
            // The party key uses party.getVchType(), which equals VCH_TYPE because setParty copied
            // it.
            stmt.setString(10, party.getVchType());
            stmt.setString(11, VCH_NO);
            stmt.addBatch();
            // ------------ pos
            stmt.setLong(1, pos.getLongdate());
            stmt.setString(2, pos.getParticulars());
            stmt.setString(3, "");
            stmt.setLong(4, pos.getLedgerId());
            stmt.setDouble(5, pos.getCredit());
            stmt.setDouble(6, pos.getDebit());
            stmt.setLong(7, System.currentTimeMillis());
            stmt.setString(8, Application.USERNAME);
            stmt.setString(9, pos.getCredit() + pos.getDebit() == 0.00d ? "NO" : "YES");
            stmt.setString(10, pos.getVchType());
            stmt.setString(11, VCH_NO);
            stmt.addBatch();
            // -------------------------- tax
            stmt.setLong(1, tax.getLongdate());
            stmt.setString(2, tax.getParticulars());
            stmt.setString(3, "");
            stmt.setLong(4, tax.getLedgerId());
            stmt.setDouble(5, tax.getCredit());
            stmt.setDouble(6, tax.getDebit());
            stmt.setLong(7, System.currentTimeMillis());
            stmt.setString(8, Application.USERNAME);
            stmt.setString(9, tax.getCredit() + tax.getDebit() == 0.00d ? "NO" : "YES");
            stmt.setString(10, tax.getVchType());
            stmt.setString(11, VCH_NO);
            stmt.addBatch();
            // --------------------------------------- ext

            stmt.setLong(1, ext.getLongdate());
            stmt.setString(2, ext.getParticulars());
            stmt.setString(3, "");
            stmt.setLong(4, ext.getLedgerId());
            stmt.setDouble(5, ext.getCredit());
            stmt.setDouble(6, ext.getDebit());
            stmt.setLong(7, System.currentTimeMillis());
            stmt.setString(8, Application.USERNAME);
            stmt.setString(9, ext.getCredit() + ext.getDebit() == 0.00d ? "NO" : "YES");
            stmt.setString(10, ext.getVchType());
            stmt.setString(11, VCH_NO);
            stmt.addBatch();
            // ---------------------------------- adjst
            stmt.setLong(1, adjst.getLongdate());
            stmt.setString(2, adjst.getParticulars());
            stmt.setString(3, "");
            stmt.setLong(4, adjst.getLedgerId());
            stmt.setDouble(5, adjst.getCredit());
            stmt.setDouble(6, adjst.getDebit());
            stmt.setLong(7, System.currentTimeMillis());
            stmt.setString(8, Application.USERNAME);
            stmt.setString(9, adjst.getCredit() + adjst.getDebit() == 0.00d ? "NO" : "YES");
            stmt.setString(10, adjst.getVchType());
            stmt.setString(11, VCH_NO);
            stmt.addBatch();
            // ------------------------------------- roff

            stmt.setLong(1, roff.getLongdate());
            stmt.setString(2, roff.getParticulars());
            stmt.setString(3, "");
            stmt.setLong(4, roff.getLedgerId());
            stmt.setDouble(5, roff.getCredit());
            stmt.setDouble(6, roff.getDebit());
            stmt.setLong(7, System.currentTimeMillis());
            stmt.setString(8, Application.USERNAME);
            stmt.setString(9, roff.getCredit() + roff.getDebit() == 0.00d ? "NO" : "YES");
            stmt.setString(10, roff.getVchType());
            stmt.setString(11, VCH_NO);
            stmt.addBatch();

            // The per-statement counts are discarded, so the message prints even if some lines
            // matched no row.
            stmt.executeBatch();
            conn.commit();
            System.out.println("Ledger Account udpated");

        } catch (SQLException ex) {
            try {
                // As in insert, a failed batch is rolled back and rethrown wrapped in a
                // RuntimeException.
                conn.rollback();
            } catch (SQLException e) {
            }
            System.out.println("" + ex.toString());
            ok = false;
            throw new RuntimeException(ex);
        } finally {
            try {
                conn.setAutoCommit(true);
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
}
