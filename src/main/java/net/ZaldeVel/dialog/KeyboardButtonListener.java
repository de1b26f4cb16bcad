/*
 * Handles clicks on the key-assignment popup's OK and Cancel buttons. Cancel only closes the popup
 * through refresh. OK rebuilds the popup's shared key map from the per-row input controls. It then
 * copies the keys bound to the four instant-zoom functions into the HudLayout static references
 * and closes the popup the same way.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.HudLayout.primaryRef;
import static net.ZaldeVel.hud2.HudLayout.quaternaryRef;
import static net.ZaldeVel.hud2.HudLayout.secondaryRef;
import static net.ZaldeVel.hud2.HudLayout.tertiaryRef;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.actions.FunctionRegistry;

import org.bushe.swing.event.EventTopicSubscriber;

final class KeyboardButtonListener implements EventTopicSubscriber {
	private KeyboardPopup owner;

	KeyboardButtonListener(KeyboardPopup owner) {
		this.owner = owner;
	}

	public final void onEvent(String topic, Object data) {
		ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Clicks are ignored unless this popup is the topmost one, so a click while another popup
		// sits above it changes nothing.
		if (net.ZaldeVel.nifty.PopupManager2.getInstance().isTopPopup(this.owner.getId2())) {
			if (event.getButton().getId().equals("keyButtonCancel")) {
				this.owner.refresh();
			}

			if (event.getButton().getId().equals("keyButtonOk")) {
				KeyboardPopup popup = this.owner;
				// The shared map is emptied and refilled in place, mapping each bound key to its
				// row's function code. A key below zero means the row is unbound, and that row is
				// left out.
				popup.keyMap.clear();

				for (int i = 0; i < popup.keyCount; ++i) {
					if (popup.keyInputs[i].getKey() >= 0) {
						popup.keyMap.put(popup.keyInputs[i].getKey(), Integer.valueOf(popup.keyCodes[i]));
					}
				}

				// keyIndexes turns each zoom function code into its row, and that row's current
				// key is stored, which is -1 when the row is unbound.
				primaryRef = popup.keyInputs[popup.keyIndexes[FunctionRegistry.getInstance().getInstantZoomInIndex()]].getKey();
				secondaryRef = popup.keyInputs[popup.keyIndexes[FunctionRegistry.getInstance().getInstantZoomOutIndex()]].getKey();
				tertiaryRef = popup.keyInputs[popup.keyIndexes[FunctionRegistry.getInstance().getInstantZoomInCam2Index()]].getKey();
				quaternaryRef = popup.keyInputs[popup.keyIndexes[FunctionRegistry.getInstance().getInstantZoomOutCam2Index()]].getKey();
				popup.refresh();
			}
		}
	}
}
