/*
 * A modal login dialog asks for an email or phone and a password, checks them through
 * User_Loader.LogIn, and on a match stores the user's name and ID in Application's static fields.
 * The caller gets the result from isLoggedIn, which shows the dialog and waits until it is
 * disposed. Enter in the user field moves focus to the password field, and Enter in the password
 * field or the Login button runs logIn. A failed attempt keeps the dialog open for another try.
 */
package app_config.ui;

import User.db.User_Loader;
import User.models.Users;

import conf.Application;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Asks for the email or phone number and the password of a user (User_Loader.LogIn). A user
 * found becomes Application.USERNAME / PEASX_USER_ID.
 */
public class Login extends JDialog {

    /**
     * Set to true only by a successful logIn, so Cancel or closing the window leaves it false.
     */
    boolean loggedIn = false;

    public Login(Frame owner) {
        // The true argument makes the dialog modal, which is what lets isLoggedIn block until it
        // closes.
        super(owner, "Login", true);
        initComponents();
        btnLogin.addActionListener(e -> logIn());
        tf_password.addActionListener(e -> logIn());
        tf_user.addActionListener(e -> tf_password.requestFocusInWindow());
        btnCancel.addActionListener(e -> dispose());
    }

    /**
     * Shows the dialog until a user logs in or it is closed; true when a user logged in.
     */
    public boolean isLoggedIn() {
        // Because the dialog is modal, setVisible returns only after dispose, so the flag read
        // next is final.
        setVisible(true);
        return loggedIn;
    }

    private void logIn() {
        // The user text is trimmed but the password is passed exactly as typed, converted from its
        // char array.
        Users user = new User_Loader().LogIn(tf_user.getText().trim(), new String(tf_password.getPassword()));
        // Any ID of 0 or less counts as wrong credentials.
        if (user.getId() > 0) {
            Application.USERNAME = user.getUserName();
            Application.PEASX_USER_ID = user.getPeasxID();
            loggedIn = true;
            dispose();
        } else {
            // The dialog stays open, and selecting the password lets the next typing replace it.
            l_msg.setText("Wrong email/phone or password");
            tf_password.selectAll();
            tf_password.requestFocusInWindow();
        }
    }

    private void initComponents() {
        // The title-bar close disposes the dialog, which ends the modal wait with loggedIn still
        // false.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        tf_user = new JTextField(20);
        tf_password = new JPasswordField(20);
        btnLogin = new JButton("Login");
        btnCancel = new JButton("Cancel");
        // A single space keeps the label's row height before any message is shown.
        l_msg = new JLabel(" ");
        l_msg.setForeground(Color.red);

        getContentPane().setLayout(new GridBagLayout());
        Insets in = new Insets(6, 10, 6, 10);
        // Column 0 holds the labels, the fields span columns 1 and 2, the message spans all three
        // columns, and the buttons sit on row 3 in columns 1 and 2.
        getContentPane().add(new JLabel("Email or phone"), new GridBagConstraints(0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        getContentPane().add(tf_user, new GridBagConstraints(1, 0, 2, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
        getContentPane().add(new JLabel("Password"), new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        getContentPane().add(tf_password, new GridBagConstraints(1, 1, 2, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
        getContentPane().add(l_msg, new GridBagConstraints(0, 2, 3, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
        // Weight 1 on the Login column with an EAST anchor pushes both buttons to the right edge.
        getContentPane().add(btnLogin, new GridBagConstraints(1, 3, 1, 1, 1, 0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, in, 0, 0));
        getContentPane().add(btnCancel, new GridBagConstraints(2, 3, 1, 1, 0, 0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, in, 0, 0));
        // Enter on a component with no action of its own presses Login.
        getRootPane().setDefaultButton(btnLogin);
        // pack must come before setLocationRelativeTo so that centring uses the final size.
        pack();
        setLocationRelativeTo(getOwner());
    }

    JTextField tf_user;
    JPasswordField tf_password;
    JButton btnLogin;
    JButton btnCancel;
    JLabel l_msg;
}
