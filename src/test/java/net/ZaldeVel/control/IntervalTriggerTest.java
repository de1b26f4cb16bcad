package net.ZaldeVel.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The periodic tasks the game loop runs each tick as checks (the flight-file writer is one): a
 * task fires once its summed frame times pass the interval, at most once per tick, and a tick more
 * than one interval late drops the backlog; its answer tells the loop to remove it.
 */
class IntervalTriggerTest {

	private static final class Counter extends IntervalTrigger {
		int fired;
		boolean done;

		Counter(long interval) {
			super(interval);
		}

		@Override
		public boolean onInterval(long time) {
			fired++;
			return done;
		}
	}

	@Test
	void firesPerIntervalAndDropsBacklog() {
		Counter c = new Counter(100);
		// 60 of 100 has passed: no firing, and false keeps the task.
		assertFalse(c.test(60, 60));
		assertEquals(0, c.fired);
		c.test(120, 60);
		assertEquals(1, c.fired);
		// 450 late: one firing only, the rest of the backlog is dropped
		c.test(570, 450);
		assertEquals(2, c.fired);
		c.test(620, 50);
		// Only 50 since the late firing counts: the dropped backlog gives no head start to the
		// next interval.
		assertEquals(2, c.fired);
		c.done = true;
		// onInterval's true is passed back, telling the loop to remove the task.
		assertTrue(c.test(700, 80));
	}
}
