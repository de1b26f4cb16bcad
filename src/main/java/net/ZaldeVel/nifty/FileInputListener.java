/*
 * Handles input in the file dialog's two text fields. Submitting the directory field reads its
 * text as a path and hands it to the controller's newDirectory. Any input event on the filename
 * field enables the open button. Both controls are looked up in the popup named "popupFile", under
 * the controller's id prefix.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.input.NiftyInputEvent;

import java.io.File;

import org.bushe.swing.event.EventTopicSubscriber;

final class FileInputListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileInputListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        NiftyInputEvent event = (NiftyInputEvent) data;
        String id = topic;
        if (id.equalsIgnoreCase(controller.controllerId + "#directory")) {
            // Only the SubmitText event navigates, so events other than a submit leave the listing
            // unchanged.
            if (event.toString().equalsIgnoreCase("SubmitText")) {
                TextField tf = controller.nifty.findPopupByName("popupFile").findNiftyControl(controller.controllerId + "#directory", TextField.class);
                File newDir =
                		new File(tf.getRealText());
                controller.newDirectory(newDir);
            }
        }
        if (id.equalsIgnoreCase(controller.controllerId + "#filename")) {
            Button b = controller.nifty.findPopupByName("popupFile").findNiftyControl(controller.controllerId + "#buttonOpen", Button.class);
            b.setEnabled(true);
        }
    }
}
