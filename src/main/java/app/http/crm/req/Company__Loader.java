package app.http.crm.req;

import Company.localdb.CompanyData;
import Company.localdb.Company_Model;

import app.http.connect.Http_Post;
import app.http.connect.JParser;
import app.http.connect.MySQLQuery;
import app.http.crm.tbls.T__Company;
import app.http.urls.CommonUrls;

/**
 * This company as the CRM knows it: the local company with the columns the CRM owns (validity,
 * licence, last backup) taken from the CRM's answer. Without an answer the validity counts as
 * expired (stored negated, as Company_Save does), whatever the local row says.
 */
public class Company__Loader implements CommonUrls, T__Company {

    public Company_Model loadThisCompany() {
        // Starts from the local row, so columns the CRM doesn't own keep their local values.
        Company_Model company = CompanyData.getCompany();
        MySQLQuery query = new MySQLQuery(CRM_COMPANY).selectAll().where("ID = " + company.getId());
        String response = new Http_Post().setUrl(CRM_GET_ROW).setData(query.getParam()).getJSON();

        JParser<Company_Model> parser = new JParser<>(Company_Model.class).setString(response);
        // Only the four CRM-owned columns are taken from the answer.
        if (parser.getIntSuccess() > 0) {
            Company_Model crm = parser.getModel();
            company.setValidTill(crm.getValidTill());
            company.setIsLicenced(crm.getIsLicenced());
            company.setLicencedDate(crm.getLicencedDate());
            company.setLastBackup(crm.getLastBackup());
        } else {
            // -abs, not plain negation, keeps the value negative over repeated failures: 500 and
            // -500 both become -500.
            company.setValidTill(-Math.abs(company.getValidTill()));
        }
        return company;
    }
}
