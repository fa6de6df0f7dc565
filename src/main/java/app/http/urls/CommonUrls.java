/*
 * Constants only; implementing classes such as Company__Loader and Req_Invoice pass them
 * unqualified to Http_Post.setUrl.
 */
package app.http.urls;

/**
 * Addresses of the maker's CRM server.
 */
public interface CommonUrls {

    String CRM_GET_ROW = "http://crm.example:8080/crm/db/get_row";
    String CRM_UPDATE_ROW = "http://crm.example:8080/crm/db/update_row";
    String CRM_INSERT_ROW = "http://crm.example:8080/crm/db/insert_row";
    String CRM_UNPAID_INVOICES = "http://crm.example:8080/crm/invoice/unpaid";
    /**
     * Unlike the four above, this one names another host.
     */
    String RESTORE_S3_TO_EC2 = "http://crm-server.example:8080/crm/backup/restore";
}
