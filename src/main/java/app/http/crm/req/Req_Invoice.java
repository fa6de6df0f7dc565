package app.http.crm.req;

import Company.localdb.CompanyData;

import app.http.connect.Http_Post;
import app.http.connect.JSONParser;
import app.http.urls.CommonUrls;

import java.util.Map;

/**
 * The CRM's invoices to this company.
 */
public class Req_Invoice implements CommonUrls {

    /**
     * The amount this company has not paid yet; 0 when the CRM gives no answer.
     */
    public double getUnpaid() {
        String response = new Http_Post().setUrl(CRM_UNPAID_INVOICES)
                .setData(Map.of("COMPANY_ID", CompanyData.getCompany().getId())).getJSON();
        JSONParser parser = new JSONParser(response).parse();
        // A failure and a missing UNPAID both give 0, the same as nothing owed.
        return parser.getIntSuccess() > 0 ? parser.getJson().optDouble("UNPAID", 0) : 0;
    }
}
