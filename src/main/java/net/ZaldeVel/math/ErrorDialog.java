package net.ZaldeVel.math;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 *
 * Shows an error dialog
 *
 */
public final class ErrorDialog extends JOptionPane {

    /**
     * Constructor to display an alert message.
     * @param parent defines the parent container
     * @param message is the alert message to display
     */
    public ErrorDialog(Component parent, String message, boolean center) {
        
    	// The center flag is not used; the dialog is placed by createDialog relative to parent.
    	setMessage(message);

    	JDialog dialog = createDialog(parent, "Error");
        dialog.setModal(true);
        dialog.setAlwaysOnTop(true);
       	// Being modal, this call blocks until the dialog is closed, so the constructor returns
       	// only afterwards.
       	dialog.setVisible(true);
    }
}
