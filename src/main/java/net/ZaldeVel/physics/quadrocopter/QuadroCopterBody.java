/*
 * Sets up a quadrocopter whose rotors only push up, from HelicopterConfig. The constructor copies
 * rotor, flight controller, contact and mass values into the MultiRotorBody fields, builds the
 * stick mixer and places the hubs. When the config holds an rpm–torque table, it also builds one
 * engine per rotor. onConfigLoaded fills parameters, which the constructor reads straight after
 * super(...). isReversible makes addRotorForces cut negative thrust to zero.
 */
package net.ZaldeVel.physics.quadrocopter;

import net.ZaldeVel.helicopter4.HelicopterConfig;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rotor.SingleTorqueServo;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Vector3f;

/**
 * Quadrocopter ("QuadroCopter_V2_1"): four rotors whose thrust only pushes up. Parameters come
 * from helicopter4/HelicopterConfig, read from the model file.
 */
public final class QuadroCopterBody extends MultiRotorBody {

    /**
     * Read by the constructor right after super(...); a field initializer here would run after
     * super(...) returns and overwrite what onConfigLoaded stored.
     */
    private HelicopterConfig parameters;

    public QuadroCopterBody(String configPath, int step, HeliModel model, boolean recording, boolean remote, boolean readOnly) {
        super(configPath, step, model, recording, remote, readOnly);
        HelicopterConfig p = this.parameters;
        // This has to come before the engines are built, because each engine is given the scaled
        // step.
        this.timeStep *= p.timeFactor;
        float[] stick = {-1.0f, 1.0f};
        this.yawRateMax = p.yawRateMax > 0.0f ? p.yawRateMax : 3.1415927f;
        this.mixer = new WheelDynamics(p.pitchAngleMinMax[1], stick, null, stick, null, this.yawRateMax, p.pitchCurves, p.throttleCurves,
                p.nickExpo, p.nickDualRate, p.nickDeadBand, p.rollExpo, p.rollDualRate, p.rollDeadBand, p.yawExpo, p.yawDualRate,
                p.yawDeadBand, p.pitchTrim2, p.nickTrim2, p.rollTrim2, p.yawTrim2, model == null ? null : model.getWorld());
        this.mixer.setBias(p.vStabiExpoModeYaw);
        this.mixer.setSpeedOffset(p.vStabiExpoModeSwashplate);
        this.blades = p.bladeCount;
        this.chord = p.bladeChordLength;
        this.radius = p.maxBladeRadius;
        this.innerRadius = p.minBladeRadius;
        this.liftFactor = p.rotorLiftMultiplier;
        this.dragM = p.airResistanceMMultiplier;
        this.dragN = p.airResistanceNMultiplier;
        this.torqueFactor = p.rotorTorqueMultiplier;
        this.stallAngle = p.stallAngle;
        this.friction = p.gearFrictionCoefficient;
        // Counts each blade as a rod about its root, n·m·R²/3, times the config multiplier; the
        // same value goes to the engines, or to governedSpeed when there are none.
        this.rotorInertia = p.bladeCount / 3.0f * p.bladeMass * p.maxBladeRadius * p.maxBladeRadius * p.mainRotorInertiaMultiplier;
        // Used as an angle as it stands, whereas the 3D body scales it by maximum pitch.
        this.maxDiffPitch = p.maxDiffPitch;
        this.rollRateMax = p.stabiRollRateMax > 0.0f ? p.stabiRollRateMax : 6.2831855f;
        this.nickRateMax = p.stabiNickRateMax > 0.0f ? p.stabiNickRateMax : 6.2831855f;
        this.levelGain = p.accGainAngle;
        this.levelMaxAngle = p.accMaxAngle;
        this.groundIntensity = p.groundEffectIntensity;
        this.groundExponent = p.groundEffectExponent;
        this.gyroGains = p.gyroGains;
        // holds is not set and stays null, so addRotorForces never enters altitude or position
        // hold and uses collective directly.
        this.nominalOmega = p.meanRotorOmega;
        this.fullOmega = p.rotorOmega;
        this.maxCollective = p.pitchAngleMinMax[1];
        this.stallOmega = p.stallRotorOmega;
        this.maximalContactVelocity = p.maximalContactVelocity;
        this.stiffness = p.stiffnessFactor;
        this.viscosity = p.viscosityFactor;
        this.tangentialViscosity = p.tangentialViscosityFactor;
        this.crashSize = p.mainRotorCrashSize;
        this.smokes = p.stabilizer;
        this.hoverAlgorithm = p.hoverAlgorithmIndex;
        this.promenadeAlgorithm = p.promenadeAlgorithmIndex;
        this.rescueAlgorithm = p.rescueAlgorithmIndex;
        // Hub order fixes numbering and spin: even indices (rotors 1 and 3) yaw one way, odd the
        // other. setHubs copies radius into bladeRadius, so radius must be set first.
        setHubs(new Vector3f[] {new Vector3f(p.rotorHeadPosition), new Vector3f(p.rotorHeadPosition2),
                new Vector3f(p.rotorHeadPosition3), new Vector3f(p.rotorHeadPosition4)});
        // A table of rpm,torque pairs with an even length and some nonzero torque gives each rotor
        // an engine. Otherwise engines stays null and addRotorForces spins the rotors with
        // governedSpeed, friction and rotorInertia.
        if (hasTorqueTable(p.omegaTorqueData)) {
            this.engines = new SingleTorqueServo[4];
            for (int i = 0; i < 4; i++) {
                // Each engine gets its own copy of the table through the array clone().
                this.engines[i] = new SingleTorqueServo(p.omegaTorqueData.clone(), p.meanRotorOmega, p.engineFrequencyRatio,
                        this.rotorInertia, p.gearFrictionCoefficient, this.timeStep);
            }
        }
        setUp(p.mass, p.inertiaXx, p.inertiaYy, p.inertiaZz, p.inertiaXy, p.faces, p.tailRotorBrokenMultiplier, p.entriesFirst,
                p.entriesSecond);
    }

    @Override
    protected void onConfigLoaded(XmlConfig2 config) {
        this.parameters = new HelicopterConfig();
        this.parameters.loadConfiguration(config);
    }

    @Override
    protected boolean isReversible() {
        // addRotorForces cuts any negative blade thrust, e.g. from pitch below zero, to 0 before
        // the thrust feeds induced velocity and torque.
        return false;
    }
}
