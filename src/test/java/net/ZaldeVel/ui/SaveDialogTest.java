package net.ZaldeVel.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

import com.jme3.app.LegacyApplication;
import com.jme3.app.SimpleApplication;
import com.jme3.niftygui.NiftyJmeDisplay;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeContext;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ScreenBuilder;
import de.lessvoid.nifty.controls.dynamic.LayerCreator;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.nifty.ControlDefinitionRegistry;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PopupManager2;

import org.junit.jupiter.api.Test;

/** The save dialog (Record/Play -> Save, Simulation -> Save scene) built on a headless jME application's Nifty screen. */
class SaveDialogTest {

    static final class Host extends SimpleApplication {
        FlightSimulation game;
        Nifty nifty;

        @Override
        public void simpleInitApp() {
            try {
                BehindTheChecks.userFiles("save");
                Paths.setInstallDirectory(new java.io.File("data").getAbsolutePath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            game = BehindTheChecks.simulation();
            BehindTheChecks.set(LegacyApplication.class, game, "assetManager", assetManager);
            BehindTheChecks.set(LegacyApplication.class, game, "settings", settings);
            BehindTheChecks.set(FlightSimulation.class, game, "loadedModels", new Vector());
            FontManager.getInstance().setContext(game);
            nifty = new NiftyJmeDisplay(assetManager, inputManager, audioRenderer, guiViewPort).getNifty();
            PopupManager2.getInstance().setNifty(nifty);
            NiftyTheme.getInstance().buildTheme(nifty);
            new ControlDefinitionRegistry(nifty);
            Screen screen = new ScreenBuilder("start").build(nifty);
            LayerCreator layer = new LayerCreator("ii");
            layer.setChildLayout("absolute");
            BehindTheChecks.set(FlightSimulation.class, game, "rootElement", layer.create(nifty, screen, screen.getRootElement()));
            nifty.addScreen("id_screen", screen);
            nifty.gotoScreen("id_screen");
            BehindTheChecks.set(FlightSimulation.class, game, "nifty", nifty);
            BehindTheChecks.set(FlightSimulation.class, game, "screen", screen);
        }
    }

    /** The texts of the element and its children, joined by "|". */
    static String texts(Element e) {
        TextRenderer r = e.getRenderer(TextRenderer.class);
        String text = r != null ? r.getOriginalText() + "|" : "";
        for (Element child : e.getChildren()) {
            text += texts(child);
        }
        return text;
    }

    /** Saving a flight: each count row shows its label and, beside it, the count (one helicopter, no boxes). */
    @Test
    void theCountColumnShowsTheCounts() throws Exception {
        Host host = new Host();
        AppSettings settings = new AppSettings(true);
        settings.setAudioRenderer(null);
        host.setSettings(settings);
        host.setShowSettings(false);
        host.start(JmeContext.Type.Headless);
        try {
            String shown = host.enqueue(() -> {
                new AskSavePopup(host.game, GameMode.FLIGHT, null);
                host.nifty.update();
                return texts(host.nifty.findPopupByName("popupAskSave"));
            }).get(20, TimeUnit.SECONDS);
            assertTrue(shown.contains(":|1|") && shown.contains(":|0|"), shown);
        } finally {
            host.stop(false);
        }
    }
}
