package net.ZaldeVel.playback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

/**
 * Replay of the flight file: frames in the layout VideoRecorder.writeFrame writes are read back
 * one after another; the end of the file and a cut line end the replay.
 */
class ReplayFrameTest {

	/** One frame as VideoRecorder writes it: rotation, position+aux, velocity+up+camera, controls, state, time. */
	private static String frame(float x, float throttle, long time) {
		// The same nine-line layout as the recorder's; the throttle is the first value of the
		// controls line.
		return "1.0 0.0 0.0\n0.0 1.0 0.0\n0.0 0.0 1.0\n"
				+ x + " 2.0 3.0 0.1 0.2 0.3 0.4\n"
				+ "4.0 5.0 6.0 0.0 1.0 0.0 7.0 8.0 9.0\n"
				+ throttle + " 0.25 -0.5 0.75 1.5 2.5 12 0.6 0.5 0.5 0.0 0.5\n"
				+ "0.1 0.2 0.3 1.0 40.0 90.0 10.0 55.0\n"
				+ time + "\n\n";
	}

	@Test
	void framesAreReadBackInOrderUntilTheEnd() {
		InputStream file = new ByteArrayInputStream((frame(1.5f, 0.9f, 0) + frame(2.5f, 0.8f, 30000)).getBytes());
		ReplayFrame f = new ReplayFrame();

		// Each call reads the next frame from the same stream.
		assertTrue(f.load(file));
		assertEquals(1.5f, f.position.getX());
		// The controls line fills time, frameRate, startTime, endTime and stepCount in that order;
		// the frame's time line fills frameCount.
		assertEquals(0.9f, f.time);
		assertEquals(0.25f, f.frameRate);
		assertEquals(-0.5f, f.startTime);
		assertEquals(0.75f, f.endTime);
		assertEquals(12, f.stepCount);
		assertEquals(7.0f, f.cameraOffset.getX());
		assertEquals(1.0f, f.drift);
		assertEquals(55.0f, f.lift);
		assertEquals(0.0f, f.frameCount);

		assertTrue(f.load(file));
		assertEquals(2.5f, f.position.getX());
		assertEquals(30000f, f.frameCount);

		// No full frame is left, so load returns false.
		assertFalse(f.load(file));
	}

	@Test
	void aCutPositionLineMakesTheFrameInvalid() {
		// Only the first of the four values after the position stays on that line.
		String cut = frame(1f, 1f, 0).replace(" 0.1 0.2 0.3 0.4\n", " 0.1\n");
		assertFalse(new ReplayFrame().load(new ByteArrayInputStream(cut.getBytes())));
	}
}
