/*
 * Builds the simulator's vehicles, balloons and debug views from model files and their XML
 * settings. createModel picks a config file and has loadModelData load the geometry and compute
 * one scale factor. It then chooses a physics body from PhysicalModelName. For Helicopter and
 * Plane types it adds sound slots, built key by key through createCurve or createPropCurve, then
 * effects, animated part groups, spinners, hinged control surfaces and rotors or propellers, and
 * finally collision and wheel breakage. loadModelData leaves optional collision hulls in the
 * static auxModels, which createModel passes to the body right after, so loads must not overlap.
 * createGrid and createWireframe build line-only views of the work area and the constraint
 * springs.
 */
package net.ZaldeVel.config;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.material.MaterialList;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Line;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.audio.AngleSound;
import net.ZaldeVel.audio.ChannelSampler;
import net.ZaldeVel.audio.CurveAttenuator;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.audio.EmitterSourceConfig;
import net.ZaldeVel.audio.ThrottleSound;
import net.ZaldeVel.audio.AxisComponentSound;
import net.ZaldeVel.audio.FixedScaleSpeedSound;
import net.ZaldeVel.audio.VerticalSpeedSampler;
import net.ZaldeVel.audio.PositionSound;
import net.ZaldeVel.audio.LateralSpeedSound;
import net.ZaldeVel.audio.LoopingSource;
import net.ZaldeVel.audio.ModulatedSourceConfig;
import net.ZaldeVel.audio.NegativeSpeedSound;
import net.ZaldeVel.audio.PositiveSpeedSound;
import net.ZaldeVel.audio.XAxisSpeedSound;
import net.ZaldeVel.audio.DistanceRpmSound;
import net.ZaldeVel.audio.Sampler;
import net.ZaldeVel.audio.SignedTailSound;
import net.ZaldeVel.audio.SlipSound;
import net.ZaldeVel.audio.DeltaRpmSound;
import net.ZaldeVel.audio.StallSound;
import net.ZaldeVel.audio.StallVSound;
import net.ZaldeVel.audio.SteeringSound;
import net.ZaldeVel.audio.TailSound;
import net.ZaldeVel.audio.XAxisSound;
import net.ZaldeVel.audio.HorizontalSpeedSampler;
import net.ZaldeVel.audio.YzSpeedSound;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.g.ControlSurfaceNames;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.control.AnimationSequencer;
import net.ZaldeVel.control.BreakableParts;
import net.ZaldeVel.control.ControlSurfaceMixer;
import net.ZaldeVel.control.PlaneSound;
import net.ZaldeVel.control.SpinnerControl;
import net.ZaldeVel.control.SpinnerPart;
import net.ZaldeVel.control.VehicleSoundSet;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.math.BoundsCalculator;
import net.ZaldeVel.math.DepthMeasure;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.input.AxisState;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.model.Balloon;
import net.ZaldeVel.model.HeliBody;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.Helicopter;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.physics.bead.Bead;
import net.ZaldeVel.physics.box.Platform;
import net.ZaldeVel.physics.box.BoxBody;
import net.ZaldeVel.physics.box.Body;
import net.ZaldeVel.physics.box.AttachedBoxBody;
import net.ZaldeVel.physics.box.EmptyShape;
import net.ZaldeVel.physics.box.Capsule;
import net.ZaldeVel.physics.helicopter.HelicopterBody;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.physics.quadrocopter.QuadroCopter3DBody;
import net.ZaldeVel.physics.quadrocopter.QuadroCopterBody;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Plane2;
import net.ZaldeVel.rope.Triangle;
import net.ZaldeVel.rope.Wheel;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Loads 3D models and configures user-defined objects,
 * like planes, helicopter, buildings, etc.
 */
public final class ModelFactory {
  /**
   * Collision hull models from the latest loadModelData call. It is reset to null at the start of
   * every load and stays null for balloons, for other non-vehicle types, and when no "col_" model
   * loads. createModel hands it to the new body with setHulls, so any second load in between would
   * replace or clear these hulls.
   */
  private static Vector auxModels = null;

  /**
   * Splits comma-separated text into floats, e.g. "0,1,2.5" gives {0f, 1f, 2.5f}. Float.parseFloat
   * ignores spaces around each value. StringTokenizer skips empty tokens, so an empty string or
   * one made only of commas yields no tokens. Together with null input, that returns null, which
   * callers read as "no curve for this key". A token that is not a number throws
   * NumberFormatException to the caller.
   */
  private static float[] parseFloatList(String text) {
    StringTokenizer tokenizer;
    int tokenCount;
    
    if (text == null) {
      return null;
    }

    tokenizer = new StringTokenizer(text, ",");
    if ((tokenCount = tokenizer.countTokens()) > 0) {
      float[] values = new float[tokenCount];

      for (int count = 0; count < tokenCount; ++count) {
        values[count] = Float.parseFloat(tokenizer.nextToken());
      }

      return values;
    }

    return null;
  }

  /**
   * Builds the sampler for one curve key of a helicopter sound section.
   */
  private static Sampler createCurve(MapPair source, String key) {
    // Reads the value list for key from the entries map and that key's option map from the index
    // map. A missing list means no sampler. Each option is parsed on its own. A malformed number
    // is logged and leaves that option at its default, so one bad attribute never stops the
    // others.
    String addText;
    float[] values;
    float addValue = 0.0f;
    HashMap<String, String> options;
    // The rotor bounds default to the whole float range, so giving only MinRotor leaves the upper
    // side open and the reverse. hasRotorRange records that at least one bound parsed.
    float minRotor = -Float.MAX_VALUE;
    float maxRotor = Float.MAX_VALUE;
    boolean hasRotorRange = false;
    // Both capacitor times start at -MAX_VALUE, so the capacitor stays off unless both are later
    // parsed as positive numbers.
    float capacitorOn = -Float.MAX_VALUE;
    float capacitorOff = -Float.MAX_VALUE;
    boolean hasCapacitor = false;
    // Samples 0, debug off and impulse time 0 are the values every sampler gets when the key has
    // no option map.
    int samples = 0;
    boolean debug = false;
    float impulseTime = 0f;

    // Reads and checks the value list before any option, so a key with options but no values
    // yields null and logs nothing.
    if ((values = parseFloatList((String) source.entries.get(key))) == null) {
      return null;
    }

    // Raw cast of the per-key attribute map. When index has no map for this key, every option
    // keeps its default.
    if ((options = (HashMap) source.index.get(key)) != null) {
      if ((addText = options.get("AddValue")) != null) {
        try {
          addValue = Float.parseFloat(addText);
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with AddValue: " + addText);
        }

        // A present AddValue must be positive or the whole curve is dropped. That covers 0,
        // negatives and text that fails to parse, which stays at 0. Leaving AddValue out keeps it
        // at 0 and passes the add flag as false instead.
        if (addValue <= 0f) {
          return null;
        }
      }

      if ((addText = options.get("MinRotor")) != null) {
        try {
          minRotor = Float.parseFloat(addText);
          // The flag is set only after a successful parse, so a malformed MinRotor is logged and
          // ignored entirely.
          hasRotorRange = true;
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with MinRotor: " + addText);
        }
      }

      if ((addText = options.get("MaxRotor")) != null) {
        try {
          maxRotor = Float.parseFloat(addText);
          hasRotorRange = true;
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with MaxRotor: " + addText);
        }
      }

      if ((addText = options.get("CapacitorTimeOn")) != null) {
        try {
          capacitorOn = Float.parseFloat(addText);
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with CapacitorTimeOn: " +addText);
        }
      }

      if ((addText = options.get("CapacitorTimeOff")) != null) {
        try {
          capacitorOff = Float.parseFloat(addText);
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with CapacitorTimeOff: " +addText);
        }
      }

      // Both times must be positive. For example, on=0.2 and off=0.5 switch the capacitor on,
      // while on=0.2 with off missing (still -MAX_VALUE) leaves it off.
      if (capacitorOn > 0f && capacitorOff > 0f) {
        hasCapacitor = true;
      }

      if ((addText = options.get("Samples")) != null) {
        try {
          // Samples must be a whole number. "1.5" fails Integer.parseInt, is logged, and leaves
          // samples at 0.
          samples = Integer.parseInt(addText);
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with Samples: " +addText);
       }
      }

      if ((addText = options.get("ImpulseTime")) != null) {
        try {
          // Negative values clamp to 0, e.g. -1 becomes 0, which passes no impulse time on.
          impulseTime = Float.max(0f, Float.parseFloat(addText));
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with ImpulseTime: " +addText);
        }

        // Impulse time and capacitor exclude each other. When both are set, the capacitor stays
        // and the impulse time is reset to 0 with a log line. The check sits inside the
        // ImpulseTime block because without that tag the impulse is already 0.
        if (impulseTime > 0f && hasCapacitor == true) {
          ConsoleLog.getInstance().addLine("Problem with ImpulseTime and Capacitor together");
          impulseTime = 0f;
        }
      }

      if ((addText = options.get("Debug")) != null) {
        try {
          // After trimming, Debug accepts "true" in any case or "1". Any other text leaves debug
          // false without a log line.
          if (addText.trim().equalsIgnoreCase("true") || addText.trim().equalsIgnoreCase("1")) {
            debug = true;
          }
        } catch (Exception ex) {
          ConsoleLog.getInstance().addLine("Problem with Debug: " +addText);
        }
      }
    }

    // The key picks the sampler class. Each "2" key maps to the same class as its plain form, and
    // the pitch and volume keys of one quantity share a class too. Whether the result is used for
    // pitch or volume depends only on which list the caller adds it to. Keys not listed here
    // return null.
    switch (key) {
    case "EngineToPitchValues2":
    case "EngineToPitchValues":
    case "EngineToVolumeValues2":
    case "EngineToVolumeValues":
      // Every class here gets the same option arguments in the same order. The second argument
      // tells the sampler whether an AddValue was given, which is true only for a positive value.
      return (new ThrottleSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "RotorToPitchValues2":
    case "RotorToPitchValues":
    case "RotorToVolumeValues2":
    case "RotorToVolumeValues":
      return (new DistanceRpmSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "TailToPitchValues2":
    case "TailToPitchValues":
    case "TailToVolumeValues2":
    case "TailToVolumeValues":
      return (new TailSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "SpeedToPitchValues2":
    case "SpeedToPitchValues":
    case "SpeedToVolumeValues2":
    case "SpeedToVolumeValues":
  	 	return(new DeltaRpmSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "StallToVolumeValues":
    case "StallToVolumeValues2":
      return (new StallSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "StallVToVolumeValues":
    case "StallVToVolumeValues2":
      return (new StallVSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "SignedTailToVolumeValues2":
    case "SignedTailToVolumeValues":
    case "SignedTailToPitchValues2":
    case "SignedTailToPitchValues":
      return (new SignedTailSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "PositiveXSpeedToVolumeValues2":
    case "PositiveXSpeedToVolumeValues":
      // The per-axis speed keys pass an axis index, 0 for X, 1 for Y and 2 for Z. One positive,
      // negative or undirected class then serves all three axes, e.g. PositiveZSpeedToVolumeValues
      // builds a PositiveSpeedSound with index 2.
      return (new PositiveSpeedSound(Curve.create(values), addValue > 0f, addValue, 0, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "NegativeXSpeedToVolumeValues2":
    case "NegativeXSpeedToVolumeValues":
      return (new NegativeSpeedSound(Curve.create(values), addValue > 0f, addValue, 0, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "XSpeedToVolumeValues2":
    case "XSpeedToVolumeValues":
      // The undirected axis keys use ChannelSampler with the same axis index, rather than the
      // positive or negative classes.
      return(new ChannelSampler(Curve.create(values), addValue > 0f, addValue, 0, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "PositiveZSpeedToVolumeValues2":
    case "PositiveZSpeedToVolumeValues":
      return (new PositiveSpeedSound(Curve.create(values), addValue > 0f, addValue, 2, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "NegativeZSpeedToVolumeValues2":
    case "NegativeZSpeedToVolumeValues":
      return (new NegativeSpeedSound(Curve.create(values), addValue > 0f, addValue, 2, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "ZSpeedToVolumeValues2":
    case "ZSpeedToVolumeValues":
      return(new ChannelSampler(Curve.create(values), addValue > 0f, addValue, 2, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "PositiveYSpeedToVolumeValues2":
    case "PositiveYSpeedToVolumeValues":
      return (new PositiveSpeedSound(Curve.create(values), addValue > 0f, addValue, 1, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    case "NegativeYSpeedToVolumeValues2":
    case "NegativeYSpeedToVolumeValues":
      return (new NegativeSpeedSound(Curve.create(values), addValue > 0f, addValue, 1, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "YSpeedToVolumeValues2":
     case "YSpeedToVolumeValues":
      return(new ChannelSampler(Curve.create(values), addValue > 0f, addValue, 1, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "XZSpeedToVolumeValues2":
     case "XZSpeedToVolumeValues":
      // The XZ, Global, Height, Angle, rotation and impulse keys take no axis index; the class
      // alone fixes the quantity sampled.
      return (new HorizontalSpeedSampler(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "GlobalXZSpeedToVolumeValues2":
     case "GlobalXZSpeedToVolumeValues":
      return (new LateralSpeedSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "GlobalYSpeedToVolumeValues2":
     case "GlobalYSpeedToVolumeValues":
      return (new VerticalSpeedSampler(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "HeightToVolumeValues2":
     case "HeightToVolumeValues":
      return(new PositionSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "AngleToVolumeValues2":
     case "AngleToVolumeValues":
      return (new AngleSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "XZRotationToVolumeValues2":
     case "XZRotationToVolumeValues":
      return (new SteeringSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

     case "TailImpulseToVolumeValues2":
     case "TailImpulseToVolumeValues":
      return(new SlipSound(Curve.create(values), addValue > 0f, addValue, hasRotorRange, minRotor, maxRotor, hasCapacitor, capacitorOn, capacitorOff, samples, debug, impulseTime));

    default:
      return null;

    }
  }

  /**
   * Builds the attenuator for one curve key of a plane sound section.
   */
  private static CurveAttenuator createPropCurve(MapPair source, String key) {
    // Plane-sound counterpart of createCurve. Only AddValue is read from the options. Unlike
    // createCurve, a zero, negative or unparseable AddValue does not drop the curve; it only
    // passes the add flag as false.
    String addText;
    float[] values;
    float addValue = 0f;
    HashMap<String, String> options;

    if ((values = parseFloatList((String) source.entries.get(key))) == null) {
      return null;
    }

    // The && short-circuit looks up AddValue only when this key has an option map; otherwise
    // addValue stays 0.
    if ((options = (HashMap) source.index.get(key)) != null
    	&& (addText = options.get("AddValue")) != null) {
      try {
        addValue = Float.parseFloat(addText);
      } catch (Exception ex) {
    	ConsoleLog.getInstance().addLine("Problem with AddValue: " + addText);
      }
    }

    // Five families are known, and a pitch key and a volume key of one family build the same
    // class. Any other key, including the helicopter-only ones, returns null.
    switch (key) {
    case "SpeedToPitchValues2":
    case "SpeedToVolumeValues2":
    case "SpeedToPitchValues":
    case "SpeedToVolumeValues":
      return (new FixedScaleSpeedSound(Curve.create(values), addValue > 0f, addValue));

    case "XSpeedToPitchValues2":
    case "XSpeedToVolumeValues2":
    case "XSpeedToPitchValues":
    case "XSpeedToVolumeValues":
      return (new XAxisSound(Curve.create(values), addValue > 0f, addValue));

    case "PropellerToPitchValues2":
    case "PropellerToVolumeValues2":
    case "PropellerToPitchValues":
    case "PropellerToVolumeValues":
      return (new XAxisSpeedSound(Curve.create(values), addValue > 0f, addValue));

    case "EngineToPitchValues2":
    case "EngineToVolumeValues2":
    case "EngineToPitchValues":
    case "EngineToVolumeValues":
      return (new AxisComponentSound(Curve.create(values), addValue > 0f, addValue));

    case "YZSpeedToPitchValues2":
    case "YZSpeedToVolumeValues2":
    case "YZSpeedToPitchValues":
    case "YZSpeedToVolumeValues":
      return (new YzSpeedSound(Curve.create(values), addValue > 0f, addValue));

    default:
      return null;

    }
  }

  /**
   * Creates a model with its physics body, sounds and animated parts
   * from its XML description.
   */
  public static HeliModel createModel(String targetFileName, String scenePath, String type, boolean recording, FlightSimulation sim, boolean flightMode, boolean openHub) {
    // Creates the model object, finds its config, loads geometry and scale through loadModelData,
    // and attaches a physics body chosen by PhysicalModelName. Only for Helicopter and Plane types
    // does it add sound controls, effects, animated groups, spinners, control surfaces and rotors
    // or propellers. Collision setup and wheel breakage follow for every type. Returns null for an
    // unlisted name, a missing config path, an OutOfMemoryError while loading, or a failed load.
    HeliModel model = null;
    XmlConfig2 config;
    ModelLookup lookup;
    String configFileName = null;
    String soundFile = null;

    // A recording replays into a HeliBody and reads its config from the recording paths. No sound
    // file path is set, so soundFile stays null for recordings.
    if (recording) {
      model = new HeliBody(targetFileName, type, sim);
      configFileName = RecordingPaths.getRecordingConfigPath(targetFileName);
    } else if (SceneSelector.isUnlistedName(targetFileName)) {
      return null;
    } else {
      // Type "Plane" gets a Helicopter model object and any other type a
      // net.ZaldeVel.model.Plane2. Later instanceof checks branch on these classes: the PlaneSound
      // set and the propeller loop go with Helicopter, and the VehicleSoundSet and addRotors go
      // with Plane2.
      if (type.equalsIgnoreCase("Plane")) {
        model = new Helicopter(targetFileName, scenePath, type, sim, flightMode, openHub);
      } else {
        model = new net.ZaldeVel.model.Plane2(targetFileName, scenePath, type, sim, flightMode, openHub);
      }

      // A user copy in the temp folder is preferred. It is named after the model file with the
      // extension replaced by .xml, e.g. model.obj looks for model.xml. The file name must contain
      // a dot, or substring fails. If no such file exists, the scene's default config path is
      // used.
      configFileName = Paths.getUserFilesPath() + SceneSelector.getTempPath() + targetFileName.substring(0, targetFileName.lastIndexOf(".")) + ".xml";
      if (!(new File(configFileName)).exists()) {
        configFileName = RecordingPaths.getDefaultConfigPath(scenePath);
      }

      // The main loop sound is a .wav with the model's base name in the models folder, e.g.
      // model.obj gives model.wav.
      soundFile = Paths.getModelsPath()
        + targetFileName.substring(0, targetFileName.lastIndexOf("."))
        + ".wav";

    }

    // Covers either RecordingPaths lookup returning no path; without a config nothing can be
    // loaded.
    if (configFileName == null) {
      return null;
    }

    config = new XmlConfig2(configFileName);

    // The config's shape names are passed to the geometry loader.
    ArrayList shapeNames = config.getShapeNames();

    try {
      // The object zoom factor applies only outside flight mode, open hub and recording. The
      // frame-limit factor applies only in flight mode, which is passed as ownPlane. An
      // OutOfMemoryError is turned into a localized warning and a null result instead of
      // propagating.
      lookup = loadModelData(targetFileName, type, config, model, sim, shapeNames, !flightMode && !openHub && !recording, flightMode);
    } catch (OutOfMemoryError ex) {
      PopupManager.getInstance().showWarning(LocalizationManager.getInstance().getTexts().getText("outOfMemoryErrorAirport"));
      return null;
    }

    if (lookup == null) {
      return null;
    }

    // Stores the scaled geometry lookup in the model; the spinner and surface code below finds its
    // meshes through model.getModel().
    model.setModel(lookup);

    // These aliases carry the mode flags into the body constructors; read-only follows open hub
    // and view follows flight mode.
    boolean readOnly = openHub;
    boolean view = flightMode;
    HeliModel parent = model;
    XmlConfig2 modelConfig = config;
    String modelName = modelConfig.getString("PhysicalModelName");
    // The default display name is the config file name without folder or extension, e.g.
    // ".../Heli.xml" gives "Heli". Only "/" separates folders here. A Name tag in the config
    // overrides it.
    String displayName = configFileName.substring(configFileName.lastIndexOf("/") + 1, configFileName.lastIndexOf("."));
    displayName = modelConfig.getString("Name", false, displayName);
    VehicleBase physicsBody = null;

    // PhysicalModelName selects the physics class and the type string stored on the model. The
    // Koax and Coax spellings are both accepted. Flying bodies receive the recording, view and
    // read-only flags, while boxes, balls and ground objects take fewer arguments. An unknown name
    // only logs a line and sets no body.
    if (modelName.equals("Helicopter_V1_1")) {
      physicsBody = new HelicopterBody(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Helicopter");
    } else if (modelName.equals("PlaneMonoStandard")) {
      physicsBody = new net.ZaldeVel.aero.helicopter.Helicopter(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Plane");
    } else if (modelName.equals("KoaxHelicopter_V1_1")
    			|| modelName.equals("CoaxHelicopter_V1_1")) {
      physicsBody = new net.ZaldeVel.helicopter2.Helicopter(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Helicopter");
    } else if (modelName.equals("CPKoaxHelicopter_V1_1")
			   || modelName.equals("CPCoaxHelicopter_V1_1")) {
      physicsBody = new net.ZaldeVel.flight.Helicopter(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Helicopter");
    } else if (modelName.equals("QuadroCopter_V2_1")) {
      physicsBody = new QuadroCopterBody(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Helicopter");
    } else if (modelName.equals("QuadroCopter3D_V1_1")) {
      physicsBody = new QuadroCopter3DBody(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Helicopter");
    } else if (modelName.equals("TriCopter_V1_1")) {
      physicsBody = new net.ZaldeVel.helicopter5.Helicopter(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Helicopter");
    } else if (modelName.equals("HexaCopter_V2_1")) {
      physicsBody = new net.ZaldeVel.flight2.Helicopter(configFileName, 1, parent, recording, view, readOnly);
      parent.setType("Helicopter");
    } else if (modelName.equals("Box")) {
      physicsBody = new BoxBody(configFileName, 1, parent);
      parent.setType("Box");
    } else if (modelName.equals("DynamicBox")) {
      physicsBody = new AttachedBoxBody(configFileName, 1, parent);
      parent.setType("DynamicBox");
    } else if (modelName.equals("DynamicBall")) {
      physicsBody = new Body(configFileName, 1, parent, false, false);
      parent.setType("DynamicBall");
    } else if (modelName.equals("Heliport")) {
      physicsBody = new EmptyShape(configFileName, 1, parent, recording);
      parent.setType("Heliport");
    } else if (modelName.equals("ActiveHeliport")) {
      physicsBody = new Platform(configFileName, 1, parent, recording);
      parent.setType("ActiveHeliport");
    } else if (modelName.equals("Pylon")) {
      physicsBody = new Capsule(configFileName, 1, parent, recording);
      parent.setType("Pylon");
    } else {
      ConsoleLog.getInstance().addLine("Unknown Model type");
    }

    if (physicsBody != null) {
      parent.setBody(physicsBody);
      physicsBody.setDescription(displayName);
    }

    // In a normal simulation the model is driven by the simulation's driver when there is one.
    // Otherwise the body gets a fresh AxisState, so it has defined control inputs from the start.
    if (!recording && !flightMode && !openHub) {
      if (sim.getSimulationDriver() != null) {
        model.setDriver(sim.getSimulationDriver());
      } else {
        model.getBody().applyControls(new AxisState());
      }
    }
    // Hands over the collision hulls that loadModelData just stored, possibly null. This must stay
    // after loadModelData and before any other model is loaded.
    model.getBody().setHulls(auxModels);
    // Flight mode and open hub always get neutral controls and never the simulation driver.
    if (flightMode || openHub) {
      model.getBody().applyControls(new AxisState());
    }
    // Recordings keep whatever position playback gives them; other models return to their
    // configured start position when one exists.
    if (!recording && model.getBody().getStartPosition() != null) {
      model.getBody().reset();
    }

      // Declared outside the vehicle block because initCollision receives them below; for other
      // types they stay null.
      AnimationSequencer topSwitch = null;
      AnimationSequencer bottomSwitch = null;

    if (type.equalsIgnoreCase("Helicopter") || type.equalsIgnoreCase("Plane")) {
      // The body doubles as the sound Emitter for the model object; the sound sets below are
      // created from that same cast.
      if (model instanceof net.ZaldeVel.model.Plane2) {
        ((net.ZaldeVel.model.Plane2) model).setAnimator((Emitter) model.getBody());
      }
      if (model instanceof Helicopter) {
        ((Helicopter) model).setAnimator((Emitter) model.getBody());
      }

        // Each built-in sound part is loaded only if its volume tag is present. A missing tag
        // disables that part rather than using the default factor read below.
        boolean mainExists = config.hasTag("SoundVolumeFactor");
        boolean tailExists = config.hasTag("TailVolumeFactor");
        boolean brakeExists = config.hasTag("BladeVolumeFactor");
        boolean propellerExists = config.hasTag("SoundPropellerVolumeFactor");
        boolean windExists = config.hasTag("SoundWindVolumeFactor");
        float crashVolume = config.getFloat("CrashVolumeFactor", false, 1.0f);

        // Crash volume is clamped to 0..1, e.g. 1.4 becomes 1 and -0.2 becomes 0.
        if (crashVolume > 1.0f) {
          crashVolume = 1.0f;
        }
        if (crashVolume < 0f) {
          crashVolume = 0f;
        }

      // main sound
      float soundVolume = config.getFloat("SoundVolumeFactor", false, 1.0f);
        // Main volume is clamped to 0..1 like the crash volume; the tail and blade volumes below
        // follow the same rule.
        if (soundVolume > 1.0f) soundVolume = 1.0f;
      if (soundVolume < 0) soundVolume = 0f;

      // tail sound
      float propVolume = config.getFloat("TailVolumeFactor", false, 1.0f);
      if (propVolume > 1.0f) propVolume = 1.0f;
        if (propVolume < 0) propVolume = 0f;

      // blade sound
      float brakeVolume = config.getFloat("BladeVolumeFactor", false, 1.0f);
      if (brakeVolume > 1.0f) brakeVolume = 1.0f;
        if (brakeVolume < 0) brakeVolume = 0f;

      float pitchFactor = config.getFloat("SoundPitchFactor", false, 1.0f);
      float minPitch = config.getFloat("SoundMinPitch", false, 0.5f);
      float maxPitch = config.getFloat("SoundMaxPitch", false, 1.5f);

      // The main pitch bounds are clamped to 0.5..2 only for Helicopter types; Plane types keep
      // the raw values. Blade and tail bounds are always clamped.
      if (type.equalsIgnoreCase("Helicopter")) {
        minPitch = clampPitch(minPitch);
        maxPitch = clampPitch(maxPitch);
      }

      float brakePitchFactor = config.getFloat("BladePitchFactor", false, 1.0f);
      float brakeMinPitch = clampPitch(config.getFloat("BladeMinPitch", false, 0.7f));
      float brakeMaxPitch = clampPitch(config.getFloat("BladeMaxPitch", false, 1.5f));

      float propPitchFactor = config.getFloat("TailPitchFactor", false, 1.0f);
      float propMinPitch = clampPitch(config.getFloat("TailMinPitch", false, 0.7f));
      float propMaxPitch = clampPitch(config.getFloat("TailMaxPitch", false, 1.5f));

      float exponentMain = config.getFloat("SoundConeExponentMain", false, 1.0f);
      float directionDepFactorMain = config.getFloat("SoundDirectionDependenceFactorMain", false, 0.7f);

      config.getFloat("SoundConeExponentTail", false, 1.0f);
      config.getFloat("SoundDirectionDependenceFactorTail", false, 0.7f);

      // Plane related parameters:
      float pitchFactorPlane = config.getFloat("SoundPropellerVolumeFactor", false, 0.5f);
      float minSpeedPlane = config.getFloat("SoundPropellerMinSpeed", false, 0.85f);
      float maxSpeedPlane = config.getFloat("SoundPropellerMaxSpeed", false, 0.95f);
      float coneExponentPlane = config.getFloat("SoundPropellerConeExponent", false, 1.f);
      float directionDepFactorPlane = config.getFloat("SoundPropellerDirectionDependenceFactor", false, 0.7f);
      float pitchFactorWind = config.getFloat("SoundWindVolumeFactor", false, 0.7f);
      float minSpeedWind = config.getFloat("SoundWindMinSpeed", false, 30f);
      float maxSpeedWind = config.getFloat("SoundWindMaxSpeed", false, 50f);
      float coneExponentWind = config.getFloat("SoundWindConeExponent", false, 1.f);
      float directionDepFactorWind = config.getFloat("SoundWindDirectionDependenceFactor", false, 0.7f);
      float aileronFactorWind = config.getFloat("SoundWindAileronFactor", false, 0.0f);

      // Cone exponents are clamped to 0..10 and direction factors to 0..1, e.g. an exponent of 12
      // becomes 10.
      if (exponentMain < 0.0f) exponentMain = 0.0f;
      if (exponentMain > 10.0f) exponentMain = 10.0f;

      if (coneExponentPlane < 0.0f) coneExponentPlane = 0.0f;
      if (coneExponentPlane > 10.0f) coneExponentPlane = 10.0f;

      if (directionDepFactorMain > 1.0f) directionDepFactorMain = 1.0f;
      if (directionDepFactorMain < 0.0f) directionDepFactorMain = 0.0f;

      if (directionDepFactorPlane > 1.0f) directionDepFactorPlane = 1.0f;
      if (directionDepFactorPlane < 0.0f) directionDepFactorPlane = 0.0f;

      // Tail volume is forced to 0 unless the body is a HelicopterBody, so other bodies load the
      // tail sound silent when its tag exists.
      if (!(model.getBody() instanceof HelicopterBody)) {

        propVolume = 0;
      }

      if (model instanceof net.ZaldeVel.model.Plane2) {
          // Loop, blade and tail sounds are loaded first. Then each Sound node that names a File
          // becomes one more slot with its own pitch and volume samplers.
          VehicleSoundSet controlParameters = new VehicleSoundSet(soundFile, sim, (Emitter) model.getBody());
          if (mainExists) controlParameters.loadLoopSound(soundFile, soundVolume, pitchFactor, minPitch, maxPitch, 1, directionDepFactorMain, exponentMain);
          if (brakeExists) controlParameters.loadBladeSound(brakeVolume, brakePitchFactor, brakeMinPitch, brakeMaxPitch);
          if (tailExists) controlParameters.loadTailSound(propVolume, propPitchFactor, propMinPitch, propMaxPitch);

          // Each element is a MapPair whose entries map holds the tag values and whose index map
          // holds each tag's attributes, which createCurve reads as options.
          Vector curveList = config.getNodeTrees("Sound");

          for (int i = 0; i < curveList.size(); i++) {
            MapPair curves = (MapPair) curveList.get(i);
            ModulatedSourceConfig curveSet;
            String section;

            if ((section = (String) curves.entries.get("File")) != null) {
              curveSet = new ModulatedSourceConfig();
              curveSet.soundName = section.trim();

              // get the volume scaling factor:
              if ((section = (String) curves.entries.get("VolumeFactor")) == null) {
                // VolumeFactor defaults to 1. In this slot ConeExponent fills minVolume and
                // DirectionDependenceFactor fills maxVolume, both 0 when absent. Malformed numbers
                // here are not caught, unlike the options in createCurve.
                curveSet.baseVolume = 1.0f;
              } else {
                curveSet.baseVolume = Float.parseFloat(section);
              }

              if ((section = (String) curves.entries.get("ConeExponent")) == null) {
                curveSet.minVolume = 0f;
              } else {
                curveSet.minVolume = Float.parseFloat(section);
              }

              if ((section = (String) curves.entries.get("DirectionDependenceFactor")) == null) {
                curveSet.maxVolume = 0f;
              } else {
                curveSet.maxVolume = Float.parseFloat(section);
              }

              // Tail accepts "true" in any case or "1". Beyond setting loop, it changes the
              // default channel from 1 to 2.
              curveSet.loop = false;
              if ((section = (String) curves.entries.get("Tail")) != null) {
                if (section.trim().equalsIgnoreCase("true") || section.trim().equals("1")) {
                  curveSet.loop = true;
                }
              }

              // axis index: 0 = X, 1 = Y, 2 = Z
              curveSet.channels = 1;
              // Without an Axis tag the channel is 1, or 2 for Tail slots. Axis overrides both,
              // e.g. Tail=1 with no Axis gives 2, and Tail=1 with Axis=x gives 0. An unrecognized
              // Axis value falls back to 1.
              if (curveSet.loop) {
                curveSet.channels = 2;
              }
              if ((section = (String) curves.entries.get("Axis")) != null) {
                switch (section.trim()) {
                  case "Y":
                  case "y":
                    curveSet.channels = 1;
                    break;

                  case "Z":
                  case "z":
                    curveSet.channels = 2;
                    break;

                  case "X":
                  case "x":
                    curveSet.channels = 0;
                    break;

                  default:
                    curveSet.channels = 1;
                    break;
                }
              }

              // Each base key is tried before its "2" variant, so a slot holds up to ten pitch
              // samplers in this fixed order. Keys the node lacks, or whose AddValue is not
              // positive, are skipped without leaving a gap.
              String[] channels = {
                "EngineToPitchValues",
                "RotorToPitchValues",
                "SpeedToPitchValues",
                "TailToPitchValues",
                "SignedTailToPitchValues"};

              for (int idx = 0; idx < channels.length; idx++) {
                String key = channels[idx];
                Sampler sampleCurve = createCurve(curves, key);

                if (sampleCurve != null) {
                    curveSet.pitchSamplers.add(sampleCurve);
                }

                sampleCurve = createCurve(curves, key + "2");
                if (sampleCurve != null) {
                    curveSet.pitchSamplers.add(sampleCurve);
                }
              }

              // The 23 volume keys follow the same base-then-"2" order, giving up to 46 volume
              // samplers per slot. Every name must match a case in createCurve, or it yields null.
              channels = new String[] {
                  "EngineToVolumeValues",
                  "RotorToVolumeValues",
                  "SpeedToVolumeValues",
                  "StallToVolumeValues",
                  "StallVToVolumeValues",
                  "TailToVolumeValues",
                  "SignedTailToVolumeValues",
                  "XSpeedToVolumeValues",
                  "XZSpeedToVolumeValues",
                  "PositiveXSpeedToVolumeValues",
                  "NegativeXSpeedToVolumeValues",
                  "YSpeedToVolumeValues",
                  "PositiveYSpeedToVolumeValues",
                  "NegativeYSpeedToVolumeValues",
                  "ZSpeedToVolumeValues",
                  "PositiveZSpeedToVolumeValues",
                  "NegativeZSpeedToVolumeValues",
                  "GlobalXZSpeedToVolumeValues",
                  "GlobalYSpeedToVolumeValues",
                  "HeightToVolumeValues",
                  "AngleToVolumeValues",
                  "XZRotationToVolumeValues",
                  "TailImpulseToVolumeValues"};

              for (int idx = 0; idx < channels.length; idx++) {
                String key = channels[idx];
                Sampler sampleCurve = createCurve(curves, key);

                if (sampleCurve != null) {
                    curveSet.volumeSamplers.add(sampleCurve);
                }

                sampleCurve = createCurve(curves, key + "2");
                if (sampleCurve != null) {
                    curveSet.volumeSamplers.add(sampleCurve);
                }
              }
            } else {
              curveSet = null;
            }

            // Nodes without a File tag leave curveSet null and add no slot.
            if (curveSet != null) {
              controlParameters.addSlot(curveSet);
            }
          }

        // The crash sound is set up once, after all slots are added.
        controlParameters.playCrashSound(crashVolume);

        model.addControl(controlParameters, false,  false,  false);
      }

      if (model instanceof Helicopter) {
          // Loop, propeller and wind sounds are loaded, each only if its volume tag exists. Then
          // each Sound node with a File becomes an extra source built from the plane curve keys.
          PlaneSound controlParameters = new PlaneSound(soundFile, sim, (Emitter) model.getBody());
          if (mainExists) controlParameters.loadLoopSound(soundFile, soundVolume, pitchFactor, minPitch, maxPitch, 1, directionDepFactorMain, exponentMain);
          if (propellerExists) controlParameters.loadPropellerSound( pitchFactorPlane, minSpeedPlane, maxSpeedPlane, coneExponentPlane, directionDepFactorPlane, aileronFactorWind);
          if (windExists) controlParameters.loadWindSound( pitchFactorWind, minSpeedWind, maxSpeedWind, coneExponentWind, directionDepFactorWind);

          Vector curveList = config.getNodeTrees("Sound");

          for (int i = 0; i < curveList.size(); i++) {
            MapPair curves = (MapPair) curveList.get(i);
            EmitterSourceConfig audioSource;
            String section;

            if ((section = (String) curves.entries.get("File")) != null) {
              audioSource = new EmitterSourceConfig();
              audioSource.name = section.trim();

              // get the volume scaling factor:
              if ((section = (String) curves.entries.get("VolumeFactor")) == null) {
                audioSource.volume = 1.0f;
              } else {
                // In this source ConeExponent fills pitch and DirectionDependenceFactor fills
                // spread, both 0 when absent; VolumeFactor again defaults to 1.
                audioSource.volume = Float.parseFloat(section);
              }

              if ((section = (String) curves.entries.get("ConeExponent")) == null) {
                audioSource.pitch = 0f;
              } else {
                audioSource.pitch = Float.parseFloat(section);
              }

              if ((section = (String) curves.entries.get("DirectionDependenceFactor")) == null) {
                audioSource.spread = 0f;
              } else {
                audioSource.spread = Float.parseFloat(section);
              }

              // axis index: 0 = X, 1 = Y, 2 = Z
              audioSource.channels = 0;
              // Unlike the helicopter slots, the default channel here is 0 and there is no Tail
              // flag. An unrecognized Axis value still gives 1.
              if ((section = (String) curves.entries.get("Axis")) != null) {
                switch (section.trim()) {
                  case "Y":
                  case "y":
                    audioSource.channels = 1;
                    break;

                  case "Z":
                  case "z":
                    audioSource.channels = 2;
                    break;

                  case "X":
                  case "x":
                    audioSource.channels = 0;
                    break;

                  default:
                    audioSource.channels = 1;
                    break;
                }
              }
              // Five pitch and five volume families, each base key tried before its "2" variant,
              // so up to ten samplers per list. The names must match the cases in createPropCurve.
              String[] channels = {
                "EngineToPitchValues",
                "PropellerToPitchValues",
                "XSpeedToPitchValues",
                "YZSpeedToPitchValues",
                "SpeedToPitchValues",};

              for (int idx = 0; idx < channels.length; idx++) {
                String key = channels[idx];
                CurveAttenuator sampleCurve = createPropCurve(curves, key);

                if (sampleCurve != null) {
                	audioSource.pitchSamplers.add(sampleCurve);
                }

                sampleCurve = createPropCurve(curves, key + "2");
                if (sampleCurve != null) {
                	audioSource.pitchSamplers.add(sampleCurve);
                }
              }

              channels = new String[] {
                  "EngineToVolumeValues",
                  "PropellerToVolumeValues",
                  "XSpeedToVolumeValues",
                  "YZSpeedToVolumeValues",
                  "SpeedToVolumeValues",};

              for (int idx = 0; idx < channels.length; idx++) {
                String key = channels[idx];
                CurveAttenuator sampleCurve = createPropCurve(curves, key);

                if (sampleCurve != null) {
                	audioSource.volumeSamplers.add(sampleCurve);
                }

                sampleCurve = createPropCurve(curves, key + "2");
                if (sampleCurve != null) {
                	audioSource.volumeSamplers.add(sampleCurve);
                }
              }
            } else {
              audioSource = null;
            }

            if (audioSource != null) {
              controlParameters.addSource(audioSource);
            }
          }
            
        controlParameters.loadCrashSound(crashVolume);

        model.addControl(controlParameters, false,  false,  false);            
      }  

      // Effects are built according to the current mode. The normal simulation checks the general
      // effects setting, while flight mode and open hub each check their own.
      if (model instanceof net.ZaldeVel.model.Plane2 || model instanceof Helicopter) {
        if (!flightMode && !openHub && ViewSettings.getInstance().isEffectsEnabled()) {
          model.buildEffects();
        } else if (flightMode && ViewSettings.getInstance().isFlightModeEffectsEnabled()) {
          model.buildEffects();
        } else if (openHub && ViewSettings.getInstance().isOpenHubEffectsEnabled()) {
          model.buildEffects();
        }
      }

      // Three groups are created from the config: top, bottom, and one with neither flag. Each
      // group gets its own Vector, and the same flag triple is passed to addControl. Only the top
      // or bottom Vector later reaches addExtraShapes.
      Vector topFilesStart = new Vector();
      Vector bottomFilesStart = new Vector();
      Vector irrelevantFilesStart = new Vector();
      
      topSwitch = HelicopterRotors.createComponentGroup(model, config, topFilesStart, true, false, false);
      if (topSwitch != null) {
        model.addControl(topSwitch, true, false, false);
      }
      bottomSwitch = HelicopterRotors.createComponentGroup(model, config, bottomFilesStart, false, true, false);
      if (bottomSwitch != null) {
        model.addControl(bottomSwitch, false, true, false);
      }
      AnimationSequencer irrelevantSwitch;
      irrelevantSwitch = HelicopterRotors.createComponentGroup(model, config, irrelevantFilesStart, false, false, true);
      if (irrelevantSwitch != null) {
        model.addControl(irrelevantSwitch, false, false, true);
      }
      
      SpinnerPart[] spinners = config.getGearShapes();
      SpinnerControl spinnerControl;

      // Each spinner part's meshes are taken out of the scene and rehung as rotationNodeMain,
      // placed at the part position, then the part's own node, then rotationNodeSub, placed at
      // minus that position. A rotation on the middle node therefore turns the meshes about the
      // configured point, not the model origin. With position (1,0,2), a vertex at (1,0,2) maps to
      // (0,0,0) in the sub node, stays there under rotation, and returns to (1,0,2).
      if (spinners.length == 0) {
        spinnerControl = null;
      } else {
        SpinnerControl spinParameters;
        Rotatable body;
        Vector<Geometry> geoObjects;
        Node rotationNodeMain, rotationNodeSub;

        spinParameters = new SpinnerControl();
        body = (Rotatable) model.getBody();

        // The body is cast to Rotatable before this check; without a body no spinner control is
        // added.
        if (body == null) {
        	spinnerControl = null;
        } else {
            spinParameters.setSource(body);
        	for (int parts = 0; parts < spinners.length; parts++) {
                geoObjects = model.getModel().getGeometries(spinners[parts].name);
                Node parentNode = null;

                // parentNode ends as the parent of the last matching geometry, and every mesh of
                // the part is reattached under that one parent. When no geometry matches, the new
                // nodes are built and added to the control but never attached to the scene.
                for (int geometry = 0; geometry < geoObjects.size(); geometry++) {
                	parentNode = geoObjects.get(geometry).getParent();
                	geoObjects.get(geometry).getParent().detachChild(geoObjects.get(geometry));
                }

                spinners[parts].node = null;
                spinners[parts].node = new Node();
                spinners[parts].node.getLocalRotation().fromAngles(0f, 0f, 0f);

                rotationNodeMain = new Node();
                rotationNodeMain.setLocalTranslation(spinners[parts].position.getX(), spinners[parts].position.getY(), spinners[parts].position.getZ());

                rotationNodeSub = new Node();
                rotationNodeSub.setLocalTranslation(-spinners[parts].position.getX(), -spinners[parts].position.getY(), -spinners[parts].position.getZ());

                for (int geometry = 0; geometry < geoObjects.size(); geometry++) {
                	rotationNodeSub.attachChild(geoObjects.get(geometry));
                }

                spinners[parts].node.attachChild(rotationNodeSub);
                rotationNodeMain.attachChild(spinners[parts].node);
                if (parentNode != null) {
                  parentNode.attachChild(rotationNodeMain);
                }

                // The part passes to the control only after its node chain is complete, with the
                // new middle node stored in the part.
                spinParameters.addPart(spinners[parts]);
        	}
        	spinnerControl = spinParameters;
        }
      }

      if (spinnerControl != null) {
        model.addControl(spinnerControl, false, false, false);
      }

      ControlSurfaceMixer surfaceParameters;
      JointConfig jointConfig;
      boolean elevonAndAileron;
      String channelName;
      Vector connectedGeometry;
      
      // Each pair of channel suffix and surface name is tried. Geometry named suffix plus surface
      // becomes a hinged part when its JointConfig rotates, slides, has a servo axis, or is a ROD
      // or SLAVE link. Pairs with no geometry, or a joint with none of these, are skipped.
      surfaceParameters = new ControlSurfaceMixer(model.getBody());
      elevonAndAileron = false;

      for(int channelValue = 0; channelValue < ControlSurfaceNames.channelSuffixes.length; channelValue++) {
        for(int surfaceValue = 0; surfaceValue < ControlSurfaceNames.surfaceNames.length ; surfaceValue++) {
          channelName = ControlSurfaceNames.surfaceNames[surfaceValue];
          String key = ControlSurfaceNames.channelSuffixes[channelValue] + ControlSurfaceNames.surfaceNames[surfaceValue];

          connectedGeometry = model.getModel().getGeometries(key);
          
          if (connectedGeometry.size() == 0) {
            continue;
          }

          // The joint is read with the scale that loadModelData set, so pivot positions match the
          // scaled meshes.
          jointConfig = new JointConfig(modelConfig, key, model.getScale());

          if (!jointConfig.rotates
              && !jointConfig.slides
              && !jointConfig.hasServoAxis
              && jointConfig.linkType != LinkType.ROD
              && jointConfig.linkType != LinkType.SLAVE) {
            continue;
          }

          // connectedGeometry is non-empty here, so parentNode is the parent of its last geometry,
          // and the whole surface is reattached there.
          Node parentNode = null;
          for (int geometry = 0; geometry < connectedGeometry.size(); geometry++) {
        	parentNode = ((Geometry) connectedGeometry.get(geometry)).getParent();
            ((Geometry) connectedGeometry.get(geometry)).getParent().detachChild(((Geometry) connectedGeometry.get(geometry))); 
          }

          // Chain: rootNode, then offset at +pivot, then hingeNode, then pivotNode at -pivot, then
          // the meshes. A rotation on hingeNode turns the surface about the pivot. With pivot (0,
          // 0.1, -0.5), the mesh point at the pivot maps to the hinge origin and stays in place
          // while the surface swings.
          Node rootNode = new Node();
          Node hingeNode = new Node();
          Node offset = new Node();
          Node pivotNode = new Node();
          rootNode.getLocalTranslation().set(0f, 0f, 0f);
          hingeNode.getLocalRotation().fromAngles(0f, 0f, 0f);
          offset.setLocalTranslation(jointConfig.pivot[0], jointConfig.pivot[1], jointConfig.pivot[2]);
          pivotNode.setLocalTranslation(-jointConfig.pivot[0], -jointConfig.pivot[1], -jointConfig.pivot[2]);
          for (int geometry = 0; geometry < connectedGeometry.size(); geometry++) {
            pivotNode.attachChild((Geometry) connectedGeometry.get(geometry));
          }
          hingeNode.attachChild(pivotNode);

          offset.attachChild(hingeNode);
          rootNode.attachChild(offset);
          parentNode.attachChild(rootNode);

          // The channel name passed on is the surface name without its suffix, so every suffix
          // variant of one surface reports the same name.
          surfaceParameters.addSurface(hingeNode, rootNode, channelName, jointConfig);
          elevonAndAileron = true;
          }
      }

      // The mixer is dropped when no surface was added. Otherwise mixMasters runs once, after
      // every surface is registered.
      if (!elevonAndAileron) {
        surfaceParameters = null;
      } else {
        surfaceParameters.mixMasters();
      }      
       
      if (surfaceParameters != null) {
        model.addControl(surfaceParameters, false, false, false);
      }
      
      // The bottom group's start shapes go to the body when that group exists, otherwise the top
      // group's; the shapes of the third group are not passed.
      if (bottomSwitch != null) {
          model.getBody().addExtraShapes(bottomFilesStart);
        } else {
        	model.getBody().addExtraShapes(topFilesStart);
        }

        // Helicopter types reach this with a Plane2 model object (see the type mapping above), and
        // their rotors come from HelicopterRotors.addRotors.
        if (type.equalsIgnoreCase("Helicopter")) {
          HelicopterRotors.addRotors((net.ZaldeVel.model.Plane2) parent, lookup, modelConfig, sim);
      }

        if (type.equalsIgnoreCase("Plane")) {
            Helicopter plane;
            ModelLookup library;
            XmlConfig2 configuration;
            float maxRpm;

          plane = (Helicopter) model;
          configuration = modelConfig;
          library = lookup;
          // maxRpm carries from one propeller to the next. Each PropellerRevPerMinMax tag defaults
          // to the previous built propeller's value, e.g. PropellerRevPerMinMax=9000 alone gives
          // propeller 2 the same 9000.
          maxRpm = 0f;

          // Index 1 uses the default case with no digit in its names or tags; indexes 2 to 4 add
          // their digit, e.g. "3Propeller" and "Visual3PropellerPosition".
          for (int propellerCapability = 1; propellerCapability <= 4; propellerCapability++) {
            String key;
            String doublePartName;
            String propRevSection;
            String tag;
            switch (propellerCapability) {
            case 2:
              key = "2Propeller";
              doublePartName = "Keep2Propeller";
              tag = "Folded2Propeller";
              propRevSection = "2";
              break;

            case 3:
              key = "3Propeller";
              doublePartName = "Keep3Propeller";
              tag = "Folded3Propeller";
              propRevSection = "3";
              break;

            case 4:
              key = "4Propeller";
              doublePartName = "Keep4Propeller";
              tag = "Folded4Propeller";
              propRevSection = "4";
              break;

            default:
              key = "Propeller";
              doublePartName = "KeepPropeller";
              tag = "FoldedPropeller";
              propRevSection = "";
              break;
            }

            Vector propeller = library.getGeometries(key);
            Vector mainRotorSecondPart = library.getGeometries(doublePartName);
            Vector foldedPropeller = library.getGeometries(tag);
            // No folded geometry is passed on as null, not as an empty Vector.
            if (foldedPropeller.size() == 0) {
              foldedPropeller = null;
            }

            // A propeller is built when either its spinning meshes or its Keep meshes exist.
            if (propeller.size() > 0 || mainRotorSecondPart.size() > 0) {

              // The sense of orientation defaults to -1 when the tag is absent.
              int senseOfOrientation = configuration.getInt("Visual" + propRevSection + "SenseOfOrientation", false, -1);

              maxRpm = configuration.getFloat(propRevSection + "PropellerRevPerMinMax", false, maxRpm);

              float[] plateAngles = configuration.getFloatArray("Visual" + propRevSection + "PropellerPlateAngle", ",", true);

              Vector3f rotorCenterPosition = configuration.getVector3f("Visual" + propRevSection + "PropellerPosition");

              Vector3f rotorDirection = configuration.getVector3f("Visual" + propRevSection + "PropellerTurnAxis");
              rotorDirection.normalize();

              // Both alpha curves have their inputs scaled by 1 / RotorRevPerMin100, so the curve
              // points are expressed in that reference rpm.
              float baseRpmInput = configuration.getFloat("RotorRevPerMin100", true, 0f);
              Curve plateAlphaChannel;
              if (configuration.hasTag("VisualPlateAlphaPercentage")) {
                float[] coordinates = configuration.getFloatArray("VisualPlateAlphaPercentage", ",", true);
                plateAlphaChannel = Curve.create(coordinates);
              } else {
                // default values:
                plateAlphaChannel = Curve.create(new float[] {0f, 0f, 600f, 0f, 1500f, 100f});
              }
              plateAlphaChannel.scaleInput(1.f / baseRpmInput);

              Curve rotorAlphaChannel;
              if (configuration.hasTag("VisualRotorAlphaPercentage")) {
                float[] coordinates = configuration.getFloatArray("VisualRotorAlphaPercentage", ",", true);
                rotorAlphaChannel = Curve.create(coordinates);
              } else {	              
                // default values:
                rotorAlphaChannel = Curve.create(new float[] {0f, 100f, 900f, 0f});
              }              
              rotorAlphaChannel.scaleInput(1.f / baseRpmInput);

              // The rpm passed before maxRpm is 20 % of it, e.g. 1800 for 9000. The propeller
              // index and the config's shape names go along with the geometry and curves.
              plane.addPart(HelicopterRotors.createRotor(
                plane, 
                propeller, 
                mainRotorSecondPart, 
                foldedPropeller,
                rotorCenterPosition, 
                rotorDirection,
                senseOfOrientation, 
                plateAngles, 
                false,
                maxRpm * 0.2f,
                maxRpm,
                plateAlphaChannel,
                rotorAlphaChannel,
                null,
                sim, 
                0f, 0f, 0f,
                propellerCapability,
                true,
                configuration.getShapeNames()));
            }
          }
        }   
    } // -----END OF VEHICLE INFO-----

    // Runs after every group is built; both switches may be null, including for non-vehicle types.
    model.getBody().initCollision(topSwitch, bottomSwitch);
    
    Vector wheels = model.getBody().getWheels();

    if (wheels.size() > 0) {

          XmlConfig2 configuration = modelConfig;

          // Each wheel is registered with the config's rotation wheels; the control is added only
          // when at least one breakable part results.
          BreakableParts breakableList = new BreakableParts();

          Vector rotationWheels = configuration.getRotationWheels();

          for (Wheel w : (Vector<Wheel>) wheels) {
            breakableList.addWheel(w, rotationWheels);
          }

            BreakableParts breakableParts;

          if (breakableList.getPartCount() == 0) {
            breakableParts = null;
          } else {
            breakableList.finalize();
            breakableParts = breakableList;
          }

          if (breakableParts != null) {
            model.addControl(breakableParts, false, false, false);
          }
        }
    return model;  
  }

  /**
   * Loads fileName if it exists, else defaultFile if given and existing, and returns null when
   * neither file is found. Volume and the three distances pass unchanged to SoundLoader.
   */
  public static LoopingSource loadSoundModel(String fileName, String defaultFile, FlightSimulation sim, boolean loop, float volume, float falloffDistance, float cutoffDistance, float peakDistance) {
    File loadTest;
    LoopingSource fs = null;

    if ((loadTest = new File(fileName)).exists()) {
      fs = SoundLoader.load(fileName, sim, loop, volume, falloffDistance, cutoffDistance, peakDistance);
    } else if (defaultFile != null) {
      if ((loadTest = new File(defaultFile)).exists()) {
        fs = SoundLoader.load(defaultFile, sim, loop, volume, falloffDistance, cutoffDistance, peakDistance);
      }
    }  

    return fs;
  }

  /**
   * Loads the visual geometry and returns a lookup scaled to the model's configured size.
   * Helicopters and planes search the file for named parts and load optional "col_" collision
   * models into auxModels. Balloons load from the balloon folder without part lists, and any other
   * type loads from the utilities folder. An IOException prints its stack trace and returns null.
   */
  private static ModelLookup loadModelData(String targetFileName, String type, XmlConfig2 config, HeliModel model, FlightSimulation sim, ArrayList shapeNames, boolean scaleSizeDependentOnSkyDist, boolean ownPlane) {
    ModelLookup lookup;
    HashMap models = null;
    String scenePath = null;
    String recordingsPath;
    PathSplitter splitter;

    // Cleared on every call, so a balloon, a utility object or a failed collision load never
    // leaves the previous model's hulls behind.
    auxModels = null;
    // Materials are read only for vehicles; other types pass null to applyMaterials.
    MaterialList materialMap = null;
    GeometryLoader loader = new GeometryLoader();
    try {
      if (type.equalsIgnoreCase("Helicopter") || type.equalsIgnoreCase("Plane")) {

        // A model file copied into the user temp folder is loaded from there, otherwise from the
        // models folder; scenePath is the target name in both cases.
        File isRecording = new File(Paths.getUserFilesPath() + SceneSelector.getTempPath() + targetFileName);

        if (!isRecording.exists()) {
          recordingsPath = Paths.getModelsPath();
          scenePath = targetFileName;
        } else {
          recordingsPath = Paths.getUserFilesPath() + SceneSelector.getTempPath();
          scenePath = targetFileName;
        }

        // part names to look up in the model:
        ArrayList<String> partsToFind = new ArrayList<String>();
        
        // These names must match those createModel and the rotor code ask the lookup for, e.g.
        // "2Propeller", "Folded2Propeller" and "Keep2Propeller" for the second propeller.
        partsToFind.add("Wing");
        
        partsToFind.add("Propeller");
        partsToFind.add("FoldedPropeller");
        partsToFind.add("KeepPropeller");

        partsToFind.add("2Propeller");
        partsToFind.add("Folded2Propeller");
        partsToFind.add("Keep2Propeller");
        
        partsToFind.add("3Propeller");
        partsToFind.add("Folded3Propeller");
        partsToFind.add("Keep3Propeller");
        
        partsToFind.add("4Propeller");
        partsToFind.add("Folded4Propeller");
        partsToFind.add("Keep4Propeller");
        
        partsToFind.add("Wheel");
        partsToFind.add("LeftWheel");
        partsToFind.add("RightWheel");
        partsToFind.add("TailWheel");
        partsToFind.add("NoseWheel");
        partsToFind.add("NoCollision");
        
        partsToFind.add("Mainrotor");
        partsToFind.add("Tailrotor");
        partsToFind.add("Main2rotor");
        partsToFind.add("Main3rotor");
        partsToFind.add("Main4rotor");
        partsToFind.add("Main5rotor");
        partsToFind.add("Main6rotor");

        partsToFind.add("KeepMainrotor");
        partsToFind.add("KeepTailrotor");
        partsToFind.add("KeepMain2rotor");
        partsToFind.add("KeepMain3rotor");
        partsToFind.add("KeepMain4rotor");
        partsToFind.add("KeepMain5rotor");
        partsToFind.add("KeepMain6rotor");
              
        // Adds every suffix plus surface name, the same pairs createModel later tries as hinged
        // surfaces.
        for(int chanIdx=0; chanIdx<ControlSurfaceNames.channelSuffixes.length; chanIdx++){
          for(int surfIdx=0; surfIdx<ControlSurfaceNames.surfaceNames.length; surfIdx++){
            partsToFind.add(ControlSurfaceNames.channelSuffixes[chanIdx] + ControlSurfaceNames.surfaceNames[surfIdx]);
          }
        }
        
        splitter = new PathSplitter();
        splitter.split(scenePath);
        
        models = loader.loadGeometries(sim.getAssetManager(), recordingsPath,
            splitter.getDirectory(), splitter.getFileName(),
            shapeNames, partsToFind, null, false);
        materialMap = loader.getMaterials();
 
        // optional collision models, stored with the prefix "col_"
        try {    
          // Any exception, including a missing "col_" file, leaves auxModels null and does not
          // fail the visual load.
          auxModels = loader.loadCollisionModels(sim.getAssetManager(), recordingsPath, splitter.getDirectory(), "col_" + splitter.getFileName());
        }
        catch (Exception e) {
          auxModels = null;
        }      
      } else if (type.equalsIgnoreCase("Balloon")) {

        scenePath = targetFileName;
        recordingsPath = Paths.getBalloonPath();

        // Balloon files are found under the balloon path with an empty directory and no shape or
        // part lists.
        models = loader.loadGeometries(sim.getAssetManager(), recordingsPath, "", scenePath, shapeNames, null, null, false);
      } else {
        splitter = new PathSplitter();
        splitter.split(targetFileName);

        recordingsPath = Paths.getUtilsPath();
        models = loader.loadGeometries(sim.getAssetManager(), recordingsPath, splitter.getDirectory(), splitter.getFileName(), null, null, null, false);
      }
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }

    lookup = new ModelLookup(models);
    model.applyMaterials(materialMap);

    // compute the scaling factor for the visual models. Without a positive "Scale"
    // it is derived from the measured size of the wing or main rotor.
    float scaleFactor = 1f;
    float correctedSkyDistance, scaleSize;

    // Balloons pass no config and keep a base factor of 1.
    if (config == null) {
      scaleFactor = 1f;
    } else {
      // A positive Scale is used as is. Otherwise a Plane is scaled so the depth of its Wing
      // geometry equals VisualWingSpan, e.g. depth 2.5 and span 1.5 give 0.6. Other types are
      // scaled so the diameter of the geometries found under "Mainro" equals
      // SizeOfScaleDeterminantPart.
      if ((scaleFactor = config.getFloat("Scale", false, 0.0f)) <= 0.0f) {
        if (type.equalsIgnoreCase("Plane")) {
          DepthMeasure calculator = new DepthMeasure();
          calculator.measure(lookup.getGeometries("Wing"));
          scaleSize = config.getFloat("VisualWingSpan", true, 0.0f);
          scaleFactor = scaleSize / calculator.getDepth();
        } else {
          BoundsCalculator calculator = new BoundsCalculator();
          calculator.compute(lookup.getGeometries("Mainro"));
          correctedSkyDistance = calculator.getDiameter();
          scaleSize = config.getFloat("SizeOfScaleDeterminantPart", true, 0.0f);
          scaleFactor = scaleSize / correctedSkyDistance;
        }
      }
    }

    // The object zoom percentage multiplies the factor, e.g. 150 gives ×1.5, so a factor of 0.6
    // becomes 0.9.
    if (scaleSizeDependentOnSkyDist) {
      correctedSkyDistance = ViewSettings.getInstance().getObjectZoomPercentage() * 0.01f;
      scaleFactor *= correctedSkyDistance;
    }
    // In flight mode the frame-limit value is treated as a percentage too, e.g. 80 gives ×0.8.
    if (ownPlane) {
      scaleFactor *= sim.getFrameLimitValue() * 0.01f;
    }

    // Model and lookup get the same factor, so joints and collisions built from either stay
    // consistent.
    model.setScale(scaleFactor);
    lookup.setScale(scaleFactor);

    return lookup;
  }

  /**
   * Builds a 40 by 40 wireframe box, 20 units high, from separate line geometries: one line per
   * unit, with every fifth unit drawn with the red material. The bottom variant sits at the plane
   * offset and receives the axis labels. The other sits at the triangle thickness, adds an outline
   * at the plane height and the constraint plane sections, and returns before the labels.
   */
  public static Node createGrid(AssetManager assetManager, boolean bottom) {  
    Node result = new Node();
    float scaleSize = 20f;
    float y = TriangleDebugRenderer.getTriangleThickness();
    float planeY = TriangleDebugRenderer.getPlaneOffset();
    // The bottom variant moves the whole box, walls and ceiling included, to the plane offset.
    if (bottom) y = planeY;
    Line line;
    Geometry geoBox;

    Material mat1 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    mat1.getAdditionalRenderState().setWireframe(true);
    mat1.setColor("Color", ColorRGBA.Black);

    Material mat2 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    mat2.getAdditionalRenderState().setWireframe(true);
    mat2.setColor("Color", ColorRGBA.Red);

    Material mat3 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    mat3.getAdditionalRenderState().setWireframe(true);
    mat3.setColor("Color", ColorRGBA.Blue);

    new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    mat3.setColor("Color", ColorRGBA.White);

    // grid is a square box:
    line = new Line(new com.jme3.math.Vector3f(-20, y, -20), new com.jme3.math.Vector3f(20, y, -20));
    // Twelve edges come first: four on the floor, four on the ceiling at y + 20, and four vertical
    // corners.
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(-20, y, 20), new com.jme3.math.Vector3f(20, y, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(-20, y, -20), new com.jme3.math.Vector3f(-20, y, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(20, y, -20), new com.jme3.math.Vector3f(20, y, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);

    line = new Line(new com.jme3.math.Vector3f(-20, y + scaleSize, -20), new com.jme3.math.Vector3f(20, y + scaleSize, -20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(-20, y + scaleSize, 20), new com.jme3.math.Vector3f(20, y + scaleSize, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(-20, y + scaleSize, -20), new com.jme3.math.Vector3f(-20, y + scaleSize, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(20, y + scaleSize, -20), new com.jme3.math.Vector3f(20, y + scaleSize, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);

    line = new Line(new com.jme3.math.Vector3f(20, y, -20), new com.jme3.math.Vector3f(20, y + scaleSize, -20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(20, y, 20), new com.jme3.math.Vector3f(20, y + scaleSize, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(-20, y, -20), new com.jme3.math.Vector3f(-20, y + scaleSize, -20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);
    line = new Line(new com.jme3.math.Vector3f(-20, y, 20), new com.jme3.math.Vector3f(-20, y + scaleSize, 20));
    geoBox = new Geometry("line", line);
    geoBox.setMaterial(mat1);
    result.attachChild(geoBox);

    // floor grid lines:
    for (int count = -19; count < 20; count++) {
      // x and z run from -19 to 19 because the box edges already cover ±20. Java's remainder is 0
      // for -15, -10 and -5 too, so the red lines are symmetric about 0.
      line = new Line(new com.jme3.math.Vector3f(-20, y, count), new com.jme3.math.Vector3f(20, y, count));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);

      line = new Line(new com.jme3.math.Vector3f(count, y, -20), new com.jme3.math.Vector3f(count, y, 20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);
    }

    // ceiling grid lines:
    for (int count = -19; count < 20; count++) {
      line = new Line(new com.jme3.math.Vector3f(-20, y + scaleSize, count), new com.jme3.math.Vector3f(20, y + scaleSize, count));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);

      line = new Line(new com.jme3.math.Vector3f(count, y + scaleSize, -20), new com.jme3.math.Vector3f(count, y + scaleSize, 20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);
    }

    // horizontal lines on the walls:
    for (int count = 1; count < 20; count++) {
      // Wall heights run from 1 to 19, since the floor and ceiling outlines already cover 0 and
      // 20.
      line = new Line(new com.jme3.math.Vector3f(-20, y + count, 20), new com.jme3.math.Vector3f(20, y + count, 20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);

      line = new Line(new com.jme3.math.Vector3f(-20, y + count, -20), new com.jme3.math.Vector3f(20, y + count, -20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);
      line = new Line(new com.jme3.math.Vector3f(-20, y + count, -20), new com.jme3.math.Vector3f(-20, y + count, 20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);

      line = new Line(new com.jme3.math.Vector3f(20, y + count, -20), new com.jme3.math.Vector3f(20, y + count, 20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);
    }

    // vertical lines on the walls:
    for (int count = -19; count < 20; count++) {
      // Vertical wall lines share the floor's -19 to 19 range, so they meet the floor lines at the
      // box edges.
      line = new Line(new com.jme3.math.Vector3f(-20, y, count), new com.jme3.math.Vector3f(-20, y + scaleSize, count));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);

      line = new Line(new com.jme3.math.Vector3f(20, y, count), new com.jme3.math.Vector3f(20, y + scaleSize, count));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);

      line = new Line(new com.jme3.math.Vector3f(count, y, -20), new com.jme3.math.Vector3f(count, y + scaleSize, -20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);

      line = new Line(new com.jme3.math.Vector3f(count, y, 20), new com.jme3.math.Vector3f(count, y + scaleSize, 20));
      geoBox = new Geometry("line", line);
      if (count % 5 == 0) {
        geoBox.setMaterial(mat2);
      } else {
        geoBox.setMaterial(mat1);
      }
      result.attachChild(geoBox);
    }

    // Only the upper variant draws the outline at planeY and the plane sections, and it returns
    // before the labels.
    if (!bottom) {
      // outline at the bottom height:
      line = new Line(new com.jme3.math.Vector3f(-20, planeY, -20), new com.jme3.math.Vector3f(20, planeY, -20));
      geoBox = new Geometry("line", line);
      geoBox.setMaterial(mat2);
      result.attachChild(geoBox);
      line = new Line(new com.jme3.math.Vector3f(-20, planeY, 20), new com.jme3.math.Vector3f(20, planeY, 20));
      geoBox = new Geometry("line", line);
      geoBox.setMaterial(mat2);
      result.attachChild(geoBox);
      line = new Line(new com.jme3.math.Vector3f(-20, planeY, -20), new com.jme3.math.Vector3f(-20, planeY, 20));
      geoBox = new Geometry("line", line);
      geoBox.setMaterial(mat2);
      result.attachChild(geoBox);
      line = new Line(new com.jme3.math.Vector3f(20, planeY, -20), new com.jme3.math.Vector3f(20, planeY, 20));
      geoBox = new Geometry("line", line);
      geoBox.setMaterial(mat2);
      result.attachChild(geoBox);

      // plane sections:
      Vector blanePlanes = ConstraintSolver.getInstance().getPlanes();
      Plane2 plane;
      float alpha, d;
      Vector3f normal;
      for (int count = 0; count < blanePlanes.size(); count++) {
        plane = (Plane2) blanePlanes.elementAt(count);
        normal = plane.getNormal();
        d = plane.getDistance();
        // alpha*(nx, nz) is the point nearest the vertical axis where normal·p equals the distance
        // at height y. The endpoints step ±alpha*(nz, -nx) along that crossing line. For normal
        // (1,0,0) and distance 5, alpha is 5 and the segment runs from (5, y, -5) to (5, y, 5). A
        // vertical normal gives alpha 0 and is skipped.
        alpha = normal.getX() * normal.getX() + normal.getZ() * normal.getZ();
        if (alpha > 0f) {
          alpha = (d - y * normal.getY()) / alpha;

          line = new Line(
              new com.jme3.math.Vector3f(alpha * normal.getX() + alpha * normal.getZ(),
                  y,
                  alpha * normal.getZ() - alpha * normal.getX()),
              new com.jme3.math.Vector3f(alpha * normal.getX() - alpha * normal.getZ(),
                  y,
                  alpha * normal.getZ() + alpha * normal.getX()));
          geoBox = new Geometry("line", line);
          geoBox.setMaterial(mat3);
          result.attachChild(geoBox);
        }
      }
      return result;
    }

    // axis labels:
    float unit = 20.f;
    int offset = 1;
    // offset is still 1 here, so labels sit 0.1 inside the walls at ±19.9. offset is then reused
    // as the loop index.
    float[] xTab = new float[]{unit - offset * 0.1f, -unit + offset * 0.1f, 0f, 0f};
    float[] zTab = new float[]{0f, 0f, unit - offset * 0.1f, -unit + offset * 0.1f};
    float[] degTab = new float[]{270f, 90f, 180f, 0f};
    String[] textTab = new String[]{"X=" + ((int) unit),
      "X=" + ((int) (-unit)),
      "Z=" + ((int) unit),
      "Z=" + ((int) (-unit))};
    BitmapFont defaultFont = FontManager.getInstance().getArialFont();
    BitmapText ch;
    Node modelRoot;
    for (offset = 0; offset < 4; offset++) {
      ch = new BitmapText(defaultFont);
      ch.setSize(defaultFont.getPreferredSize());
      ch.setColor(ColorRGBA.Black);
      ch.setText(textTab[offset]);
      // Shifts the text by half its width and height, so it is centered on its node before
      // rotation.
      ch.setLocalTranslation(-0.5f * ch.getLineWidth(), 0.5f * ch.getLineHeight(), 0f);
      // label node, turned to face into the box:
      modelRoot = new Node();
      // 0.017453292 is π/180, converting degrees to radians, e.g. 90 becomes about 1.5708.
      modelRoot.getLocalRotation().set(new Quaternion(new float[]{0f, degTab[offset] * 0.017453292f, 0f}));
      modelRoot.getLocalTranslation().set(xTab[offset], y + unit * 0.5f, zTab[offset]);
      modelRoot.attachChild(ch);
      // Scaled to a tenth, so font-size text fits the box, and placed in the transparent bucket.
      modelRoot.setLocalScale(0.1f);
      modelRoot.setQueueBucket(RenderQueue.Bucket.Transparent);
      result.attachChild(modelRoot);
    }
    return result;
  }

  /**
   * Draws every spring element from ConstraintSolver with one dark gray material. Edges AB and AC
   * are always drawn; then BC closes a triangle, or for a quad two edges meet at the fourth
   * parallelogram corner.
   */
  public static Node createWireframe(FlightSimulation sim) {
    // Show the triangles as wireframes.
    Node result = new Node();
    Line line;
    Geometry geoBox;
    boolean is3D;

    Vector triangleList = ConstraintSolver.getInstance().getSprings();
    Iterator triangleIterator = triangleList.iterator();

    Material mat1 = new Material(sim.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
    mat1.getAdditionalRenderState().setWireframe(true);
    mat1.setColor("Color", ColorRGBA.DarkGray);

    while (triangleIterator.hasNext()) {
      Triangle tri = (Triangle) triangleIterator.next();
      line = new Line(
          new com.jme3.math.Vector3f(tri.getVertexA().getX(), tri.getVertexA().getY(), tri.getVertexA().getZ()),
          new com.jme3.math.Vector3f(tri.getVertexB().getX(), tri.getVertexB().getY(), tri.getVertexB().getZ()));
      geoBox = new Geometry("line", line);
      geoBox.setMaterial(mat1);
      result.attachChild(geoBox);
      line = new Line(
          new com.jme3.math.Vector3f(tri.getVertexA().getX(), tri.getVertexA().getY(), tri.getVertexA().getZ()),
          new com.jme3.math.Vector3f(tri.getVertexC().getX(), tri.getVertexC().getY(), tri.getVertexC().getZ()));
      geoBox = new Geometry("line", line);
      geoBox.setMaterial(mat1);
      result.attachChild(geoBox);
      is3D = tri.isQuad();
      if (is3D) {
        // fourth corner of the parallelogram
        Point3f supPos = Point3f.fromPool();
        // The fourth corner is B + C - A, e.g. A=(0,0,0), B=(1,0,0) and C=(0,0,1) give (1,0,1).
        // The pooled point goes back with toPool once both lines are built.
        supPos.setX(tri.getVertexC().getX() + tri.getVertexB().getX() - tri.getVertexA().getX());
        supPos.setY(tri.getVertexC().getY() + tri.getVertexB().getY() - tri.getVertexA().getY());
        supPos.setZ(tri.getVertexC().getZ() + tri.getVertexB().getZ() - tri.getVertexA().getZ());
        line = new Line(
            new com.jme3.math.Vector3f(tri.getVertexC().getX(), tri.getVertexC().getY(), tri.getVertexC().getZ()),
            new com.jme3.math.Vector3f(supPos.getX(), supPos.getY(), supPos.getZ()));
        geoBox = new Geometry("line", line);
        geoBox.setMaterial(mat1);
        result.attachChild(geoBox);

        line = new Line(
            new com.jme3.math.Vector3f(tri.getVertexB().getX(), tri.getVertexB().getY(), tri.getVertexB().getZ()),
            new com.jme3.math.Vector3f(supPos.getX(), supPos.getY(), supPos.getZ()));
        geoBox = new Geometry("line", line);
        geoBox.setMaterial(mat1);
        result.attachChild(geoBox);

        Point3f.toPool(supPos);
      } else {
        line = new Line(
            new com.jme3.math.Vector3f(tri.getVertexC().getX(), tri.getVertexC().getY(), tri.getVertexC().getZ()),
            new com.jme3.math.Vector3f(tri.getVertexB().getX(), tri.getVertexB().getY(), tri.getVertexB().getZ()));
        geoBox = new Geometry("line", line);
        geoBox.setMaterial(mat1);
        result.attachChild(geoBox);
      }
    }

    return result;
  }

  /**
   * Creates a balloon with its intact and destroyed models and its physics body.
   */
  public static Balloon createBalloon(String name, FlightSimulation sim, float x, float y, float z, float weight, float size, float surface) {
    // Loads the intact model under name and the fixed BalloonDestroyed.obj as body texture, both
    // without config, so scale is 1. A Bead body is then attached at the given position with the
    // given weight, size and surface. Either load failing returns null, and each load also clears
    // auxModels.
    Balloon balloon = new Balloon(name, sim);
    ModelLookup lookup;

    if ((lookup = loadModelData(name, "Balloon", null, balloon, sim, null, false, false)) == null) {
      return null;
    }

    balloon.setModel(lookup);

    if ((lookup = loadModelData("BalloonDestroyed.obj", "Balloon", null, balloon, sim, null, false, false)) == null) {
      return null;
    }

    balloon.setBodyTexture(lookup);
    VehicleBase phy = new Bead(null, 1, balloon, x, y, z, weight, size, surface);

    balloon.setType("Balloon");
    balloon.setBody(phy);
    phy.setDescription("Balloon");

    return balloon;
  }

  /**
   * Keeps a pitch within 0.5..2, e.g. 0.3 becomes 0.5, 2.4 becomes 2, and 1.2 is unchanged.
   */
  private static float clampPitch(float pitchValue) {
	    if (pitchValue < 0.5f) pitchValue = 0.5f;
	    if (pitchValue > 2.f) pitchValue = 2.f;

	    return pitchValue;
  }
}
