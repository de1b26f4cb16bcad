/*
 * Handles clicks on both update buttons and acts only while the update popup is on top of
 * PopupManager2's stack. Cancel marks the popup handled and closes it. OK runs at most once per
 * popup. It calls whichever of the resource download, library download and key validation the
 * FlightState flags select, stops the music and closes the popup. It shows the success message
 * only when every step that ran returned true.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.hud2.FlightState;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.audio.MusicPlayer2;

final class ButtonClickSubscriber implements EventTopicSubscriber {
    private UpdatePopup popup;
    
    ButtonClickSubscriber(UpdatePopup updatePopup) {
        this.popup = updatePopup;
    }
    
    @Override
    public final void onEvent(final String topic, final Object data) {
        final ButtonClickedEvent event = (ButtonClickedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
            if (event.getButton().getId().equals("updateButtonCancel")){
                popup.handled = true;
                popup.refresh();
            }
            
            // The handled flag, which Cancel also sets, stops a repeated OK click from running the
            // steps a second time.
            if (event.getButton().getId().equals("updateButtonOk") && !popup.handled) { 
                popup.handled = true;
                
                // Starts true, so the success message still shows when no flag is set. The &= does
                // not short-circuit, so every selected step runs even after an earlier one fails.
                boolean stat = true;
                
                final UpdatePopup up = popup;
                
                if (FlightState.getInstance().isPaused())
                    stat &= up.downloadResources();
                if (FlightState.getInstance().isConnected())
                    stat &= up.downloadLibraries();
                if (FlightState.getInstance().isRecording())
                    stat &= up.validateKey();
                
                MusicPlayer2.getInstance().stop();
                    
                up.refresh();
                
                // Closing before this check means the success warning opens after the update popup
                // has been closed.
                if (stat) {
                    String message = up.strings.getString("activationOk");
                    message += ". ";
                    message += up.strings.getString("closeProgram");
                    PopupManager.getInstance().showWarning(message);
                }
            }
        }
    }
}
