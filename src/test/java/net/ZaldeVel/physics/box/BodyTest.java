package net.ZaldeVel.physics.box;

import static net.ZaldeVel.BehindTheChecks.boxModel;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.scene.shape.Box;

import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.model.HeliModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BodyTest {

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
        Sky.gravity = 9.81f;
        Sky.airDensity = 1.2f;

        Body ball = new Body(file.toString(), 1, model, false, false);
        assertEquals(0.5f, ball.getRadius(), 1e-6f);

        ball.onUpdate(false, 0, 0);
        // at rest there is no drag yet: one step of gravity, timeStep 1 ms
        assertEquals(-9.81f * 0.001f, ball.getWorldVelocity().getY(), 1e-5f);
        float y = ball.getPosition().getY();
        ball.onUpdate(false, 0, 0);
        // the next step first moves the ball by the velocity it has
        assertEquals(y - 9.81f * 0.001f * 0.001f, ball.getPosition().getY(), 1e-7f);
    }
}
