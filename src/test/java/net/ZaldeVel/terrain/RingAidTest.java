/*
 * Tests that the ring aid and the orientation cross stand at the flown helicopter's position while
 * they are switched on. Each test loads one helicopter through Flight and gives the game a fresh
 * root node. It also gives the game a View menu whose content is a do-nothing proxy, and selects a
 * view. It then steps the simulation and reads private scene nodes through the reflective get
 * helper. Both tests lean on singletons such as TrainingSettings, Gizmo, SelectionManager and
 * ViewSelector, so each switches its aid off and unloads the helicopter in a finally block,
 * leaving no aid on and no helicopter loaded for the next test.
 */
package net.ZaldeVel.terrain;

import static net.ZaldeVel.BehindTheChecks.allocate;
import static net.ZaldeVel.BehindTheChecks.get;
import static net.ZaldeVel.BehindTheChecks.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import com.jme3.math.Vector3f;
import com.jme3.scene.Node;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.hud2.BaseScreen;
import net.ZaldeVel.hud2.CameraSettingsScreen;
import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.physics.Flight;
import net.ZaldeVel.settings.TrainingSettings;

/** Training -> Ring settings: the ring aid around the flown helicopter. */
class RingAidTest {

    /** Checks the box "active" of the ring dialog and presses OK: the setting stored, the ring reloaded. */
    private static void ringActive(boolean active) {
        // The order follows the dialog: the flag goes into the shared TrainingSettings before
        // Gizmo reloads, so the reload can pick up the new value.
        TrainingSettings.getInstance().setDynamicDiskSuppressed(active);
        Gizmo.getInstance().loadSettings();
    }

    @Test
    void theRingsFollowTheHelicopterWhileTheAidIsOn() throws Exception {
        // Loads one helicopter and then the shipped cage model; the next line puts a fresh root
        // node into the game's private field through reflection.
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        Flight.shipped("miscellaneous/Cage"); // the rings' geometry
        set(BaseApplication.class, Flight.game, "rootNode", new Node("Root Node"));
        // The menu's content becomes a proxy that answers every ScreenController2 call with null,
        // so calls the aid makes on the menu need no real Nifty screen.
        CameraSettingsScreen viewMenu = allocate(CameraSettingsScreen.class); // the View menu the aid marks
        set(BaseScreen.class, viewMenu, "content", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {ScreenController2.class}, (proxy, method, args) -> null));
        Flight.game.vrController = viewMenu;
        ViewSelector.getInstance(1).register(Flight.game); // as loadHelicopter selects the view's model
        ViewSelector.getInstance(1).selectFirst();
        // Gizmo's private root node is read once, and the same object is checked while the aid is
        // on and after it is off, so its parent tells whether the rings are shown.
        Node rings = (Node) get(Gizmo.class, Gizmo.getInstance(), "root");
        try {
            ringActive(true);
            // Idle-up and fixed stick inputs are set before stepping; the fourth stick value, 0.3,
            // is the only input that differs from the cross test.
            Flight.idleUp(true);
            Flight.sticks(1.0f, 1.0f, 0.0f, 0.3f, 0.0f);
            // Three steps of half a second each; after every step the rings must sit under the
            // scene node at exactly the body's position, because Vector3f equality compares
            // components exactly.
            for (int i = 0; i < 3; i++) {
                heli.run(0.5f);
                Vector3f at = new Vector3f();
                heli.body.copyPositionToJme(at);
                assertSame(Flight.game.getSceneNode(), rings.getParent(), "the rings are in the scene");
                assertEquals(at, rings.getLocalTranslation(), "the rings are at the helicopter, " + heli.height() + " m up");
            }
            ringActive(false);
            // One short frame of 0.016 s runs after switching off, giving the gizmo an update in
            // which to detach the rings before their parent is checked.
            heli.run(0.016f);
            assertNull(rings.getParent(), "the rings are gone");
        } finally {
            // Runs even when an assertion fails, so the shared settings are left with the aid off.
            ringActive(false);
            heli.unload();
        }
    }

    /** The orientation cross (the selection manager's option E) switched on: it follows the flown helicopter. */
    @Test
    void theOrientationCrossFollowsTheHelicopterWhileItIsOn() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        Flight.shipped("miscellaneous/Cage"); // the cross's geometry
        set(BaseApplication.class, Flight.game, "rootNode", new Node("Root Node"));
        CameraSettingsScreen viewMenu = allocate(CameraSettingsScreen.class);
        set(BaseScreen.class, viewMenu, "content", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {ScreenController2.class}, (proxy, method, args) -> null));
        Flight.game.vrController = viewMenu;
        ViewSelector.getInstance(1).register(Flight.game);
        ViewSelector.getInstance(1).selectFirst();
        // Unlike the ring test, the game is also made the selection manager's owner before option
        // E is switched on.
        SelectionManager.getInstance().setOwner(Flight.game);
        try {
            SelectionManager.getInstance().setOptionE(true);
            Flight.idleUp(true);
            Flight.sticks(1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
            // A single one-second step, then the cross's private node is read and compared with
            // the body's position.
            heli.run(1.0f);
            Vector3f at = new Vector3f();
            heli.body.copyPositionToJme(at);
            Node cross = (Node) get(OrientationGizmo.class, OrientationGizmo.getInstance(), "node");
            assertEquals(at, cross.getLocalTranslation(), "the cross is at the helicopter, " + heli.height() + " m up");
        } finally {
            // Switched off in finally so the shared SelectionManager keeps no cross for later
            // tests.
            SelectionManager.getInstance().setOptionE(false);
            heli.unload();
        }
    }
}
