package net.ZaldeVel.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.jme3.material.Material;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.texture.Image;
import com.jme3.texture.Texture;
import com.jme3.texture.image.ImageRaster;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.TrailEffect;
import net.ZaldeVel.dialog.NiftyFakes;
import net.ZaldeVel.hud2.BaseScreen;
import net.ZaldeVel.hud2.CameraSettingsScreen;
import net.ZaldeVel.hud2.FlapsValue;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.physics.Flight;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.terrain.GroundPointer;

/** The dot and ground pointer aids (Training menu) on the flown model, the sticks on the simulation's driver, the game loop ticking. */
class DotAidTest {

    private Flight heli;

    @BeforeEach
    void load() throws Exception {
        heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        Flight.shipped("miscellaneous/images");
        CameraSettingsScreen menu = BehindTheChecks.allocate(CameraSettingsScreen.class); // the View menu, which mirrors the aids
        // The View menu's content is a fake controller, so the aids can mirror their state into it
        // without a built screen.
        BehindTheChecks.set(BaseScreen.class, menu, "content", NiftyFakes.control(ScreenController2.class));
        Flight.game.vrController = menu;
        FlapsValue scale = BehindTheChecks.allocate(FlapsValue.class); // the dot's scale, as HudLayout's constructor makes it
        BehindTheChecks.set(FlapsValue.class, scale, "owner", MainApp.getInstance());
        BehindTheChecks.set(HudLayout.class, MainApp.getInstance(), "rpmBinding", scale);
        TrailEffect.getInstance().setup(MainApp.getInstance(), 0.5f, 0.5f); // as MainApp's constructor and start hand it on
        TrailEffect.getInstance().onSceneChanged(heli.model, 1);
        // Registered with the game loop, so every heli.run ticks the trail effect that shows and
        // hides the dots.
        GameLoop.getInstance().addUpdateTask(TrailEffect.getInstance());
    }

    @AfterEach
    void unload() {
        // The dot is turned off with an update pending, and one frame runs, so the dots go before
        // the task is removed and the next test starts without them.
        TrainingSettings.getInstance().setDotActive(false);
        TrainingSettings.getInstance().setDotUpdatePending(true);
        heli.run(0.032f);
        GameLoop.getInstance().removeUpdateTask(TrailEffect.getInstance());
        // The ground pointer is hidden as well, since the colour test shows it and the next model
        // load should not find it.
        GroundPointer.getInstance().hide(Flight.game);
        heli.unload();
    }

    /** Dot settings, OK: the first dot on the given function (the popup's item), at a threshold of 0.1; returns the two dots. */
    private Spatial[] dots(int function) {
        TrainingSettings.getInstance().setDotFunction(0, function);
        TrainingSettings.getInstance().setDotFunction(1, 0);
        // A double percentage of 20 is the 0.1 threshold named above: a stick at 0.5 passes it, a
        // centred stick does not.
        TrainingSettings.getInstance().setDotActivationDoublePercentage(0, 20);
        TrainingSettings.getInstance().setDotActive(true);
        // Marks the settings as changed, so the frame that follows takes them up; without it the
        // run would keep the old dots.
        TrainingSettings.getInstance().setDotUpdatePending(true);
        heli.run(0.032f);
        // The indicator is a static field of TrailEffect, hence the null instance.
        Node panel = ((StatsPanel) BehindTheChecks.get(TrailEffect.class, null, "indicator")).getNode();
        return new Spatial[] {panel.getChild("dot0"), panel.getChild("dot1")};
    }

    private static boolean shown(Spatial dot) {
        // Any cull hint but Always counts as shown, Inherit included.
        return dot.getCullHint() != Spatial.CullHint.Always;
    }

    @Test
    void theDotsStayHiddenWhileTheSticksAreCentred() {
        Flight.sticks(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        Spatial[] dots = dots(1);
        // Half a second of frames with the sticks centred, so a dot that lit only after some time
        // is caught too.
        heli.run(0.5f);
        assertFalse(shown(dots[0]) || shown(dots[1]), "no dot with the sticks centred");
        Flight.sticks(0.5f, 0.0f, 0.0f, 0.0f, 0.0f);
        heli.run(0.032f);
        assertTrue(shown(dots[0]) && !shown(dots[1]), "the first dot with the collective past its threshold");
    }

    /** Each function of the popup (1 collective pitch, 2 cyclic roll, 3 cyclic nick, 4 rudder) lights the dot for its stick alone. */
    @Test
    void theDotShowsTheStickItsFunctionNames() {
        String[] names = {"collective", "roll", "nick", "rudder", "throttle"};
        // Row i moves only the stick names[i], to 0.5. In the order of Flight.sticks' arguments
        // these are collective, throttle, nick, roll, rudder; rows 0 to 3 belong to functions 1 to
        // 4, and the throttle row belongs to none.
        float[][] alone = {{0.5f, 0, 0, 0, 0}, {0, 0, 0, 0.5f, 0}, {0, 0, 0.5f, 0, 0}, {0, 0, 0, 0, 0.5f}, {0, 0.5f, 0, 0, 0}};
        for (int function = 1; function <= 4; function++) {
            Spatial dot = dots(function)[0];
            for (int stick = 0; stick < alone.length; stick++) {
                float[] s = alone[stick];
                Flight.sticks(s[0], s[1], s[2], s[3], s[4]);
                heli.run(0.032f);
                // Only row function - 1 may light the dot, so the throttle row must leave it
                // hidden for every function.
                assertEquals(stick == function - 1, shown(dot), "function " + function + " with the " + names[stick] + " stick past the threshold");
            }
        }
    }

    /** The shipped dot picture and each colour's ground pointer picture as the aids load them: opaque, so the aid is seen. */
    @Test
    void theDotAndEachGroundPointerAreOpaque() {
        assertOpaque(((Geometry) dots(1)[0]).getMaterial(), "dot");
        // Colours 0 to 5; show loads the picture of the colour just set.
        for (int colour = 0; colour < 6; colour++) {
            TrainingSettings.getInstance().setPointerColor(colour);
            GroundPointer.getInstance().show(Flight.game);
            assertOpaque(((Geometry) BehindTheChecks.get(GroundPointer.class, GroundPointer.getInstance(), "geometry")).getMaterial(), "pointer colour " + colour);
        }
    }

    private static void assertOpaque(Material material, String what) {
        Image image = ((Texture) material.getTextureParam("ColorMap").getValue()).getImage();
        ImageRaster pixels = ImageRaster.create(image);
        // i walks every pixel row by row, x = i % width, y = i / width: for width 4, i 9 is pixel
        // (1, 2).
        for (int i = 0; i < image.getWidth() * image.getHeight(); i++) {
            // Alpha must be exactly 1.0, so a partly transparent pixel fails too.
            assertEquals(1.0f, pixels.getPixel(i % image.getWidth(), i / image.getWidth()).a, what + " is opaque");
        }
    }
}
