package net.ZaldeVel.locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The options menu's language choice: LocalizationManager loads Translation/MessagesBundle for a
 * language and country and its Localizer gives the texts the menus read.
 */
class LocalizationTest {

	/**
	 * The manager is a singleton, so a locale switch or fallback in one test would leak into the
	 * next.
	 */
	@AfterEach
	void english() {
		LocalizationManager.getInstance().setLocale("en", "US");
	}

	@Test
	void menuKeysHaveEnglishTexts() {
		Localizer texts = LocalizationManager.getInstance().getTranslator();
		for (String key : new String[] {"simulation", "configuration", "training", "view", "menuOptions",
				"trainingHover", "windowSize", "secondCamera", "sureForQuitting"}) {
			// A missing key gives the key itself back, so a different text means the bundle has
			// it.
			assertNotEquals(key, texts.translate(key), key);
		}
		assertEquals("Airport selection", texts.getString("airportSelection"));
	}

	@Test
	void unknownKeyGivesTheKeyBack() {
		assertEquals("noSuchKey", LocalizationManager.getInstance().getLocalizer().localize("noSuchKey"));
	}

	@Test
	void listenersAreToldAndUnknownLocaleFallsBackToEnglish() {
		int[] told = {0};
		// The array lets the lambda count. The listener stays registered on the singleton after
		// this test.
		LocalizationManager.getInstance().addListener(() -> told[0]++);
		LocalizationManager.getInstance().setLocale("xx", "YY");
		// No bundle for xx_YY: the English texts are loaded instead, and the listener hears it once.
		assertEquals("Airport selection", LocalizationManager.getInstance().getTranslator().translate("airportSelection"));
		// The fallback to English still tells the listener exactly once.
		assertEquals(1, told[0]);
	}
}
