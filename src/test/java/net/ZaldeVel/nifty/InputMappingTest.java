package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import de.lessvoid.nifty.input.NiftyInputMapping;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;

/**
 * The text fields' input mappings, made by class name as Nifty makes them from the field builders' inputMapping:
 * each lets through the characters its name says, editing keys always pass, and the key-capture mapping hands on
 * the raw key code.
 */
class InputMappingTest {

	private static NiftyStandardInputEvent type(String mapping, int key, char c) throws Exception {
		// Loaded by class name, as Nifty does, so each mapping needs a no-argument constructor.
		NiftyInputMapping m = (NiftyInputMapping) Class.forName("net.ZaldeVel.nifty." + mapping).getDeclaredConstructor().newInstance();
		// The true flag marks a key press; shift and control stay false.
		return (NiftyStandardInputEvent) m.convert(new KeyboardInputEvent(key, c, true, false, false));
	}

	/** The characters of "a5.-" a mapping lets through. */
	private static String passed(String mapping) throws Exception {
		int[] keys = {KeyboardInputEvent.KEY_A, KeyboardInputEvent.KEY_5, KeyboardInputEvent.KEY_PERIOD, KeyboardInputEvent.KEY_MINUS};
		String typed = "a5.-", out = "";
		for (int i = 0; i < keys.length; i++) {
			// Only a Character event counts as passed. A refused key gives another event or null.
			if (type(mapping, keys[i], typed.charAt(i)) == NiftyStandardInputEvent.Character) {
				out += typed.charAt(i);
			}
		}
		return out;
	}

	@Test
	void eachFieldMappingLetsThroughWhatItsNameSays() throws Exception {
		assertEquals("a5.-", passed("InputMappingAll"));
		assertEquals("5.-", passed("InputMappingNumber"));
		// The positive mapping drops '-', and the integer mapping below drops '.'.
		assertEquals("5.", passed("InputMappingPositiveNumber"));
		assertEquals("5-", passed("InputMappingInteger"));
		// a refused letter leaves the editing keys working
		assertEquals(NiftyStandardInputEvent.Backspace, type("InputMappingPositiveNumber", KeyboardInputEvent.KEY_BACK, '\b'));
		assertEquals(NiftyStandardInputEvent.SubmitText, type("InputMappingNumber", KeyboardInputEvent.KEY_RETURN, '\r'));
	}

	@Test
	void keyCaptureHandsOnTheKeyCodeAndUpDownOnlyTheCursorKeys() throws Exception {
		// The key code travels in the character field, so capture works even when the typed char
		// is '\0'.
		assertEquals((char) KeyboardInputEvent.KEY_F5, type("InputMappingKeyboard", KeyboardInputEvent.KEY_F5, '\0').getCharacter());
		assertEquals((char) KeyboardInputEvent.KEY_UP, type("InputMappingKeyboard", KeyboardInputEvent.KEY_UP, '\0').getCharacter());
		assertEquals(NiftyStandardInputEvent.MoveCursorUp, type("InputMappingUpDown", KeyboardInputEvent.KEY_UP, '\0'));
		// A key the up/down mapping does not know converts to null.
		assertNull(type("InputMappingUpDown", KeyboardInputEvent.KEY_A, 'a'));
		// The base mapping turns Return into Activate.
		assertEquals(NiftyStandardInputEvent.Activate, type("InputMapping", KeyboardInputEvent.KEY_RETURN, '\r'));
	}
}
