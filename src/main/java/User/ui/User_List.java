/*
 * Keeps the loaded users in a list in the same order as the table rows, plus one Users object,
 * editing, that the form reads from and writes into. Selecting a row copies that user into the
 * form, and NEW swaps in a blank user. SAVE and DELETE write through User_Save, then reload the
 * list and table together and reset the form to a blank user, so the next save creates rather than
 * overwrites.
 */
package User.ui;

import User.db.User_Loader;
import User.db.User_Save;
import User.models.Users;

import app.db.query.DbLoader;

import app_config.ui.SetupFrame;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import styles.TF;

import uistyle.table.style.TableStyle;

/**
 * The users who may log in. A user logs in with the email or phone number and the password; once
 * a user exists, the start asks for a login.
 */
public class User_List extends SetupFrame {

    public User_List() {
        super("USER MANAGER");
        TF_Name = field("USER NAME", tf());
        TF_Phone = field("PHONE NO", tf());
        TF_Email = field("EMAIL", tf());
        TF_Password = field("PASSWORD", new JPasswordField(24));
        CB_Access = field("ACCESS", new JComboBox<>(new String[]{"ADMIN", "USER"}));
        CK_Active = field("ACTIVE", new JCheckBox("", true));
        model = table(Tbl_Table, "ID", "USER NAME", "PHONE NO", "EMAIL", "ACCESS", "ACTIVE");
        // Column 0 holds PEASX_ID; it is hidden from view but stays in the model.
        new TableStyle(Tbl_Table).HideColumn(0);
        Tbl_Table.getSelectionModel().addListSelectionListener(e -> {
            // Waiting until the selection stops adjusting loads the form once per click, and
            // converting the view index to a model index picks the right entry of users even when
            // the table view is sorted.
            if (!e.getValueIsAdjusting() && Tbl_Table.getSelectedRow() >= 0) {
                edit(users.get(Tbl_Table.convertRowIndexToModel(Tbl_Table.getSelectedRow())));
            }
        });
        button("NEW", () -> edit(new Users()));
        button("SAVE", this::save);
        button("DELETE", this::delete);
        load();
    }

    private static JTextField tf() {
        JTextField tf = new TF().TF2();
        tf.setColumns(24);
        return tf;
    }

    void load() {
        users = new User_Loader().loadAll();
        // Clearing the rows first keeps the table and users the same length and order, which the
        // selection listener depends on.
        model.setRowCount(0);
        for (Users u : users) {
            model.addRow(new Object[]{u.getPeasxID(), u.getUserName(), u.getPhone(), u.getEmail(), u.getAccess(),
                u.getIsActive()});
        }
    }

    void edit(Users user) {
        editing = user;
        TF_Name.setText(user.getUserName());
        TF_Phone.setText(user.getPhone());
        TF_Email.setText(user.getEmail());
        // The password box always starts empty, so saving without typing keeps the stored
        // password.
        TF_Password.setText("");
        CB_Access.setSelectedItem(user.getAccess().isEmpty() ? "ADMIN" : user.getAccess());
        CK_Active.setSelected(!user.getIsActive().equals("N"));
    }

    /**
     * Saves the user in the form: a new one gets the next PEASX_ID; a blank password keeps the old
     * one.
     */
    void save() {
        String password = new String(TF_Password.getPassword());
        // A PEASX_ID of 0 marks a user that has not been saved yet.
        boolean isNew = editing.getPeasxID() == 0;
        // A name is required, plus at least one of phone or email, the two values a user logs in
        // with.
        if (TF_Name.getText().trim().isEmpty()
                || (TF_Phone.getText().trim().isEmpty() && TF_Email.getText().trim().isEmpty())) {
            message("ENTER THE USER NAME AND AN EMAIL OR PHONE NO");
            return;
        }
        if (isNew && password.isEmpty()) {
            message("ENTER A PASSWORD");
            return;
        }
        if (isNew) {
            // The next id is the largest PEASX_ID plus one: with users 1, 2 and 5 the new user
            // gets 6. It is set only after both checks pass, so a refused save leaves the object
            // at 0.
            editing.setPeasxID(new DbLoader().setQuery("SELECT MAX(PEASX_ID) FROM USERS").getLongValue(1) + 1);
        }
        editing.setUserName(TF_Name.getText().trim());
        editing.setPhone(TF_Phone.getText().trim());
        editing.setEmail(TF_Email.getText().trim());
        if (!password.isEmpty()) {
            editing.setPassword(password);
        }
        editing.setAccess(CB_Access.getSelectedItem().toString());
        editing.setIsActive(CK_Active.isSelected() ? "Y" : "N");
        ArrayList<Users> list = new ArrayList<>();
        list.add(editing);
        // User_Save takes a list, so the one user is wrapped in it.
        new User_Save().save(list);
        message("SAVED " + editing.getUserName());
        load();
        edit(new Users());
    }

    void delete() {
        // A blank or new user has no row to delete yet.
        if (editing.getPeasxID() == 0) {
            message("SELECT A USER");
            return;
        }
        message(new User_Save().deleteUser(editing.getPeasxID()) ? "DELETED " + editing.getUserName() : "NOT DELETED");
        load();
        // The form falls back to a blank user so a stale selection cannot be saved or deleted
        // again.
        edit(new Users());
    }

    JTextField TF_Name, TF_Phone, TF_Email;
    JPasswordField TF_Password;
    JComboBox<String> CB_Access;
    JCheckBox CK_Active;
    JTable Tbl_Table = new JTable();
    DefaultTableModel model;
    ArrayList<Users> users = new ArrayList<>();
    Users editing = new Users();
}
