/*
 * Runs an autorotation training exercise on top of the position-holding controller it extends. The
 * constructor builds four lookup tables, and loadParameters indexes them with the current
 * TrainingSettings values to set the altitude offset, heading bias, mode-switch time and reported
 * rate. Each physics step goes through applyForces, which runs the inherited tracking, advances
 * elapsed and resets the vehicle once landingDelay has passed since beginDescent. beginDescent
 * captures the downward speed once and shows it through the Effect, and reset() clears that timing
 * state for the next attempt. The lifecycle callbacks switch FlightModeManager and TrainingManager
 * modes and reset the helicopter's vehicle.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.ab.balloon.AutorotationPopup;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.hud.Effect;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class AutorotationModel extends BaseHelicopterModel implements TrainingCallback, FlightMode {
    private boolean modeEnabled;
    private float threshold;
    private float rate;
    private float elapsed;
    /**
     * Start of the descent, measured on the elapsed clock; -1 means none has been recorded, and
     * both beginDescent and applyForces test it by sign.
     */
    private float descentStart = -1.0F;
    /**
     * Negated vertical velocity at the start of the descent, so a fall at vy = -3 stores 3.
     */
    private float descentSpeed;
    private final float landingDelay = 5.0F;
    private FlightSimulation simulation;
    private Effect effect = null;
    private float[] altitudeTable;
    private float[] speedTable;
    private float[] rateTable;
    private float[] angleTable;

    private void ensureEffect() {
        if (effect == null) {
            effect = new Effect(0.0F);
        }
    }

    public AutorotationModel(Point3f position, Vector3f velocity, Vector3f lastVelocity, Matrix3f orientation,
                             Vector3f gravity) {
        super(position, velocity, lastVelocity, orientation, gravity);
        // The tables must exist before loadParameters runs, since it indexes all four with
        // TrainingSettings values. An index beyond a table's length (17, 6, 7 and 8 entries)
        // throws ArrayIndexOutOfBoundsException.
        altitudeTable = new float[]{400.0F, 300.0F, 200.0F, 175.0F, 150.0F, 140.0F, 130.0F, 120.0F, 110.0F, 100.0F, 90.0F, 80.0F, 70.0F, 60.0F, 50.0F, 40.0F, 30.0F};
        speedTable = new float[]{0.1F, 0.5F, 1.0F, 1.5F, 2.0F, 3.0F};
        rateTable = new float[]{0.0F, 1.388889F, 2.777778F, 4.166667F, 5.555556F, 8.333334F, 11.111112F};
        angleTable = new float[]{0.0F, 1.5707964F, 3.1415927F, 4.712389F, 5.4977875F, 0.7853982F, 2.3561945F, 3.926991F};
        loadParameters();
        modeEnabled = false;
        elapsed = 0.0F;
        ensureEffect();
    }

    public final void setTarget(FlightSimulation target) {
        simulation = target;
    }

    public final void beginDescent() {
        // Only the first call made after elapsed passes 0.5 records anything. After that,
        // descentStart stays non-negative until reset() sets it back to -1.
        if (descentStart < 0.0F && elapsed > 0.5) {
            descentStart = elapsed;
            descentSpeed = -velocity.getY();
            if (effect == null) {
                ensureEffect();
            }

            effect.showDescentRate(descentSpeed, simulation);
            TrainingManager.getInstance();
            TrainingManager.endFlightStatic();
        }

    }

    @Override
    public final void applyForces() {
        // Runs the inherited tracking with flag false, so the offset integrals grow only while one
        // of the TrainingManager modes checked there is active.
        updateMotion(false);
        elapsed += timeStep;
        // the vehicle is reset a fixed delay after the descent began
        if (descentStart >= 0.0F && elapsed > descentStart + landingDelay) {
            vehicle.reset();
        }

    }

    @Override
    public final void showPopup(FlightSimulation target) {
        ModeToggle.getInstance().lock();
        new AutorotationPopup(target, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SWEEP), this);
    }

    /**
     * Returns 2 while elapsed is below threshold, then 4. With ArTime index 1 the threshold is
     * 0.5, so the kind becomes 4 once elapsed reaches 0.5.
     */
    public final int getModeKind() {
        if (elapsed < threshold) {
            return 2;
        } else {
            return 4;
        }
    }

    /**
     * Reloads the exercise from TrainingSettings. It clears the four control flags, looks up
     * altitude offset, inversion, heading bias, threshold and rate, then recomputes height,
     * heading and gains.
     */
    private void loadParameters() {
        landed = false;
        climbing = false;
        hovering = false;
        descending = false;
        altitudeOffset = altitudeTable[TrainingSettings.getInstance().getArHeight()];
        active = TrainingSettings.getInstance().isArInverted();
        headingBias = angleTable[TrainingSettings.getInstance().getArView()];
        detailLevel = 3;
        threshold = speedTable[TrainingSettings.getInstance().getArTime()];
        rate = rateTable[TrainingSettings.getInstance().getArSpeed()];
        // During construction vehicle is still null, so the tick only happens on reloads that come
        // after attach.
        if (vehicle != null && vehicle instanceof Tickable) {
            ((Tickable) vehicle).tick();
        }

        // These calls come after the assignments above because each one reads them: updateAltitude
        // uses altitudeOffset, updateHeading uses headingBias and updateCoefficients uses
        // detailLevel.
        updateAltitude();
        updateHeading();
        updateCoefficients();
    }

    public final float getSpeed() {
        return rate;
    }

    public final float getLeadTime() {
        return threshold;
    }

    /**
     * Clears the timing state so getModeKind starts at 2 again and beginDescent can record a new
     * descent; the vehicle itself is not reset here.
     */
    public final void reset() {
        elapsed = 0.0F;
        descentStart = -1.0F;
        descentSpeed = 0.0F;
        ensureEffect();
    }

    @Override
    public final boolean onEnter() {
        // With no helicopter, both the vehicle reset and the mode switch are skipped, but true is
        // returned either way.
        if (simulation.getHelicopter() != null) {
            if (simulation.getHelicopter().getVehicle() != null) {
                try {
                    Lengthy lengthy = (Lengthy) simulation.getHelicopter().getVehicle();
                } catch (Exception ignored) {
                }

                simulation.getHelicopter().getVehicle().reset();
            }

            FlightModeManager.getInstance().setMode(net.ZaldeVel.mode.FlightMode.AUTOROTATION);
        }

        return true;
    }

    @Override
    public final void onExit() {
        modeEnabled = false;
        FlightModeManager.getInstance().refreshMode(net.ZaldeVel.mode.FlightMode.AUTOROTATION);
    }

    @Override
    public final void onStart() {
        modeEnabled = false;
        loadParameters();
        TrainingManager.getInstance().forceMode(TrainingManager.MODE_SWEEP);
        GameLoop.getInstance().requestPause();
        if (simulation.getHelicopter() != null) {
            simulation.getHelicopter().getVehicle().reset();
        }

    }

    @Override
    public final void onClose() {
        modeEnabled = false;
        // modeEnabled was just cleared, so this always passes false for the sweep mode.
        TrainingManager.getInstance().setMode(TrainingManager.MODE_SWEEP, modeEnabled);
        if (simulation.getHelicopter() != null) {
            simulation.getHelicopter().getVehicle().reset();
        }

    }
}
