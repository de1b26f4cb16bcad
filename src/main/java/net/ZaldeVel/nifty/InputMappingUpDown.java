package net.ZaldeVel.nifty;

import de.lessvoid.nifty.input.NiftyInputMapping;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;

/**
 * Mapping that lets only the cursor up and down keys through, as cursor moves.
 */
public class InputMappingUpDown implements NiftyInputMapping {

	@Override
	public NiftyStandardInputEvent convert(KeyboardInputEvent inputEvent) {
		// Releases and every other key give null, so the control receives nothing else.
		if (inputEvent.isKeyDown()) {
			if (inputEvent.getKey() == KeyboardInputEvent.KEY_UP) {
				return NiftyStandardInputEvent.MoveCursorUp;
			}
			if (inputEvent.getKey() == KeyboardInputEvent.KEY_DOWN) {
				return NiftyStandardInputEvent.MoveCursorDown;
			}
		}
		return null;
	}
}
