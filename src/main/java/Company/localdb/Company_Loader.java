/*
 * Loads the company by running QUERY_LOAD_COMPANY through DbLoader, whose callback converts the
 * ResultSet into a Company_Model via Result.
 */
package Company.localdb;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class Company_Loader {
    
    Company_Model company = new Company_Model();
    
    public Company_Model getCurrentCompany(){
        
        DbLoader loader = new DbLoader().setQuery(Company_Model.QUERY_LOAD_COMPANY);
        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                company = setModel(rs);
            }
        });
        
        // Returns whatever the callback stored; if it has not run by now, this is the earlier
        // model, initially a default Company_Model.
        return company;
    }
    
    private Company_Model setModel(ResultSet rs){
        Result<Company_Model> result = new Result<Company_Model>(Company_Model.class).setResult(rs).build();
        return result.getModel();
    }
}
