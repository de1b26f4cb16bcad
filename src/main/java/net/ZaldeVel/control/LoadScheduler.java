/*
 * Runs a splash logo's lifecycle from countdowns polled in update. Static request methods set a
 * load delay, a fade delay or an unload flag, and each update consumes them in order: create,
 * fade, remove, then update the logo. The listener hears true when the load delay expires and
 * false when the logo is removed. setup must have supplied the HudLayout before the first
 * creation, because creation attaches the logo through that view's camera and GUI node.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.SplashLogo;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.NodeBinding;

/**
 * Singleton task that creates, fades and removes a shared SplashLogo on the GUI node,
 * driven by static request flags.
 */
public final class LoadScheduler extends UpdateTask implements AttitudeControl
{
    private static SplashLogo loader;
    /**
     * Updates left before the logo is created; 0 means no load is pending.
     */
    private static int loadDelay;
    private static boolean loadRequested;
    private static boolean unloadRequested;
    private static float fadeLevel;
    private static int fadeDelay;
    private static LoadScheduler instance;
    private HudLayout view;
    private float fadeValue;
    private float alphaValue;
    private ActiveListener listener;

    private LoadScheduler() {
        super();
        this.listener = null;
    }

    public final void setup(final HudLayout view, final float fadeValue, final float alphaValue) {
        this.view = view;
        this.fadeValue = fadeValue;
        this.alphaValue = alphaValue;
    }

    public final void addListener(final ActiveListener listener) {
        this.listener = listener;
    }

    public static LoadScheduler getInstance() {
        if (LoadScheduler.instance == null) {
            LoadScheduler.instance = new LoadScheduler();
        }
        return LoadScheduler.instance;
    }

    @Override
    public final void update(final long n, final long n2) {
        // requestLoad's 1 makes the next update create the logo; setInterval's 10 makes the tenth
        // update do it. An existing logo is kept, but the listener is still told true again.
        if (LoadScheduler.loadDelay > 0 && --LoadScheduler.loadDelay == 0) {
            if (LoadScheduler.loader == null) {
                LoadScheduler.loader = new SplashLogo(this.view, this);
                this.view.getCamera2().addSceneEntry(new NodeBinding(LoadScheduler.loader.getNode(), ((BaseApplication)this.view.getCamera2()).getGuiNode()));
            }
            if (this.listener != null) {
                this.listener.onActiveChanged(true);
            }
        }
        // After onResize, opacity is set to full five updates later, and only if a loader
        // exists then.
        if (LoadScheduler.fadeDelay > 0) {
            final LoadScheduler loadScheduler = this;
            if (--loadScheduler.fadeDelay == 0 && loadScheduler.loader != null) {
                loadScheduler.loader.scaleBy(1.0f);
            }
        }
        // Removal detaches the node, stops resize notices and clears the flag. A request made
        // while no logo exists stays set and removes the next logo in the same update that creates
        // it.
        if (LoadScheduler.unloadRequested && LoadScheduler.loader != null) {
            this.view.getCamera2().removeSceneEntry(new NodeBinding(LoadScheduler.loader.getNode(), null));
            ResizeManager.getInstance().unregister(LoadScheduler.loader);
            LoadScheduler.loader = null;
            LoadScheduler.unloadRequested = false;
            if (this.listener != null) {
                this.listener.onActiveChanged(false);
            }
        }
        // Runs after removal, so a removed logo gets no final update.
        if (LoadScheduler.loader != null) {
            LoadScheduler.loader.update(n, n2);
        }
    }

    public static void requestUnload() {
        LoadScheduler.unloadRequested = true;
    }

    public static void requestLoad() {
        LoadScheduler.loadDelay = 1;
    }

    public static void setInterval(final int n) {
        LoadScheduler.loadDelay = 10;
    }

    public static void onResize() {
        LoadScheduler.fadeDelay = 5;
    }

    public static boolean isLoaded() {
        return LoadScheduler.loader != null;
    }

    /**
     * The AttitudeControl roll and pitch accessors read and write the fade and alpha values first
     * given to setup.
     */
    @Override
    public final void setRoll(final float fadeValue) {
        this.fadeValue = fadeValue;
    }

    @Override
    public final void setPitch(final float alphaValue) {
        this.alphaValue = alphaValue;
    }

    @Override
    public final float getRoll() {
        return this.fadeValue;
    }

    @Override
    public final float getPitch() {
        return this.alphaValue;
    }

    @Override
    public final void onStop() {
    }

    static {
        LoadScheduler.loadRequested = false;
        LoadScheduler.unloadRequested = false;
        LoadScheduler.fadeLevel = 0.0f;
        LoadScheduler.fadeDelay = 0;
    }
}
