package net.ZaldeVel.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.app.FlightSimulation;

import org.junit.jupiter.api.Test;

/** The save dialog (Record/Play -> Save, Simulation -> Save scene) built on a headless jME application's Nifty screen. */
class SaveDialogTest {

    /** The texts of the element and its children, joined by "|". */
    static String texts(Element e) {
        // An element without a text renderer adds nothing, but its children are still visited.
        TextRenderer r = e.getRenderer(TextRenderer.class);
        // The "|" after each text lets a label and the count beside it be matched together, as
        // ":|1|".
        String text = r != null ? r.getOriginalText() + "|" : "";
        for (Element child : e.getChildren()) {
            text += texts(child);
        }
        return text;
    }

    /** Saving a flight: each count row shows its label and, beside it, the count (one helicopter, no boxes). */
    @Test
    void theCountColumnShowsTheCounts() throws Exception {
        NiftyHost host = NiftyHost.start(new NiftyHost("save"));
        try {
            // An empty model list set before the dialog is built, so the counts come from a known
            // state.
            BehindTheChecks.set(FlightSimulation.class, host.game, "loadedModels", new Vector());
            // The popup is built, updated and read on the render thread.
            String shown = host.onRenderThread(() -> {
                new AskSavePopup(host.game, GameMode.FLIGHT, null);
                host.nifty.update();
                return texts(host.nifty.findPopupByName("popupAskSave"));
            });
            // A label ending in ":" followed by the count 1, and another followed by 0.
            assertTrue(shown.contains(":|1|") && shown.contains(":|0|"), shown);
        } finally {
            // Stopped in finally, so the application ends even when an assertion fails.
            host.stop(false);
        }
    }
}
