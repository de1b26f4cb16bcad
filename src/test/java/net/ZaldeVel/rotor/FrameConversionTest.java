package net.ZaldeVel.rotor;

import static net.ZaldeVel.BehindTheChecks.boxModel;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.scene.shape.Box;

import net.ZaldeVel.physics.box.Body;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

/** The rotor parts turn velocities and directions between body and world axes, never positions. */
class FrameConversionTest {

    @TempDir
    Path dir;

    /** A ball far from the origin, yawed a quarter turn (its nose, body +x, along world -z), moving 10 m/s nose first. */
    Body movingBody() throws IOException {
        Path file = dir.resolve("ball.xml");
        Files.writeString(file, "<project><mass>2</mass><Viscosity>100</Viscosity>"
                + "<ViscosityTangential>0.1</ViscosityTangential><Stiffness>1000</Stiffness></project>");
        Body body = new Body(file.toString(), 1, boxModel("ball", "DynamicBall", new Box(0.5f, 0.5f, 0.5f)), false, false);
        // Body +x maps onto world -z: a quarter turn about y.
        body.setOrientation(new Matrix3f(0, 0, 1, 0, 1, 0, -1, 0, 0));
        // Far from the origin, so a conversion that moved positions would show in the forces.
        body.getPosition().set(300, 40, -200);
        // Along world -z, which is nose first: 10 m/s along body +x.
        body.setWorldVelocity(new Vector3f(0, 0, -10));
        body.integrate();
        return body;
    }

    /** Airframe drag of a face across the nose: 0.5 v² times the density, against the motion in body axes; none moving with the wind. */
    @Test
    void airframeDragFollowsTheAirspeedInBodyAxes() throws IOException {
        Body body = movingBody();
        RotorForceSum airframe = new RotorForceSum(body, 1.2f, new RotorBlade[] {
                new RotorBlade(new float[] {0, 0, 0}, 1, 1, 1, new float[] {1, 0, 0})}, 1);
        Vector3f force = new Vector3f();
        airframe.accumulateForces(force, new Vector3f(), new Vector3f(), false, 0, false);
        // 0.5 * 1.2 * 10² = 60, against the motion along body +x.
        assertEquals(-60f, force.getX(), 0.01f);
        assertEquals(0f, force.getZ(), 0.01f);

        // A wind equal to the body's velocity leaves no airspeed and so no drag.
        airframe.accumulateForces(force, new Vector3f(), new Vector3f(0, 0, -10), false, 0, false);
        assertEquals(0f, force.length(), 0.01f);
    }

    /** Held cyclic tilts the flybar step by step up to the input: its disc normal is handed back to body axes each step and kept. */
    @Test
    void flybarTiltBuildsUpToTheCyclic() throws IOException {
        Body body = movingBody();
        // Velocity cleared, so only the cyclic input acts.
        body.setWorldVelocity(new Vector3f());
        body.integrate();
        WheelContact flybar = new WheelContact(0.001f, 5.7f, 0.01f, 0.5f, 0.05f, 0.1f, 1.2f,
                new float[] {-0.3f, 0.3f}, new float[] {-0.3f, 0.3f}, body, 1);
        // 1000 steps let the tilt settle at the 0.2 input.
        for (int i = 0; i < 1000; i++) {
            flybar.computeTorque(0.2f, 0, new Vector3f(), 100);
        }
        assertEquals(0.2f, flybar.getSide(), 0.01f);
        // No forward input, so the other axis stays at 0.
        assertEquals(0f, flybar.getForward(), 1e-4f);
    }
}
