package User.db;

import User.db.table.T__Users;

import app.db.query.DbUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import sync.db.SyncSave;

/**
 * Records the session of the logged-in user in USER_LOGIN, and queues the row for the login
 * history that sync.push.LoginHistory sends to the CRM.
 */
public class UserLogin_Save implements T__Users {

    /**
     * Static, so the id outlives the instance: logoutSystem on a new object still closes the row
     * that login wrote.
     */
    static long loginId = 0;

    public void login() {
        Map cols = new HashMap();
        cols.put("USER_ID", Application.PEASX_USER_ID);
        cols.put("USERNAME", Application.USERNAME);
        cols.put("DEVICE_ID", Application.DEVICE_ID);
        cols.put("LOGIN_ON", System.currentTimeMillis());
        cols.put("LOGOUT_ON", 0L);
        loginId = new DbUpdater().setQuery(TABLE_USER_LOGIN, cols, true).executeAndGetId();
        // A non-positive id queues nothing and leaves logoutSystem with nothing to do.
        if (loginId > 0) {
            new SyncSave().addSync(TABLE_USER_LOGIN, loginId);
        }
    }

    /**
     * Stamps the logout on this session's row; a second call does nothing.
     */
    public void logoutSystem() {
        if (loginId <= 0) {
            return;
        }
        new DbUpdater().setQuery("UPDATE " + TABLE_USER_LOGIN + " SET LOGOUT_ON = ? WHERE ID = ?")
                .bindParam(System.currentTimeMillis()).bindParam(loginId).executeRow();
        new SyncSave().addSync(TABLE_USER_LOGIN, loginId);
        loginId = 0;
    }
}
