package net.ZaldeVel.app;

/**
 * Selects the next view of the first view selector.
 */
public final class Slot1Action extends TimedAction {

	private static Slot1Action instance = null;
	
	private Slot1Action() { }

	public static Slot1Action getInstance() {
		if(instance == null) instance = new Slot1Action();
		return instance;
	}

	@Override
	public final void execute() {
		// Always uses selector 1. Slot2Action does the same for selector 2.
		ViewSelector.getInstance(1).selectNext();
	}
}
