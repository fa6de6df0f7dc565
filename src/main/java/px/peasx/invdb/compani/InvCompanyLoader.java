/*
 * Fetches one INVENTORY_COMPANY row by ID and maps it into the company field, which getById then
 * returns.
 */
package px.peasx.invdb.compani;

import app.db.query.DbLoader;
import app.db.query.Result;

import px.peasx.models.inv.InvCompany;

public class InvCompanyLoader {

    /*FETCH COMPANY BY COMPANY ID*/
    public InvCompany getById(long id) {
        String QUERY = "SELECT * FROM INVENTORY_COMPANY WHERE ID = ? ";
        DbLoader loader = new DbLoader()
                .setQuery(QUERY)
                .bindParam(1, id);
        loader.load(res -> {
            Result<InvCompany> res2 = new Result(InvCompany.class, res)
                    .build();
            company = res2.getModel();
        });
        return company;
    }

    /**
     * Starts as an empty InvCompany, so a lookup whose callback never assigns returns this object
     * instead of null.
     */
    InvCompany company = new InvCompany();
}
