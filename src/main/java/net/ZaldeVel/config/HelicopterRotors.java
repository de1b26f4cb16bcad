/*
 * Builds a model's rotor nodes and animated part groups from its XML configuration by re-parenting
 * already loaded geometries under pivot nodes. addRotors turns the configured rev-per-minute
 * values and throttle curves into rotor speeds and builds three visual curves that every rotor
 * shares. For each non-empty rotor geometry group it calls createRotor, which detaches the
 * geometries, inserts a node chain and returns a RotorModel that is then added to the Plane2.
 * createComponentGroup regroups animation, landing-gear or power-train tracks the same way and
 * registers each with a new AnimationSequencer. Both builders expect the geometries to still hang
 * under their loaded parents, because they detach and reattach them.
 */
package net.ZaldeVel.config;

import com.jme3.math.Quaternion;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import java.util.ArrayList;
import java.util.Vector;

import net.ZaldeVel.control.AnimationSequencer;
import net.ZaldeVel.control.AnimationTrack;
import net.ZaldeVel.control.NodeState;
import net.ZaldeVel.control.SceneData;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.model.RotorModel;
import net.ZaldeVel.model.RotorSource;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Has no fields; every method works only on the arguments it is given.
 */
public final class HelicopterRotors
{

  /**
   * Reads a comma-separated list for the tag and requires exactly five integers; any other count,
   * such as four values or an empty list, is logged and replaced by five zeros, so callers can
   * index 0 to 4 without a bounds check.
   */
  private static int[] readIntTuple(XmlConfig2 config, String tag)
  {
    int[] values;
    if ((values = config.getIntArray(tag, ",", true)).length != 5)
    {
      ConsoleLog.getInstance().addLine("Problems while reading tag " + tag + ". Expecting 5 values");
      values = new int[5];
    }
    return values;
  }

  /**
   * Looks up each rotor's spinning group and its Keep group by fixed names, derives speeds and
   * visual curves from the config, and adds one RotorModel per non-empty spinning group: up to six
   * main rotors and one tail rotor. A Keep group whose spinning group is empty creates nothing.
   */
  public static void addRotors(Plane2 plane, ModelLookup lookup, XmlConfig2 config, net.ZaldeVel.app.FlightSimulation simulation)
  {
    Vector mainRotors = lookup.getGeometries("Mainrotor");
    Vector main2Rotors = lookup.getGeometries("Main2rotor");
    Vector main3Rotors = lookup.getGeometries("Main3rotor");
    Vector main4Rotors = lookup.getGeometries("Main4rotor");
    Vector main5Rotors = lookup.getGeometries("Main5rotor");
    Vector main6Rotors = lookup.getGeometries("Main6rotor");
    Vector tailRotors = lookup.getGeometries("Tailrotor");

    Vector keepMainRotors = lookup.getGeometries("KeepMainrotor");
    Vector keepMain2Rotors = lookup.getGeometries("KeepMain2rotor");
    Vector keepMain3Rotors = lookup.getGeometries("KeepMain3rotor");
    Vector keepMain4Rotors = lookup.getGeometries("KeepMain4rotor");
    Vector keepMain5Rotors = lookup.getGeometries("KeepMain5rotor");
    Vector keepMain6Rotors = lookup.getGeometries("KeepMain6rotor");
    Vector keepTailRotors = lookup.getGeometries("KeepTailrotor");

    // Sign passed to each rotor, -1 when the tag is absent; main rotors one, three and five
    // receive it unchanged, while main rotors two, four and six and the tail rotor receive the
    // negated value.
    int sense = config.getInt("SenseOfOrientation", false, -1);
    float tailRatio = 1.0F;

    // The ratio is required only when a tail group exists and otherwise stays 1. It goes to the
    // tail rotor and also to main rotor one, while main rotors two to six receive 1.
    if (tailRotors.size() > 0) {
      tailRatio = config.getFloat("TailFrequencyRatio", true, 0.0F);
    }

    float omegaA = 0.0F;
    float omegaB = 0.0F;
    float mainRpm100;

    // rev/min to rad/s
    if (config.hasTag("RotorRevPerMin100"))
    {
      // 0.10471976 is pi/30, converting rev/min to rad/s. On this path omegaA and omegaB stay 0,
      // so the derived throttle rows below fall back to 30 and 70.
      mainRpm100 = config.getFloat("RotorRevPerMin100", true, 0.0F) * 0.10471976F;
    }
    else
    {
      // The first value sets omegaA and the second sets omegaB, defaulting to 1800 and to the
      // first value. mainRpm100 is omegaB divided by 0.85: 1800 rev/min gives omegaB 188.50 rad/s
      // and mainRpm100 221.76 rad/s.
      float[] revPerMin = config.getFloatArray("RotorRevPerMin", ",", true);

      float revA = revPerMin.length > 0 ? revPerMin[0] : 1800.0F;
      if (revPerMin.length <= 0) {
        ConsoleLog.getInstance().addLine("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
      }
      float revB = revPerMin.length > 1 ? revPerMin[1] : revA;

      omegaA = (float)(revA * 0.10471975511965977D);
      omegaB = (float)(revB * 0.10471975511965977D);
      mainRpm100 = omegaB / 0.85F;
    }

    // Three rows of five throttle points. A throttle t maps to speed 0.005*(t+100)*mainRpm100, so
    // -100 gives 0 and 100 gives mainRpm100.
    int[][] throttles = new int[3][5];

    if (config.hasTag("ThrottleCurve"))
    {
      int[] curve = readIntTuple(config, "ThrottleCurve");

      for (int i = 0; i < 5; i++) {
        throttles[0][i] = curve[i];
      }

    }
    else
    {
      int val = 30;
      if (omegaA > 0.0F) {
        // Inverts that mapping as t = 100*(2*omega/mainRpm100 - 1); with 1800 rev/min for both
        // values omega/mainRpm100 is 0.85, so every point becomes 70.
        val = Math.round(100.0F * (-1.0F + omegaA * 2.0F / mainRpm100));
      }
      for (int i = 0; i < 5; i++) {
        throttles[0][i] = val;
      }
    }

    if (config.hasTag("ThrottleCurve2"))
    {
      int[] curve = readIntTuple(config, "ThrottleCurve2");

      for (int i = 0; i < 5; i++) {
        throttles[1][i] = curve[i];
      }

    }
    else
    {
      int val = 70;
      if (omegaB > 0.0F) {
        val = Math.round(100.0F * (-1.0F + omegaB * 2.0F / mainRpm100));
      }
      for (int i = 0; i < 5; i++) {
        throttles[1][i] = val;
      }
    }

    if (config.hasTag("ThrottleCurveA"))
    {
      int[] curve = readIntTuple(config, "ThrottleCurveA");

      for (int i = 0; i < 5; i++) {
        throttles[2][i] = curve[i];
      }

    }
    else
    {
      for (int i = 0; i < 5; i++) {
        throttles[2][i] = -100;
      }
    }
    // Raises omegaA and omegaB to the highest speed any point of their row reaches. A
    // ThrottleCurve peak of 50 with mainRpm100 221.76 gives 0.005*150*221.76 = 166.32 rad/s, which
    // replaces any smaller omegaA.
    for (int i = 0; i < 5; i++) {
      if (0.005D * (throttles[0][i] + 100) * mainRpm100 > omegaA) {
        omegaA = 0.005F * (throttles[0][i] + 100) * mainRpm100;
      }
      if (0.005D * (throttles[1][i] + 100) * mainRpm100 > omegaB) {
        omegaB = 0.005F * (throttles[1][i] + 100) * mainRpm100;
      }
    }
    // Keeps the lower of the two peak speeds, and the next step converts it from rad/s back to
    // rev/min: 188.50 rad/s becomes 1800.
    float omegaMin;
    if (omegaA < omegaB) {
      omegaMin = omegaA;
    }
    else {
      omegaMin = omegaB;
    }
    float omegaMain = (float)(omegaMin / Math.PI * 30.0D);

    // Resets both speeds and repeats the same derivation from the config, so the peaks below are
    // searched again starting from zero.
    omegaA = 0.0F;
    omegaB = 0.0F;
    if (config.hasTag("RotorRevPerMin100"))
    {
      mainRpm100 = (float)(config.getFloat("RotorRevPerMin100", true, 0.0F) * 0.10471975511965977D);
    }
    else
    {
      float[] revPerMin = config.getFloatArray("RotorRevPerMin", ",", true);

      float revA = revPerMin.length > 0 ? revPerMin[0] : 1800.0F;
      if (revPerMin.length <= 0) {
        ConsoleLog.getInstance().addLine("Value for RotorRevPerMin and RotorRevPerMin100 is missing");
      }
      float revB = revPerMin.length > 1 ? revPerMin[1] : revA;

      omegaA = (float)(revA * 0.10471975511965977D);
      omegaB = (float)(revB * 0.10471975511965977D);
      mainRpm100 = omegaB / 0.85F;
    }

    if (config.hasTag("ThrottleCurve"))
    {
      int[] curve = readIntTuple(config, "ThrottleCurve");

      for (int i = 0; i < 5; i++) {
        throttles[0][i] = curve[i];
      }

    }
    else
    {
      int val = 30;
      if (omegaA > 0.0F) {
        val = Math.round(100.0F * (-1.0F + omegaA * 2.0F / mainRpm100));
      }
      for (int i = 0; i < 5; i++) {
        throttles[0][i] = val;
      }
    }

    if (config.hasTag("ThrottleCurve2"))
    {
      int[] curve = readIntTuple(config, "ThrottleCurve2");

      for (int i = 0; i < 5; i++) {
        throttles[1][i] = curve[i];
      }

    }
    else
    {
      int val = 70;
      if (omegaB > 0.0F) {
        val = Math.round(100.0F * (-1.0F + omegaB * 2.0F / mainRpm100));
      }
      for (int i = 0; i < 5; i++) {
        throttles[1][i] = val;
      }
    }

    if (config.hasTag("ThrottleCurveA"))
    {
      int[] curve = readIntTuple(config, "ThrottleCurveA");

      for (int i = 0; i < 5; i++) {
        throttles[2][i] = curve[i];
      }

    }
    else
    {
      for (int i = 0; i < 5; i++) {
        throttles[2][i] = -100;
      }
    }
    for (int i = 0; i < 5; i++) {
      if (0.005D * (throttles[0][i] + 100) * mainRpm100 > omegaA) {
        omegaA = 0.005F * (throttles[0][i] + 100) * mainRpm100;
      }
      if (0.005D * (throttles[1][i] + 100) * mainRpm100 > omegaB) {
        omegaB = 0.005F * (throttles[1][i] + 100) * mainRpm100;
      }
    }
    // Averages the two peaks, where omegaMain took the smaller one, and converts to rev/min. Peaks
    // of 166.32 and 188.50 rad/s average 177.41, about 1694 rev/min, which each rotor receives as
    // rpm100.
    float omegaMax = 0.5F * (omegaA + omegaB);
    float mainRpm = omegaMax / 3.1415927F * 30.0F;

    // Reads RotorRevPerMin100 in plain rev/min, with 2000 as the fallback; its reciprocal becomes
    // the input scale of all three visual curves.
    float rpm = config.getFloat("RotorRevPerMin100", false, 2000.0F);

    // When a tag is missing, the literal array here supplies the curve; scaleInput(1/rpm) is
    // applied to whichever curve is chosen, using the same rpm for all three.
    Curve plateAlphaCurve = config.hasTag("VisualPlateAlphaPercentage") ? Curve.create(
      config.getFloatArray("VisualPlateAlphaPercentage", ",", true)) : Curve.create(new float[] { 0.0F, 0.0F, 600.0F, 0.0F, 1500.0F, 100.0F });

    plateAlphaCurve.scaleInput(1.0F / rpm);
    Curve rotorAlphaCurve = config.hasTag("VisualRotorAlphaPercentage") ? Curve.create(
      config.getFloatArray("VisualRotorAlphaPercentage", ",", true)) : Curve.create(new float[] { 0.0F, 100.0F, 900.0F, 0.0F });

    rotorAlphaCurve.scaleInput(1.0F / rpm);
    Curve plateFlickerCurve = config.hasTag("VisualPlateFlickeringPercentage") ? Curve.create(
      config.getFloatArray("VisualPlateFlickeringPercentage", ",", true)) : Curve.create(new float[] { 0.0F, 0.0F, 1000.0F, 0.0F });

    plateFlickerCurve.scaleInput(1.0F / rpm);
    // Optional factors with a fallback of 0, handed to every rotor as its overlapLift and
    // cyclicLift arguments.
    float bladePitch = config.getFloat("FactorVisualElasticBladePitch", false, 0.0F);
    float bladeCyclic = config.getFloat("FactorVisualElasticBladeCyclic", false, 0.0F);

    if (mainRotors.size() > 0)
    {
      // Angles, position and turn axis are read separately for each rotor. The axis is normalized
      // in place because createRotor scales it directly into a rotation quaternion, which must be
      // unit length.
      float[] angle = config.getFloatArray("MainrotorAngle", ",", true);

      Vector3f position = config.getVector3f("MainrotorPosition");
      Vector3f turnAxis;
      (turnAxis = config.getVector3f("MainrotorTurnAxis")).normalize();

      // Rotor number 1. omegaMain and mainRpm go to createRotor's rpm and rpm100 parameters, and
      // no plate group is passed.
      RotorModel rotor = createRotor(plane, mainRotors, keepMainRotors, null, position, turnAxis, sense, angle, false, omegaMain, mainRpm, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, simulation, tailRatio, bladePitch, bladeCyclic, 1, false, config.getShapeNames());

      plane.addPart(rotor);
    }

    if (main2Rotors.size() > 0)
    {
      float[] angle = config.getFloatArray("Main2rotorAngle", ",", true);

      Vector3f position = config.getVector3f("Main2rotorPosition");
      Vector3f turnAxis;
      (turnAxis = config.getVector3f("Main2rotorTurnAxis")).normalize();

      RotorModel rotor = createRotor(plane, main2Rotors, keepMain2Rotors, null, position, turnAxis, -sense, angle, false, omegaMain, mainRpm, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, simulation, 1.0F, bladePitch, bladeCyclic, 2, false, config.getShapeNames());

      plane.addPart(rotor);
    }

    if (main3Rotors.size() > 0)
    {
      float[] angle = config.getFloatArray("Main3rotorAngle", ",", true);

      Vector3f position = config.getVector3f("Main3rotorPosition");
      Vector3f turnAxis;
      (turnAxis = config.getVector3f("Main3rotorTurnAxis")).normalize();

      RotorModel rotor = createRotor(plane, main3Rotors, keepMain3Rotors, null, position, turnAxis, sense, angle, false, omegaMain, mainRpm, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, simulation, 1.0F, bladePitch, bladeCyclic, 3, false, config.getShapeNames());

      plane.addPart(rotor);
    }

    if (main4Rotors.size() > 0)
    {
      float[] angle = config.getFloatArray("Main4rotorAngle", ",", true);

      Vector3f position = config.getVector3f("Main4rotorPosition");
      Vector3f turnAxis;
      (turnAxis = config.getVector3f("Main4rotorTurnAxis")).normalize();

      RotorModel rotor = createRotor(plane, main4Rotors, keepMain4Rotors, null, position, turnAxis, -sense, angle, false, omegaMain, mainRpm, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, simulation, 1.0F, bladePitch, bladeCyclic, 4, false, config.getShapeNames());

      plane.addPart(rotor);
    }

    if (main5Rotors.size() > 0)
    {
      float[] angle = config.getFloatArray("Main5rotorAngle", ",", true);

      Vector3f position = config.getVector3f("Main5rotorPosition");
      Vector3f turnAxis;
      (turnAxis = config.getVector3f("Main5rotorTurnAxis")).normalize();

      RotorModel rotor = createRotor(plane, main5Rotors, keepMain5Rotors, null, position, turnAxis, sense, angle, false, omegaMain, mainRpm, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, simulation, 1.0F, bladePitch, bladeCyclic, 5, false, config.getShapeNames());

      plane.addPart(rotor);
    }

    if (main6Rotors.size() > 0)
    {
      float[] angle = config.getFloatArray("Main6rotorAngle", ",", true);

      Vector3f position = config.getVector3f("Main6rotorPosition");
      Vector3f turnAxis;
      (turnAxis = config.getVector3f("Main6rotorTurnAxis")).normalize();

      RotorModel rotor = createRotor(plane, main6Rotors, keepMain6Rotors, null, position, turnAxis, -sense, angle, false, omegaMain, mainRpm, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, simulation, 1.0F, bladePitch, bladeCyclic, 6, false, config.getShapeNames());

      plane.addPart(rotor);
    }

    // The only call with tailRotor true and rotorNumber 0; it shares the main speeds and curves
    // and uses the negated sense.
    if (tailRotors.size() > 0)
    {
      Vector3f position = config.getVector3f("TailrotorPosition");
      Vector3f turnAxis;
      (turnAxis = config.getVector3f("TailrotorTurnAxis")).normalize();
      float[] angle = config.getFloatArray("TailrotorAngle", ",", true);

      RotorModel rotor = createRotor(plane, tailRotors, keepTailRotors, null, position, turnAxis, -sense, angle, true, omegaMain, mainRpm, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, simulation, tailRatio, bladePitch, bladeCyclic, 0, false, config.getShapeNames());

      plane.addPart(rotor);
    }
  }

  /**
   * Detaches the spinning, kept and optional plate geometries from their parents, hangs a node
   * chain rotor, sAxis, tAxis under the parent of the last geometry detached, and wraps the pieces
   * in a new RotorModel. turnAxis must be unit length, since its components go straight into a
   * quaternion.
   */
  public static RotorModel createRotor(RotorSource source, Vector shapes, Vector keepShapes, Vector plateShapes, Vector3f position, Vector3f turnAxis, int sense, float[] angle, boolean tailRotor, float rpm, float rpm100, Curve plateAlphaCurve, Curve rotorAlphaCurve, Curve plateFlickerCurve, net.ZaldeVel.app.FlightSimulation simulation, float rotorRatio, float overlapLift, float cyclicLift, int rotorNumber, boolean fbwTail, ArrayList names)
  {
    Node sAxis = new Node();
    Node tAxis = new Node();
    // tAxis carries the negated position while the rotor node carries the position itself. A point
    // p placed under tAxis therefore ends up at position + R(p - position), which is a rotation
    // about the rotor position rather than about the origin.
    tAxis.setLocalTranslation(-position.getX(), -position.getY(), -position.getZ());
    Node body = null;

    // Each loop overwrites body, so the node that receives the rotor is the former parent of the
    // last geometry detached: a plate shape if there is one, else a kept shape, else a spinning
    // shape.
    for (int i = 0; i < shapes.size(); i++) {
      Geometry shape;
      body = (shape = (Geometry)shapes.get(i)).getParent();
      body.detachChild(shape);
    }

    for (int i = 0; i < keepShapes.size(); i++) {
      Geometry shape;
      body = (shape = (Geometry)keepShapes.get(i)).getParent();
      body.detachChild(shape);
    }

    if (plateShapes != null)
    {
      for (int i = 0; i < plateShapes.size(); i++) {
        Geometry shape;
        body = (shape = (Geometry)plateShapes.get(i)).getParent();
        body.detachChild(shape);
      }
    }

    Node rotor = new Node();

    // If every group is empty, body stays null: the problem is logged and the node chain is built
    // without a parent.
    if (body != null) {
      body.attachChild(rotor);
    }
    else {
      ConsoleLog.getInstance().addLine("Problems with Rotor");
    }
    rotor.attachChild(sAxis);
    sAxis.attachChild(tAxis);
    // The quaternion uses the sine and cosine of a fixed half-angle of 2 radians, which gives a
    // starting rotation of 4 radians about turnAxis.
    float angle2 = 2.0F;
    float sinus = FastMath.sin(angle2);
    float cosinus = FastMath.cos(angle2);
    rotor.setLocalRotation(
      new Quaternion(sinus * turnAxis.getX(), sinus * turnAxis.getY(), sinus * turnAxis.getZ(), cosinus));

    rotor.setLocalTranslation(position.getX(), position.getY(), position.getZ());

    // The model receives the rotor node and tAxis but not sAxis, which is reachable only as the
    // node between them.
    RotorModel model = 
      new RotorModel(simulation, source, turnAxis, shapes, keepShapes, plateShapes, tAxis, sense, angle, rotor, rpm100, plateAlphaCurve, rotorAlphaCurve, plateFlickerCurve, tailRotor, rotorRatio, overlapLift, cyclicLift, rotorNumber, position.getY(), fbwTail, names);

    return model;
  }

  /**
   * Picks one track list by flag priority: animation first, then dummy1 for LandingGear, then
   * dummy2 for PowerTrain. Returns null when no flag is set or the list is empty; otherwise it
   * re-parents each track's geometries under pivot nodes, registers the track with a new
   * sequencer, and appends the names of paused tracks to hiddenParts.
   */
  public static AnimationSequencer createComponentGroup(HeliModel model, XmlConfig2 config, Vector hiddenParts, boolean animation, boolean dummy1, boolean dummy2)
  {
    AnimationTrack[] elements = new AnimationTrack[0];

    if (animation) {
      elements = config.getShapes("Animation");
    }
    else if (dummy1) {
      elements = config.getShapes("LandingGear");
    }
    else if (dummy2) {
      elements = config.getShapes("PowerTrain");
    }
    if (elements.length == 0) {
      return null;
    }
    AnimationSequencer sequencer = new AnimationSequencer();

    // root is not reset for each element; it holds the parent of the last geometry detached so
    // far, which may belong to an earlier element.
    Node root = null;
    Node rotate = null;
    Node translate = null;

    for (int i = 0; i < elements.length; i++)
    {
      if ((elements[i] instanceof NodeState))
      {
        NodeState track;
        Vector group;
        // A track whose child names match no geometry is skipped completely: it is not added to
        // the sequencer and its names are not added to hiddenParts.
        if ((group = model.getModel().getGeometriesByNames((track = (NodeState)elements[i]).children)).size() == 0) {
          continue;
        }

        for (int j = 0; j < group.size(); j++) {
          root = ((Geometry)group.get(j)).getParent();
          ((Geometry)group.get(j)).getParent().detachChild((Spatial)group.get(j));
        }

        // node is created only for hidden tracks, and parentNode with its pivot pair only for
        // visible ones. Clearing both fields first leaves them null when the matching flag is
        // false.
        track.node = null;

        if (track.hidden)
        {
          track.node = new Node();
          track.node.getLocalTransform().setTranslation(0.0F, 0.0F, 0.0F);
        }

        track.parentNode = null;
        rotate = null;
        translate = null;

        if (track.visible)
        {
          // rotate sits at +axis and translate at -axis around parentNode, so a rotation set on
          // parentNode turns the group about the point axis. For axis (0,1,2), a point (0,1,3)
          // reaches parentNode as (0,0,1), is rotated there, then shifted back by (0,1,2).
          track.parentNode = new Node();
          track.parentNode.getLocalRotation().fromAngles(0.0F, 0.0F, 0.0F);
          rotate = new Node();
          rotate.setLocalTranslation(
            track.axis.getX(), track.axis.getY(), track.axis.getZ());

          translate = new Node();
          translate.setLocalTranslation(
            -track.axis.getX(), -track.axis.getY(), -track.axis.getZ());
        }

        if (track.visible) {
          for (int j = 0; j < group.size(); j++) {
            translate.attachChild((Spatial)group.get(j));
          }
          track.parentNode.attachChild(translate);
          rotate.attachChild(track.parentNode);
        }

        // Hidden and visible gives root, node, rotate, parentNode, translate, geometries. Visible
        // only puts rotate directly under root. Hidden only puts the geometries directly under
        // node, with no pivot.
        if ((track.visible) && (track.hidden)) {
          track.node.attachChild(rotate);
          root.attachChild(track.node);
        }

        if ((track.visible) && (!track.hidden)) {
          root.attachChild(rotate);
        }

        if ((!track.visible) && (track.hidden)) {
          for (int j = 0; j < group.size(); j++) {
            track.node.attachChild((Spatial)group.get(j));
          }
          root.attachChild(track.node);
        }
        sequencer.addAnimation(track);

        // Paused tracks add their child names, not their geometries, to hiddenParts.
        if (track.paused) {
          for (int j = 0; j < track.children.size(); j++) {
            hiddenParts.add((String)track.children.get(j));
          }
        }

      }

      if ((elements[i] instanceof SceneData))
      {
        // width, height, depth and scale are distances from distanceToPlane for pairs of the
        // element's points against position2. Together with projectHeight below, these five
        // lengths are treated as triangle sides.
        SceneData hmg;

        (hmg = (SceneData)elements[i]).width = VectorMath.distanceToPlane(hmg.acceleration, hmg.velocity2, hmg.position2);
        hmg.height = VectorMath.distanceToPlane(hmg.center, hmg.direction, hmg.position2);
        hmg.depth = VectorMath.distanceToPlane(hmg.center, hmg.acceleration, hmg.position2);
        hmg.scale = VectorMath.distanceToPlane(hmg.velocity2, hmg.direction, hmg.position2);

        // projectHeight is the dot product of acceleration and direction. radius is then the angle
        // opposite the projectHeight side in a triangle whose other sides are scale and width.
        float projectHeight = hmg.acceleration.dot(hmg.direction);

        // triangle angles by the law of cosines
        hmg.radius = FastMath.acos((hmg.scale * hmg.scale + hmg.width * hmg.width - projectHeight * projectHeight) / (2.0F * hmg.scale * hmg.width));

        // angle2 is the angle opposite scale in that same triangle, and angle3 is the angle
        // opposite height in a second triangle with sides projectHeight, depth and height; drag is
        // their sum.
        float angle2 = FastMath.acos((projectHeight * projectHeight + hmg.width * hmg.width - hmg.scale * hmg.scale) / (projectHeight * 2.0F * hmg.width));

        float angle3 = FastMath.acos((projectHeight * projectHeight + hmg.depth * hmg.depth - hmg.height * hmg.height) / (projectHeight * 2.0F * hmg.depth));

        hmg.drag = (angle2 + angle3);
        // Inside the outer subtraction, pi - radius - angle2 is the third angle of the first
        // triangle, opposite width, because its angles sum to pi. mass therefore equals radius +
        // angle2 minus the angle opposite depth: radius 0.6, angle2 1.0 and 0.5 give 1.1.
        float angle4 = 3.1415927F - (3.1415927F - hmg.radius - angle2) - FastMath.acos((projectHeight * projectHeight + hmg.height * hmg.height - hmg.depth * hmg.depth) / (projectHeight * 2.0F * hmg.height));

        hmg.mass = angle4;

        // All three point groups are detached. root becomes the parent of the last geometry
        // detached here, or keeps its earlier value if all three groups are empty.
        Vector v1 = model.getModel().getGeometriesByNames(hmg.pointsA);
        Vector v2 = model.getModel().getGeometriesByNames(hmg.pointsB);
        Vector v3 = model.getModel().getGeometriesByNames(hmg.pointsC);

        for (int j = 0; j < v1.size(); j++) {
          root = ((Geometry)v1.get(j)).getParent();
          ((Geometry)v1.get(j)).getParent().detachChild((Spatial)v1.get(j));
        }

        for (int j = 0; j < v2.size(); j++) {
          root = ((Geometry)v2.get(j)).getParent();
          ((Geometry)v2.get(j)).getParent().detachChild((Spatial)v2.get(j));
        }

        for (int j = 0; j < v3.size(); j++) {
          root = ((Geometry)v3.get(j)).getParent();
          ((Geometry)v3.get(j)).getParent().detachChild((Spatial)v3.get(j));
        }

        // Because root carries over between elements, this skip happens only when no geometry has
        // been detached in this element or in any earlier one.
        if (root == null) {
          continue;
        }
        // rightNode pivots about acceleration through axis and axis2 and holds the pointsC
        // geometries. It sits inside rootNode's translate node, so it turns along with rootNode as
        // well as on its own.
        hmg.rightNode = new Node();
        hmg.rightNode.getLocalRotation().fromAngles(0.0F, 0.0F, 0.0F);
        Node axis = new Node();
        axis.setLocalTranslation(
          hmg.acceleration.getX(), hmg.acceleration.getY(), hmg.acceleration.getZ());

        Node axis2 = new Node();
        axis2.setLocalTranslation(
          -hmg.acceleration.getX(), -hmg.acceleration.getY(), -hmg.acceleration.getZ());

        for (int j = 0; j < v3.size(); j++) {
          axis2.attachChild((Spatial)v3.get(j));
        }
        hmg.rightNode.attachChild(axis2);
        axis.attachChild(hmg.rightNode);

        // rootNode pivots about velocity2 and carries the pointsA geometries plus the whole
        // rightNode chain.
        hmg.rootNode = new Node();
        hmg.rootNode.getLocalRotation().fromAngles(0.0F, 0.0F, 0.0F);
        rotate = new Node();
        rotate.setLocalTranslation(
          hmg.velocity2.getX(), hmg.velocity2.getY(), hmg.velocity2.getZ());

        translate = new Node();
        translate.setLocalTranslation(
          -hmg.velocity2.getX(), -hmg.velocity2.getY(), -hmg.velocity2.getZ());

        for (int j = 0; j < v1.size(); j++) {
          translate.attachChild((Spatial)v1.get(j));
        }
        translate.attachChild(axis);
        hmg.rootNode.attachChild(translate);
        rotate.attachChild(hmg.rootNode);
        root.attachChild(rotate);

        // leftNode also pivots about velocity2 but hangs directly under root beside rootNode, so
        // rotating rootNode leaves the pointsB geometries unmoved.
        hmg.leftNode = new Node();
        hmg.leftNode.getLocalRotation().fromAngles(0.0F, 0.0F, 0.0F);
        Node axis3 = new Node();
        axis3.setLocalTranslation(
          hmg.velocity2.getX(), hmg.velocity2.getY(), hmg.velocity2.getZ());

        Node axis4 = new Node();
        axis4.setLocalTranslation(
          -hmg.velocity2.getX(), -hmg.velocity2.getY(), -hmg.velocity2.getZ());

        for (int j = 0; j < v2.size(); j++) {
          axis4.attachChild((Spatial)v2.get(j));
        }
        hmg.leftNode.attachChild(axis4);
        axis3.attachChild(hmg.leftNode);
        root.attachChild(axis3);

        sequencer.addAnimation(hmg);

        // A paused element adds the names from all three point groups to hiddenParts.
        if (hmg.paused) {
          for (int j = 0; j < hmg.pointsA.size(); j++) {
            hiddenParts.add((String)hmg.pointsA.get(j));
          }
          for (int j = 0; j < hmg.pointsB.size(); j++) {
            hiddenParts.add((String)hmg.pointsB.get(j));
          }
          for (int j = 0; j < hmg.pointsC.size(); j++) {
            hiddenParts.add((String)hmg.pointsC.get(j));
          }
        }
      }

    }

    // Returned even when every element was skipped, so a non-null sequencer may hold no
    // animations.
    return sequencer;
  }
}
