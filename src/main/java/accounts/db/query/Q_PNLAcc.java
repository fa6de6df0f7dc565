/*
 * Holds SQL for profit-and-loss figures: stock values from two views and ledger balance sums from
 * V_PNLAC_LEDGERS. Each ledger-sum query takes a start and end bound as a half-open range. It
 * matches a fixed group id as either the ledger's own group or its parent group.
 */
package accounts.db.query;

public interface Q_PNLAcc {
       // STOCK A/C OPENING IS CALCULATED FROM VIEW V_PNLAC_OPENING_STOCK
    
    String V_PNLAC_OPENING_STOCK = "V_PNLAC_OPENING_STOCK";
    String V_PNLAC_STOCK_IO = "V_PNLAC_STOCK_IO";
    String V_PNLAC_LEDGERS = "V_PNLAC_LEDGERS";
    
    String LOAD_ITEM_OPENING = "SELECT SUM(OPENING_VALUE) AS OPENING_VALUE FROM " + V_PNLAC_OPENING_STOCK + " ";
    /**
     * Sums all stock movement before the start bound and returns it under the name CLOSING_VALUE.
     * With start S, a row dated exactly S is left out here but counted by LOAD_DURATION_CLOSING
     * with start S, so no row is counted in both.
     */
    String LOAD_DURATION_OPENING = "SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE FROM "
                                 + "" + V_PNLAC_STOCK_IO + " WHERE LONGDATE < ? ";
    String LOAD_DURATION_CLOSING = "SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE FROM "
                                 + "" + V_PNLAC_STOCK_IO + " WHERE LONGDATE >= ?  AND LONGDATE < ? ";
    
    /**
     * Takes no parameters and sums every row of the view.
     */
    String LOAD_LEDGER_SUM= "SELECT  SUM(BALANCE) AS BALANCE FROM " + V_PNLAC_LEDGERS + " ";
    /**
     * SUM yields NULL when no row falls in the range, so readers get NULL rather than 0.
     */
    String LOAD_SALE_AC = "SELECT  SUM(BALANCE) AS BALANCE FROM " + V_PNLAC_LEDGERS +" "
                        + " WHERE "
                        + " ( PARENT_GROUP_ID = 11 OR LEDGER_GROUP = 11 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";
    String LOAD_PURCHASE_AC = "SELECT  SUM(BALANCE) AS BALANCE FROM " + V_PNLAC_LEDGERS +" "
                        + " WHERE "
                        + " ( PARENT_GROUP_ID = 10 OR LEDGER_GROUP = 10 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";
    
    
    String LOAD_DIRECT_EXP = "SELECT  SUM(BALANCE) AS BALANCE FROM " + V_PNLAC_LEDGERS +" "
                        + " WHERE "
                        + " ( PARENT_GROUP_ID = 29 OR LEDGER_GROUP = 29 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";
    String LOAD_INDIRECT_EXP = "SELECT  SUM(BALANCE) AS BALANCE FROM " + V_PNLAC_LEDGERS +" "
                        + " WHERE "
                        + " ( PARENT_GROUP_ID = 5 OR LEDGER_GROUP = 5 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";
    String LOAD_DIRECT_INC = "SELECT  SUM(BALANCE) AS BALANCE FROM " + V_PNLAC_LEDGERS +" "
                        + " WHERE "
                        + " ( PARENT_GROUP_ID = 30 OR LEDGER_GROUP = 30 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";
    String LOAD_INDIRECT_INC = "SELECT  SUM(BALANCE) AS BALANCE FROM " + V_PNLAC_LEDGERS +" "
                        + " WHERE "
                        + " ( PARENT_GROUP_ID = 6 OR LEDGER_GROUP = 6 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ";
    
}
