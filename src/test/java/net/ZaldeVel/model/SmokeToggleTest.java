package net.ZaldeVel.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ZaldeVel.g.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The smoke switch of a model's visual as FlightSimulation.toggleSmoke / setHelicopterSetting
 * drive it: on/off toggling, rounding of a set level, and no emitters without a body.
 */
class SmokeToggleTest {

	private static final String MODEL = "helicopter/Goblin_Kraken/Goblin_Kraken.obj";

	@BeforeAll
	static void dataFolder() {
		Paths.setResourcesPath("data/resources");
	}

	@Test
	void togglesSmokeOnAndOff() {
		// No body is given, which is why buildEffects below yields no emitters.
		HeliModel model = new HeliBody(MODEL, "Helicopter", null);
		// Toggling from off gives state 1 and smoke level 1f; toggling again gives 0.
		assertEquals(1, model.toggleState());
		assertEquals(1f, model.getSmokeLevel());
		assertEquals(0, model.toggleState());
		// 0.4 rounds down to state 0, and 1.0 gives state 1.
		assertEquals(0, model.setStateRounded(0.4f));
		assertEquals(1, model.setStateRounded(1.0f));

		model.buildEffects();
		assertTrue(model.getEffects().isEmpty());
	}
}
