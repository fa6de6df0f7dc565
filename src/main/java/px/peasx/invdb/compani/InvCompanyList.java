/*
 * Keeps one static, shared list of all INVENTORY_COMPANY rows in ID order. loadAll runs the query
 * and, in its callback, replaces the whole list with the mapped InvCompany objects.
 */
package px.peasx.invdb.compani;

import app.db.query.DbLoader;
import app.db.query.Result;

import java.util.ArrayList;

import px.peasx.models.inv.InvCompany;

public class InvCompanyList {

    public static ArrayList<InvCompany> companyList =  new ArrayList<>();

    /*FETCH COMPANY LIST*/
    public static void loadAll() {
        String QUERY = "SELECT * FROM INVENTORY_COMPANY ORDER BY ID ASC";
        DbLoader loader = new DbLoader()
                .setQuery(QUERY);
        loader.load(res -> {
            Result<InvCompany> res2 = new Result(InvCompany.class, res)
                    .build();
            companyList = res2.getList();
        });
    }
}
