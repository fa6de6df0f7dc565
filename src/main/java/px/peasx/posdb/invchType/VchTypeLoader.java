/*
 * Reads active voucher types from INV_VOUCHER_TYPES. byGroup or byName first builds a DbLoader
 * with its filter and returns this so calls can be chained. getType or getList then runs that
 * loader and returns the field its callback filled. getAll runs on its own and does not use that
 * loader.
 */
package px.peasx.posdb.invchType;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherType;

public class VchTypeLoader {

    /**
     * Sets up the query but does not run it, and replaces any loader set up before.
     */
    public VchTypeLoader byGroup(String groupName) {
        String query = "SELECT * FROM INV_VOUCHER_TYPES WHERE GROUP_NAME = ? AND IS_ACTIVE = 'YES' ";
        loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, groupName);

        return this;
    }

    public VchTypeLoader byName(String vchName) {
        String query = "SELECT * FROM INV_VOUCHER_TYPES WHERE VOUCHER_NAME = ? AND IS_ACTIVE = 'YES' ";
        loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, vchName);

        return this;
    }

    /**
     * Needs byGroup or byName to have run first, because otherwise loader is null. The callback
     * stores the single mapped row in vchType, and the method returns that field after load, so
     * the result is whatever the callback last assigned.
     */
    public InvVoucherType getType() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherType> result = new Result<>(InvVoucherType.class)
                        .setResult(rs)
                        .build();
                vchType = result.getModel();
            }
        });

        return vchType;

    }

    /**
     * Same pattern as getType, but the callback stores every mapped row in typeList.
     */
    public ArrayList<InvVoucherType> getList() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherType> result = new Result<>(InvVoucherType.class)
                        .setResult(rs)
                        .build();
                typeList = result.getList();
            }
        });
        return typeList;
    }

    //  All
    public ArrayList<InvVoucherType> getAll() {
        String query = "SELECT * FROM INV_VOUCHER_TYPES WHERE IS_ACTIVE = 'YES' ORDER BY ID ASC ";
        DbObject<InvVoucherType> listLoader = new DbObject<>(InvVoucherType.class);
        listLoader.setQuery(query);
        return listLoader.getAll();
    }

    DbLoader loader;
    InvVoucherType vchType;
    ArrayList<InvVoucherType> typeList;
}
