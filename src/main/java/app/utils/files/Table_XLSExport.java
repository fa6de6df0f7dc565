/*
 * Small internal frame that lets the user pick a folder and type a file name, then exports the
 * given JTable through Table_To_Excel and closes. The header and columns arrays go to
 * Table_To_Excel unchanged; Browse only changes the folder text, while the Export button or Enter
 * in the name field runs the export.
 */
package app.utils.files;

import exporter.Table_To_Excel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Asks for the folder and file name, then writes the table's columns to .xls through
 * Table_To_Excel.
 */
public class Table_XLSExport extends JInternalFrame {

    public Table_XLSExport(JTable table, String[] header, int[] columns) {
        // The flags make the frame fixed in size but closable.
        super("Export to Excel", false, true);
        this.table = table;
        this.header = header;
        this.columns = columns;
        // The component fields are initialised before this body runs, so initComponents finds them
        // ready.
        initComponents();
    }

    private void initComponents() {
        TF_Folder.setText(System.getProperty("user.home"));
        TF_File.setText("export");
        B_Browse.addActionListener(e -> browse());
        B_Export.addActionListener(e -> export());
        TF_File.addActionListener(e -> export());

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(6, 8, 6, 8);
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridx = 0;
        gc.gridy = 0;
        getContentPane().add(new JLabel("FOLDER"), gc);
        gc.gridx = 1;
        // The text field column takes all extra width; weightx goes back to 0 for each button
        // because the one gc is reused.
        gc.weightx = 1;
        getContentPane().add(TF_Folder, gc);
        gc.gridx = 2;
        gc.weightx = 0;
        getContentPane().add(B_Browse, gc);
        gc.gridx = 0;
        gc.gridy = 1;
        getContentPane().add(new JLabel("FILE NAME (.xls)"), gc);
        gc.gridx = 1;
        gc.weightx = 1;
        getContentPane().add(TF_File, gc);
        gc.gridx = 2;
        gc.weightx = 0;
        getContentPane().add(B_Export, gc);
        setSize(560, 130);
    }

    private void browse() {
        JFileChooser fc = new JFileChooser(TF_Folder.getText());
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // A cancelled dialog leaves the folder text as it was.
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            TF_Folder.setText(fc.getSelectedFile().getPath());
        }
    }

    private void export() {
        // The path joins the folder with the trimmed name and adds no extension here: folder
        // /home/u and name " sales " give /home/u/sales.
        new Table_To_Excel()
                .setColumnNames(header)
                .setColumns(columns)
                .setFileName(new File(TF_Folder.getText(), TF_File.getText().trim()).getPath())
                .setTable(table)
                .export();
        // The frame closes once export returns.
        dispose();
    }

    JTable table;
    String[] header;
    int[] columns;
    JTextField TF_Folder = new JTextField(30);
    JTextField TF_File = new JTextField(30);
    JButton B_Browse = new JButton("Browse...");
    JButton B_Export = new JButton("Export");
}
