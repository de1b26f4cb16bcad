package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.textfield.TextFieldInputMapping;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;

/**
 * Text field mapping that lets every typed character through. The number mappings extend it and
 * refuse the characters {@link #accepts(char)} does not allow; editing keys always pass.
 */
public class InputMappingAll extends TextFieldInputMapping {

	@Override
	public NiftyStandardInputEvent convert(KeyboardInputEvent inputEvent) {
		NiftyStandardInputEvent event = super.convert(inputEvent);
		// Only character events are filtered, and null drops the key; other events such as cursor
		// moves still pass.
		if (event == NiftyStandardInputEvent.Character && !accepts(event.getCharacter())) {
			return null;
		}
		return event;
	}

	protected boolean accepts(char c) {
		// The base class accepts everything; subclasses narrow it.
		return true;
	}
}
