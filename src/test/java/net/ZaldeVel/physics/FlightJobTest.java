package net.ZaldeVel.physics;

import static net.ZaldeVel.physics.Flight.idleUp;
import static net.ZaldeVel.physics.Flight.rotorcraftFlies;
import static net.ZaldeVel.physics.Flight.sticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;

import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.settings.FailureSettings;

/**
 * Each body kind ModelFactory names, built by createModel from its model XML (test resources), added to the
 * scene, stood on the ground plane and flown through the simulation's driver in 16 ms game-loop frames.
 */
class FlightJobTest {

    @Test
    void singleRotorFlies() throws Exception {
        rotorcraftFlies("single.xml", "heli.obj");
    }

    @Test
    void coaxFlies() throws Exception {
        rotorcraftFlies("coax.xml", "multi.obj");
    }

    @Test
    void collectivePitchCoaxFlies() throws Exception {
        rotorcraftFlies("cpcoax.xml", "multi.obj");
    }

    @Test
    void quadrocopterFlies() throws Exception {
        rotorcraftFlies("quad.xml", "multi.obj");
    }

    @Test
    void quadrocopter3DFlies() throws Exception {
        rotorcraftFlies("quad3d.xml", "multi.obj");
    }

    @Test
    void tricopterFlies() throws Exception {
        rotorcraftFlies("tri.xml", "multi.obj");
    }

    @Test
    void hexacopterFlies() throws Exception {
        rotorcraftFlies("hexa.xml", "multi.obj");
    }

    /**
     * The plane (nose along its x axis) rests on its wheels, rolls off at full throttle, lifts off with the
     * elevator and pitches, rolls with the ailerons, yaws with the rudder, and glides back to the ground.
     */
    @Test
    void planeFlies() throws Exception {
        Flight plane = Flight.load("plane.xml", "plane.obj", "Plane");
        idleUp(false);
        sticks(0.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        plane.rests(2.0f);
        idleUp(true);
        sticks(0.0f, 1.0f, 0.0f, 0.0f, 0.0f);
        plane.run(3.0f);
        assertTrue(plane.body.getBodyVelocity().getX() > 10.0f, "rolls off " + plane.body.getBodyVelocity());
        sticks(0.0f, 1.0f, -0.3f, 0.0f, 0.0f);
        plane.run(0.5f);
        assertTrue(plane.body.getAngularVelocity().getZ() > 0.5f, "pitches up " + plane.body.getAngularVelocity());
        sticks(0.0f, 1.0f, 0.0f, 0.0f, 0.0f);
        plane.run(2.0f);
        assertTrue(plane.height() > 5.0f, "climbs to " + plane.height());
        sticks(0.0f, 1.0f, 0.0f, 0.5f, 0.0f);
        plane.run(0.2f);
        float[] w = plane.turnRates();
        assertTrue(w[0] > 1.0f && w[0] > 5 * w[1] && w[0] > 5 * w[2], "rolls " + plane.body.getAngularVelocity());
        sticks(0.0f, 1.0f, 0.0f, -0.5f, 0.0f);
        plane.run(0.2f);
        sticks(0.0f, 1.0f, 0.0f, 0.0f, 0.8f);
        plane.run(0.3f);
        w = plane.turnRates();
        assertTrue(w[1] > 0.1f && w[1] > 2 * w[0] && w[1] > 2 * w[2], "yaws " + plane.body.getAngularVelocity());
        sticks(0.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        long crashes = Flight.crashes();
        for (int i = 0; i < 30 && plane.height() > 0.05f; i++) {
            plane.run(0.5f);
        }
        plane.run(3.0f);
        assertEquals(0.0f, plane.height(), 0.1f, "glides back to the ground");
        assertTrue(plane.body.getUpAxisY() > 0.99f && Math.abs(plane.body.getWorldVelocity().getY()) < 0.05f, "stands on its wheels");
        assertEquals(crashes, Flight.crashes(), "lands without a crash");
        plane.unload();
    }

    /** Scene objects of the box family stand where they are placed: the static box, the dynamic box and the ball. */
    @Test
    void boxFamilyRests() throws Exception {
        for (String kind : new String[] {"box", "dynbox", "ball"}) {
            Flight object = Flight.object(kind + ".xml", kind + ".obj", kind, 3.0f, 3.0f);
            object.run(2.0f);
            float bottom = object.height() + object.body.getHeightOffset();
            assertTrue(Math.abs(bottom) < 0.1f || kind.equals("box"), kind + " stands on the ground: bottom at " + bottom);
            assertEquals(0.0f, object.body.getWorldVelocity().length(), 0.01f, kind + " rests");
            assertEquals(3.0f, object.body.getPosition().getX(), 1e-3f, kind + " stays where it was put");
            object.unload();
        }
    }

    /**
     * A load hung on a rope from the hook, as the cargo training hangs it (the rope in the solver and in the
     * game loop, its start bound to the hook, its end to the ball): the helicopter lifts the ball off the
     * ground and it hangs under it.
     */
    @Test
    void ropeLoadHangsUnderTheBody() throws Exception {
        Flight ball = Flight.object("ball.xml", "ball.obj", "ball", 1.6f, 0.0f); // clear of the rotor
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        Rope rope = new Rope(0.1f, 2.0f, 200.0f, 1.0f, 10, 1, 2, 1.0f / 200.0f, false); // 0.1 kg, 2 m
        ConstraintSolver.getInstance().addCloth(rope);
        rope.bindListener((Listener) heli.body, (Tuple3f) ((PointSource) heli.body).getPoint2(0));
        ((Listener) heli.body).attachVehicle(rope, true);
        GameLoop.getInstance().addVehicle(rope);
        rope.attachEnd((Listener) ball.body, ((PointSource) ball.body).getNearest(new Point3f()));
        ((Listener) ball.body).attachVehicle(rope, false);
        float resting = ball.height();
        heli.takesOff(3.0f);
        assertTrue(ball.height() > resting + 0.5f, "the ball is lifted from " + resting + " to " + ball.height());
        assertTrue(ball.height() < heli.height() - 1.0f, "the ball hangs under the helicopter");
        float apart = (float) Math.hypot(ball.body.getPosition().getX() - heli.body.getPosition().getX(),
                ball.body.getPosition().getZ() - heli.body.getPosition().getZ());
        assertTrue(apart < 2.0f, "the ball hangs under the helicopter, " + apart + " m aside");
        GameLoop.getInstance().removeVehicle(rope);
        ConstraintSolver.getInstance().removeCloth(rope);
        heli.unload();
        ball.unload();
    }

    /**
     * A failure enabled as the failure dialog's handler enables it (engine broken as an alarm, level 0: after 15
     * to 20 s) and taken over by the reset: the coax's upper rotor, driven by that engine, runs down in flight.
     */
    @Test
    void enabledFailureChangesTheFlight() throws Exception {
        FailureSettings.getInstance().setFailure(7, true, true, 0); // an alarm: it stays broken
        FailureSettings.getInstance().setReportPending(true);
        FailureSettings.getInstance().setAutoSave(true);
        Flight coax = Flight.load("coax.xml", "multi.obj", "Helicopter");
        coax.resets();
        coax.takesOff(1.0f);
        sticks(0.3f, 0.3f, 0.0f, 0.0f, 0.0f);
        coax.run(12.0f);
        float running = ((Emitter) coax.body).getWeight(1);
        coax.run(9.0f);
        float broken = ((Emitter) coax.body).getWeight(1);
        assertTrue(running > 0.5f && broken < 0.5f * running, "upper rotor " + running + " -> " + broken);
        FailureSettings.getInstance().setFailure(7, false, false, 0);
        coax.unload();
    }
}
