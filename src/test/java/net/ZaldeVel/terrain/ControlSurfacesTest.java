package net.ZaldeVel.terrain;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Spatial;

import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.physics.Flight;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A plane's moving parts (the joints the control surface mixer drives from the sticks), as the scene draws them. */
class ControlSurfacesTest {

    /** The angle in degrees between the plane's nose and the wheel's forward axis, as drawn. */
    private static float turn(Flight plane, Geometry wheel) {
        Vector3f nose = plane.model.getWorldRotation().mult(Vector3f.UNIT_X);
        return nose.angleBetween(wheel.getWorldRotation().mult(Vector3f.UNIT_X)) * 57.29578f;
    }

    @Test
    void aSlowTailWheelGoesOnTurningWhilePaused(@TempDir Path dir) throws Exception {
        Path xml = dir.resolve("plane.xml"); // the test plane, its tail wheel hinged about the vertical, 0.02 of full turn a frame
        Files.writeString(xml, new String(Flight.class.getResourceAsStream("plane.xml").readAllBytes()).replace("</Plane>",
                "<VisualTailWheelPivot>-0.6,0,0</VisualTailWheelPivot><VisualTailWheelSecondPoint>-0.6,1,0</VisualTailWheelSecondPoint>"
                        + "<VisualTailWheelMinMaxAngle>30,30</VisualTailWheelMinMaxAngle><VisualTailWheelMaxSpeed>20</VisualTailWheelMaxSpeed></Plane>"));
        Flight plane = Flight.load(xml.toString(), "plane.obj", "Plane");
        Geometry wheel = (Geometry) plane.model.getModel().getGeometries("TailWheel").get(0);
        Spatial scene = plane.model;
        while (scene.getParent() != null)
            scene = scene.getParent();
        try {
            Flight.sticks(0.0f, -1.0f, 0.0f, 0.0f, 1.0f); // full rudder
            plane.run(0.016f);
            scene.updateGeometricState(); // as each frame's render updates the scene
            ModeToggle.getInstance().pause();
            plane.run(0.5f);
            scene.updateGeometricState();
            assertTrue(turn(plane, wheel) > 15.0f, "the wheel turns on: " + turn(plane, wheel) + " degrees");
        } finally {
            ModeToggle.getInstance().releasePending();
            plane.unload();
        }
    }
}
