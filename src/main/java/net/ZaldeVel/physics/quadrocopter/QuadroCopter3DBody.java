/*
 * Sets up a quadrocopter whose rotors may push either way. The constructor copies
 * HelicopterConfig2 values into the MultiRotorBody fields, builds the stick mixer, places the hubs
 * and hands mass and contact data on. isReversible lets negative blade thrust through. The config
 * object is filled in onConfigLoaded, which has to have run inside super(...) before the
 * constructor reads parameters.
 */
package net.ZaldeVel.physics.quadrocopter;

import net.ZaldeVel.helicopter4.HelicopterConfig2;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Vector3f;

/**
 * 3D quadrocopter ("QuadroCopter3D_V1_1"): its rotors pitch through zero, so negative collective
 * reverses the thrust and it can fly inverted. Parameters come from helicopter4/HelicopterConfig2;
 * that file carries no aerodynamic multipliers, so the blades work with their plain lift slope.
 */
public final class QuadroCopter3DBody extends MultiRotorBody {

    /**
     * The constructor reads this right after super(...), so it must already be filled by
     * onConfigLoaded during that call; a field initializer here would run after super(...) returns
     * and overwrite it.
     */
    private HelicopterConfig2 parameters;

    public QuadroCopter3DBody(String configPath, int step, HeliModel model, boolean recording, boolean remote, boolean readOnly) {
        super(configPath, step, model, recording, remote, readOnly);
        HelicopterConfig2 p = this.parameters;
        // Scales the integration step by the model's time factor, e.g. 0.002 s times 0.5 gives
        // 0.001 s.
        this.timeStep *= p.timeFactor;
        float[] stick = {-1.0f, 1.0f};
        // A non-positive config value falls back to π rad/s; the same value feeds the mixer and
        // yawRange, and addRotorForces divides the yaw rate error by it.
        this.yawRateMax = p.yawRateMax > 0.0f ? p.yawRateMax : 3.1415927f;
        this.mixer = new WheelDynamics(p.pitchAngleMinMax[1], stick, null, stick, null, this.yawRateMax, p.pitchCurves, p.throttleCurves,
                p.nickExpo, p.nickDualRate, p.nickDeadBand, p.rollExpo, p.rollDualRate, p.rollDeadBand, p.yawExpo, p.yawDualRate,
                p.yawDeadBand, p.pitchTrim2, p.nickTrim2, p.rollTrim2, p.yawTrim2, model == null ? null : model.getWorld());
        this.mixer.setBias(p.vStabiExpoModeYaw);
        this.mixer.setSpeedOffset(p.vStabiExpoModeSwashplate);
        this.blades = p.numberOfBlades;
        this.chord = p.bladeChordLength;
        this.radius = p.maxBladeRadius;
        this.innerRadius = p.minBladeRadius;
        this.liftFactor = 1.0f;
        // dragM, dragN, stallAngle and friction are not set here and stay 0, so in addRotorForces
        // the profile-drag part of each rotor torque is zero and only the induced part remains.
        this.torqueFactor = p.rotorTorqueMultiplier;
        // Counts each blade as a thin rod turning about its root, m·R²/3; e.g. 2 blades of 0.01 kg
        // and 0.1 m give 2/3 · 0.01 · 0.01 ≈ 6.7e-5 kg·m².
        this.rotorInertia = p.numberOfBlades / 3.0f * p.bladeMass * p.maxBladeRadius * p.maxBladeRadius;
        // The config gives differential pitch as a share of maximum pitch: 0.5 of 0.2 rad gives
        // 0.1 rad, the most addRotorForces adds to or takes from collective on one rotor.
        this.maxDiffPitch = p.maxDiffPitch * p.pitchAngleMinMax[1];
        this.rollRateMax = p.stabiRollRateMax > 0.0f ? p.stabiRollRateMax : 6.2831855f;
        this.nickRateMax = p.stabiNickRateMax > 0.0f ? p.stabiNickRateMax : 6.2831855f;
        this.levelGain = p.accGainAngle;
        this.levelMaxAngle = p.accMaxAngle;
        this.groundIntensity = p.groundEffectIntensity;
        this.groundExponent = p.groundEffectExponent;
        this.gyroGains = p.gyroGains;
        // With holds set, an idle-up mode whose index is 1 or 2 makes addRotorForces run altitude
        // or position hold.
        this.holds = p.aerodynamicModel;
        this.nominalOmega = p.meanRotorAngularVelocity;
        this.fullOmega = p.rotorAngularVelocity;
        this.maxCollective = p.pitchAngleMinMax[1];
        this.stallOmega = 0.3f * p.rotorAngularVelocity;
        this.maximalContactVelocity = p.maximalContactVelocity;
        this.stiffness = p.stiffnessFactor;
        this.viscosity = p.viscosityFactor;
        this.tangentialViscosity = p.tangentialViscosityFactor;
        this.crashSize = p.mainRotorCrashSizeFactor;
        this.smokes = p.stabilizer;
        this.hoverAlgorithm = p.hoverAlgorithmIndex;
        this.promenadeAlgorithm = p.promenadeAlgorithmIndex;
        this.rescueAlgorithm = p.rescueAlgorithmIndex;
        // Hub order fixes rotor numbering and spin: rotors 1 and 3 (even indices) take yaw torque
        // with one sign, rotors 2 and 4 with the other. setHubs copies radius into bladeRadius, so
        // radius must be set before this call.
        setHubs(new Vector3f[] {new Vector3f(p.rotorHeadPosition), new Vector3f(p.rotorHeadPosition2),
                new Vector3f(p.rotorHeadPosition3), new Vector3f(p.rotorHeadPosition4)});
        setUp(p.mass, p.ixx, p.iyy, p.izz, p.ixy, p.faces, p.tailRotorBrokenAirResistanceMultiplier, p.tagNames, p.tagValues);
    }

    @Override
    protected void onConfigLoaded(XmlConfig2 config) {
        this.parameters = new HelicopterConfig2();
        this.parameters.loadConfiguration(config);
    }

    @Override
    protected boolean isReversible() {
        // addRotorForces keeps negative blade thrust instead of cutting it to zero.
        return true;
    }
}
