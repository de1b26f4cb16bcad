/*
 * Simulates a body lifted by three actuator disks, each spun by its own torque servo, and moves it
 * through the base vehicle class. Each local step of onUpdate follows the same order. It
 * integrates motion, reads the contact state from the constraint solver and samples the controller
 * and the wind. It then sums the disk, tail-surface, body-drag, contact, attached-vehicle and
 * gravity forces into one force and one moment for applyForce, and advances the three rotor
 * speeds. Remote, playback and replay instances skip the physics: integrateMotion,
 * onPlaybackUpdate and applyFrame copy pose and rotor state from incoming data. advance broadcasts
 * the local state at the multiplayer packet interval. config must be loaded through onConfigLoaded
 * before the constructor body runs, and many scratch vectors are shared and overwritten on every
 * step.
 */
package net.ZaldeVel.helicopter5;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.training.Updatable2;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.hud2.StatusLineTexts;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.RemoteStatusInterpolator;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.registry.VehicleRegistry;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Chassis;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.rope.Attachment;
import net.ZaldeVel.rope.Attachable;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.CollisionHost;
import net.ZaldeVel.rope.OrientedBox;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rotor.ActuatorDisk;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.SuspensionWheel;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.rotor.BladeSet;
import net.ZaldeVel.rotor.HingeDamper;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.rotor.Engageable;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.RotorStatus;
import net.ZaldeVel.rotor.SingleTorqueServo;
import net.ZaldeVel.rotor.AirflowDamper;
import net.ZaldeVel.rotor.RotorForceSum;
import net.ZaldeVel.rotor.FaultInjector;
import net.ZaldeVel.rotor.SideForce;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.input.CameraSettings;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.MatrixMxNf;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;
import org.openmali.vecmath2.VectorNf;

public final class Helicopter extends VehicleBase implements Updatable2, Chassis, Listener, Attachable, CollisionHost, PointSource, Rotatable, Lengthy, SmokeSource, Tickable, Engageable, Engine, RotorStatus, EmitterSource, Emitter {
   /** Time of the last status report, in milliseconds */
   private long lastReportTime;
   /**
    * onUpdate counts resetTimer down from this value and calls reset() on each of those steps, so
    * physics starts only after 300 steps; calling onUpdate with freezeResetTimer true sets the
    * counter back to 300.
    */
   private final int RESET_DELAY = 300; // nbr of time steps before re-init
   /**
    * Steps left before an automatic reset after a crash; setState sets it to floor(crash seconds /
    * timeStep), so 2 s with a 0.005 s step gives 400, and onUpdate resets when it reaches zero.
    */
   private int crashCountdown;
   /**
    * Direction, in radians, of the random vibration torque in the body X/Z plane; it is redrawn in
    * [0, 2π) every 500 vibrating steps and is 0 until the first draw.
    */
   private float tailRandomAngle;
   /**
    * Counts only the steps in which the suspension output is positive; it paces the redraw of
    * tailRandomAngle.
    */
   private long tickCounter = 0;
   /**
    * Set by applyControls; onPlaybackUpdate, integrateMotion and applyFrame write pitch, nick,
    * roll and yaw into it without a null check, so it must be set before those paths run.
    */
   private ControlAxes listener;
   private Plane2 owner;
   /** VehicleBase's air velocity under this body's name; the same in body axes; flight and remote times. */
   private final Vector3f wind = this.windVelocity;
   /**
    * Body-axes copy of wind made each step; it is subtracted from bodyVelocity to get the airspeed
    * passed to the suspension model.
    */
   private final Vector3f relativeWind = new Vector3f();
   /**
    * Sum of timeStep over the steps that got past the reset hold; getInfoText shows it as
    * recording time while engaged.
    */
   private float elapsedTime;
   /**
    * Holds the interpolator's jitter flag from the last remote update that had new data.
    */
   private boolean remoteTime;
   /**
    * Shared limit passed to both tail-surface dampers.
    */
   private final float hingeLimit = 5.7f;

   /**
    * Replaced by a fresh parameter set on every onConfigLoaded call; submodels built in the
    * constructor keep the values they were given then.
    */
   private HelicopterParameters config;
   private MatrixMxNf massMatrix = new MatrixMxNf(6, 6);
   private MatrixMxNf inertiaMatrix = new MatrixMxNf(6, 6);
   private VectorNf rotorForces = new VectorNf(6);
   private VectorNf rotorTorques = new VectorNf(6);
   private VectorNf rotorVelocities = new VectorNf(6);
   /**
    * Zero means running; while positive, each onUpdate call ends in reset().
    */
   private int resetTimer; // hold back a moment before getting back running.
   /**
    * Holds the value given to setGroundOffset and returned by getHeightOffset; nothing else reads
    * it.
    */
   private float throttle;
   /**
    * Taken from rotorTorqueMultiplier; each rotor's lift result is multiplied by it to form the
    * load torque for that rotor's servo.
    */
   private float torqueScale;
   /**
    * Blade count / 3 × blade mass × maximum blade radius²; for 2 blades of 0.1 kg and 0.6 m this
    * is 0.024.
    */
   private float rotorInertia;
   /**
    * The three disks are built alike except for hub position and a sign argument, which is -1 for
    * main and right and +1 for left; onUpdate calls computeForces on all three and sums their
    * results.
    */
   private ActuatorDisk mainRotor;
   private ActuatorDisk leftRotor;
   private ActuatorDisk rightRotor;
   /**
    * Built from the stabi nick/roll and gyro gains. In idle-up modes 2 and 3 its first and second
    * outputs can replace the roll and pitch inputs, and its third output sets tailAngle whenever
    * thrust is positive.
    */
   private BladeSet control;
   /**
    * Used outside idle-up modes 2 and 3: it turns the roll and pitch inputs plus the current
    * attitude and rate into the commands used for mixing.
    */
   private SideForce sideForce;
   // attached Vehicle and 'owned?' flag
   private HashMap forceSources = new HashMap();
   private boolean remote;             // is this a remote player?
   /**
    * Angular speeds of the three rotors; the info text turns them into per-minute values with
    * 30/π, so 100 gives 954.9.
    */
   private float rotorOmegaA, rotorOmegaB, rotorOmegaC; // rotor turn speeds
   /**
    * The controller torque output × averageMaxRotorOmega; a value of zero or less marks the
    * helicopter as onGround and skips cyclic mixing.
    */
   private float thrustLevel;          // overall thrust applied
   /** Stall: portion of the main rotor that has stall. */
   private float stallRate, stallDisplayRate;
   /**
    * Takes the summed thrust, vertical speed, airspeed and ground clearance each step; writes the
    * effective inflow velocity used by all three disks, and its positive output turns on rotor
    * vibration.
    */
   private SuspensionWheel suspension;
   /**
    * Scales the summed rotor force according to ground clearance after vibration is applied.
    */
   private AirflowDamper airflow;
   /**
    * Controller model: its torque output sets thrustLevel, its steer angle and lateral force are
    * the roll and pitch inputs, and its trims and rotor settings are saved by stop and ignite.
    */
   private WheelDynamics wheels;
   /**
    * Adds body drag from the configured faces, using the mean rotor speed and the onGround flag.
    */
   private RotorForceSum rotorForceSum;
   /**
    * The vertical and horizontal tail surfaces; their forces come back in body axes and are turned
    * to world axes before summing.
    */
   private HingeDamper leftHinge;
   private HingeDamper rightHinge;
   /**
    * One servo per rotor, all built with identical inertia and engine data; each step turns a
    * drive command and a load torque into the next rotor speed.
    */
   private SingleTorqueServo servoA;
   private SingleTorqueServo servoB;
   private SingleTorqueServo servoC;
   /**
    * Built with only servoA and the controller; the other slots are null. It is ticked once per
    * onUpdate and reset with the rest of the state.
    */
   private FaultInjector faultInjector;
   private boolean crashed;  // helicopter has crashed?
   /**
    * Also true right after a reset until a saved pose or a training start makes it false.
    */
   private boolean onGround; // no thrust applied
   /**
    * Return values of each disk's computeForces; scaled by torqueScale, they are the load passed
    * to that rotor's servo, and they are zero while crashed.
    */
   private float rotorLiftA, rotorLiftB, rotorLiftC;
   // Auxiliary variables used for step calculations
   private Vector3f bodyForce = new Vector3f();
   private Vector3f bodyTorque = new Vector3f();
   private Vector3f leftHingeForce = new Vector3f();
   private Vector3f leftHingeTorque = new Vector3f();
   private Vector3f rightHingeForce = new Vector3f();
   private Vector3f rightHingeTorque = new Vector3f();
   private Vector3f rotorForce = new Vector3f();
   private Vector3f rotorTorque = new Vector3f();
   private Vector3f partForce = new Vector3f();
   private Vector3f partTorque = new Vector3f();
   private Vector3f partAuxForce = new Vector3f();
   private Vector3f partAuxTorque = new Vector3f();
   private Vector3f rotorAuxForce = new Vector3f();
   private Vector3f rotorAuxTorque = new Vector3f();
   private Vector3f weight = new Vector3f();
   private Vector3f momentAccum = new Vector3f();
   private Vector3f forceAccum = new Vector3f();
   private Vector3f worldBodyForce = new Vector3f();
   private Vector3f worldLeftHingeForce = new Vector3f();
   private Vector3f worldRightHingeForce = new Vector3f();
   private Vector3f effectiveVelocity = new Vector3f();
   /**
    * getPoint, getNormal and getTangent return these objects themselves, so a caller holding one
    * sees it change on the next call.
    */
   private Vector3f hubWorldMain = new Vector3f();
   private Vector3f hubWorldLeft = new Vector3f();
   private Vector3f hubWorldRight = new Vector3f();
   private Vector3f hubVelocityMain = new Vector3f();
   private Vector3f hubVelocityLeft = new Vector3f();
   private Vector3f hubVelocityRight = new Vector3f();
   private Vector3f hubVelocityBody = new Vector3f();
   /**
    * Scratch for contact torques converted to body axes before they are added to momentAccum.
    */
   private Vector3f spareVector = new Vector3f();
   private Vector3f reserveVector = new Vector3f();
   /**
    * Totals from attached vehicles; rebuilt from zero on each step that has at least one source.
    */
   private Vector3f attachedForce = new Vector3f();
   private Vector3f attachedTorque = new Vector3f();
   // end of auxiliary variables
   private int rotorCount;
   /**
    * A single message object is refilled and broadcast on each report.
    */
   private RemoteStatusMessage21 statusMessage = null;
   /**
    * Null unless setAttachment supplied a connection; integrateMotion reads remote status only
    * when an attachment exists.
    */
   private RemoteStatusInterpolator statusReader;
   /**
    * Previous crash-and-smoke value from remote status; a fall while it is still positive triggers
    * reset().
    */
   private float lastCrashSmoke = 0.0f;
   private RemoteStatus remoteStatus;
   /**
    * One shared two-element array passed as several range arguments to the controller and the
    * stabilizer.
    */
   private float[] unitRange = {-1.0f, 1.0f};
   /**
    * Parallel arrays of named points: names come from reservedListB and positions from
    * reservedListA scaled by the model scale.
    */
   private String[] pointNames;
   private Point3f[] pointPositions;
   private float tailSaturation;
   /**
    * Distance of the main hub from the body origin in the X/Z plane; it is the lever arm of the
    * random vibration torque.
    */
   private float mainHubRadius = 0.0f;
   /**
    * Clamped to ±maxTailAngle on every step and offset by -meanTailRotorAngle before it goes into
    * the right disk.
    */
   private float tailAngle;            // current steering setting

   /**
    * Builds every submodel from config using the time step scaled here, then sets up the inertia
    * tensors, named points and training registration. It resets all state and finally applies
    * training assist flags through tick().
    */
   public Helicopter(String modelURL, int type, HeliModel owner, boolean offline, boolean remote, boolean noTrain) {
      super(modelURL, 1, owner, offline, remote, noTrain, false);
      this.remote = remote;
      this.owner = (Plane2) owner;
      // config is read here but never assigned in this constructor, so it must already hold the
      // loaded parameters. Every submodel below receives this scaled timeStep, so the scaling must
      // come first.
      timeStep *= this.config.timeFactor;

      // Stays null until setAttachment provides a connection.
      statusReader = null; // do not read assuming local
      statusMessage = new RemoteStatusMessage21();
      remoteStatus = new RemoteStatus();
      // Expression matching the servo inertia below, except that the servos also multiply by
      // mainRotorInertiaMultiplier.
      rotorInertia = this.config.numberOfBlades / 3.0f * this.config.bladeMass * this.config.maxBladeRadius * this.config.maxBladeRadius;

      // The two air-resistance terms are scaled by rotorTorqueMultiplier before the disk receives
      // them.
      mainRotor = new ActuatorDisk(this, this.config.rotorHeadPosition, this.config.numberOfBlades, this.config.bladeChordLength, Sky.airDensity, this.config.maxBladeRadius, this.config.minBladeRadius, this.config.airResistanceM*this.config.rotorTorqueMultiplier,
                this.config.airResistanceN*this.config.rotorTorqueMultiplier, this.config.rotorLiftMultiplier, this.config.rotorLiftAutorotationMultiplier, -1, this.config.additionalLinearAirResistance, this.config.additionalLinearPitchAirResistance,
                this.config.stallAngle, this.config.stallAngleAutorotation, this.config.eulerFlowMagicNumber4, this.config.tipLossFactor, this.config.verticalClimbFactor, 0.0f, this.config.nominalRotorSpeed, 0.0f, this.config.airResistanceStallFactor, this.config.stallLiftMultiplier);
      // Identical to the main disk apart from rotorHeadPosition2 and +1 in the sign argument.
      leftRotor = new ActuatorDisk(this, this.config.rotorHeadPosition2, this.config.numberOfBlades, this.config.bladeChordLength, Sky.airDensity, this.config.maxBladeRadius, this.config.minBladeRadius, this.config.airResistanceM*this.config.rotorTorqueMultiplier,
                this.config.airResistanceN*this.config.rotorTorqueMultiplier, this.config.rotorLiftMultiplier, this.config.rotorLiftAutorotationMultiplier, 1, this.config.additionalLinearAirResistance, this.config.additionalLinearPitchAirResistance,
                this.config.stallAngle, this.config.stallAngleAutorotation, this.config.eulerFlowMagicNumber4, this.config.tipLossFactor, this.config.verticalClimbFactor, 0.0f, this.config.nominalRotorSpeed, 0.0f, this.config.airResistanceStallFactor, this.config.stallLiftMultiplier);
      // Uses rotorHeadPosition3 and -1 in the sign argument; onUpdate drives this disk through the
      // overload that takes a tail angle.
      rightRotor = new ActuatorDisk(this, this.config.rotorHeadPosition3, this.config.numberOfBlades, this.config.bladeChordLength, Sky.airDensity, this.config.maxBladeRadius, this.config.minBladeRadius, this.config.airResistanceM*this.config.rotorTorqueMultiplier,
                this.config.airResistanceN*this.config.rotorTorqueMultiplier, this.config.rotorLiftMultiplier, this.config.rotorLiftAutorotationMultiplier, -1, this.config.additionalLinearAirResistance, this.config.additionalLinearPitchAirResistance,
                this.config.stallAngle, this.config.stallAngleAutorotation, this.config.eulerFlowMagicNumber4, this.config.tipLossFactor, this.config.verticalClimbFactor, 0.0f, this.config.nominalRotorSpeed, 0.0f, this.config.airResistanceStallFactor, this.config.stallLiftMultiplier);

      // Receives the scaled timeStep; the eulerFlowMagicNumber1 and eulerFlowMagicNumber11 values
      // are each passed twice.
      suspension = new SuspensionWheel(Sky.airDensity, this.config.maxBladeRadius, this.config.minBladeRadius, this, timeStep,
                this.config.groundEffectExponent, 0.0f, this.config.eulerFlowMagicNumber1, this.config.eulerFlowMagicNumber1, this.config.eulerFlowMagicNumber11, this.config.eulerFlowMagicNumber11, this.config.eulerFlowMagicNumbers2,
                this.config.eulerFlowMagicNumbers2Autorotation, this.config.eulerFlowMagicNumber3, this.config.tipLossFactor, this.config.vortexDiffusionFactor);
      airflow = new AirflowDamper(this.config.maxBladeRadius, timeStep, this.config.groundEffectIntensity);
      // The base collective comes from pitchAngles[1], which is also used for every computeForces
      // call; the simulation object comes from the owner cast to HeliModel.
      wheels = new WheelDynamics(this.config.pitchAngles[1], this.unitRange, this.unitRange,  this.unitRange, this.unitRange,
                this.config.yawRateMax, this.config.pitchCurves, this.config.throttleCurves, this.config.nickExpo,
                this.config.nickDualRate, this.config.nickDeadBand, this.config.rollExpo,
                this.config.rollDualRate, this.config.rollDeadBand, this.config.yawExpo,
                this.config.yawDualRate, this.config.yawDeadBand, this.config.pitchTrimInt2,
                this.config.nickTrimInt2, this.config.rollTrimInt2, this.config.yawTrimInt2, (( HeliModel ) (this.owner)).getSimulation());
      wheels.setBias(this.config.vStabiExpoModeYaw);
      wheels.setSpeedOffset(this.config.vStabiExpoModeSwashplate);
      rotorForceSum = new RotorForceSum(this, Sky.airDensity, this.config.faces, this.config.tailRotorBrokenAirResistanceFactor);
      // Both tail dampers share hingeLimit and the air density; only position, normal and area
      // differ.
      leftHinge = new HingeDamper(this.config.verticalTailPosition, this.config.verticalTailNormal, this.config.verticalTailArea, this, hingeLimit, Sky.airDensity);
      rightHinge = new HingeDamper(this.config.horizontalTailPosition, this.config.horizontalTailNormal, this.config.horizontalTailArea, this, hingeLimit, Sky.airDensity);
      Vector gainTable = this.config.stabiNickGain;
      control = new BladeSet(gainTable, this.config.stabiNickSensorQuality, this.unitRange, this.config.stabiRollGain, this.config.stabiRollHeadingHoldGain, this.config.stabiRollSensorQuality, this.unitRange, this.config.gyroGain, this.config.gyroHeadingHoldGain, this.config.gyroSensorQuality, this.unitRange, this.config.stabiNickFeedForwardFactors, this.config.stabiRollFeedForwardFactors, null, timeStep, this.config.stabiNickRateMax,this.config.stabiRollRateMax,this.config.yawRateMax);
      sideForce = new SideForce(this.config.accGainAngle, this.config.accGainOmega, this.config.accMaxAngle);

      // Inertia is 0.3333 × blade count × blade mass × R² × mainRotorInertiaMultiplier; all three
      // servos are built with these same numbers.
      servoA = new SingleTorqueServo(this.config.omegaTorqueData, this.config.nominalRotorSpeed, this.config.engineFrequencyRatio,
                0.3333f*this.config.numberOfBlades*this.config.bladeMass*this.config.maxBladeRadius*this.config.maxBladeRadius*this.config.mainRotorInertiaMultiplier
                , this.config.engineTimeConstant, timeStep);
      servoB = new SingleTorqueServo(this.config.omegaTorqueData, this.config.nominalRotorSpeed, this.config.engineFrequencyRatio,
                0.3333f*this.config.numberOfBlades*this.config.bladeMass*this.config.maxBladeRadius*this.config.maxBladeRadius*this.config.mainRotorInertiaMultiplier
                , this.config.engineTimeConstant, timeStep);
      servoC = new SingleTorqueServo(this.config.omegaTorqueData, this.config.nominalRotorSpeed, this.config.engineFrequencyRatio,
                0.3333f*this.config.numberOfBlades*this.config.bladeMass*this.config.maxBladeRadius*this.config.maxBladeRadius*this.config.mainRotorInertiaMultiplier
                , this.config.engineTimeConstant, timeStep);
      // Body inertia tensor: the X/Y block is coupled through -ixy, and Z is independent.
      float[][] array = {
            {this.config.ixx, -this.config.ixy, 0.0f},
            {-this.config.ixy, this.config.iyy, 0.0f},
            { 0.0f, 0.0f, this.config.inertiaZZ}
      };
      // inverse of the inertia tensor above
      float[][] array2 = {
            {this.config.iyy / (this.config.ixx * this.config.iyy - this.config.ixy * this.config.ixy), this.config.ixy / (this.config.ixx * this.config.iyy - this.config.ixy * this.config.ixy), 0.0f},
            {this.config.ixy / (this.config.ixx * this.config.iyy - this.config.ixy * this.config.ixy), this.config.ixx / (this.config.ixx * this.config.iyy - this.config.ixy * this.config.ixy), 0.0f},
            {0.0f, 0.0f, 1.0f / this.config.inertiaZZ}
      };
      // The inverse block divides by the determinant D = ixx·iyy − ixy². For ixx 2, iyy 3, ixy 1,
      // D is 5 and the block is {0.6, 0.2; 0.2, 0.4}, which multiplies {2, -1; -1, 3} to the
      // identity.
      inertia = VectorMath.fromArray(array);
      inverseInertia = VectorMath.fromArray(array2);
      // Scaling the tensor by 2 and its inverse by 0.5 keeps the two secondary matrices inverse to
      // each other.
      inverseTensorSecondary = VectorMath.fromArrayScaled(array, 2.0f);
      inverseTensorSecondaryAlt = VectorMath.fromArrayScaled(array2, 0.5f);
      mass = this.config.mass;
      torqueScale = this.config.rotorTorqueMultiplier;
      faultInjector = new FaultInjector(null, null, servoA, wheels, null, timeStep);
      resetTimer = RESET_DELAY;
      // The spawn starts as the start position with hasSaved false, so resetState does not restore
      // a saved pose until one exists.
      savedPosition = new Vector3f();
      savedPosition.set(startPosition);
      savedSpeed = 0.0f;
      hasSaved = false;
      listener = null;
      lastReportTime = -1;
      // Each point is scaled component-wise: with scale 2, (1, 0.5, 0) becomes (2, 1, 0).
      // reservedListA must hold a Point3f at every index that reservedListB has.
      float scale = model.getScale();
      int size = this.config.reservedListB.size();
      pointPositions = new Point3f[size];
      pointNames = new String[size];
      for (int i = 0; i < size; i++) {
         pointNames[i] = (String) this.config.reservedListB.get(i);
         pointPositions[i] = new Point3f(((Point3f) this.config.reservedListA.get(i)).getX() * scale, ((Point3f) this.config.reservedListA.get(i)).getY() * scale,
                   ((Point3f) this.config.reservedListA.get(i)).getZ() * scale);
      }
      // Registration and training setup apply only to a local instance built with training
      // enabled.
      if (!remote && !noTrain) VehicleRegistry.getInstance().register(this);
      if (!remote && !noTrain) {
         TrainingManager manager = TrainingManager.getInstance();
         float inertiaXX = this.config.ixx;
         float inertiaYY = this.config.iyy;
         float inertiaZZ = this.config.inertiaZZ;
         // Zeroes the inflow and wind, then evaluates the main disk at nominal speed. The absolute
         // Z torque it returns is handed to the training manager with the principal inertias. This
         // uses the shared scratch vectors, which later steps overwrite.
         effectiveVelocity.setZero();
         wind.setZero();
         mainRotor.computeForces(this.config.pitchAngles[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, rotorForce, rotorTorque, rotorAuxForce, rotorAuxTorque, effectiveVelocity, this.config.nominalRotorSpeed, this.config.nominalRotorSpeed,
                   wind, false, true, 0, false);
         manager.attach(this, inertiaXX, inertiaYY, inertiaZZ, Math.abs(rotorTorque.getZ()));
      }
      // reset runs resetState, which may already start a training flight, before the training
      // start height and position are set below.
      reset();

      if (!remote && !noTrain) {
         TrainingManager.getInstance().setStartHeight(startPosition.getY());
         TrainingManager trainManager = TrainingManager.getInstance();
         trainManager.setStartPosition(savedPosition.getX(), savedPosition.getZ());
         TrainingManager.getInstance().setTimeStep(this.timeStep);
      }
      // For a hub at x 0.3 and z 0.4 this gives 0.5; the hub height is ignored.
      mainHubRadius = FastMath.sqrt(this.config.rotorHeadPosition.getX() * this.config.rotorHeadPosition.getX() + this.config.rotorHeadPosition.getZ() * this.config.rotorHeadPosition.getZ());
      // Applies the training assist flags to the controller once construction is done.
      tick();
   }

   @Override
   public final void setStartPosition(float x, float y, float z) {
        super.setStartPosition(x, y, z);
        savedPosition.set(startPosition);
        hasSaved = false;
        if (!remote && !isAnchored()) {
           TrainingManager.getInstance().setStartPosition(savedPosition.getX(), savedPosition.getZ());
        }
    }

    @Override
    public final float getRadius(int index) {
        return FastMath.sqrt((rotorOmegaA+rotorOmegaB+rotorOmegaC) * 0.333334f / config.nominalRotorSpeed);
    }

    /**
     * initial or instant reset call
     */
    private void resetState() {
        mainRotor.reset();
        leftRotor.reset();
        rightRotor.reset();
        tailAngle = 0.0f;
        // Flight-mode flags are reset only when the controls are camera settings.
        if (listener!=null && listener instanceof CameraSettings) FlightModeFlags.init((CameraSettings)listener).reset();
        suspension.reset();
        airflow.reset();
        wheels.reset();
        control.reset();
        sideForce.resetRates();
        lastCrashSmoke = 0.0f;
        crashed = false;
        crashCountdown = 0;
        servoA.reset();
        servoB.reset();
        servoC.reset();
        // The speeds are first cleared and then set to savedSpeed. A flying start below
        // overrides both.
        rotorOmegaA = 0;
        rotorOmegaB = 0;
        rotorOmegaC = 0;
        stallRate = 0.0f;
        rotorOmegaA = savedSpeed;
        rotorOmegaB = savedSpeed;
        rotorOmegaC = savedSpeed;
        onGround = true;
        if (!remote && !isAnchored())
           TrainingManager.getInstance().reset();
        // Restores the stored position and orientation and leaves the ground state, so the
        // helicopter resumes from the saved pose.
        if (hasSaved && !TrainingManager.getInstance().isActive()) {
           setPosition(savedPosition);
           setAngles(getAngles());
           // The rotation is copied element by element, so the stored savedOrientation is not shared.
           for (int i=0; i<3; i++) {
              for (int r=0; r<3; r++)
                 rotation.set(i, r, savedOrientation.get(i, r));
           }
           onGround = false;
        }

        // Training starts in flight at nominal rotor speed, with position, rotation and velocity
        // set by the training manager.
        if (!remote && TrainingManager.getInstance().isActive()) {
           // immediate flying
           onGround = false;
           rotorOmegaA = config.nominalRotorSpeed;
           rotorOmegaB = config.nominalRotorSpeed;
           rotorOmegaC = config.nominalRotorSpeed;
           TrainingManager.getInstance().applyStartState(
                 position,
                 rotation,
                 velocity);
           TrainingManager.getInstance().start();
        }
        faultInjector.reset();
        resetIfInactive(false);
    }

    @Override
    public final void reset() {
        super.reset();
        super.updateHeading();
        resetState();
        VideoManager.getInstance().onReset();
    }

    @Override
    public final void onUpdate(boolean freezeResetTimer, int stepIndex, int simulationMode) {
        // Collision update needs to be done anyway, even if the physics step is suspended.
        boolean controlled = false;
        // integrate runs before the reset-hold check, so it also runs on steps that end in
        // reset().
        integrate();
        SegmentState state;
        // controlled is true only while the solver reports an active state; in that case body
        // drag, most rotor torque and the stabilizer's first two outputs are left out below.
        if (((state = ConstraintSolver.getInstance().getTetraState((Chassis) this)) != null) && state.active) {
            controlled = true;
            if (state.contactCount > 0) {
                if (!crashed) {
                    // impact against the contact normal harder than allowed
                    boolean reset = false;
                    // A crash happens when the velocity component along the contact force is more
                    // negative than maximalContactVelocity × impactScale. With a limit of 3, a
                    // scale of 1 and 4 m/s straight into an upward contact force, the dot product
                    // is −4|f| < −3|f|. A limit of zero or less disables the test.
                    if (config.maximalContactVelocity > 0.0f && velocity.dot(state.force) < -config.maximalContactVelocity*state.impactScale*state.force.length()) {
                        reset = true;
                    }
                    if (reset) {
                        // swap the body's y and z axes, then crash
                        float tmpX = rotation.m01();
                        float tmpY = rotation.m11();
                        float tmpZ = rotation.m21();
                        rotation.m01(rotation.m02());
                        rotation.m11(rotation.m12());
                        rotation.m21(rotation.m22());
                        rotation.m02(-tmpX);
                        rotation.m12(-tmpY);
                        rotation.m22(-tmpZ);
                        // setState does nothing if the helicopter is already crashed; otherwise it
                        // counts a crash and either resets or starts the crash countdown.
                        setState(0);
                    }
                }
                ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(crashed);
                float horizontalSpeedSquared;
                // A horizontal speed squared below 0.01, under 0.1 m/s, zeroes the yaw rate and
                // resets the stabilizer's third channel so the helicopter stops turning while
                // resting.
                if ((horizontalSpeedSquared = bodyVelocity.getX() * bodyVelocity.getX() + bodyVelocity.getZ() * bodyVelocity.getZ()) < 0.01 && !crashed) {
                    angularVelocity.setY(0.0f);
                    control.resetThird();
                }
                // The skew matrices must be rebuilt after angularVelocity was changed above.
                updateSkewMatrices();
                // almost resting: drop the remaining horizontal movement
                if (horizontalSpeedSquared < 0.003 && !crashed) {
                    bodyVelocity.setX(0.0f);
                    bodyVelocity.setZ(0.0f);
                    toWorldDirection(velocity, bodyVelocity);
                }
            }
        }
        faultInjector.tick();
        wheels.update(true);
        onGround = false;
        // The collective is the controller torque output × averageMaxRotorOmega; for 0.5 and 150
        // it is 75.
        thrustLevel = wheels.getTorqueOut() * config.averageMaxRotorOmega;
        if (thrustLevel <= 0.0f) {
            onGround = true;
        }
        // Each hold step resets all state and returns before elapsedTime, wind or forces are
        // touched.
        if (resetTimer > 0) {
            if (freezeResetTimer)
                resetTimer = RESET_DELAY;
            else
                resetTimer--;
            reset();
            return;
        }
        elapsedTime += timeStep;
        if (!remote)
           TrainingManager.getInstance().update();
        suspension.advance();

        if (!remote) {
           // Only a local instance samples wind at its position; a remote one keeps whatever was
           // last written.
           AircraftMotion.getInstance().computeForces(wind, position);
        }
        toLocalDirection(relativeWind, wind);
        // Body drag uses the mean of the three rotor speeds.
        rotorForceSum.accumulateForces(bodyForce, bodyTorque, wind, false, 0.33333f*(rotorOmegaA+rotorOmegaB+rotorOmegaC), onGround);
        leftHinge.applyHingeForce(leftHingeForce, leftHingeTorque, wind);
        rightHinge.applyHingeForce(rightHingeForce, rightHingeTorque, wind);
        // The controller's steer angle and lateral force serve as the roll and pitch inputs.
        float rollInput = wheels.getSteerAngle(); float pitchInput = wheels.getLateralForce();
        // Outside idle-up modes 2 and 3, sideForce turns the inputs into commands using angles
        // from asin of rotation elements m10 and m12 and the roll and pitch rates. In modes 2 and
        // 3 the stabilizer's first and second outputs replace them, but while in contact those
        // channels are reset instead.
        if (FlightModeFlags.getActiveIdleUp()!=2 && FlightModeFlags.getActiveIdleUp()!=3) {
          control.setInputs(rollInput*config.stabiNickRateMax, pitchInput*config.stabiRollRateMax, wheels.getFeedback());
          sideForce.setRates(rollInput, pitchInput);
          rollInput = sideForce.leftForce(-FastMath.asin(rotation.m10()), -angularVelocity.getZ());
          pitchInput = sideForce.rightForce(-FastMath.asin(rotation.m12()), angularVelocity.getX());
        }
        else {
          control.setInputs(rollInput*config.stabiNickRateMax, pitchInput*config.stabiRollRateMax, wheels.getFeedback());
          if (control.isFirstEnabled()) {
           if (!controlled) rollInput = control.firstOutput(-angularVelocity.getZ(), rollInput, wheels.getModeA());
           else  control.resetFirst();
          }
          if (control.isSecondEnabled()) {
           if (!controlled) pitchInput = control.secondOutput(angularVelocity.getX(), pitchInput, wheels.getModeA());
           else  control.resetSecond();
          }
        }
        toWorld(hubWorldMain, config.rotorHeadPosition);

        float groundLevel = ConstraintSolver.getInstance().getClearance();
        // Airspeed is the magnitude of bodyVelocity − relativeWind: a body velocity of (3, 0, 4)
        // in still air gives 5.
        float relativeSpeed = FastMath.sqrt((bodyVelocity.getX() - relativeWind.getX()) * (bodyVelocity.getX() - relativeWind.getX()) + (bodyVelocity.getY() - relativeWind.getY()) *
                (bodyVelocity.getY() - relativeWind.getY()) + (bodyVelocity.getZ() - relativeWind.getZ()) * (bodyVelocity.getZ() - relativeWind.getZ()));
        // The three thrust values are read before this step's computeForces calls.
        suspension.update(mainRotor.getThrust() + leftRotor.getThrust() + rightRotor.getThrust(), bodyVelocity.getY(), relativeSpeed, groundLevel, onGround);
        // The resulting inflow velocity is used by all three disks below and is also what the
        // status broadcast sends.
        suspension.applyTo(effectiveVelocity);
        rotorCount = suspension.getStatus();
        if (!crashed) {
            ViewSettings.getInstance();
            // The main disk writes straight into rotorForce and the other sums, so it must run
            // first; the other two write into the part vectors, which are then added.
            rotorLiftA = mainRotor.computeForces(config.pitchAngles[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, rotorForce, rotorTorque, rotorAuxForce, rotorAuxTorque, effectiveVelocity, rotorOmegaA, rotorOmegaA, wind, onGround, true, 0, false);
            rotorLiftB = leftRotor.computeForces(config.pitchAngles[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, partForce, partTorque, partAuxForce, partAuxTorque, effectiveVelocity, rotorOmegaB, rotorOmegaB, wind, onGround, true, 0, false);
            rotorForce.add(partForce);
            rotorTorque.add(partTorque);
            rotorAuxForce.add(partAuxForce);
            rotorAuxTorque.add(partAuxTorque);
            // Uses the tail angle from the previous step, offset by -meanTailRotorAngle.
            rotorLiftC = rightRotor.computeForces(config.pitchAngles[1], 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, partForce, partTorque, partAuxForce, partAuxTorque, effectiveVelocity, rotorOmegaC, rotorOmegaC, wind, onGround, true, false,
                      -config.meanTailRotorAngle + tailAngle);
            rotorForce.add(partForce);
            rotorTorque.add(partTorque);
            rotorAuxForce.add(partAuxForce);
            rotorAuxTorque.add(partAuxTorque);
            // random rotor vibration
            if (suspension.getOutput() > 0.0f) {
                tickCounter  += 1;
                rotorForce.mulX(1.0f - suspension.getOutput() * config.vortexIntensityFactor * FastMath.randomFloat(0.5f, 1.5f));
                rotorForce.mulY(1.0f - suspension.getOutput() * config.vortexIntensityFactor * FastMath.randomFloat(0.5f, 1.5f));
                rotorForce.mulZ(1.0f - suspension.getOutput() * config.vortexIntensityFactor * FastMath.randomFloat(0.5f, 1.5f));
                // slowly changing random direction of the vibration torque
                if (tickCounter % 500L == 2L)
                    tailRandomAngle = FastMath.randomFloat(0.0f, 6.2831855f);
                // The X and Z torque are the vertical rotor force × reservedFactor × mainHubRadius
                // × output × factor × random [0, 1], split by the cosine and sine of
                // tailRandomAngle.
                rotorTorque.addX(FastMath.cos(tailRandomAngle) * rotorForce.getY() * config.reservedFactor * mainHubRadius * suspension.getOutput() * config.vortexIntensityFactor
                        * FastMath.randomFloat(0.0f, 1.0f));
                rotorTorque.addZ(FastMath.sin(tailRandomAngle) * rotorForce.getY() * config.reservedFactor * mainHubRadius * suspension.getOutput() * config.vortexIntensityFactor
                        * FastMath.randomFloat(0.0f, 1.0f));
            }
        } else { // crashed
            // A crashed helicopter produces no rotor force or torque, and its servos see zero
            // load.
            rotorLiftA = 0.0f;
            rotorLiftB = 0.0f;
            rotorLiftC = 0.0f;
            rotorAuxForce.setZero();
            rotorAuxTorque.setZero();
            rotorForce.setZero();
            rotorTorque.setZero();
        }
        // Ground-clearance damping is applied after the random vibration.
        airflow.applyDamping(rotorForce, groundLevel);
        setGravityVector(weight, config.mass);
        control.coupleIntegrals(angularVelocity.getY(), wheels.getModeA(), rotorOmegaA);
        // These two values only feed the sound and display getters and the status broadcast.
        stallRate = mainRotor.getLateralForce();
        stallDisplayRate = mainRotor.getMoment();
        // A countdown of zero, as when the crash seconds are below one timeStep, never triggers
        // this automatic reset.
        if (crashed && crashCountdown > 0) {
            crashCountdown--;
            if (crashCountdown == 0) {
                reset();
                return;
            }
        }
        float rollShare = 0.0f;
        float pitchShare = 0.0f;
        // With no positive collective, both cyclic shares stay zero and tailAngle keeps its
        // previous value.
        if (thrustLevel > 0.0f) {
            tailSaturation = control.getThirdOutput();
            tailAngle = control.thirdOutput(angularVelocity.getY(), wheels.getModeA());
            rollShare = rollInput * thrustLevel * config.cyclicThrustGain;
            float shareSum;
            // When |pitch| + |roll| exceeds thrust × cyclicThrustGain, both shares are scaled to
            // fit. Thrust 10 and gain 0.5 give a limit of 5; inputs of 0.8 and 0.6 give 4 and 3,
            // summing to 7, which become 2.857 and 2.143.
            if ((shareSum = Math.abs(pitchShare = pitchInput * thrustLevel * config.cyclicThrustGain) + Math.abs(rollShare)) > thrustLevel * config.cyclicThrustGain) { // normalize
                pitchShare *= thrustLevel * config.cyclicThrustGain / shareSum;
                rollShare *= thrustLevel * config.cyclicThrustGain / shareSum;
            }
        }
        if (tailAngle > config.maxTailAngle)
            tailAngle = config.maxTailAngle;
        if (tailAngle < -config.maxTailAngle)
            tailAngle = -config.maxTailAngle;
        // Mixing: A gets thrust − roll + pitch, B thrust − roll − pitch, and C thrust + roll.
        // Thrust 10, roll 2 and pitch 1 give 9, 7 and 12.
        rotorOmegaA = servoA.stepTorque(rotorOmegaA, thrustLevel + (-rollShare + pitchShare), torqueScale * rotorLiftA, 0.0f, crashed);
        rotorOmegaB = servoB.stepTorque(rotorOmegaB, thrustLevel + (-rollShare - pitchShare), torqueScale * rotorLiftB, 0.0f, crashed);
        rotorOmegaC = servoC.stepTorque(rotorOmegaC, thrustLevel + rollShare, torqueScale * rotorLiftC, 0.0f, crashed);
        forceAccum.setZero();
        momentAccum.setZero();
        // Contact force is kept in world axes while contact torque is turned to body axes, so
        // forceAccum is summed in world axes and momentAccum in body axes.
        if (state != null) {
            forceAccum.set(state.force);
            toLocalDirection(spareVector, state.torque);
            momentAccum.set(spareVector);
            forceAccum.add(state.dampingForce);
            toLocalDirection(spareVector, state.dampingTorque);
            momentAccum.add(spareVector);
        }
        Iterator iterator;
        // Attached vehicles are skipped while crashed, and any entry that is false and not a
        // RopeSegment adds nothing.
        if (!crashed && (iterator = forceSources.keySet().iterator()).hasNext()) {
            attachedForce.setZero();
            attachedTorque.setZero();
            while (iterator.hasNext()) {
                Vehicle source = (Vehicle) iterator.next();
                if ((Boolean) forceSources.get(source)) {
                    source.applyForces(attachedForce, attachedTorque);
                    continue;
                }
                if (source instanceof RopeSegment) {
                    ((RopeSegment) source).applyForces2(attachedForce, attachedTorque);
                }
            }
            forceAccum.add(attachedForce);
            // worldLeftHingeForce serves here as scratch for the body-axes torque, before it is
            // overwritten with the tail force below.
            toLocalDirection(worldLeftHingeForce, attachedTorque);
            momentAccum.add(worldLeftHingeForce);
        }
        toWorldDirection(worldLeftHingeForce, leftHingeForce);
        forceAccum.add(worldLeftHingeForce);
        toWorldDirection(worldRightHingeForce, rightHingeForce);
        forceAccum.add(worldRightHingeForce);
        if (!controlled) {
            toWorldDirection(worldBodyForce, bodyForce);
            forceAccum.add(worldBodyForce);
        }
        // rotorAuxForce and rotorForce are added as returned, without a frame conversion.
        forceAccum.add(rotorAuxForce);
        forceAccum.add(weight);

        // cap rotor force pushing against the contact
        float dotProduct;
        // If the rotor force pushes against the contact force by more than 12 × mass per unit of
        // contact direction, it is scaled to that limit. With mass 5 the limit is 60; a component
        // of −90 scales the force by 60/90.
        if (controlled && (dotProduct = state.force.getX() * rotorForce.getX() + state.force.getY() * rotorForce.getY() + state.force.getZ() * rotorForce.getZ()) < 0.0f) {
            float length = state.force.length();
            if (dotProduct / length < -12.0f * mass)
                rotorForce.mul(-length / dotProduct * 12.0f * mass);
        }
        forceAccum.add(rotorForce);
        momentAccum.add(leftHingeTorque);
        momentAccum.add(rightHingeTorque);
        // In contact, body-drag torque and the rotor's X and Z torque are dropped, and only a
        // tenth of its yaw torque remains.
        if (!controlled) momentAccum.add(bodyTorque);
        momentAccum.add(rotorAuxTorque);
        if (!controlled) {
            momentAccum.addX(rotorTorque.getX());
            momentAccum.addZ(rotorTorque.getZ());
            momentAccum.addY(rotorTorque.getY());
        }
        else
            momentAccum.addY(0.1f * rotorTorque.getY());
        applyForce(forceAccum, momentAccum, controlled);
    }

    @Override
    public final void onConfigLoaded(XmlConfig2 settings) {
       config = new HelicopterParameters();
       config.loadParameters(settings);
    }

    @Override
    public final void applyControls(ControlAxes l) {
        listener = l;
        if (l instanceof CameraSettings)         wheels.setWheel((CameraSettings)l);
    }

    @Override
    public final ControlAxes getControls() {
        return listener;
    }

    @Override
    public final void update() {
        if (listener != null) listener.update();
    }

   @Override
   public final String getInfoText() {
       StatusLineTexts texts = MainApp.getInstance().getStatusTexts();
       if (playback != null) {
           switch (((HeliModel) owner).getSimulation().getViewMode()) {
               case 0:
               case 2:
                   return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h  %s: %5.1fHz : %4.0f %s",
                                 texts.height, position.getY(),
                                 texts.rateOfAscent, velocity.getY(),
                                 texts.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()),
                                 texts.windSpeed, wind.length() * 3.6,
                                 texts.yaw, 0.15915494309189535 * playback.getPitch() * config.yawRateMax,
                                 playback.getDolly() * config.nominalRotorSpeed * 30.0f / 3.141592653589793, texts.unitPerMinute);
               case 1:
                   return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", texts.position,
                                 position.getX(),
                                 position.getY(),
                                 position.getZ());
               default:
                   return "";
           }
       }
       if (engaged) {
           return String.format("%s. %s: %5.1fs", texts.recording, texts.recordingTime, elapsedTime);
       }
       switch (((HeliModel) owner).getSimulation().getViewMode()) {
           case 0:
               return String.format("%s: % 5.1fm - %s: % 4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h : %4.0f %s : %4.0f %s : %4.0f %s",
                             texts.height, position.getY(),
                             texts.rateOfAscent, velocity.getY(),
                             texts.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()),
                             texts.windSpeed, wind.length() * 3.6,
                             rotorOmegaA * 30.0f / 3.141592653589793, texts.unitPerMinute,
                             rotorOmegaB * 30.0f / 3.141592653589793, texts.unitPerMinute,
                             rotorOmegaC * 30.0f / 3.141592653589793, texts.unitPerMinute);
           case 1:
               return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", texts.position,
                             position.getX(),
                             position.getY(),
                             position.getZ());
           case 2:
               // View mode 2 shows the sun direction of the camera's airport, or an empty string
               // when there is none.
               Sky target;
               if ((target = ((HudLayout) MainApp.getUtilities()).getCamera2().getAirport()) != null) {
                   Vector3f targetPosition = target.getSunDirection();
                   return String.format("%s: x: %7.4f   y: %7.4f    z: %7.4f ", texts.lightDirection,
                                 targetPosition.getX(),
                                 targetPosition.getY(),
                                 targetPosition.getZ());
               }
               return "";
           case 3:
               return String.format("%s: % 5.1fm - %s: % 4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h : %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s",
                             texts.height, position.getY(),
                             texts.rateOfAscent, velocity.getY(),
                             texts.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()),
                             texts.windSpeed, wind.length() * 3.6,
                             texts.roll, 57.295776f * angularVelocity.getZ(),
                             texts.pitch, 57.295776f * angularVelocity.getX(),
                             texts.yaw, 57.295776f * angularVelocity.getY());
           default:
               return "";
       }
   }

    @Override
    public final float getHeightOffset() {
       return throttle;
    }

    @Override
    protected final void setGroundOffset(float c) {
       throttle = c;
    }

    /**
     * For sound
     */
    @Override
    public final void stopEngine() {
    }

    @Override
    public final void startEngine() {
        setState(0);
    }

    @Override
    public final boolean isCrashed() {
        return crashed;
    }

    @Override
    public final WheelDynamics getController() {
        return wheels;
    }

    @Override
    public final void ignite() {
        XmlConfig xml = new XmlConfig(name);
        xml.saveRotorSettings(wheels, config.averageMaxRotorOmega);
        xml.setChildText("RotorRevPerMin100", "" + ( int ) Math.round( 9.549296585513721 * config.averageMaxRotorOmega) );
    }

    // update simulation state from the playback source
    @Override
    protected final void onPlaybackUpdate() {
        Matrix3f rotM = playback.getRotation();
        rotation.set(0, 0, rotM.m00());
        rotation.set(0, 1, rotM.m01());
        rotation.set(0, 2, rotM.m02());
        rotation.set(1, 0, rotM.m10());
        rotation.set(1, 1, rotM.m11());
        rotation.set(1, 2, rotM.m12());
        rotation.set(2, 0, rotM.m20());
        rotation.set(2, 1, rotM.m21());
        rotation.set(2, 2, rotM.m22());
        // Copying element by element can leave a slightly skewed matrix, so it is orthonormalized
        // before use.
        VectorMath.orthonormalize(rotation);
        Point3f pos = playback.getPosition();
        position.set(pos);
        Vector3f linVel = playback.getOffset();
        velocity.set(linVel);
        Vector3f effVel = playback.getForward();
        effectiveVelocity.set(effVel);
        wind.set(playback.getScale());
        rotorOmegaA = config.nominalRotorSpeed*playback.getFocus();
        rotorOmegaB = rotorOmegaA;
        rotorOmegaC = rotorOmegaA;
        rotorCount = playback.getFrameIndex();
        stallRate = playback.getShake();
        stallDisplayRate = playback.getBob();
        tailSaturation = playback.getLean();
        ((HeliModel) owner).setState(playback.getSway());
        // An active playback sets the crash state only once and never clears it here.
        if (playback.isActive() && !crashed) {
            owner.activateParts(2);
            crashed = true;
        }
        listener.setPitch(playback.getTilt());
        listener.setNick(playback.getYaw());
        listener.setRoll(playback.getRoll());
        listener.setYaw(playback.getPitch());
    }

    @Override
    protected final boolean integrateMotion(long refTime, long currentTime) {
        boolean newInfoSeen = false;
        if (super.attachment != null) {
            try {
                statusReader.interpolate(remoteStatus, refTime);
                if ( ( newInfoSeen = statusReader.isReady() ) ) {
                    remoteTime = statusReader.hasJitter();
                    // A positive crash-and-smoke value marks a crash; a fall while it stays
                    // positive resets, and a value of zero or less sets the owner state to −value
                    // × 10, so −0.3 gives 3.
                    if (remoteStatus.isCrashingAndSmoke > 0.0f && !crashed) {
                        owner.activateParts(2);
                        crashed = true;
                    }
                    if (remoteStatus.isCrashingAndSmoke > 0.0f && remoteStatus.isCrashingAndSmoke < lastCrashSmoke)
                        reset();
                    lastCrashSmoke = remoteStatus.isCrashingAndSmoke;
                    if (remoteStatus.isCrashingAndSmoke <= 0.0f) {
                        ((HeliModel) owner).setState(-remoteStatus.isCrashingAndSmoke * 10.0f);
                    } else {
                        ((HeliModel) owner).setState(0.0f);
                    }
                    readStatus(remoteStatus);
                    effectiveVelocity.setX( remoteStatus.efX );
                    effectiveVelocity.setY( remoteStatus.efY );
                    effectiveVelocity.setZ(remoteStatus.efZ);
                    rotorOmegaA = config.nominalRotorSpeed*remoteStatus.relativeOmegaRotor;
                    rotorOmegaB = rotorOmegaA;
                    rotorOmegaC = rotorOmegaA;
                    stallRate = remoteStatus.stallRateForSound;
                    stallDisplayRate = remoteStatus.stallRateForDisplay;
                    tailSaturation = remoteStatus.tailSaturationForDisplay;
                    listener.setPitch(remoteStatus.pitch);
                    listener.setNick(remoteStatus.nick);
                    listener.setRoll(remoteStatus.roll);
                    listener.setYaw(remoteStatus.yaw);
                }
            }
            catch (Exception e) {
            }
        }
        return newInfoSeen;
    }

    @Override
    public final void advance(long time) {
        long roundedEpoch;
        // time is scaled by 1e-6 and rounded to the unit of lastReportTime; a report goes out once
        // a packet interval has passed since the last one.
        if (MultiplayerManager.getInstance().isConnected() && (roundedEpoch = Math.round(1E-6 * time)) >= lastReportTime + MultiplayerManager.getInstance().getPacketInterval()) {
            writeStatus(statusMessage);
            statusMessage.efX = effectiveVelocity.getX();
            statusMessage.efY = effectiveVelocity.getY();
            statusMessage.efZ = effectiveVelocity.getZ();
            statusMessage.relativeOmegaRotor = rotorOmegaA/config.nominalRotorSpeed;
            statusMessage.relativeOmegaRotorAxis = rotorOmegaA/config.nominalRotorSpeed;
            statusMessage.stallRateForSound = stallRate;
            statusMessage.stallRateForDisplay = stallDisplayRate;
            statusMessage.tailSaturationForSound = 0.0f;
            statusMessage.tailSaturationForDisplay = tailSaturation;

            // Crash flag 1 or 0 minus 0.1 × owner state: an intact helicopter at state 3 sends
            // −0.3.
            if (crashed)
                statusMessage.isCrashing = 1.0f;
            else
                statusMessage.isCrashing = 0.0f;
            statusMessage.isCrashing -= 0.1f * getScale(false);     // tell how smoking it is.

            // Pitch is clamped to ±0.9999; the other three axes are sent unclamped.
            float neru = Math.max(-0.9999f, Math.min(0.9999f, wheels.getWheel().getPitch()));
            statusMessage.pitch = neru;
            statusMessage.nick = wheels.getWheel().getNick();
            statusMessage.roll = wheels.getWheel().getRoll();
            statusMessage.yaw = wheels.getWheel().getYaw();
            statusMessage.time = time;
            MultiplayerManager.getInstance().broadcastStatus(statusMessage);
            lastReportTime = roundedEpoch;
        }
    }

    @Override
    public final float getHeight5() {
        return 0.33333f * (rotorOmegaA+rotorOmegaB+rotorOmegaC);
    }

    @Override
    public final float getWeight(int a) {
      switch (a) {
         case 2: return rotorOmegaB / config.nominalRotorSpeed;
         case 3: return rotorOmegaC / config.nominalRotorSpeed;
         default: return rotorOmegaA / config.nominalRotorSpeed;
      }
    }

    @Override
    public final float getRotorStallRatio() {
        return (rotorOmegaA+rotorOmegaB+rotorOmegaC) * 0.33333f / config.stallOmega;
    }

    /** portion of the rotor speed between its minimum and nominal value */
    @Override
    public final float getScale() {
        return ((rotorOmegaA+rotorOmegaB+rotorOmegaC) * 0.333334f - config.stallOmega) / (config.nominalRotorSpeed - config.stallOmega);
    }

    // used for stall sound
    @Override
    public final float getStallRate() {
        return stallRate;
    }

    @Override
    public final float getDensity() {
        return stallDisplayRate;
    }

    @Override
    public final void setAttachment(net.ZaldeVel.chat.Attachment conn) {
        super.attachment = conn;
        if (conn == null) {
            statusReader = null;
            return;
        }
        statusReader = new RemoteStatusInterpolator(conn);
    }

    @Override
    public final void tick() {
        if (!remote) {
            if (!TrainingManager.getInstance().isActive()) {
                wheels.setExternalSensing(false);
                wheels.setIgnoreSurface(false);
                wheels.setPinned(false);
                wheels.setDirectDrive(false);
                wheels.setBrakeMode(false);
                return;
            }
            wheels.setExternalSensing(TrainingManager.getInstance().isRolling());
            wheels.setIgnoreSurface(TrainingManager.getInstance().isRollAssisted());
            wheels.setPinned(TrainingManager.getInstance().isYawAssisted());
            wheels.setDirectDrive(TrainingManager.getInstance().isCollectiveAssisted());
            wheels.setBrakeMode(TrainingManager.getInstance().isPitchAssisted());
        }
    }

    @Override
    public final float getThrottle() {
        return 9.549296f * config.averageMaxRotorOmega;
    }

    @Override
    public final float getTorque() {
        return config.pitchAngles[1] * 180.0f / 3.1415927f;
    }

    @Override
    public final float getPropellerRate() {
        return 0.0f;
    }

    @Override
    public final float getTailSaturation() {
        return tailSaturation;
    }

    @Override
    public final void getCenter(Tuple3f v) {
        v.set(position);
    }

    @Override
    public final boolean isMoving() {
        return ModeToggle.getInstance().isEnabled();
    }

    @Override
    public final void attachVehicle(Vehicle sendingItem, boolean emitsEvents) {
        if (forceSources.containsKey(sendingItem)) return;
        forceSources.put(sendingItem, emitsEvents);
    }

    @Override
    public final void detachVehicle(Vehicle sendingItem)    {
        if (forceSources.containsKey(sendingItem)) {
            forceSources.remove(sendingItem);
        }
    }

    @Override
    public final int getCount3() {
        return pointPositions.length;
    }

    @Override
    public final Point3f getPoint2(int n) {
        return pointPositions[n];
    }

    @Override
    public final String getName2(int index) {
        return pointNames[index];
    }

    @Override
    public final Point3f getNearest(Point3f point) {
        return new Point3f();
    }

    @Override
    public final Attachment getAttachment() {
        float scale = ((HeliModel) owner).getScale();
        return new Attachment(this, owner.getXOffset(0) * 2.0f * scale);
    }

    @Override
    public final int getCount4() {
        return 4;
    }

    @Override
    public final OrientedBox getOrientedBox(int partnerIndex) {
        float scale = ((HeliModel) owner).getScale();
        float horizontalDimension = owner.getXOffset(partnerIndex) * scale;
        float arm = owner.getYOffset(partnerIndex);
        float[] activationPoint;
        float[] upDir;
        switch (partnerIndex) {
           case 0:
              activationPoint = config.mainRotorPosition;
              upDir = new float[]{0.0f, 1.0f, 0.0f};
              break;
           case 1:
              activationPoint = config.main2RotorPosition;
              upDir = new float[]{0.0f, 1.0f, 0.0f};
              break;
           case 2:
              activationPoint = config.main3RotorPosition;
              upDir = new float[]{0.0f, 1.0f, 0.0f};
              break;
           default:
              activationPoint = config.main2RotorPosition;
              upDir = new float[]{0.0f, 1.0f, 0.0f};
              break;
        }
        Vector3f up = new Vector3f(upDir[0], upDir[1], upDir[2]);
        Vector3f side = new Vector3f(0.0f, -up.getZ(), up.getY());
        Vector3f front;
        (front = new Vector3f()).cross(up, side);
        front.normalize();
        up.normalize();
        side.normalize();
        Vector3f center;
        (center = new Vector3f(activationPoint)).addX(arm * up.getX());
        center.addY(arm * up.getY());
        center.addZ(arm * up.getZ());
        center.mul(scale);
        return new OrientedBox(this, center, front, up, side, horizontalDimension * config.mainRotorCrashSize, false);
    }

    @Override
    public final void setState(int damageMode) {
        if (crashed) return;
        StatisticsSettings.getInstance().addCrashNumber();
        ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(true);
        if (ViewSettings.getInstance().isResetAsCrash()) {
            reset();
            return;
        }
        crashed = true;
        crashCountdown = (int) Math.floor(ViewSettings.getInstance().getCrashSeconds() / timeStep);
        owner.activateParts(2);
    }

    @Override
    public final Vector3f getDirection() {
        return effectiveVelocity;
    }

    @Override
    public final void copyVelocity(Vector3f retainerStruct)
    {
        retainerStruct.setX(effectiveVelocity.getX());
        retainerStruct.setY(effectiveVelocity.getY());
        retainerStruct.setZ(effectiveVelocity.getZ());
    }

    @Override
    public final float getRadius() {
        return config.maxBladeRadius;
    }

    @Override
    public final Vector3f getOrigin() {
        return wind;
    }

    @Override
    public final float getMass() {
        return mass;
    }

    @Override
    public final int getIndex(int rotorIndex) {
        return 5;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final Vector3f getTailPosition() {
        return Vector3f.ZERO;
    }

    @Override
    public final Vector3f getTailVelocity() {
        return Vector3f.ZERO;
    }

    @Override
    public final SmokeEmitterSet getEmitterSet() {
        return config.sensorSettings;
    }

    /**
     * Sets all three rotors to nominal speed without touching the servos.
     */
    public final void setFullRotorSpeed() {
        rotorOmegaA = config.nominalRotorSpeed;
        rotorOmegaB = config.nominalRotorSpeed;
        rotorOmegaC = config.nominalRotorSpeed;
    }

    @Override
    public final boolean isSimulated() {
        return true;
    }

    @Override
    public final Vector3f getPoint(int number) {
        switch (number) {
           case 2:
              toWorld(hubWorldLeft, config.rotorHeadPosition2);
              return hubWorldLeft;
           case 3:
              toWorld(hubWorldRight, config.rotorHeadPosition3);
              return hubWorldRight;
           default:
              toWorld(hubWorldMain, config.rotorHeadPosition);
              return hubWorldMain;
        }
    }

   @Override
   public final Vector3f getNormal(int number) {
      switch (number) {
         case 2:
            getPointVelocity(hubVelocityLeft, config.rotorHeadPosition2);
            return hubVelocityLeft;
         case 3:
            getPointVelocity(hubVelocityRight, config.rotorHeadPosition3);
            return hubVelocityRight;
         default:
            getPointVelocity(hubVelocityMain, config.rotorHeadPosition);
            return hubVelocityMain;
      }
   }

    @Override
    public final float getPitch() {
        return 57.295776f * config.pitchAngles[1];
    }

    @Override
    public final float getRoll() {
        return (rotorOmegaA+rotorOmegaB+rotorOmegaC) * 20.0f / 6.2831855f;
    }

    @Override
    public final float getThrottleValue() {
        return mainRotor.getThrust() + leftRotor.getThrust() + rightRotor.getThrust();
    }

    @Override
    public final int getCount2() {
        return rotorCount;
    }

    @Override
    public final Vector3f getSpawnPosition() {
        return savedPosition;
    }

    public final float[] getGaugeRange() {
        return config.cameraPosition;
    }

    public final float getGaugeScale() {
        return config.cameraAngle;
    }

    @Override
    public final void applyFrame(ReplayFrame snapshot) {
        rotation.set(snapshot.rotation.m00(), snapshot.rotation.m01(), snapshot.rotation.m02(),
         snapshot.rotation.m10(), snapshot.rotation.m11(), snapshot.rotation.m12(),
         snapshot.rotation.m20(), snapshot.rotation.m21(), snapshot.rotation.m22());
        position.set(snapshot.position);
        velocity.set(snapshot.velocity);
        effectiveVelocity.set(snapshot.cameraRight);
        wind.set(snapshot.cameraOffset);
        rotorOmegaA = config.nominalRotorSpeed * snapshot.pan;
        rotorOmegaB = rotorOmegaA;
        rotorOmegaC = rotorOmegaA;
        ( ( HeliModel ) ( owner)).setState(snapshot.lift);
        stallRate = snapshot.rollRate;
        stallDisplayRate = snapshot.scaleA;
        tailSaturation = snapshot.scaleB;
        if (snapshot.drift>0.7f) {
            if (!crashed) {
                owner.activateParts(2);
                crashed = true;
            }
        }
        else
            crashed = false;
        listener.setPitch(snapshot.time);
        listener.setNick(snapshot.frameRate);
        listener.setRoll(snapshot.startTime);
        listener.setYaw(snapshot.endTime);
        rotorCount = snapshot.stepCount;
    }

    @Override
    public final float getScale(boolean fromRotor) {
        if (fromRotor)
            return getRadius(0);
        return ((HeliModel) owner).getState();
    }

    @Override
    public final float getSoundAngle() {
        return 0.0f;
    }

    @Override
    public final void stop() {
        XmlConfig xmlc = new XmlConfig(name);
        xmlc.saveTrimSettings(wheels);
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final Vector3f getTangent(int i) {
        toLocalDirection(hubVelocityBody, hubVelocityMain);
        return hubVelocityBody;
    }

    @Override
    public final Vector3f getTailAngularVelocity() {
        return null;
    }

    @Override
    public final int getHoverAlgorithm() {
        return config.hoverAlgorithmIndex;
    }

    @Override
    public final void setHoverAlgorithm(int ba) {
        if (config.hoverAlgorithmIndex != ba) {
            config.hoverAlgorithmIndex = ba;
            XmlConfig xmlc = new XmlConfig(name);
            xmlc.setChildText("HoverAlgorithmIndex", "" + config.hoverAlgorithmIndex);
            xmlc.save();
        }
    }

    @Override
    public final int getPromenadeAlgorithm() {
        return config.promenadeAlgorithmIndex;
    }

    @Override
    public final void setPromenadeAlgorithm(int bb) {
        if (config.promenadeAlgorithmIndex != bb) {
            config.promenadeAlgorithmIndex = bb;
            XmlConfig xmlc = new XmlConfig(name);
            xmlc.setChildText("PromenadeAlgorithmIndex", "" + config.promenadeAlgorithmIndex);
            xmlc.save();
        }
    }

    @Override
    public final int getRescueAlgorithm() {
        return config.rescueAlgorithmIndex;
    }

    @Override
    public final void setRescueAlgorithm(int bc) {
        if (config.rescueAlgorithmIndex != bc) {
            config.rescueAlgorithmIndex = bc;
            XmlConfig xmlc = new XmlConfig(name);
            xmlc.setChildText("RescueAlgorithmIndex", "" + config.rescueAlgorithmIndex);
            xmlc.save();
        }
    }

    @Override
    public final float getPitchAngle() {
        return 0.0f;
    }

    @Override
    public final float getYawAngle() {
        return 0.0f;
    }

    public final float getYaw() {
        return 0.0f;
    }

    @Override
    public final float getThrottle2() {
        return config.stiffnessFactor;
    }

    @Override
    public final float getBrake() {
        return config.viscosityFactor;
    }

    @Override
    public final float getSteer() {
        return config.tangentialViscosityFactor;
    }


    /** contact material for the constraint solver: the chassis' stiffness and damping factors */
    @Override
    public final float getStiffness() {
        // Return the same factors as getThrottle2, getBrake and getSteer.
        return config.stiffnessFactor;
    }

    @Override
    public final float getDamping() {
        return config.viscosityFactor;
    }

    @Override
    public final float getFriction() {
        return config.tangentialViscosityFactor;
    }

    @Override
    public final boolean isSoundEngaged() {
        return crashed;
    }

}
