/*
 * Holds SQL text for the debit-note and credit-note master views. Each view has an unfiltered
 * select and a date-range select whose two ? bounds are both inclusive, with the newest LONGDATE
 * first.
 */
package px.peasx.posdb.query;

public interface Q_CRDRNote {

    //Debit note & Credit note for Invoices
    String V_DEBIT_NOTE_INV = "VIEW_DRNOTE_MASTER";
    String V_CREDIT_NOTE_INV = "VIEW_CRNOTE_MASTER";
      
    String SELECT_DR_NOTE = "SELECT * FROM " + V_DEBIT_NOTE_INV;
     String SELECT_CR_NOTE = "SELECT * FROM " + V_CREDIT_NOTE_INV;
    String SELECT_DR_NOTE_DATEWISE = "SELECT * FROM " + V_DEBIT_NOTE_INV + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    String SELECT_CR_NOTE_DATEWISE = "SELECT * FROM " + V_CREDIT_NOTE_INV + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    
}
