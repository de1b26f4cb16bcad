/*
 * Runs a recovery exercise. Each resetState puts the controlled helicopter's view into a random
 * orientation and gives it a random spin on angular velocity component 1. The orientation is built
 * as a yaw, then a tilt whose range comes from the orientation setting, then another yaw. The host
 * supplies a frame delta through setDeltaTime, and applyForces sums it into elapsed. The first
 * onReactionStart after a reset stamps triggerTime, shows the descent rate from the start height
 * and sets the pause state; five seconds after that stamp, applyForces resets the view on each
 * call until the next resetState.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.hud.Effect;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.ReactionPopup;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;

public final class Disturbance implements TrainingCallback, FlightMode {

    private FlightSimulation helicopter;
    private boolean active2;
    /**
     * Frame delta from setDeltaTime, added to elapsed on every applyForces call.
     */
    private float active = 0.0f;
    private Effect effect = null;

    private int difficulty = 1;
    private int axisMode = 1;

    private Matrix3f rotation;
    private float elapsed = 0.0f;
    /**
     * After resetState this is -1, meaning no reaction yet, and onReactionStart stamps it with
     * elapsed. It starts at 0, so before the first resetState it counts as already stamped.
     */
    private float triggerTime = 0.0f;

    private final float triggerDelay = 5.0f;
    private float startHeight = 0.0f;
    /**
     * Multiplies both spin speed limits. It stays 1 until onEnter finds a Lengthy view and takes
     * that view's radius.
     */
    private float scale = 1.0f;

    private void ensureEffect() {
        if (this.effect == null) this.effect = new Effect(0.0f);
    }

    private void loadSettings() {
        this.difficulty = TrainingSettings.getInstance().getReactionHeight();
        this.axisMode = TrainingSettings.getInstance().getReactionOrientation();
    }

    public Disturbance() {
        this.active2 = false;
        this.elapsed = 0.0f;
        this.rotation = new Matrix3f();
        this.loadSettings();
        this.ensureEffect();
    }

    public final void setHelicopter(FlightSimulation helicopter) {
        this.helicopter = helicopter;
    }

    public final void onReactionStart(boolean grabbing) {
        // Only the first call after a reset counts, and only after more than half a second: a call
        // at elapsed 0.3 is ignored and a later one can still stamp.
        if (this.triggerTime < 0.0f && this.elapsed > 0.5) {
            this.triggerTime = this.elapsed;
            if (!this.helicopter.getHelicopter().getView().isCrashed()) {
                this.startHeight = -this.helicopter.getHelicopter().getView().getPosition().getY();
                if (this.effect == null) this.ensureEffect();
                this.effect.showDescentRate(this.startHeight, this.helicopter);
            }
            TrainingManager.getInstance();
            TrainingManager.setPaused(grabbing);
        }
    }

    public final void setDeltaTime(float deltaTime) {
        this.active = deltaTime;
    }

    @Override
    public final void applyForces() {
        this.elapsed += this.active;
        // Example: stamped at 2.0 s, the view is reset on every step once elapsed passes 7.0 s.
        if (this.triggerTime >= 0.0f && this.elapsed > this.triggerTime + this.triggerDelay) {
            this.helicopter.getHelicopter().getView().reset();
        }
    }

    @Override
    public final void showPopup(FlightSimulation helicopter) {
        ModeToggle.getInstance().lock();
        new ReactionPopup(helicopter, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_GRAB), this);
    }

    @Override
    public final boolean onEnter() {
        if (this.helicopter.getHelicopter() != null) {
            if (this.helicopter.getHelicopter().getView() != null) {
                Lengthy vehicle = null;
                // A view that is not a Lengthy throws here; the exception is swallowed and scale
                // keeps its previous value.
                try { vehicle = (Lengthy)this.helicopter.getHelicopter().getView(); } catch (Exception ex) {}
                if (vehicle != null) this.scale = vehicle.getRadius();
                this.helicopter.getHelicopter().getView().reset();
            }
            // Returns true even without a helicopter; REACTION is selected whenever a helicopter
            // exists, with or without a view.
            FlightModeManager.getInstance().setMode(net.ZaldeVel.mode.FlightMode.REACTION);
        }
        return true;
    }

    @Override
    public final void onExit() {
        this.active2 = false;
        FlightModeManager.getInstance().refreshMode(net.ZaldeVel.mode.FlightMode.REACTION);
    }

    @Override
    public final void resetState() {
        this.elapsed = 0.0f;
        this.triggerTime = -1.0f;
        this.startHeight = 0.0f;
        if (this.helicopter.getHelicopter() != null && this.helicopter.getHelicopter().getView() != null) {
            // Back to identity, so the three random rotations below start fresh instead of
            // stacking on the previous reset.
            this.rotation.set(0, 0, 1.0f);
            this.rotation.set(1, 0, 0.0f);
            this.rotation.set(2, 0, 0.0f);
            this.rotation.set(0, 1, 0.0f);
            this.rotation.set(1, 1, 1.0f);
            this.rotation.set(2, 1, 0.0f);
            this.rotation.set(0, 2, 0.0f);
            this.rotation.set(1, 2, 0.0f);
            this.rotation.set(2, 2, 1.0f);
            float rollMin, rollMax;
            // Orientation setting 1 allows a tilt of ±π/2, setting 2 allows ±π, and any other
            // value allows ±0.5 radians.
            switch (this.axisMode) {
                default: { rollMin = -0.5f; rollMax = 0.5f; break; }
                case 1: { rollMin = -1.5707964f; rollMax = 1.5707964f; break; }
                case 2: { rollMin = -3.1415927f; rollMax = 3.1415927f; }
            }
            float speedMin, speedMax;
            // Height setting 1 gives 4 to 10, setting 2 gives 2 to 5 and any other value 8 to 13,
            // each times scale. With scale 0.5 and setting 1 the spin is 2 to 5.
            switch (this.difficulty) {
                default: { speedMin = 8.0f * this.scale; speedMax = 13.0f * this.scale; break; }
                case 1: { speedMin = 4.0f * this.scale; speedMax = 10.0f * this.scale; break; }
                case 2: { speedMin = 2.0f * this.scale; speedMax = 5.0f * this.scale; }
            }
            // Random orientation: yaw, tilt, yaw
            VectorMath.rotateY(this.rotation, 6.2831855f * FastMath.randomFloat(0.0f, 1.0f));
            VectorMath.rotateX(this.rotation, FastMath.randomFloat(rollMin, rollMax));
            VectorMath.rotateY(this.rotation, 6.2831855f * FastMath.randomFloat(0.0f, 1.0f));
            this.helicopter.getHelicopter().getView().setOrientation(this.rotation);
            this.helicopter.getHelicopter().getView().getAngularVelocity().setValue(1, FastMath.randomFloat(speedMin, speedMax));
            Updatable2 body = null;
            // update runs only when the view is also an Updatable2; otherwise the cast exception
            // is swallowed.
            try { body = (Updatable2)this.helicopter.getHelicopter().getView(); } catch (Exception ex) {}
            if (body != null) body.update();
        }
        this.ensureEffect();
    }

    @Override
    public final void onStart() {
        this.active2 = false;
        this.loadSettings();
        // Forces grab mode, requests a pause and resets the view, the same reset onClose does
        // after switching grab mode off.
        TrainingManager.getInstance().forceMode(TrainingManager.MODE_GRAB);
        GameLoop.getInstance().requestPause();
        if (this.helicopter.getHelicopter() != null) {
            this.helicopter.getHelicopter().getView().reset();
        }
    }

    @Override
    public final void onClose() {
        this.active2 = false;
        TrainingManager.getInstance().setMode(TrainingManager.MODE_GRAB, this.active2);
        if (this.helicopter.getHelicopter() != null) {
            this.helicopter.getHelicopter().getView().reset();
        }
    }
}
