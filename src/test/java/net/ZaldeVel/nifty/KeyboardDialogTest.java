package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.concurrent.Callable;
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
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.KeyboardPopup;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.locale.LocalizationManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The key assignment dialog (Configuration -> Controller setup -> Keys) on a headless jME application's Nifty
 * screen, opened as the Keys button opens it, with the key map the controller setup holds.
 */
class KeyboardDialogTest {

    static final class Host extends SimpleApplication {
        FlightSimulation game;
        Nifty nifty;

        @Override
        public void simpleInitApp() {
            try {
                BehindTheChecks.userFiles("keys");
                Paths.setInstallDirectory(new java.io.File("data").getAbsolutePath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            game = BehindTheChecks.simulation();
            BehindTheChecks.set(LegacyApplication.class, game, "assetManager", assetManager);
            BehindTheChecks.set(LegacyApplication.class, game, "settings", settings);
            FontManager.getInstance().setContext(game);
            FunctionRegistry.getInstance().setApp(game);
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

    static Host host;

    @BeforeAll
    static void start() throws Exception {
        host = new Host();
        AppSettings settings = new AppSettings(true);
        settings.setAudioRenderer(null);
        settings.setWidth(1024);
        settings.setHeight(600);
        host.setSettings(settings);
        host.setShowSettings(false);
        host.start(JmeContext.Type.Headless);
        assertTrue(onRenderThread(() -> host.nifty) != null);
    }

    @AfterAll
    static void stop() {
        host.stop(false);
    }

    static <T> T onRenderThread(Callable<T> job) throws Exception {
        return host.enqueue(job).get(20, TimeUnit.SECONDS);
    }

    /** Opens the dialog with P on "Pause on/off", as the Keys button does with the setup's key map. */
    static Element open() throws Exception {
        return onRenderThread(() -> {
            PopupManager2.getInstance().closePopup("popupKeyboard");
            HashMap keys = new HashMap();
            keys.put(KeyboardInputEvent.KEY_P, FunctionRegistry.getInstance().indexOf("togglePauseFunction"));
            new KeyboardPopup(host.game, keys, null);
            host.nifty.update();
            return host.nifty.findPopupByName("popupKeyboard");
        });
    }

    /** The texts of the list's group headings (the list's elements without an id). */
    static String headings(Element popup) throws Exception {
        return onRenderThread(() -> {
            String texts = "";
            for (Element e : list(popup).getChildren()) {
                if (e.getId() == null) {
                    texts += e.getRenderer(TextRenderer.class).getOriginalText() + ";";
                }
            }
            return texts;
        });
    }

    static Element list(Element popup) {
        return popup.findElementById("keyboardScroll").findElementById("#nifty-scrollpanel-child-root").getChildren().get(0);
    }

    /** The non-empty texts of the element and its children that begin within the list's width, joined by "|". */
    static String shown(Element e, Element list) {
        String text = "";
        TextRenderer r = e.getRenderer(TextRenderer.class);
        if (r != null && !r.getOriginalText().isEmpty() && e.getX() < list.getX() + list.getWidth()) {
            text = r.getOriginalText() + "|";
        }
        for (Element child : e.getChildren()) {
            text += shown(child, list);
        }
        return text;
    }

    /** P on "Pause on/off": its row shows the function and P under the Key header, not beyond the list's edge. */
    @Test
    void anAssignedKeyShowsInItsRowInsideTheList() throws Exception {
        Element popup = open();
        assertTrue(onRenderThread(() -> {
            for (Element row : list(popup).getChildren()) {
                if (shown(row, list(popup)).equals("Pause on/off|P|")) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** The group headings read the bundle's texts (en_US "Banks", de_DE "Flugphasen"), not the bundle keys. */
    @Test
    void groupHeadingsAreInTheChosenLanguage() throws Exception {
        try {
            LocalizationManager.getInstance().setLocale("en", "US");
            assertTrue(headings(open()).startsWith("Banks;"));
            LocalizationManager.getInstance().setLocale("de", "DE");
            assertTrue(headings(open()).startsWith("Flugphasen;"));
        } finally {
            LocalizationManager.getInstance().setLocale("en", "US");
        }
    }
}
