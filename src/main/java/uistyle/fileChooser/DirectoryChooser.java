package uistyle.fileChooser;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Picks the folder that an export is written to.
 */
public class DirectoryChooser extends JFileChooser {

    public DirectoryChooser(File startFolder) {
        // A null start folder opens at the user's default folder.
        super(startFolder);
        setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // There is no "All files" filter, and only folders can be picked.
        setAcceptAllFileFilterUsed(false);
        setDialogTitle("Choose the folder to save in");
    }
}
