/*
 * Checks that the shared FunctionRegistry singleton resolves a label to one index that agrees
 * across getFunctionNames and getFunctions, and that dispatching entries changes the fixed-stick
 * flag in TrainingSettings. A stored key map read by RadioSettings keeps only entries whose label
 * the registry knows. Both tests share the singleton and the settings state, so the registry is
 * built once in buildRegistry before either runs.
 */
package net.ZaldeVel.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.RadioSettings;
import net.ZaldeVel.settings.TrainingSettings;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Key actions: the registry is built as the program builds it, an action is found by the label a
 * key map stores and dispatched; a stored key map keeps only labels the registry knows.
 */
class FunctionRegistryTest {

	@BeforeAll
	static void buildRegistry() throws Exception {
		File dir = Files.createTempDirectory("hud-actions").toFile();
		// The nested folder is created before setUserDirectory, so it already exists under the new
		// user directory.
		new File(dir, "files/Application").mkdirs();
		Paths.setUserDirectory(dir.getPath());
		// Building with a null application means no running program is needed for any test here.
		FunctionRegistry.getInstance().setApp(null);
	}

	@Test
	void labelLeadsToTheActionAndDispatchChangesTheSetting() {
		FunctionRegistry registry = FunctionRegistry.getInstance();
		int index = registry.indexOf("toggleFixedStick");
		assertTrue(index >= 0);
		assertEquals("toggleFixedStick", registry.getFunctionNames()[index]);

		// The flag is read first because earlier tests may leave the shared settings in either
		// state.
		boolean before = TrainingSettings.getInstance().isFixedStickActive();
		((BaseAction) registry.getFunctions().get(index)).execute(0);
		assertEquals(!before, TrainingSettings.getInstance().isFixedStickActive());

		// Hide and show set fixed values, so after the toggle the flag ends in a known state
		// whatever it was before.
		registry.getFunction("hideFixedStick").execute(0);
		assertFalse(TrainingSettings.getInstance().isFixedStickActive());
		registry.getFunction("showFixedStick").execute(0);
		assertTrue(TrainingSettings.getInstance().isFixedStickActive());
	}

	@Test
	void storedKeyMapKeepsKnownLabelsAndDropsUnknownOnes() throws Exception {
		File radio = File.createTempFile("radio", ".xml");
		// Entries are "key,label" joined by ";": 32 and 34 name known functions, 33 an unknown
		// one.
		Files.writeString(radio.toPath(),
				"<project><Keyboard>32,toggleFixedStick;33,noSuchFunction;34,idleUp1</Keyboard></project>");
		RadioSettings settings = new RadioSettings(radio.getPath(), true);
		FunctionRegistry registry = FunctionRegistry.getInstance();
		// Key 33 must be absent, and each kept key maps to the registry index of its label.
		assertEquals(Map.of(32, registry.indexOf("toggleFixedStick"), 34, registry.indexOf("idleUp1")),
				settings.getKeyMap());
	}
}
