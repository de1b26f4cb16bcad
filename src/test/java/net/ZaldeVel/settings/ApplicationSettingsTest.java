package net.ZaldeVel.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;

import com.jme3.app.LegacyApplication;
import com.jme3.system.AppSettings;
import com.jme3.system.NullContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The settings the start reads from files/Application: defaults when a file is absent, and the
 * values MainApp stores on exit written back and read again.
 */
class ApplicationSettingsTest {

	private static File dir;
	private static Object before;

	@BeforeAll
	static void emptyUserFolder() throws Exception {
		dir = Files.createTempDirectory("core-settings").toFile();
		// The folder exists but is empty, so every settings file is absent at first.
		new File(dir, "files/Application").mkdirs();
		Paths.setUserDirectory(dir.getPath());
		// Another test may have built the singleton on its own folder: the start reads it afresh.
		java.lang.reflect.Field instance = AppSettings2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Kept so the AfterAll method can put the earlier instance back.
		before = instance.get(null);
		instance.set(null, null);
	}

	@AfterAll
	static void giveBackTheSingleton() throws Exception {
		java.lang.reflect.Field instance = AppSettings2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, before);
	}

	@Test
	void absentFileGivesDefaultsAndExitValuesAreWrittenBack() {
		AppSettings2 app = AppSettings2.getInstance();
		// Defaults with no file present: 1024 x 600, airport index -1, not paused.
		assertEquals(1024, app.getWindowWidth());
		assertEquals(600, app.getWindowHeight());
		assertEquals(-1, app.getMainAirportIndex());
		assertFalse(app.isStartPaused());

		// What MainApp does on exit: clearFlightState (save3), the indexes, the defaults, save.
		app.save3();
		app.setMainAirportIndex(3);
		app.putBoolean("StartPaused", true);
		app.storeDefaults();
		app.save();
		XmlConfig reread = new XmlConfig(Paths.getApplicationPath() + "ApplicationSettings.xml");
		// -1 is the fallback, so it shows up if the index was not written.
		assertEquals(3, reread.getInt("MainAirportIndex", false, -1));
		assertTrue(reread.getBoolean("StartPaused", false));
		// storeDefaults writes keys that were never set, such as ShowAllOptions.
		assertTrue(reread.hasChild("ShowAllOptions"));
	}

	@Test
	void fullScreenOffGivesBackTheWindowSize() throws Exception {
		Files.writeString(new File(Paths.getApplicationPath(), "ViewSettings.xml").toPath(),
				"<project><IsFullscreenSupported>false</IsFullscreenSupported></project>");
		FlightSimulation game = BehindTheChecks.simulation();
		// Real AppSettings on a NullContext, so the window calls below change these settings
		// without opening a display.
		AppSettings settings = new AppSettings(true);
		BehindTheChecks.set(LegacyApplication.class, game, "settings", settings);
		BehindTheChecks.set(LegacyApplication.class, game, "context", new NullContext());
		game.setWindowLayoutSettings(1100, 650, false, true); // the Window size dialog's OK
		game.setWindowLayoutSettings(0, 0, true, true); // full screen on (the display's size)
		game.applyWindowSettings(); // full screen off (Shortcuts menu)
		// Full screen off gives back the last windowed size and not the 0 x 0 passed for full
		// screen.
		assertFalse(settings.isFullscreen());
		assertEquals(1100, settings.getWidth());
		assertEquals(650, settings.getHeight());
	}

	@Test
	void fullScreenChosenIsStoredOnExit() {
		AppSettings2 app = AppSettings2.getInstance();
		// The finally puts the layout back to windowed, because this instance is shared with the
		// other tests.
		app.setWindowLayout(app.getWindowWidth(), app.getWindowHeight(), true); // full screen on
		try {
			// What MainApp stores on exit: the full screen state, then the save.
			app.setFullscreen(app.isFullscreen());
			app.save();
			XmlConfig reread = new XmlConfig(Paths.getApplicationPath() + "ApplicationSettings.xml");
			assertTrue(reread.getBoolean("Fullscreen", false));
		} finally {
			app.setWindowLayout(app.getWindowWidth(), app.getWindowHeight(), false);
		}
	}

	@Test
	void storedScreenSaverChoiceSurvivesTheSaveOnExit() throws Exception {
		Files.writeString(new File(Paths.getApplicationPath(), "ViewSettings.xml").toPath(),
				"<project><IsFullscreenSupported>false</IsFullscreenSupported>"
						+ "<DeactivateScreenSaver>true</DeactivateScreenSaver></project>");
		// The running instance is kept and cleared, so getInstance reads the file written above.
		Object running = BehindTheChecks.get(ViewSettings.class, null, "instance");
		BehindTheChecks.set(ViewSettings.class, null, "instance", null);
		try {
			ViewSettings view = ViewSettings.getInstance(); // the start reads the stored choice
			assertTrue(view.isDeactivateScreenSaver());
			view.saveAll(); // MainApp on exit, without the settings dialog opened
			XmlConfig reread = new XmlConfig(Paths.getApplicationPath() + "ViewSettings.xml");
			// Saving without the dialog must keep the stored true.
			assertTrue(reread.getBoolean("DeactivateScreenSaver", false));
		} finally {
			BehindTheChecks.set(ViewSettings.class, null, "instance", running);
		}
	}
}
