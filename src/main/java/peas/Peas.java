/*
 * Serves as the program entry point. On the Swing event thread it switches to the platform look
 * and feel, overrides option-pane and panel colours and the message font, and then shows the
 * ConfigProgress window.
 */
package peas;

import app_config.ui.ConfigProgress;

import java.awt.EventQueue;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.ColorUIResource;

public class Peas {
    
    private void setLF() {
        try {           
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            // UIManager.put is static, so calling it through this instance changes the global
            // defaults. The overrides come after setLookAndFeel so that installing the look and
            // feel does not replace them.
            UIManager ui = new UIManager();

            ui.put("OptionPane.background", new ColorUIResource(240, 240, 240));
            ui.put("OptionPane.messageFont", new Font("Tahoma", Font.PLAIN, 16));
            ui.put("Panel.background", new ColorUIResource(240, 240, 240));            

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            // If the look and feel cannot be set, the error is only logged, and ShowGui still
            // opens the window with the default look.
            Logger.getLogger(Peas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
   
    public void ShowGui() {
        setLF();
        new ConfigProgress().setVisible(true);
    }

    
    /**
     *  @param args the command line arguments
     */
    
    
    public static void main(String[] args) {
        // All GUI construction is queued onto the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Peas().ShowGui();
            }
        });
    }
   
}
