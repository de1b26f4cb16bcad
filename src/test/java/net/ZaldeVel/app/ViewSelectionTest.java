package net.ZaldeVel.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The two views as MainApp wires them: the HUD controllers registered with a ViewSelector are told
 * which model their view follows, and a view's freeze state (SingleViewSelector) follows the
 * switch frame by frame or stays as chosen in the view menu.
 */
class ViewSelectionTest {

	private final List<Integer> calls = new ArrayList<Integer>();
	private final SceneChangeListener listener = (model, view) -> calls.add(view);

	@AfterEach
	void tidy() {
		ViewSelector.forIndex(2).removeListener(listener);
		SingleViewSelector.getInstance(1).deactivate();
		SingleViewSelector.getInstance(2).deactivate();
	}

	@Test
	void registeredControllersHearTheirViewsSelection() {
		ViewSelector.forIndex(2).register(listener);
		ViewSelector.forIndex(2).selectFirst();
		// Without a simulation there is no own helicopter: the view follows nothing.
		assertNull(ViewSelector.getInstance(2).getSelected());
		assertEquals(List.of(2), calls);
		ViewSelector.initAll();
		assertEquals(List.of(2, 2), calls);
	}

	@Test
	void leavingPilotsMoveOnlyViewsThatFollowedThem() {
		ViewSelector.forIndex(2).register(listener);
		ViewSelector.get(2).removePlayer((short) 7);
		ViewSelector.get(2).clear();
		assertTrue(calls.isEmpty());
	}

	@Test
	void heldSwitchFreezesUntilTheNextInputFrame() {
		SingleViewSelector view = SingleViewSelector.getInstance(1);
		view.activate();
		assertTrue(view.isActive());
		view.resetState();
		assertFalse(view.isActive());
	}

	@Test
	void menuFreezeStaysUntilUnchecked() {
		SingleViewSelector view = SingleViewSelector.getInstance(2);
		view.activate(2);
		view.resetState();
		view.setState(0);
		assertTrue(view.isActive());
		view.deactivate();
		assertFalse(view.isActive());
	}
}
