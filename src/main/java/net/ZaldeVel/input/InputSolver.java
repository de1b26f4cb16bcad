/*
 * Works out which recorded switch slot positions drive each control, then writes matching function
 * entries into the slots. solve first classifies every position across all recorded states and
 * snaps analog values to that class's fixed levels. It then derives candidate bindings by diffing
 * pairs of states and intersecting the results, filters and trims them, and returns one status per
 * control group. assignSlots must run after solve, because it reads the modes and bindings that
 * solve leaves in fields. It clears old entries for requested groups and fills the first free
 * entry of each bound slot with a function id and a value range.
 */
package net.ZaldeVel.input;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.nifty.ConsoleLog;

public final class InputSolver {
	   /**
	    * Analog slots occupy value positions 0..slotCount-1 and indexed slots follow them, so
	    * indexed slot i sits at slotCount+i. The modes array and every state array use this
	    * layout.
	    */
	   private int indexedCount;
	   private int slotCount;
	   /**
	    * Per-position class set by solve, as shown by the snapping: 1 is zeroed, 2 keeps -100/100,
	    * 3 keeps -100/0/100, and 4 keeps -100/-33/33/100.
	    */
	   private int[] modes;
	   /**
	    * Indexed by Control ordinal, so this order must follow the Control enum.
	    */
	   private String[] actionNames = new String[]{
		   "idleUpNone", "idleUp1", "idleUp2", "idleUp3", "autoRotation", "rescueOn", "landingGearUp", "landingGearDown", "resetHelicopter", "landingFlap0", "landingFlap1", "landingFlap2"
		   };
	   /**
	    * Maps each recorded SwitchState to an int array of per-position values. solve rewrites the
	    * analog entries of these arrays in place.
	    */
	   private HashMap stateValues;
	   /**
	    * Maps every Control to a Vector of Binding candidates; rebuilt on each solve and read by
	    * assignSlots.
	    */
	   private HashMap bindings;
	   private AnalogChannel[] slots;
	   /**
	    * Order is bank, rescue, reset, gear, flaps, matching the group rows built in solve.
	    */
	   private boolean[] requestedFlags;
	   private SolutionStatus[] statuses;
	   private IndexedSlot[] indexedSlots;

	   /**
	    * Keeps references to the caller's map and arrays without copying them. Each state array
	    * must hold slots.length + indexedSlots.length values.
	    */
	   public InputSolver(HashMap stateValues, AnalogChannel[] slots, IndexedSlot[] indexedSlots, boolean bankRequested, boolean rescueRequested, boolean resetRequested, boolean gearRequested, boolean flapsRequested) {
	      this.indexedCount = indexedSlots.length;
	      this.slotCount = slots.length;
	      this.slots = slots;
	      this.indexedSlots = indexedSlots;
	      this.stateValues = stateValues;
	      this.requestedFlags = new boolean[]{bankRequested, rescueRequested, resetRequested, gearRequested, flapsRequested};
	   }

	   public final SolutionStatus[] solve() {
	      // Reallocated on every call, so the classes always come from the current state values.
	      this.modes = new int[this.indexedCount + this.slotCount];

	      // classify each slot by the positions its values use
	      int slot;
	      // Counts how many recorded states put this analog slot in each band; a value can fall
	      // into several bands, and -34 counts as both low and high. Example: values -100, 0, 100
	      // give low 1, middle 1, high 2, negativeHalf 1 (the 0) and positiveHalf 0.
	      for(slot = 0; slot < this.slotCount; ++slot) {
	         int lowCount = 0;
	         int middleCount = 0;
	         int highCount = 0;
	         int negativeHalfCount = 0;
	         int positiveHalfCount = 0;
	         Iterator values = this.stateValues.values().iterator();

	         while(values.hasNext()) {
	            int[] state = (int[])values.next();
	            int value;
	            if ((value = state[slot]) >= -100 && value <= -34) {
	               ++lowCount;
	            }

	            if (value >= -33 && value <= 33) {
	               ++middleCount;
	            }

	            if (value >= -34 && value <= 100) {
	               ++highCount;
	            }

	            if (value >= -49 && value <= 0) {
	               ++negativeHalfCount;
	            }

	            if (value > 0 && value <= 50) {
	               ++positiveHalfCount;
	            }
	         }

	         // Using both half bands gives mode 4. Using one half band alone gives mode 4 only if
	         // some half-band value lies outside the middle band, and mode 3 otherwise. Example:
	         // -100, 0, 100 has negativeHalf 1 equal to middle 1, so mode 3; -40 lies in
	         // negativeHalf but not in middle, so mode 4; -100 and 100 alone give mode 2; a slot
	         // always at 100 gives mode 1.
	         if (negativeHalfCount > 0 && positiveHalfCount > 0) {
	            this.modes[slot] = 4;
	         } else if (negativeHalfCount > 0 || positiveHalfCount > 0) {
	            if (negativeHalfCount + positiveHalfCount != middleCount) {
	               this.modes[slot] = 4;
	            } else {
	               this.modes[slot] = 3;
	            }
	         } else if (middleCount > 0) {
	            this.modes[slot] = 3;
	         } else if (lowCount > 0 && highCount > 0) {
	            this.modes[slot] = 2;
	         } else {
	            this.modes[slot] = 1;
	         }
	      }

	      // An indexed slot gets mode 2 only if some state is negative and another positive at
	      // that position; zero counts as neither.
	      for(slot = 0; slot < this.indexedCount; ++slot) {
	         int negativeCount = 0;
	         int positiveCount = 0;
	         Iterator values = this.stateValues.values().iterator();

	         while(values.hasNext()) {
	            int[] state = (int[])values.next();
	            int value;
	            if ((value = state[slot + this.slotCount]) < 0) {
	               ++negativeCount;
	            }

	            if (value > 0) {
	               ++positiveCount;
	            }
	         }

	         if (negativeCount > 0 && positiveCount > 0) {
	            this.modes[slot + this.slotCount] = 2;
	         } else {
	            this.modes[slot + this.slotCount] = 1;
	         }
	      }

	      // snap the recorded values to the positions of each slot's mode
	      int mode;
	      // Rewrites analog values in the caller's arrays so that later diffs compare levels
	      // rather than raw readings. Indexed positions are left as recorded.
	      for(slot = 0; slot < this.slotCount; ++slot) {
	         mode = this.modes[slot];
	         Iterator values = this.stateValues.values().iterator();

	         while(values.hasNext()) {
	            int[] state = (int[])values.next();
	            switch(mode) {
	            case 1:
	               // A mode 1 slot is zeroed in every state, so it never shows up as a change.
	               state[slot] = 0;
	               break;
	            case 2:
	               // Zero maps to 100 here.
	               state[slot] = state[slot] >= 0 ? 100 : -100;
	               break;
	            case 3:
	               // Example for mode 3: 49 becomes 0, 50 becomes 100, and -50 becomes -100.
	               state[slot] = state[slot] >= 50 ? 100 : (state[slot] > -50 ? 0 : -100);
	               break;
	            case 4:
	               // Example for mode 4: 51 becomes 100, 50 and 0 become 33, -1 and -50 become
	               // -33, and -51 becomes -100.
	               state[slot] = state[slot] >= 51 ? 100 : (state[slot] > -51 ? (state[slot] >= 0 ? 33 : -33) : -100);
	            }
	         }
	      }

	      // A control's candidates are the positions whose value changes when moving into its
	      // state from each earlier state in its chain, intersected on slot and value. An
	      // unrecorded source state leaves the candidates as they were, or, at the start of a
	      // chain, yields every position of the target. An unrecorded target state yields none.
	      this.bindings = new HashMap();
	      Vector candidates;
	      Vector bank1 = this.diffBindings(SwitchState.Neutral, SwitchState.Bank1, null);
	      this.bindings.put(Control.Bank1, this.filterBindings(bank1));
	      Vector narrowed = this.diffBindings(SwitchState.Neutral, SwitchState.Bank2, null);
	      // Example: if slot 3 reads -100 in Neutral, 0 in Bank1 and 100 in Bank2, then (3,100)
	      // differs from both and survives. A slot that already held 100 in Bank1 drops out.
	      candidates = this.diffBindings(SwitchState.Bank1, SwitchState.Bank2, narrowed);
	      this.bindings.put(Control.Bank2, this.filterBindings(candidates));
	      candidates = this.diffBindings(SwitchState.Neutral, SwitchState.Bank3, null);
	      narrowed = this.diffBindings(SwitchState.Bank1, SwitchState.Bank3, candidates);
	      Vector bank3 = this.diffBindings(SwitchState.Bank2, SwitchState.Bank3, narrowed);
	      this.bindings.put(Control.Bank3, this.filterBindings(bank3));
	      // Auto candidates must differ from Neutral and from all three bank states. The MotorOff
	      // chain that follows adds Auto as a further source.
	      bank3 = this.diffBindings(SwitchState.Neutral, SwitchState.Auto, null);
	      narrowed = this.diffBindings(SwitchState.Bank1, SwitchState.Auto, bank3);
	      candidates = this.diffBindings(SwitchState.Bank2, SwitchState.Auto, narrowed);
	      Vector motorOff = this.diffBindings(SwitchState.Bank3, SwitchState.Auto, candidates);
	      this.bindings.put(Control.Autorotation, this.filterBindings(motorOff));
	      motorOff = this.diffBindings(SwitchState.Neutral, SwitchState.MotorOff, null);
	      narrowed = this.diffBindings(SwitchState.Bank1, SwitchState.MotorOff, motorOff);
	      candidates = this.diffBindings(SwitchState.Bank2, SwitchState.MotorOff, narrowed);
	      narrowed = this.diffBindings(SwitchState.Bank3, SwitchState.MotorOff, candidates);
	      candidates = this.diffBindings(SwitchState.Auto, SwitchState.MotorOff, narrowed);
	      this.bindings.put(Control.EngineOff, this.filterBindings(candidates));
	      // Single-step groups compare just the two states of each pair.
	      candidates = this.diffBindings(SwitchState.RescueOff, SwitchState.RescueOn, null);
	      this.bindings.put(Control.Rescue, this.filterBindings(candidates));
	      // Gear is diffed in both directions, so GearDown and GearUp each get the level their own
	      // state moves to.
	      candidates = this.diffBindings(SwitchState.GearUp, SwitchState.GearDown, null);
	      this.bindings.put(Control.GearDown, this.filterBindings(candidates));
	      candidates = this.diffBindings(SwitchState.GearDown, SwitchState.GearUp, null);
	      this.bindings.put(Control.GearUp, this.filterBindings(candidates));
	      candidates = this.diffBindings(SwitchState.NoReset, SwitchState.Reset, null);
	      this.bindings.put(Control.Reset, this.filterBindings(candidates));
	      // Flap2 must differ from both Flap0 and Flap1, while Flap1 is compared only with Flap0.
	      candidates = this.diffBindings(SwitchState.Flap0, SwitchState.Flap2, null);
	      narrowed = this.diffBindings(SwitchState.Flap1, SwitchState.Flap2, candidates);
	      this.bindings.put(Control.Flap2, this.filterBindings(narrowed));
	      Vector flaps = this.diffBindings(SwitchState.Flap0, SwitchState.Flap1, null);
	      this.bindings.put(Control.Flap1, this.filterBindings(flaps));
	      // With no source state, Flap0 takes every analog position of its recorded state and each
	      // nonzero indexed position. Filtering and the later trimming narrow this down.
	      flaps = this.diffBindings(null, SwitchState.Flap0, null);
	      this.bindings.put(Control.Flap0, this.filterBindings(flaps));
	      // This first log shows the candidates before any reduction.
	      logBindings("Bank 1", (Vector)this.bindings.get(Control.Bank1));
	      logBindings("Bank 2", (Vector)this.bindings.get(Control.Bank2));
	      logBindings("Bank 3", (Vector)this.bindings.get(Control.Bank3));
	      logBindings("Auto", (Vector)this.bindings.get(Control.Autorotation));
	      logBindings("EngineOff", (Vector)this.bindings.get(Control.EngineOff));
	      logBindings("Rescue", (Vector)this.bindings.get(Control.Rescue));
	      logBindings("GearUp", (Vector)this.bindings.get(Control.GearUp));
	      logBindings("GearDown", (Vector)this.bindings.get(Control.GearDown));
	      logBindings("Reset", (Vector)this.bindings.get(Control.Reset));
	      logBindings("Flap0", (Vector)this.bindings.get(Control.Flap0));
	      logBindings("Flap1", (Vector)this.bindings.get(Control.Flap1));
	      logBindings("Flap2", (Vector)this.bindings.get(Control.Flap2));
	      // Rows line up with requestedFlags and with each other, one control per state within
	      // each row.
	      SwitchState[][] groupStates = new SwitchState[][]{{SwitchState.Bank1, SwitchState.Bank2, SwitchState.Bank3, SwitchState.Auto, SwitchState.MotorOff}, {SwitchState.RescueOn}, {SwitchState.Reset}, {SwitchState.GearUp, SwitchState.GearDown}, {SwitchState.Flap0, SwitchState.Flap1, SwitchState.Flap2}};
	      Control[][] groupControls = new Control[][]{{Control.Bank1, Control.Bank2, Control.Bank3, Control.Autorotation, Control.EngineOff}, {Control.Rescue}, {Control.Reset}, {Control.GearUp, Control.GearDown}, {Control.Flap0, Control.Flap1, Control.Flap2}};
	      this.statuses = new SolutionStatus[5];

	      // The status of each group is decided from the candidate counts of its members.
	      for(int group = 0; group < 5; ++group) {
	         if (this.requestedFlags[group]) {
	            int total = 0;
	            int missing = 0;
	            int ambiguous = 0;

	            for(int member = 0; member < groupStates[group].length; ++member) {
	               // Members whose state was never recorded are ignored, so a requested group with
	               // no recorded member ends as SolutionNotFound.
	               if (this.stateValues.containsKey(groupStates[group][member])) {
	                  int size = ((Vector)this.bindings.get(groupControls[group][member])).size();
	                  total += size;
	                  if (size == 0) {
	                     missing = 1;
	                  }

	                  if (size > 1) {
	                     ambiguous = 1;
	                  }
	               }
	            }

	            // Missing members take precedence over ambiguity. Example: bank sizes 1, 2 and 0
	            // give a total of 3, so the result is SolutionPartial rather than
	            // SolutionNotUnique.
	            if (total == 0) {
	               this.statuses[group] = SolutionStatus.SolutionNotFound;
	            } else if (missing != 0) {
	               this.statuses[group] = SolutionStatus.SolutionPartial;
	            } else if (ambiguous != 0) {
	               this.statuses[group] = SolutionStatus.SolutionNotUnique;
	            } else {
	               this.statuses[group] = SolutionStatus.SolutionUnique;
	            }
	         } else {
	            // Groups that were not requested get no count at all.
	            this.statuses[group] = SolutionStatus.NotRequested;
	         }
	      }

	      // Bank3 is reduced first, so Bank2 and then Bank1 prefer a candidate on the same slot as
	      // the one just chosen. The next call links Autorotation to EngineOff in the same way.
	      this.reduceToOne(new Control[]{Control.Bank3, Control.Bank2, Control.Bank1});
	      this.reduceToOne(new Control[]{Control.EngineOff, Control.Autorotation});
	      Control[] controls = Control.values();
	      int controlCount = controls.length;

	      // Any control still ambiguous keeps only its first candidate, so after this loop every
	      // list has zero or one entry.
	      for(int index = 0; index < controlCount; ++index) {
	         Control control;
	         if (((Vector)this.bindings.get(control = controls[index])).size() > 1) {
	            Vector found = (Vector)this.bindings.get(control);
	            candidates = new Vector();
	            candidates.add(new Binding(this, ((Binding)found.get(0)).slotIndex, ((Binding)found.get(0)).value));
	            this.bindings.put(control, candidates);
	         }
	      }

	      ConsoleLog.getInstance().addLine("After cleanup");
	      logBindings("Bank 1", (Vector)this.bindings.get(Control.Bank1));
	      logBindings("Bank 2", (Vector)this.bindings.get(Control.Bank2));
	      logBindings("Bank 3", (Vector)this.bindings.get(Control.Bank3));
	      logBindings("Auto", (Vector)this.bindings.get(Control.Autorotation));
	      logBindings("EngineOff", (Vector)this.bindings.get(Control.EngineOff));
	      logBindings("Rescue", (Vector)this.bindings.get(Control.Rescue));
	      logBindings("GearUp", (Vector)this.bindings.get(Control.GearUp));
	      logBindings("GearDown", (Vector)this.bindings.get(Control.GearDown));
	      logBindings("Reset", (Vector)this.bindings.get(Control.Reset));
	      logBindings("Flap0", (Vector)this.bindings.get(Control.Flap0));
	      logBindings("Flap1", (Vector)this.bindings.get(Control.Flap1));
	      logBindings("Flap2", (Vector)this.bindings.get(Control.Flap2));
	      // The statuses reflect the counts before trimming, so SolutionNotUnique still reports
	      // ambiguity that was settled by picking.
	      return this.statuses;
	   }

	   /**
	    * Needs solve to have run first, since it reads modes and bindings, which are null before
	    * that.
	    */
	   public final void assignSlots() {
	      boolean bankRequested = this.requestedFlags[0];
	      boolean rescueRequested = this.requestedFlags[1];
	      boolean resetRequested = this.requestedFlags[2];
	      boolean gearRequested = this.requestedFlags[3];
	      boolean flapsRequested = this.requestedFlags[4];
	      // Reused for every control and fully written by the switch before each use.
	      int[] range = new int[2];
	      // Only requested groups have their earlier function entries removed, across all analog
	      // and indexed slots.
	      if (bankRequested) {
	         this.clearSlotsFor(new String[]{"idleUpNone", "idleUp1", "idleUp2", "idleUp3", "autoRotation"});
	      }

	      if (rescueRequested) {
	         this.clearSlotsFor(new String[]{"rescueOn"});
	      }

	      if (gearRequested) {
	         this.clearSlotsFor(new String[]{"landingGearUp", "landingGearDown", "toggleLandingGear"});
	      }

	      if (resetRequested) {
	         this.clearSlotsFor(new String[]{"resetHelicopter"});
	      }

	      if (flapsRequested) {
	         this.clearSlotsFor(new String[]{"landingFlap0", "landingFlap1", "landingFlap2", "nextLandingFlap"});
	      }

	      // Every control with a binding is written, whether or not its group was requested.
	      Control[] controls = Control.values();
	      int controlCount = controls.length;

	      for(int index = 0; index < controlCount; ++index) {
	         Control control;
	         Vector found;
	         if ((found = (Vector)this.bindings.get(control = controls[index])).size() > 0) {
	            // The function is looked up by the name at this control's ordinal; for example,
	            // EngineOff maps to idleUpNone.
	            int functionId = FunctionRegistry.getInstance().indexOf(this.actionNames[control.ordinal()]);
	            int slotIndex = ((Binding)found.get(0)).slotIndex;
	            int value = ((Binding)found.get(0)).value;
	            // The range comes from the slot's mode and the bound level. Example: a mode 3 slot
	            // bound at 100 gets 33..100, and one bound at 0 gets -33..33.
	            switch(this.modes[slotIndex]) {
	            case 2:
	               // A mode 2 binding at 100 gets 0..100; one at -100 gets -100..0.
	               if (value > 0) {
	                  range[0] = 0;
	                  range[1] = 100;
	               } else {
	                  range[0] = -100;
	                  range[1] = 0;
	               }
	               break;
	            case 3:
	               if (value > 50) {
	                  range[0] = 33;
	                  range[1] = 100;
	               } else if (value < -50) {
	                  range[0] = -100;
	                  range[1] = -33;
	               } else {
	                  range[0] = -33;
	                  range[1] = 33;
	               }
	               break;
	            case 4:
	               // Mode 4 levels 100, 33, -33 and -100 map to 50..100, 0..50, -50..0 and
	               // -100..-50.
	               if (value >= 50) {
	                  range[0] = 50;
	                  range[1] = 100;
	               } else if (value >= 0) {
	                  range[0] = 0;
	                  range[1] = 50;
	               } else if (value >= -50) {
	                  range[0] = -50;
	                  range[1] = 0;
	               } else {
	                  range[0] = -100;
	                  range[1] = -50;
	               }
	               break;
	            // Any other mode accepts the full -100..100 range.
	            default:
	               range[0] = -100;
	               range[1] = 100;
	            }

	            SwitchSlot target;
	            // Positions past the analog slots address indexed slots, following the same layout
	            // as the value arrays.
	            if (slotIndex < this.slots.length) {
	               target = this.slots[slotIndex];
	            } else {
	               target = this.indexedSlots[slotIndex - this.slots.length];
	            }

	            // put the function into the first free entry of the slot
	            for(int entry = 0; entry < 4; ++entry) {
	               if (target.ids[entry] <= 0) {
	                  target.ids[entry] = functionId;
	                  target.minValues[entry] = range[0];
	                  target.maxValues[entry] = range[1];
	                  target.enabled[entry] = false;
	                  break;
	               }
	            }
	         }
	      }

	   }

	   /**
	    * Writes one console line such as "Bank 1 (2 100)(5 -33)", with one slot and value pair per
	    * candidate.
	    */
	   private static void logBindings(String name, Vector found) {
	      String line = name + " ";

	      for(int index = 0; index < found.size(); ++index) {
	         line = line + "(" + ((Binding)found.get(index)).slotIndex + " " + ((Binding)found.get(index)).value + ")";
	      }

	      ConsoleLog.getInstance().addLine(line);
	   }

	   /**
	    * Drops candidates on mode 1 slots and zero-valued candidates on mode 2 slots. Returns the
	    * input vector itself when nothing needs dropping, and a new vector otherwise.
	    */
	   private Vector filterBindings(Vector found) {
	      boolean hasUnusable = false;

	      for(int index = 0; index < found.size(); ++index) {
	         if (this.modes[((Binding)found.get(index)).slotIndex] == 1 || this.modes[((Binding)found.get(index)).slotIndex] == 2 && ((Binding)found.get(index)).value == 0) {
	            hasUnusable = true;
	            break;
	         }
	      }

	      if (!hasUnusable) {
	         return found;
	      } else {
	         Vector filtered = new Vector();

	         for(int index = 0; index < found.size(); ++index) {
	            if (this.modes[((Binding)found.get(index)).slotIndex] != 1 && (this.modes[((Binding)found.get(index)).slotIndex] != 2 || ((Binding)found.get(index)).value != 0)) {
	               filtered.add((Binding)found.get(index));
	            }
	         }

	         return filtered;
	      }
	   }

	   /**
	    * Collapses each listed control to at most one candidate, walking the controls in the given
	    * order and remembering the slot chosen last.
	    */
	   private void reduceToOne(Control[] controls) {
	      int previousSlot = -1;
	      int controlCount = controls.length;

	      for(int index = 0; index < controlCount; ++index) {
	         Control control;
	         // A control with no candidates neither changes nor resets previousSlot.
	         if (((Vector)this.bindings.get(control = controls[index])).size() != 0) {
	            if (((Vector)this.bindings.get(control)).size() == 1) {
	               previousSlot = ((Binding)((Vector)this.bindings.get(control)).get(0)).slotIndex;
	            } else {
	               Vector found = (Vector)this.bindings.get(control);
	               int chosen = 0;

	               // If several candidates share previousSlot, the last one wins. With no match,
	               // or at the first control, the first candidate is kept.
	               for(int candidate = 0; candidate < found.size(); ++candidate) {
	                  if (((Binding)found.get(candidate)).slotIndex == previousSlot) {
	                     chosen = candidate;
	                  }
	               }

	               Vector single = new Vector();
	               single.add(new Binding(this, ((Binding)found.get(chosen)).slotIndex, ((Binding)found.get(chosen)).value));
	               this.bindings.put(control, single);
	               previousSlot = ((Binding)found.get(chosen)).slotIndex;
	            }
	         }
	      }

	   }

	   /**
	    * Analog positions are always included and indexed ones only when nonzero; a null array
	    * gives an empty vector.
	    */
	   private Vector bindingsFromValues(int[] values) {
	      Vector found = new Vector();
	      if (values != null) {
	         for(int index = 0; index < values.length; ++index) {
	            if (index < this.slotCount || values[index] != 0) {
	               found.add(new Binding(this, index, values[index]));
	            }
	         }

	         return found;
	      } else {
	         return found;
	      }
	   }

	   /**
	    * With a recorded source, returns the positions changed from source to target, narrowed by
	    * previous. With no usable source it returns previous unchanged, or every position of the
	    * target when previous is also null. A missing target gives an empty result whenever a
	    * source is recorded or previous is null.
	    */
	   private Vector diffBindings(SwitchState from, SwitchState to, Vector previous) {
	      int[] fromValues = null;
	      int[] toValues = null;
	      if (from != null && this.stateValues.containsKey(from)) {
	         fromValues = (int[])this.stateValues.get(from);
	      }

	      if (this.stateValues.containsKey(to)) {
	         toValues = (int[])this.stateValues.get(to);
	      }

	      if (fromValues == null && previous == null) {
	         return this.bindingsFromValues(toValues);
	      } else {
	         return fromValues == null ? previous : this.changedBindings(fromValues, toValues, previous);
	      }
	   }

	   /**
	    * Both arrays must have the same length, since fromValues is read at the target's
	    * positions. An indexed position that changes to zero is not a candidate.
	    */
	   private Vector changedBindings(int[] fromValues, int[] toValues, Vector previous) {
	      Vector changed = new Vector();
	      if (toValues != null) {
	         for(int index = 0; index < toValues.length; ++index) {
	            if (toValues[index] != fromValues[index] && (index < this.slotCount || toValues[index] != 0)) {
	               changed.add(new Binding(this, index, toValues[index]));
	            }
	         }
	      }

	      return this.intersectBindings(changed, previous);
	   }

	   /**
	    * Keeps each found candidate that matches some previous one in both slot and value, copied
	    * into a new Binding. A null previous means no narrowing. Example: found (3,100) and (4,0)
	    * against previous (3,100) gives (3,100).
	    */
	   private Vector intersectBindings(Vector found, Vector previous) {
	      if (previous == null) {
	         return found;
	      } else {
	         Vector common = new Vector();

	         for(int index = 0; index < found.size(); ++index) {
	            boolean matched = false;

	            for(int other = 0; other < previous.size(); ++other) {
	               if (((Binding)found.get(index)).slotIndex == ((Binding)previous.get(other)).slotIndex && ((Binding)found.get(index)).value == ((Binding)previous.get(other)).value) {
	                  matched = true;
	                  break;
	               }
	            }

	            if (matched) {
	               common.add(new Binding(this, (Binding)found.get(index)));
	            }
	         }

	         return common;
	      }
	   }

	   /**
	    * Zeroes every entry, in all slots, whose id equals the function id of one of the names, so
	    * assignSlots can treat those entries as free.
	    */
	   private void clearSlotsFor(String[] names) {
	      for(int index = 0; index < names.length; ++index) {
	         int functionId = FunctionRegistry.getInstance().indexOf(names[index]);

	         int slot;
	         int entry;
	         for(slot = 0; slot < this.slots.length; ++slot) {
	            for(entry = 0; entry < 4; ++entry) {
	               if (this.slots[slot].ids[entry] == functionId) {
	                  this.slots[slot].ids[entry] = 0;
	               }
	            }
	         }

	         for(slot = 0; slot < this.indexedSlots.length; ++slot) {
	            for(entry = 0; entry < 4; ++entry) {
	               if (this.indexedSlots[slot].ids[entry] == functionId) {
	                  this.indexedSlots[slot].ids[entry] = 0;
	               }
	            }
	         }
	      }

	   }

}
