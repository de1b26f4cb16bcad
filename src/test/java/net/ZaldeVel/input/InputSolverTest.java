package net.ZaldeVel.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * Switch detection behind the quick-setup dialog: the values recorded per switch position decide
 * which slot carries a function, and whether that answer is unique, ambiguous or missing.
 */
class InputSolverTest {

	/** Two axis slots and one indexed (button) slot; only the rescue group is asked for. */
	private static SolutionStatus[] solveRescue(int[] off, int[] on) {
		// Each array holds one value per slot in order: axis 0, axis 1, then the button slot as
		// index 2.
		HashMap<SwitchState, int[]> recorded = new HashMap<SwitchState, int[]>();
		recorded.put(SwitchState.RescueOff, off);
		recorded.put(SwitchState.RescueOn, on);
		// Only the second flag is true. The result has one status per function group, and
		// status[1] is the rescue group.
		InputSolver solver = new InputSolver(recorded, new AnalogChannel[] {new AnalogChannel(), new AnalogChannel()},
				new IndexedSlot[] {new IndexedSlot()}, false, true, false, false, false);
		return solver.solve();
	}

	@Test
	void oneSlotFollowingTheSwitchIsAUniqueSolution() {
		// Only axis 1 swings across the range (-97 to 98). Axis 0 moves by just 2 and must not
		// count as following the switch.
		SolutionStatus[] status = solveRescue(new int[] {0, -97, 0}, new int[] {2, 98, 0});
		assertEquals(SolutionStatus.SolutionUnique, status[1]);
		assertEquals(SolutionStatus.NotRequested, status[0]);
		assertEquals(SolutionStatus.NotRequested, status[4]);
	}

	@Test
	void twoSlotsFollowingTheSwitchAreNotUnique() {
		// Axis 1 (-100 to 100) and the button slot (-1 to 1) both flip, which gives two
		// candidates.
		SolutionStatus[] status = solveRescue(new int[] {0, -100, -1}, new int[] {0, 100, 1});
		assertEquals(SolutionStatus.SolutionNotUnique, status[1]);
	}

	@Test
	void noSlotChangingGivesNoSolution() {
		// Axis 0 moves by only 3 and axis 1 stays at -100, so no slot follows the switch.
		SolutionStatus[] status = solveRescue(new int[] {0, -100, 0}, new int[] {3, -100, 0});
		assertEquals(SolutionStatus.SolutionNotFound, status[1]);
	}
}
