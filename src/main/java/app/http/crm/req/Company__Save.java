package app.http.crm.req;

import Company.localdb.CompanyData;

import app.http.connect.Http_Post;
import app.http.connect.MySQLQuery;
import app.http.crm.tbls.T__Company;
import app.http.urls.CommonUrls;

/**
 * Writes this company's CRM-owned columns on the CRM; the CRM decides whether it takes them.
 */
public class Company__Save implements CommonUrls, T__Company {

    /**
     * Asks the CRM to extend the subscription to the given time; returns the CRM's answer.
     */
    public String updateSubscription(long validTill) {
        return update(VALID_TILL, validTill);
    }

    /**
     * Stamps the time of the last cloud backup on the CRM.
     */
    public String updateLastBackup() {
        // Epoch milliseconds, the same unit Check_Company compares VALID_TILL against.
        return update(LAST_BACKUP, System.currentTimeMillis());
    }

    /**
     * Sends SET.<column> with WHERE ID = <local id>. The raw answer is returned for the caller to
     * check SUCCESS.
     */
    private String update(String column, Object value) {
        MySQLQuery query = new MySQLQuery(CRM_COMPANY).set(column, value)
                .where("ID = " + CompanyData.getCompany().getId());
        return new Http_Post().setUrl(CRM_UPDATE_ROW).setData(query.getParam()).getJSON();
    }
}
