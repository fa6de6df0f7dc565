/*
 * Loads inventory category rows from VIEW_INVENTORY_CATEGORY as InvCategory lists. Each load
 * method picks a query, binds its parameter into the loader field and returns this, so calls chain
 * as loadX(...).getList(). getList then runs the query and maps the result set.
 */
package px.peasx.invdb.category;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.inv.InvCategory;

public class CategoryList implements Q_Category {

    public CategoryList loadGroup() {
        loader = new DbLoader().setQuery(SELECT_ALL_GROUPS);
        return this;
    }

    public CategoryList loadCategory() {
        loader = new DbLoader().setQuery(SELECT_ALL_CATEGORIES);
        return this;
    }

    public CategoryList loadCategory(long groupId) {
        loader = new DbLoader().setQuery(SELECT_CATEGORIES).bindParam(1, groupId);
        return this;
    }
    
    public CategoryList loadGroupSearch(String search) {
        // The term is wrapped in % for a substring match, so a % or _ typed in the search also
        // acts as a LIKE wildcard.
        loader = new DbLoader().setQuery(SELECT_GRP_SEARCH).bindParam(1, "%" + search + "%");
        return this;
    }
    
    public CategoryList loadCategorySearch(String search) {
        loader = new DbLoader().setQuery(SELECT_CAT_SEARCH).bindParam(1, "%" + search + "%");
        return this;
    }

    /**
     * A load method must be called first, since loader is null on a fresh instance.
     */
    public ArrayList<InvCategory> getList() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvCategory> result = new Result(InvCategory.class).setResult(rs).build();
                catList = result.getList();
            }
        });
        // Returns whatever the callback last stored in catList, so a reused instance keeps its
        // earlier list if no new result is stored.
        return catList;
    }

    ArrayList<InvCategory> catList;
    DbLoader loader;
}
