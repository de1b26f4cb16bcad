package net.ZaldeVel.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.chat.PilotSlot;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.playback.VideoManager;

/**
 * Chooses the model one view follows (view 1 the main view, view 2 the second camera): the own
 * helicopter, the played-back one or a multiplayer pilot's, and tells its listeners of each change.
 */
public final class ViewSelector {

	/**
	 * Views 1 and 2 are used; slot 0 is never fired by initAll.
	 */
	private static final ViewSelector[] instances = new ViewSelector[3];

	private final int index;
	private final List<SceneChangeListener> listeners = new ArrayList<SceneChangeListener>();
	private FlightSimulation simulation;
	private HeliModel selected;
	/**
	 * -1 while no pilot is followed, so clear and removePlayer leave the own and playback views
	 * alone.
	 */
	private short selectedPlayer = -1;

	private ViewSelector(int index) {
		this.index = index;
	}

	public static synchronized ViewSelector getInstance(int index) {
		if (instances[index] == null) instances[index] = new ViewSelector(index);
		return instances[index];
	}

	public static ViewSelector forIndex(int index) {
		return getInstance(index);
	}

	public static ViewSelector get(int index) {
		return getInstance(index);
	}

	/** Tells every listener of both views the model it follows now. */
	public static void initAll() {
		// Starts at 1, so a selector at index 0 is never fired here.
		for (int i = 1; i < instances.length; ++i) {
			if (instances[i] != null) instances[i].fire();
		}
	}

	/** The simulation whose helicopter is the first model. */
	public final void register(FlightSimulation simulation) {
		this.simulation = simulation;
	}

	public final void register(SceneChangeListener listener) {
		addListener(listener);
	}

	public final synchronized void addListener(SceneChangeListener listener) {
		if (!listeners.contains(listener)) listeners.add(listener);
	}

	public final synchronized void removeListener(SceneChangeListener listener) {
		listeners.remove(listener);
	}

	public final HeliModel getSelected() {
		return selected;
	}

	/** The own helicopter. */
	public final void selectFirst() {
		// The own helicopter carries player id -1; with no simulation the view follows null.
		select(simulation != null ? simulation.getHelicopter() : null, (short) -1);
	}

	/** The played-back model while a playback runs, else the own helicopter. */
	public final void selectPreferred() {
		HeliModel video = VideoManager.getInstance().getCurrentVideo();
		if (video != null) select(video, (short) -1);
		else selectFirst();
	}

	public final void selectNext() {
		selectNext(false);
	}

	/**
	 * Steps to the next model of own helicopter, playback and pilots, wrapping round; with
	 * othersOnly (spectating) the own helicopter is passed over.
	 */
	public final void selectNext(boolean othersOnly) {
		List<HeliModel> models = new ArrayList<HeliModel>();
		List<Short> ids = new ArrayList<Short>();
		HeliModel own = simulation != null ? simulation.getHelicopter() : null;
		if (own != null && !othersOnly) { models.add(own); ids.add((short) -1); }
		HeliModel video = VideoManager.getInstance().getCurrentVideo();
		// The playback is tagged -1 too, so removePlayer and clear never move a view off it.
		if (video != null) { models.add(video); ids.add((short) -1); }
		Map players = MultiplayerManager.getInstance().getPlayers();
		if (players != null) {
			for (Iterator it = players.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				HeliModel model = ((PilotSlot) entry.getValue()).vehicle;
				if (model != null) { models.add(model); ids.add((Short) entry.getKey()); }
			}
		}
		// With nothing to show the selection stays as it is and no listener is told.
		if (models.isEmpty()) return;
		// indexOf gives -1 when the selection is not in the list, so the step lands on the first
		// entry.
		int next = (models.indexOf(selected) + 1) % models.size();
		select(models.get(next), ids.get(next).shortValue());
	}

	/** The model of the pilot with this multiplayer id; the view stays where it is when he has none. */
	public final void selectById(short playerId) {
		Map players = MultiplayerManager.getInstance().getPlayers();
		// The map is keyed by Short objects, so the id is boxed before the lookup.
		PilotSlot slot = players != null ? (PilotSlot) players.get(Short.valueOf(playerId)) : null;
		if (slot != null && slot.vehicle != null) select(slot.vehicle, playerId);
	}

	/** A pilot left: a view that followed him goes back to the own helicopter. */
	public final void removePlayer(short playerId) {
		// Only a view following that pilot moves; the other views keep their model.
		if (selectedPlayer == playerId) selectFirst();
	}

	/** Multiplayer ended: a view that followed a pilot goes back to the own helicopter. */
	public final void clear() {
		if (selectedPlayer != -1) selectFirst();
	}

	private void select(HeliModel model, short playerId) {
		selected = model;
		selectedPlayer = playerId;
		// Listeners are told even when the model did not change.
		fire();
	}

	private void fire() {
		SceneChangeListener[] copy;
		// Listeners are called on a copy, outside the lock, so one may add or remove listeners
		// while being told.
		synchronized (this) {
			copy = listeners.toArray(new SceneChangeListener[0]);
		}
		for (SceneChangeListener listener : copy) {
			listener.onSceneChanged(selected, index);
		}
	}
}
