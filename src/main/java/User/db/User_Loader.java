/*
 * Reads user records from the VIEW_USERS view. Most lookups build a DbLoader with bound parameters
 * and receive the ResultSet in an OnLoad callback. That callback maps rows to Users through Result
 * and stores them in the userList or user field, which the method then returns. UserExists instead
 * opens its own JDBC connection.
 */
package User.db;

import User.models.Users;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class User_Loader {

  /**
   * Callbacks write results here and the methods return them afterwards. Each method resets its
   * field first, so a lookup that never reaches its callback returns an empty list or a blank
   * Users rather than an earlier result.
   */
  ArrayList<Users> userList = new ArrayList<>();
  Users user = new Users();

  Connection conn = null;
  PreparedStatement stmt = null;
  Statement statement = null;
  ResultSet rs = null;

  public ArrayList<Users> loadAll() {

    userList = new ArrayList<>();

    String query = "SELECT * FROM VIEW_USERS ";

    DbLoader loader = new DbLoader().setQuery(query);

    loader.load(new OnLoad() {

      @Override
      public void result(ResultSet rs) {
        userList = getUsers(rs);

      }
    });

    return userList;

  }

  public Users loadById(long id) {

    user = new Users();

    // Matches on PEASX_ID, not on the ID column that setModel reads.
    String query = "SELECT * FROM VIEW_USERS WHERE PEASX_ID = ? ";
    DbLoader loader = new DbLoader().setQuery(query)
        .bindParam(1, id);

    loader.load(new OnLoad() {

      @Override
      public void result(ResultSet rs) {
        user = getUser(rs);

      }
    });

    return user;

  }

  public Users loadByPhone(String byEmailPhone) {

    user = new Users();

    // The same value is bound to both placeholders, so one string finds a user by either email or
    // phone number.
    String query = "SELECT * FROM VIEW_USERS WHERE EMAIL = ? OR PHONE_NO = ? ";
    DbLoader loader = new DbLoader().setQuery(query)
        .bindParam(1, byEmailPhone)
        .bindParam(2, byEmailPhone);

    loader.load(new OnLoad() {

      @Override
      public void result(ResultSet rs) {
        user = getUser(rs);

      }
    });

    return user;

  }

  public Users byEmail(String email) {

    user = new Users();

    String query = "SELECT * FROM VIEW_USERS WHERE EMAIL = ? ";

    DbLoader loader = new DbLoader().setQuery(query)
        .bindParam(1, email);

    loader.load(new OnLoad() {

      @Override
      public void result(ResultSet rs) {
        user = getUser(rs);

      }
    });

    return user;

  }

  public Users byPhone(String phone) {

    user = new Users();

    String query = "SELECT * FROM VIEW_USERS WHERE PHONE_NO = ? ";
    DbLoader loader = new DbLoader().setQuery(query)
        .bindParam(1, phone);

    loader.load(new OnLoad() {

      @Override
      public void result(ResultSet rs) {
        user = getUser(rs);

      }
    });

    return user;

  }

  public boolean UserExists(String userName) {

    boolean isUser = false;

    String query = "SELECT * FROM VIEW_USERS WHERE USERNAME = ? ";

    try {
      conn = new Kanexon().db();
      // Uses a scroll-insensitive, read-only cursor; only the first next() is checked, so any
      // matching row makes the name count as existing.
      stmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      stmt.setString(1, userName);

      rs = stmt.executeQuery();

      if (rs.next()) {
        isUser = true;
      }

    } catch (SQLException se) {
      // a failed lookup counts as no such user
    } finally {

      // The connection is closed before the result set and statement; each close is skipped when
      // its object was never created.
      try {
        if (conn != null)
          conn.close();
        if (rs != null)
          rs.close();
        if (stmt != null)
          stmt.close();

      } catch (SQLException ex) {
      }
    }

    return isUser;

  }

  public Users LogIn(String userName, String password) {

    user = new Users();

    // The login name may be either an email or a phone number, and the password must equal the
    // stored value exactly.
    String query = "SELECT * FROM VIEW_USERS WHERE ( EMAIL = ? OR PHONE_NO = ? ) AND PASSWORD = ? ";

    DbLoader loader = new DbLoader().setQuery(query)
        .bindParam(1, userName)
        .bindParam(2, userName)
        .bindParam(3, password);

    loader.load(new OnLoad() {

      @Override
      public void result(ResultSet rs) {

        user = getUser(rs);

      }
    });

    return user;

  }

  public int getUserCount() {

    int total = 0;

    String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_USERS ";

    DbLoader loader = new DbLoader().setQuery(query);
    total = loader.getCount();

    return total;

  }

  private Users setModel(Users usr, ResultSet rs) throws SQLException {

    // Only the first row is read; with no row, the passed model is returned unchanged.
    if (rs.next()) {

      usr.setId(rs.getLong("ID"));
      usr.setUserName(rs.getString("USERNAME"));
      usr.setEmpID(rs.getLong("EMP_ID"));
      usr.setPassword(rs.getString("PASSWORD"));
      usr.setAccess(rs.getString("ACCESS"));
      usr.setCreateOn(rs.getLong("CREATE_ON"));
      usr.setIsActive(rs.getString("IS_ACTIVE"));

      System.out.println("USER ID: " + usr.getId());
      System.out.println("USER NAME: " + usr.getUserName());
    }

    return usr;

  }

  /**
   * Result maps the ResultSet to Users; getUser takes one model from it and getUsers the whole
   * list.
   */
  public Users getUser(ResultSet rs) {

    Result<Users> result = new Result<Users>(Users.class)
        .setResult(rs)
        .build();

    return result.getModel();

  }

  public ArrayList<Users> getUsers(ResultSet rs) {

    Result<Users> result = new Result<Users>(Users.class)
        .setResult(rs)
        .build();

    return result.getList();

  }

}
