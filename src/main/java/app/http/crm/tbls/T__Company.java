package app.http.crm.tbls;

/**
 * The CRM's table of companies and the columns that the CRM owns: the subscription, the
 * licence and the last cloud backup.
 */
public interface T__Company {

    /**
     * TABLE values and SET.<column> names for a MySQLQuery.
     */
    String CRM_COMPANY = "COMPANY";
    String CRM_RENEWAL = "COMPANY_RENEWAL";
    String VALID_TILL = "VALID_TILL";
    String LAST_BACKUP = "LAST_BACKUP";
}
