package net.ZaldeVel.rope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ZaldeVel.collision.Sky;

import org.junit.jupiter.api.Test;
import org.openmali.vecmath2.Point3f;

class RopeTest {

    /** Travel of the free end in one 1 ms step after the rope is laid from the origin to endX. */
    private static float endTravel(float endX) {
        // two segments of rest length 0.5 (thickness 1 / 2), point mass 0.5, no damping
        Rope rope = new Rope(1.0f, 1.0f, 100.0f, 0.0f, 2, 1, 0, 0.0f, false);
        rope.update();
        Point3f end = new Point3f();
        rope.getEndPosition(end);
        // the first step lays the free rope out straight along +X at its rest length
        assertEquals(1.0f, end.getX(), 1e-6f);
        rope.setEndpoints(0.0f, 0.0f, 0.0f, endX, 0.0f, 0.0f);
        rope.update();
        rope.getEndPosition(end);
        // Positive when the end moved back towards the origin.
        return endX - end.getX();
    }

    /** Stretched springs pull the ends together; a compressed rope pushes back almost not at all. */
    @Test
    void stretchPullsCompressionIsAlmostFree() {
        // Without gravity only the springs move the end.
        Sky.gravity = 0.0f;
        float stretched = endTravel(2.0f);
        // Laid to 0.5, half the rest length of 1.
        float compressed = endTravel(0.5f);
        // strain 1 at stiffness 100 over point mass 0.5: dv = 0.001 * 100 / 0.5, then dx = 0.001 * dv
        assertEquals(2.0e-4f, stretched, 1e-6f);
        // strain -0.5 is scaled by 0.001 and pushes the end outwards (one float step at 0.5 is 6e-8)
        assertEquals(-1.0e-7f, compressed, 6e-8f);
        // Stretch must move the end more than a thousand times as far as compression does.
        assertTrue(stretched > 1000.0f * -compressed);
    }
}
