package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.input.NiftyInputEvent;

import java.io.File;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Handles input on the directory and filename fields of the "popupFile" popup.
 */
final class FileInputListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileInputListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String arg0, Object arg1) {
        FileInputListener self = this;

        NiftyInputEvent event = (NiftyInputEvent) arg1;
        String id = arg0;
        if (id.equalsIgnoreCase(self.controller.controllerId + "#directory")) {
            // Only a SubmitText input on the directory field changes directory; other inputs there
            // are ignored.
            if (event.toString().equalsIgnoreCase("SubmitText")) {
                TextField tf = self.controller.nifty.findPopupByName("popupFile").findNiftyControl(self.controller.controllerId + "#directory", TextField.class);
                File newDir =
                		new File(tf.getRealText());
                self.controller.newDirectory(newDir);
            }
        }
        // Any input on the filename field enables the Open button.
        if (id.equalsIgnoreCase(self.controller.controllerId + "#filename")) {
            Button b = self.controller.nifty.findPopupByName("popupFile").findNiftyControl(self.controller.controllerId + "#buttonOpen", Button.class);
            b.setEnabled(true);
        }
    }
}
