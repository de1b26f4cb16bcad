package net.ZaldeVel.app;

/**
 * Selects the next view of the second view selector.
 */
public final class Slot2Action extends TimedAction {

	private static Slot2Action instance = null;
	
	private Slot2Action() { }

	public static Slot2Action getInstance() {
		if(instance == null) instance = new Slot2Action();
		return instance;
	}

	@Override
	public final void execute() {
		// Always uses selector 2, mirroring Slot1Action with selector 1.
		ViewSelector.getInstance(2).selectNext();
	}
}
