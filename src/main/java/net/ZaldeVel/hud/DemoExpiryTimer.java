package net.ZaldeVel.hud;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.control.IntervalTrigger;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.ui.LanguagePopup;

/**
 * Removes the demo overlay once its countdown has run out and,
 * outside the demo build, shows the language selection.
 */
final class DemoExpiryTimer extends IntervalTrigger {
    /**
     * Field initialisers run after super(srcSeconds) returns, so remaining starts from the
     * intervalMs the base class set.
     */
    private long remaining = intervalMs;
    private DemoOverlay owner;

    DemoExpiryTimer(final DemoOverlay owner, final long srcSeconds) {
        super(srcSeconds);

        this.owner = owner;
    }

    @Override
    public final boolean test(final long currentTimeNs, final long loops) {
        // One unit is removed per test call, so the countdown follows the number of calls, not
        // elapsed time.
        remaining--;
        if (remaining <= 0) {
            return onInterval(0);
        }
        return false;
    }

    @Override
    public final boolean onInterval(final long currentTimeNs) {
        // remove demo pointer node
        owner.screen.removeSceneEntry(new NodeBinding(owner.pointerNode, ((BaseApplication) owner.screen).getGuiNode()));
        owner.pointerNode = null;

        // outside the demo build, show the language selection
        owner.screen.getLauncher();
        if (!MainApp.isDemoBuild()) {
            ModeToggle.getInstance().toggleMode();
            new LanguagePopup(owner.screen);
        }
        return true;
    }
}
