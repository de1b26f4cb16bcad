package net.ZaldeVel.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.TrainingSettings;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Key actions: the registry is built as the program builds it, an action is found by the label a
 * key map stores and dispatched; an unknown label is reported as -1.
 */
class FunctionRegistryTest {

	@BeforeAll
	static void buildRegistry() throws Exception {
		File dir = Files.createTempDirectory("hud-actions").toFile();
		new File(dir, "files/Application").mkdirs();
		Paths.setUserDirectory(dir.getPath());
		FunctionRegistry.getInstance().setApp(null);
	}

	@Test
	void labelLeadsToTheActionAndDispatchChangesTheSetting() {
		FunctionRegistry registry = FunctionRegistry.getInstance();
		int index = registry.indexOf("toggleFixedStick");
		assertTrue(index >= 0);
		assertEquals("toggleFixedStick", registry.getFunctionNames()[index]);

		boolean before = TrainingSettings.getInstance().isFixedStickActive();
		((BaseAction) registry.getFunctions().get(index)).execute(0);
		assertEquals(!before, TrainingSettings.getInstance().isFixedStickActive());

		registry.getFunction("hideFixedStick").execute(0);
		assertFalse(TrainingSettings.getInstance().isFixedStickActive());
		registry.getFunction("showFixedStick").execute(0);
		assertTrue(TrainingSettings.getInstance().isFixedStickActive());
	}

	@Test
	void unknownLabelIsMinusOne() {
		assertEquals(-1, FunctionRegistry.getInstance().indexOf("noSuchFunction"));
	}
}
