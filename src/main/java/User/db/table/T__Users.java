package User.db.table;

/**
 * Tables of the users and of their logins.
 */
public interface T__Users {

    String TABLE_USERS = "USERS";
    /**
     * The view that user rows are read through; TABLE_USERS holds them.
     */
    String VIEW_USERS = "VIEW_USERS";
    String TABLE_USER_LOGIN = "USER_LOGIN";
}
