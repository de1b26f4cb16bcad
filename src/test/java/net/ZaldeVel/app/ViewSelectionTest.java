package net.ZaldeVel.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.chat.PilotSlot;
import net.ZaldeVel.model.Plane2;

/**
 * The two views as MainApp wires them: the HUD controllers registered with a ViewSelector are told
 * which model their view follows, and a view's freeze state (SingleViewSelector) follows the
 * switch frame by frame or stays as chosen in the view menu.
 */
class ViewSelectionTest {

	/**
	 * Records the view index each notification carries, in order.
	 */
	private final List<Integer> calls = new ArrayList<Integer>();
	private final SceneChangeListener listener = (model, view) -> calls.add(view);

	@AfterEach
	void tidy() {
		// Selectors are shared per index and outlive a test, so the listener and both freeze
		// states are cleared after each one.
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
		// selectFirst notifies the view's listener once even when it finds nothing to follow.
		assertEquals(List.of(2), calls);
		ViewSelector.initAll();
		// initAll notifies view 2 once more.
		assertEquals(List.of(2, 2), calls);
	}

	@Test
	void leavingPilotsMoveOnlyViewsThatFollowedThem() {
		PilotSlot seven = new PilotSlot();
		seven.vehicle = BehindTheChecks.allocate(Plane2.class);
		HashMap<Short, PilotSlot> players = new HashMap<Short, PilotSlot>();
		players.put((short) 7, seven);
		// The players map is put in by reflection and taken out again at the end, so other tests
		// see no pilots.
		BehindTheChecks.set(MultiplayerManager.class, MultiplayerManager.getInstance(), "players", players);
		ViewSelector view = ViewSelector.get(2);
		view.register(listener);
		view.selectById((short) 7);
		// Player 8 was never followed, so leaving must not change the selection.
		view.removePlayer((short) 8);
		assertSame(seven.vehicle, view.getSelected());
		// Without a simulation the own helicopter is none.
		view.removePlayer((short) 7);
		assertNull(view.getSelected());
		view.clear();
		// Only two notifications in all; player 8's leaving added none.
		assertEquals(List.of(2, 2), calls);
		BehindTheChecks.set(MultiplayerManager.class, MultiplayerManager.getInstance(), "players", null);
	}

	@Test
	void heldSwitchFreezesUntilTheNextInputFrame() {
		SingleViewSelector view = SingleViewSelector.getInstance(1);
		view.activate();
		assertTrue(view.isActive());
		// A held switch (activate without a state) is cleared by the next resetState.
		view.resetState();
		assertFalse(view.isActive());
	}

	@Test
	void menuFreezeStaysUntilUnchecked() {
		SingleViewSelector view = SingleViewSelector.getInstance(2);
		// A menu freeze (state 2) outlasts resetState and setState(0); only deactivate ends it.
		view.activate(2);
		view.resetState();
		view.setState(0);
		assertTrue(view.isActive());
		view.deactivate();
		assertFalse(view.isActive());
	}
}
