package net.ZaldeVel.nifty;

import de.lessvoid.nifty.input.NiftyInputMapping;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;

/**
 * Key-capture mapping: every pressed key reaches the control as a character event whose
 * character is the raw key code (KeyboardInputController and SelectionItemController read
 * it with KeyMapper); releases give nothing.
 */
public class InputMappingKeyboard implements NiftyInputMapping {

	@Override
	public NiftyStandardInputEvent convert(KeyboardInputEvent inputEvent) {
		// Key-up gives null, so each press reaches the control once and not again on release.
		if (!inputEvent.isKeyDown()) {
			return null;
		}
		NiftyStandardInputEvent event = NiftyStandardInputEvent.Character;
		// The key code becomes the character unchanged; e.g. code 30 gives char 30, not a letter.
		event.setCharacter((char) inputEvent.getKey());
		return event;
	}
}
