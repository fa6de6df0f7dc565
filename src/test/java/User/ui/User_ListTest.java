package User.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import User.db.User_Loader;
import User.models.Users;

import org.junit.jupiter.api.Test;

import testsupport.TestDb;

/**
 * A user added in the User Manager is listed and can log in with the email and
 * password, as the login at start does; a wrong password finds no one.
 */
class User_ListTest {

    @Test
    void addsAUserWhoCanLogIn() {
        TestDb.use();
        // nanoTime makes the email new on each run, so a user left by an earlier run in the same
        // database does not clash.
        String email = "cashier" + System.nanoTime() + "@shop.test";
        User_List screen = new User_List();
        screen.edit(new Users());
        screen.TF_Name.setText("Cashier");
        screen.TF_Email.setText(email);
        screen.TF_Password.setText("s3cret");
        screen.save();

        boolean listed = false;
        for (int row = 0; row < screen.model.getRowCount(); row++) {
            // In the list model, column 3 holds the email and column 1 the name.
            listed |= screen.model.getValueAt(row, 3).equals(email) && screen.model.getValueAt(row, 1).equals("Cashier");
        }
        assertTrue(listed);
        Users user = new User_Loader().LogIn(email, "s3cret");
        assertTrue(user.getId() > 0);
        assertEquals("Cashier", user.getUserName());
        // A failed login gives a user with id 0, not null.
        assertEquals(0, new User_Loader().LogIn(email, "wrong").getId());
    }
}
