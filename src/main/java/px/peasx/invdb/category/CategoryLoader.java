/*
 * Fetches one InvCategory from the category view, either by ID or by exact name. getById or
 * getByName prepares the loader field and returns this, then get runs the query and keeps the
 * mapped model.
 */
package px.peasx.invdb.category;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

import px.peasx.models.inv.InvCategory;

public class CategoryLoader implements Q_Category {

    public CategoryLoader getById(long id) {
        loader = new DbLoader().setQuery(LOAD_BY_ID).bindParam(1, id);        
        return this;
    }
    
    public CategoryLoader getByName(String name) {
        loader = new DbLoader().setQuery(LOAD_BY_NAME).bindParam(1, name);        
        return this;
    }

    public InvCategory get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvCategory> result = new Result(InvCategory.class).setResult(rs).build();
                category = result.getModel();
            }
        });

        // This is null on a fresh instance when the callback has not set category.
        return category;
    }

    DbLoader loader;
    InvCategory category;
}
