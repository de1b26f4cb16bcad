package net.ZaldeVel.physics.box;

import static net.ZaldeVel.BehindTheChecks.boxModel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.scene.shape.Box;

import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.model.HeliModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openmali.vecmath2.Vector3f;

/**
 * Body physics stepped directly, without the scene or the game loop.
 */
class BodyTest {

    /**
     * A fresh directory per test for the model XML files.
     */
    @TempDir
    Path dir;

    /** A free ball read from its XML falls under gravity, one 1 ms step at a time. */
    @Test
    void freeBallFallsUnderGravity() throws IOException {
        Path file = dir.resolve("ball.xml");
        Files.writeString(file, "<project><mass>2</mass><Viscosity>100</Viscosity>"
                + "<ViscosityTangential>0.1</ViscosityTangential><Stiffness>1000</Stiffness></project>");
        HeliModel model = boxModel("ball", "DynamicBall", new Box(0.5f, 0.5f, 0.5f));
        model.updateGeometricState();
        // These are static fields and shared by every body. Both are set before the Body reads
        // them.
        Sky.gravity = 9.81f;
        Sky.airDensity = 1.2f;

        Body ball = new Body(file.toString(), 1, model, false, false);
        // The radius is the Box's half-extent, 0.5.
        assertEquals(0.5f, ball.getRadius(), 1e-6f);

        ball.onUpdate(false, 0, 0);
        // at rest there is no drag yet: one step of gravity, timeStep 1 ms
        assertEquals(-9.81f * 0.001f, ball.getWorldVelocity().getY(), 1e-5f);
        float y = ball.getPosition().getY();
        ball.onUpdate(false, 0, 0);
        // the next step first moves the ball by the velocity it has
        assertEquals(y - 9.81f * 0.001f * 0.001f, ball.getPosition().getY(), 1e-7f);
    }

    /**
     * A rope segment beside an edge of a dynamic box, as the rope solver asks the box: a segment
     * centred 0.25 off the x and the y face, across z, reaches the edge at x = y = 0.5 at a distance
     * of 0.354, so a radius of 0.4 touches the box.
     */
    @Test
    void ropeSegmentBesideAnEdgeTouchesTheBox() throws IOException {
        Path file = dir.resolve("box.xml");
        Files.writeString(file, "<project><mass>5</mass></project>");
        HeliModel model = boxModel("box", "DynamicBox", new Box(0.5f, 0.5f, 0.5f));
        model.updateGeometricState();
        AttachedBoxBody box = new AttachedBoxBody(file.toString(), 1, model);

        // The centre sits 0.75 from the box centre on x and y, which is 0.25 beyond each face. The
        // distance to the edge is sqrt(0.25² + 0.25²) = 0.354, which is below 0.4.
        Vector3f centre = new Vector3f(box.getPosition().getX() + 0.75f, box.getPosition().getY() + 0.75f, box.getPosition().getZ());
        assertTrue(box.intersectSegment(centre, new Vector3f(0f, 0f, 1f), 0.4f));
    }
}
