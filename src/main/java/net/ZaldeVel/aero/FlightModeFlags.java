package net.ZaldeVel.aero;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.input.SwitchSlot;
import net.ZaldeVel.actions.BaseAction;
import net.ZaldeVel.actions.FunctionRegistry;

/** Singleton state of the flight modes idle-up 1 to 3 and auto rotation, 
 * depending on which of the functions \c idleUp1, \c idleUp2, \c idleUp3 and 
 * \c autoRotation are assigned in the input settings.
 */
public final class FlightModeFlags {

	private static FlightModeFlags instance;
	
	/** Whether no name/index assignment for the auto rotation function exists.
	 * 
	 * @see FunctionRegistry
	 */
	private static boolean autoRotationMissing;
	/** Whether no input slot carries idle-up 1. */
	private static boolean idleUp1Latch;
	/** Whether no input slot carries idle-up 2. */
	private static boolean idleUp2Latch;
	/** Whether no input slot carries idle-up 3. */
	private static boolean idleUp3Latch;
	/** Whether idle-up 1 is assigned anywhere. */
	private static boolean idleUp1Present;
	/** Whether idle-up function 1 is selected. */
	private static boolean idleUp1Active;
	/** Whether idle-up function 2 is selected. */
	private static boolean idleUp2Active;
	/** Whether idle-up function 3 is selected. */
	private static boolean idleUp3Active;
	/** Whether auto rotation is active. */
	private static boolean momentaryActive;
	/** Whether the flight modes are suppressed, i.e. \c getActiveIdleUp reports 0. */
	private static boolean idleUpSuppressed;

	/**
	 * Only effective when idle-up 1 is latched (no slot carries it) and is assigned. It then
	 * selects idle-up 3 or 1 if flight modes are enabled, otherwise clears idle-up 1.
	 */
	public static void setIdleUpPending(final boolean idleUp3) {
		if (idleUp1Latch) {
			if (idleUp1Present) {
				if (!idleUpSuppressed) {
					if (idleUp3) {
						idleUp3Active = true;
					} else {
						idleUp1Active = true;
					}
				} else {
					idleUp1Active = false;
				}
			}
		}
	}
	
	/** Satisfies singleton pattern. */
	private FlightModeFlags(final CameraSettings camSettings) {
		// The layout must be scanned first, because setIdleUpPending reads the latch and presence
		// flags.
		scanLayout(camSettings);
		setIdleUpPending(false);
	}

	public final void reset() {
		// Captured before clearing, so a selected idle-up 3 is restored by setIdleUpPending.
		final boolean active = idleUp3Active;
		idleUp1Active = false;
		idleUp2Active = false;
		idleUp3Active = false;
		momentaryActive = false;
		idleUpSuppressed = false;
		setIdleUpPending(active);
	}

	/** Lifts the suppression and clears the flight modes that are driven by 
	 * an input slot.
	 */
	public static void resetIdleUpLatches() {
		idleUpSuppressed = false;
		// Clears only the modes driven by an input slot; latched modes keep their state.
		if (!idleUp1Latch) {
			idleUp1Active = false;
		}
		if (!idleUp2Latch) {
			idleUp2Active = false;
		}
		if (!idleUp3Latch) {
			idleUp3Active = false;
		}
		if (autoRotationMissing) {
			momentaryActive = false;
		}
	}

	public static void toggleMomentary() {
		// With no auto rotation assignment, this can only switch auto rotation on.
		if (!autoRotationMissing) {
			momentaryActive = !momentaryActive;
		} else {
			momentaryActive = true;
		}
	}

	public static void toggleIdleUp1() {
		// Leaving auto rotation for a latched idle-up 1 selects it exclusively.
		if (momentaryActive && !autoRotationMissing && idleUp1Latch) {
			momentaryActive = false;
			idleUp1Active = true;
			idleUp2Active = false;
			idleUp3Active = false;
			return;
		}
		if (idleUp1Latch) {
			idleUp1Active = !idleUp1Active;
		} else {
			idleUp1Active = true;
		}
		// A newly selected mode clears the other latched modes.
		if (idleUp1Active && idleUp2Latch) {
			idleUp2Active = false;
		}
		if (idleUp1Active && idleUp3Latch) {
			idleUp3Active = false;
		}
	}

	public static void toggleIdleUp2() {
		if (momentaryActive && !autoRotationMissing && idleUp2Latch) {
			momentaryActive = false;
			idleUp2Active = true;
			idleUp3Active = false;
			idleUp1Active = false;
			return;
		}

		if (idleUp2Latch) {
			idleUp2Active = !idleUp2Active;
		} else {
			idleUp2Active = true;
		}
		if (idleUp2Active && idleUp1Latch) {
			idleUp1Active = false;
		}
		if (idleUp2Active && idleUp3Latch) {
			idleUp3Active = false;
		}
	}

	public static void toggleIdleUp3() {
		if (momentaryActive && !autoRotationMissing && idleUp3Latch) {
			momentaryActive = false;
			idleUp3Active = true;
			idleUp2Active = false;
			idleUp1Active = false;
			return;
		}

		if (idleUp3Latch) {
			idleUp3Active = !idleUp3Active;
		} else {
			idleUp3Active = true;
		}
		if (idleUp3Active && idleUp1Latch) {
			idleUp1Active = false;
		}
		if (idleUp3Active && idleUp2Latch) {
			idleUp2Active = false;
		}
	}

	public static void suppressIdleUp() {
		idleUpSuppressed = true;
	}
	
	/**
	 * Arguments to later calls are ignored once the instance exists.
	 */
	public static FlightModeFlags init(final CameraSettings camSettings) {
		
		if (instance == null) {
			instance = new FlightModeFlags(camSettings);
		}
		return instance;
	}
	
	/**
	 * Returns null until init has been called.
	 */
	public static FlightModeFlags getInstance() {
		return instance;
	}

	/** Reads which flight mode functions are assigned: the name/index map 
	 * is checked for idle-up 1 and auto rotation, the button and analog slots 
	 * for idle-up 1 to 3.
	 * 
	 * @param camSettings 
	 * 			The input settings; nothing changes if {@code null}.
	 */
	public static void scanLayout(final CameraSettings camSettings) {

		if (camSettings != null) {
			final HashMap nameToIndex = camSettings.getFunctionIndices();
			final AnalogChannel[] channelData = camSettings.getAnalogChannels();
			final IndexedSlot[] buttonData = camSettings.getSwitchChannels();
			
			idleUp1Present = false;
			// Start values: both are cleared or set only when a matching assignment is found
			// below.
			autoRotationMissing = true;

			idleUp1Latch = true;
			idleUp2Latch = true;
			idleUp3Latch = true;

			// Both arrays are handled as SwitchSlot arrays, so each must be assignable to
			// SwitchSlot[].
			final SwitchSlot[][] slotGroups = new SwitchSlot[][] {buttonData, channelData};

			if (nameToIndex != null) {
				for (Iterator entries = nameToIndex.entrySet().iterator(); 
						entries.hasNext(); ) {
					final Map.Entry entry = (Map.Entry) entries.next();
					final Object key = entry.getValue();
					// The map's values are function indices into the function registry.
					if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(
									((Integer) key).intValue())).
										getLabel().equals("idleUp1")) {
						idleUp1Present = true;
					}
					if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(
									((Integer) key).intValue())).
										getLabel().equals("autoRotation")) {
						autoRotationMissing = false;
					}
				}
			}

			for (int k = 0, l = slotGroups.length; k < l; k++) {
				SwitchSlot[] slots;
				if ((slots = slotGroups[k]) != null) {
					for (int m = 0, n = slots.length; m < n; m++) {
						// Each slot has four function id entries; a negative id means the entry is
						// empty.
						for (int p = 0; p < 4; p++) {
							int index;
							if ((index = slots[m].ids[p]) >= 0) {
								if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(index)).
												getLabel().equals("idleUp1")) {
									idleUp1Latch = false;
									idleUp1Present = true;
								}
								if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(index)).
												getLabel().equals("idleUp2")) {
									idleUp2Latch = false;
								}
								if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(index)).
												getLabel().equals("idleUp3")) {
									idleUp3Latch = false;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Priority: suppression gives 0, then auto rotation 4, then idle-up 3, 2 and 1, and otherwise
	 * 0.
	 */
	public static int getActiveIdleUp() {
		if (idleUpSuppressed) {
			return 0;
		} else {
			if (momentaryActive) {
				return 4;
			} else {
				if (idleUp3Active) {
					return 3;
				} else {
					if (idleUp2Active) {
						return 2;
					} else {
						if (idleUp1Active) {
							return 1;
						}
					}
				}
			}
		}
		return 0;
	}
}
