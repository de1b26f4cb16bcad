/*
 * Builds the simulator's wing surfaces, fuselage surfaces, ground effect, drag tables, power
 * trains, control lag filters and flight-mode settings from a parsed XML configuration. Each
 * public factory fetches one node tree by name and reads string values from its entries map
 * through the small static readers at the top. The readers turn degrees into radians, revolutions
 * per minute into radians per second and percentages into fractions. A missing or unreadable tag
 * is logged to ConsoleLog and replaced by a default. A type string then picks the constructor, and
 * an unknown type is logged and yields null. The class holds no fields, so the factories can be
 * called in any order.
 */
package net.ZaldeVel.config;

import com.jme3.math.FastMath;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.flightmode.AerodynamicModel;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.rotor.GroundEffect;
import net.ZaldeVel.aero.wing.WingSurface;
import net.ZaldeVel.aero.wing.RotationalDamping;
import net.ZaldeVel.aero.wing.SymmetricPendulumProfile;
import net.ZaldeVel.aero.wing.StandardProfile;
import net.ZaldeVel.aero.wing.BladeResponse;
import net.ZaldeVel.aero.wing.RateLimitedControl;
import net.ZaldeVel.aero.wing.CurveSet;
import net.ZaldeVel.aero.wing.RotorModel;
import net.ZaldeVel.aero.wing.FlapType;
import net.ZaldeVel.aero.wing.BrushTyre;
import net.ZaldeVel.aero.wing.LinearTyre;
import net.ZaldeVel.aero.wing.TyreModel;
import net.ZaldeVel.aero.wing.EngineType;
import net.ZaldeVel.aero.wing.ForceModel;
import net.ZaldeVel.aero.wing.ActuatorLag;
import net.ZaldeVel.aero.wing.SmoothedInput;
import net.ZaldeVel.aero.wing.StallWingA;
import net.ZaldeVel.aero.wing.Propeller;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Vector3f;

/**
 * Holds only static methods. Node entries come as a raw HashMap and wing lists as a raw Vector,
 * which is why unchecked warnings are suppressed, and every entry value is cast to String before
 * it is parsed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AircraftBuilder {
	
	// Reads a comma-separated list for tag name, or parses defaultValue when the tag is absent.
	// Each token is trimmed, so "1, 2.5,3" yields [1.0, 2.5, 3.0], and a value made only of commas
	// yields a zero-length array. A token that is not a number throws NumberFormatException to the
	// caller, unlike the single-value readers below, which log it and carry on.
	public static float[] getFloatArray(HashMap wingNode, String name, String defaultValue) {
		int n;
		Vector list = new Vector();
		float values[];
		String tag;

		if ((tag = (String)wingNode.get(name)) == null)
			tag = defaultValue;

		StringTokenizer st = new StringTokenizer(tag, ",");
		while (st.hasMoreTokens())
			list.add(Float.valueOf(Float.parseFloat(st.nextToken().trim() )));
		// The count is unknown until tokenizing ends, so the boxed values are gathered in the
		// Vector first and the array is sized from it afterwards.
		values = new float[n = list.size()];
		for (int i=0; i<n; i++)
			values[i] = ((Float)list.elementAt(i)).floatValue();
		return values;
	}
	
	// Tokenizes like getFloatArray but works on a raw string and can fill a caller's array. A
	// non-null value must have at least as many slots as there are tokens, or an
	// ArrayIndexOutOfBoundsException follows. Slots past the token count keep their old contents,
	// and the same array is returned.
	public static float[] parseFloatArray(String list, float value[]) {
		Vector vec = new Vector();

		StringTokenizer st = new StringTokenizer(list, ",");
		while (st.hasMoreTokens())
			vec.add(Float.valueOf(Float.parseFloat(st.nextToken().trim() )));
		int n = vec.size();
		// With no target array, one is allocated with exactly one slot per token.
		if(value == null)
			value = new float[n];
		for (int i=0; i<n; i++)
			value[i] = ((Float)vec.elementAt(i)).floatValue();
		return value;
	}

	// Reads a three-component vector for tag str. A missing tag is logged and becomes (0,0,0). A
	// tag with any other number of values is logged and gives null, and a non-numeric token throws
	// from parseFloatArray.
	private static Vector3f getVector3f(HashMap wingNode, String str) {
		String s;
		float array[] = null;
		
		if ((s = (String)wingNode.get(str)) == null) {
			ConsoleLog.getInstance().addLine("Tag not found: " + str);
			array = new float[]{0.0f, 0.0f, 0.0f};
		} else {
			array = parseFloatArray(s, null);
		}
			
		// The zero fallback also passes through this check, and it always has length 3. So "1,2"
		// gives null, while an absent tag still gives a usable zero vector.
		if (array.length != 3) {
			ConsoleLog.getInstance().addLine("Tag " +  str + ": 3 values expected");
			return null;
		}

		return new Vector3f(array[0], array[1], array[2]);
	}
	
	private static String getStringOr(HashMap wingNode, String str, String def) {
		String s;

		if ((s = (String)wingNode.get(str)) == null)
			s = def;

		return s;
	}

	// Returns false when the tag is missing. Otherwise "true" or "1", in any letter case, give
	// true, and any other text gives false.
	private static boolean getBooleanOr(HashMap wingNode, String str, boolean def) {
		String s;

		if ((s = (String) wingNode.get(str)) == null)
			return false;

		return (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("1")) ? true : false;

	}
	
	// Reader for required tags: both a missing tag and an unparsable string are logged and give 0.
	// Callers therefore build components with zero values rather than failing.
	private static float getFloat(HashMap wingNode, String str) {
		float value = 0;
		String s;

		if ((s = (String)wingNode.get(str)) == null) {
			ConsoleLog.getInstance().addLine("Tag not found: " + str);
			return 0;
		}

		try {
			value = Float.parseFloat(s);
		} catch (java.lang.NumberFormatException e) {
			ConsoleLog.getInstance().addLine("Can't parse string " + s +
											 " for tag " + str);
		}
		
		return value;
	}
	
	// Returns def when the tag is missing or does not parse as an integer. Only the parse failure
	// is logged, so "2.0" logs a message and yields def.
	private static int getIntOr(HashMap wingNode, String str, int def) {
		int value = def;
		String s;

		if ((s = (String)wingNode.get(str)) == null)
			return value;

		try {
			value = Integer.parseInt(s);
		} catch (java.lang.NumberFormatException e) {
			ConsoleLog.getInstance().addLine("Can't parse string " + s +
											 " for tag " + str);
		}
		
		return value;
	}
	
	// Optional-tag counterpart of getFloat. A missing tag returns def silently, and text such as
	// "abc" is logged with a note that def is used.
	public static float getFloatOr(HashMap wingNode, String str, float def) {
		float value = def;
		String s;
		
		if ((s = (String)wingNode.get(str)) == null)
			return value;
		
		try {
			value = Float.parseFloat(s);
		} catch (java.lang.NumberFormatException e) {
			ConsoleLog.getInstance().addLine("Can't parse string " + s +
											 " for tag " + str +
											 ". Using default value.");
		}
		return value;
	}

	// Builds a BladeResponse from the profile tags of one node. Flap travel and the additional
	// flap drag are read here. Required coefficients go through getFloat, so a missing one logs
	// and becomes 0.
	private static ForceModel createAirbrakeProfile(MapPair profileNode) {
		ForceModel profile;

		HashMap wingNode = profileNode.entries;
		// Both spellings are accepted. "ClMax" wins when present; otherwise "CLMax" is read, and
		// if neither exists the log names "CLMax".
		float clMax = wingNode.containsKey("ClMax") ? getFloat(wingNode, "ClMax") :
			getFloat(wingNode, "CLMax");
		// Angles in the file are in degrees; 12 becomes 12·π/180 ≈ 0.2094 rad.
		float isoClamax= wingNode.containsKey("AngleClMax") ? getFloat(wingNode, "AngleClMax")*((float)Math.PI/180.0f) :
			getFloat(wingNode, "AngleCLMax")*((float)Math.PI/180.0f);
		float aflaps = getFloat(wingNode, "FlapsMaxAngle")*((float)Math.PI/180.0f);
		float ap = getFloatOr(wingNode, "AngleDuringFullLift", 0.0f) *
			((float)Math.PI/180.0f);
		float clp = getFloatOr(wingNode, "DeltaClDuringFullLift", 0.0f);
		float ast = getFloatOr(wingNode, "AngleAfterStall", 5.0f) *
			((float)Math.PI/180.0f);
		float clast = getFloatOr(wingNode, "FactorLiftAfterStall", 0.1f);
		float areynolds = getFloatOr(wingNode, "ReynoldsAngle", 2.0f) *
			((float)Math.PI/180.0f);
		float reynolds = getFloatOr(wingNode, "ReferenceReynoldsNumber",
									300000.0f);
		float leakage= getFloatOr(wingNode, "FactorBackwardsLift", 0.3f);
		float cd0 = wingNode.containsKey("Cd0") ? getFloat(wingNode, "Cd0") : getFloat(wingNode, "CD0");
		float cdMax = wingNode.containsKey("CdMax") ? getFloat(wingNode, "CdMax") : getFloat(wingNode, "CDMax");
		// Only the second spelling has a default: with neither tag present the angle is 45°, or
		// about 0.7854 rad. With only "Cd50Angle" present, that tag is required-style and gives 0
		// if it is unparsable.
		float cd50Angle = wingNode.containsKey("Cd50Angle") ? getFloat(wingNode, "Cd50Angle") * ((float)Math.PI/180.0f) :
			getFloatOr(wingNode, "CD50Angle", 45.0f) * ((float)Math.PI/180.0f);
		float cdreynolds = wingNode.containsKey("AdditionalReynoldsInfluenceCd") ? getFloatOr(wingNode, "AdditionalReynoldsInfluenceCd", 0.0f) :
			getFloatOr(wingNode, "AdditionalReynoldsInfluenceCD", 0.0f);
		float cmf = wingNode.containsKey("FactorCm") ? getFloatOr(wingNode, "FactorCm", 0.0f) : getFloatOr(wingNode, "FactorCM", 0.0f);
		// The file gives a percentage, so 100 becomes 1.0 and 80 becomes 0.8.
		float symmetry = 0.01f*getFloatOr(wingNode, "SymmetryPercentage", 100.0f);
		float additionalFlapCD = getFloatOr(wingNode, "AdditionalFlapCD", 0.0f);
		// The arguments are positional, so their order must match the BladeResponse constructor
		// exactly; cd50Angle comes last, after the flap drag term.
		profile = new BladeResponse(aflaps, clMax, isoClamax, ap, clp, ast,
			clast,
			areynolds, reynolds, leakage,
			cd0, cdMax,
			cdreynolds, cmf,
			symmetry, additionalFlapCD, cd50Angle);

		return profile;
	}

	// Builds a StandardProfile. Beyond the airbrake set it reads a second maximum lift coefficient
	// and angle for the flapped state, plus AdditionalFlapInfluenceCD; it has no
	// additional-flap-CD term of the airbrake kind.
	private static ForceModel createStandardProfile(MapPair profileNode) {
		ForceModel profile;

		HashMap wingNode = profileNode.entries;
		float clMax = wingNode.containsKey("ClMax") ? getFloat(wingNode, "ClMax") :
			getFloat(wingNode, "CLMax");
		float isoClamax= wingNode.containsKey("AngleClMax") ? getFloat(wingNode, "AngleClMax")*((float)Math.PI/180.0f) :
			getFloat(wingNode, "AngleCLMax")*((float)Math.PI/180.0f);
		// The flapped-state values are required: with neither spelling present they log and become
		// 0.
		float clMaxPi = wingNode.containsKey("FlapsClMax") ? getFloat(wingNode, "FlapsClMax") :
			getFloat(wingNode, "FlapsCLMax");
		float isoClamaxPi = wingNode.containsKey("FlapsAngleClMax") ? getFloat(wingNode, "FlapsAngleClMax") * ((float)Math.PI/180.0f) :
			getFloat(wingNode, "FlapsAngleCLMax") * ((float)Math.PI/180.0f);
		float aflaps = getFloat(wingNode, "FlapsMaxAngle")*((float)Math.PI/180.0f);
		float ap = getFloatOr(wingNode, "AngleDuringFullLift", 0.0f) *
			((float)Math.PI/180.0f);
		float clp = getFloatOr(wingNode, "DeltaClDuringFullLift", 0.0f);
		float ast = getFloatOr(wingNode, "AngleAfterStall", 5.0f) *
			((float)Math.PI/180.0f);
		float clast = getFloatOr(wingNode, "FactorLiftAfterStall", 0.1f);
		float areynolds = getFloatOr(wingNode, "ReynoldsAngle", 2.0f) *
			((float)Math.PI/180.0f);
		float reynolds = getFloatOr(wingNode, "ReferenceReynoldsNumber",
									300000.0f);
		float leakage= getFloatOr(wingNode, "FactorBackwardsLift", 0.3f);
		float cd0 = wingNode.containsKey("Cd0") ? getFloat(wingNode, "Cd0") : getFloat(wingNode, "CD0");
		float cdMax = wingNode.containsKey("CdMax") ? getFloat(wingNode, "CdMax") : getFloat(wingNode, "CDMax");
		float cd50Angle = wingNode.containsKey("Cd50Angle") ? getFloat(wingNode, "Cd50Angle") * ((float)Math.PI/180.0f) :
			getFloatOr(wingNode, "CD50Angle", 45.0f) * ((float)Math.PI/180.0f);
		float cdreynolds = wingNode.containsKey("AdditionalReynoldsInfluenceCd") ? getFloatOr(wingNode, "AdditionalReynoldsInfluenceCd", 0.0f) :
			getFloatOr(wingNode, "AdditionalReynoldsInfluenceCD", 0.0f);
		float cdflaps = getFloatOr(wingNode, "AdditionalFlapInfluenceCD", 0.0f);
		float cmf = wingNode.containsKey("FactorCm") ? getFloatOr(wingNode, "FactorCm", 0.0f) : getFloatOr(wingNode, "FactorCM", 0.0f);
		float symmetry = 0.01f*getFloatOr(wingNode, "SymmetryPercentage", 100.0f);

		// The flap drag value cdflaps sits between cdreynolds and cmf here, a different slot from
		// the one the airbrake builder uses.
		profile = new StandardProfile(aflaps, clMax, isoClamax, clMaxPi,
			isoClamaxPi, ap, clp, ast,
			clast,
			areynolds, reynolds, leakage,
			cd0, cdMax,
			cdreynolds, cdflaps, cmf,
			symmetry, cd50Angle);

		return profile;
	}

	// Same tag set as the airbrake builder minus the flap tags. It reuses BladeResponse with fixed
	// flap inputs, so Pendulum and NewPendulum nodes produce identical objects.
	private static ForceModel createPendulumProfile(MapPair profileNode) {
		ForceModel profile;

		HashMap wingNode = profileNode.entries;
		float clMax = wingNode.containsKey("ClMax") ? getFloat(wingNode, "ClMax") :
			getFloat(wingNode, "CLMax");
		float isoClamax= wingNode.containsKey("AngleClMax") ? getFloat(wingNode, "AngleClMax")*((float)Math.PI/180.0f) :
			getFloat(wingNode, "AngleCLMax")*((float)Math.PI/180.0f);
		float ap = getFloatOr(wingNode, "AngleDuringFullLift", 0.0f) *
			((float)Math.PI/180.0f);
		float clp = getFloatOr(wingNode, "DeltaClDuringFullLift", 0.0f);
		float ast = getFloatOr(wingNode, "AngleAfterStall", 5.0f) *
			((float)Math.PI/180.0f);
		float clast = getFloatOr(wingNode, "FactorLiftAfterStall", 0.1f);
		float areynolds = getFloatOr(wingNode, "ReynoldsAngle", 2.0f) *
			((float)Math.PI/180.0f);
		float reynolds = getFloatOr(wingNode, "ReferenceReynoldsNumber",
									300000.0f);
		float leakage= getFloatOr(wingNode, "FactorBackwardsLift", 0.3f);
		float cd0 = wingNode.containsKey("Cd0") ? getFloat(wingNode, "Cd0") : getFloat(wingNode, "CD0");
		float cdMax = wingNode.containsKey("CdMax") ? getFloat(wingNode, "CdMax") : getFloat(wingNode, "CDMax");
		float cd50Angle = wingNode.containsKey("Cd50Angle") ? getFloat(wingNode, "Cd50Angle") * ((float)Math.PI/180.0f) :
			getFloatOr(wingNode, "CD50Angle", 45.0f) * ((float)Math.PI/180.0f);
		float cdreynolds = wingNode.containsKey("AdditionalReynoldsInfluenceCd") ? getFloatOr(wingNode, "AdditionalReynoldsInfluenceCd", 0.0f) :
			getFloatOr(wingNode, "AdditionalReynoldsInfluenceCD", 0.0f);
		float cmf = wingNode.containsKey("FactorCm") ? getFloatOr(wingNode, "FactorCm", 0.0f) : getFloatOr(wingNode, "FactorCM", 0.0f);
		float symmetry = 0.01f*getFloatOr(wingNode, "SymmetryPercentage", 100.0f);

		// 1.0f fills the flap-angle slot and 0.0f fills the additional flap drag slot, in place of
		// FlapsMaxAngle and AdditionalFlapCD.
		profile = new BladeResponse(1.0f, clMax, isoClamax,
			ap, clp, ast,
			clast,
			areynolds, reynolds, leakage,
			cd0, cdMax,
			cdreynolds, cmf,
			symmetry, 0.0f, cd50Angle);

		return profile;
	}

	// Builds a SymmetricPendulumProfile. Each tag is read under one spelling only, and every tag
	// except FactorCm is required, so a missing one logs and becomes 0.
	private static ForceModel createSymmetricPendulumProfile(MapPair profileNode) {
		ForceModel profile;

		HashMap wingNode = profileNode.entries;
		float clMax = getFloat(wingNode, "ClMax");
		float isoClamax= getFloat(wingNode, "AngleClMax")*((float)Math.PI/180.0f);
		// Unlike the angles, this percentage is passed on as read, without the 0.01 scaling.
		float sharpness = getFloat(wingNode, "ClMaxSharpnessPercent");
		float clMax2 = getFloat(wingNode, "SecondPointCl");
		float isoClamax2 = getFloat(wingNode, "SecondPointAngleCl")*((float)Math.PI/180.0f);
		float cd0 = getFloat(wingNode, "Cd0");
		float cdMax = getFloat(wingNode, "CdMax");
		float cdMax2 = getFloat(wingNode, "CdMaxLift");
		float cm = getFloatOr(wingNode, "FactorCm", 0.0f);

		profile = new SymmetricPendulumProfile(clMax, isoClamax,
											   sharpness, clMax2, isoClamax2,
											   cd0, cdMax, cdMax2, cm);

		return profile;
	}

	// Reads the geometry and propeller-interaction tags of a "Rectangular" wing node and builds a
	// WingSurface that uses the given profile. The node, scale and profile are passed straight
	// through.
	private static RotorModel createRectangularWing(MapPair wingNode, ForceModel profile,
												   VehicleBase node, float scale) {
		float ie, A, c, a1, propx;
		Vector3f p0 = getVector3f(wingNode.entries, "Position");
		A = getFloat(wingNode.entries, "WingSpan");
		ie = getFloatOr(wingNode.entries, "InnerWingSpan", 0.0f);
		c = getFloat(wingNode.entries, "ChordLength");
		a1 = getFloatOr(wingNode.entries, "IncidenceAngle", 0.0f) * ((float)Math.PI/180.0f);
		float a2 = getFloatOr(wingNode.entries, "DihedralAngle", 0.0f) * ((float)Math.PI/180.0f);

		// The backward reaction defaults to the forward raw percentage before both are scaled, so
		// a forward value of 40 with no backward tag gives 0.4 for both.
		float propInfluence = getFloat(wingNode.entries, "PropellerReactionPercentage");
		float propInfluenceBackwards = getFloatOr(wingNode.entries, "PropellerReactionPercentageBackward", propInfluence);
		float propRotationInfluence = getFloatOr(wingNode.entries, "PropellerReactionRotationDampingPercentage", 0);
		propx = 0.01f*propInfluence;
		float propxb = 0.01f*propInfluenceBackwards;
		float propr = 0.01f*propRotationInfluence;
		// This value is passed on as read, without the 0.01 factor applied to the other reaction
		// percentages.
		float propZeroSpeed = getFloatOr(wingNode.entries, "PropellerReactionPercentageZeroSpeed", 0);
		float propSwirlPercentage = getFloat(wingNode.entries, "PropellerSwirlReactionPercentage") * 0.01f;
		float inducedDragFac = getFloatOr(wingNode.entries, "FactorInducedDrag", 1);
		float ai = getFloat(wingNode.entries, "MaxFlapAngle")*((float)Math.PI/180.0f);
		float u = getFloat(wingNode.entries, "FactorPropellerReductionSpin");
		float elevonAngle = getFloatOr(wingNode.entries, "MaxElevonAngle", 0.0f)*((float)Math.PI/180.0f);
		// A zero or negative MaxElevonAngle falls back to MaxRudderAngle, so a wing can set either
		// tag; if both are absent the angle is 0.
		if(elevonAngle <= 0)
			elevonAngle = getFloatOr(wingNode.entries, "MaxRudderAngle", 0.0f)*((float)Math.PI/180.0f);
		float reynoldsAngle = getFloatOr(wingNode.entries, "ReynoldsPercentageAngle", 0) * 0.01f;
		float reynoldsL = getFloatOr(wingNode.entries, "ReynoldsPercentageLift", 0) * 0.01f;
		float mwInf = getFloatOr(wingNode.entries, "InfluenceMainWingPercentage", 0.0f) * 0.01f;
		float mwFreq = getFloatOr(wingNode.entries, "InducedFlowMainWingZeroFreq", 0.0f);
		float mwTime = getFloatOr(wingNode.entries, "TimeConstantInfluenceMainWing", 0.0f);
		// A negative percentage is clamped to 0 and logged. The backward factor propxb is not
		// clamped.
		if(propx < 0) {
			propx = 0;
			ConsoleLog.getInstance().addLine("PropellerReactionPercentage should be greater or equal 0");
		}

		// With no tag, the default "0" yields a one-element array [0]. The loop converts the array
		// in place from degrees to radians, so "10,20" becomes about [0.1745, 0.3491].
		float angles[] = getFloatArray(wingNode.entries, "LandingFlapAngle", "0");
		for (int i=0; i < angles.length; i++)
			angles[i] *= (float)Math.PI/180.0f;

		float airbrakeFac = getFloatOr(wingNode.entries, "AirbrakeAngle", 0.0f)*((float)Math.PI/180.0f);
		float knifeEdgeFactor = getFloatOr(wingNode.entries, "KnifeEdgeFactor", 0.0f);
		// The arguments are positional and must follow the WingSurface constructor order. The
		// fixed 0.001f sits between propr and reynoldsAngle.
		return new WingSurface(node,
							   profile, p0, ie, A, c, a1, a2, inducedDragFac, scale,
							   propx, propxb, propZeroSpeed,
							   propr, 0.001f, reynoldsAngle, reynoldsL,
							   ai, u, angles, elevonAngle, airbrakeFac, mwInf, mwTime, propSwirlPercentage, mwFreq, knifeEdgeFactor);
	}

	// Builds one RotorModel for each "Wing" node tree, choosing the profile builder from
	// ProfileType and the geometry from WingType. It then orders the result by getCenterX. Any
	// unknown type logs and returns null for the whole array, discarding wings already built.
	public static RotorModel[] createRotors(XmlConfig2 config, Helicopter node, float scale) {
		int n;
		RotorModel rotors[];

		Vector nodes = config.getNodeTrees("Wing");
		rotors = new RotorModel[n = nodes.size()];
		for (int i=0; i<nodes.size(); i++) {
			MapPair wingNode = (MapPair)nodes.get(i);
			String typeName;

			ForceModel profile;
			typeName = (String)wingNode.entries.get("ProfileType");
			// Name pairs map to the same builder: Pendulum/NewPendulum, NewSymmetric/Standard and
			// Airbrake/NewAirbrake.
			switch(typeName) {
			case "Pendulum":
				profile = createPendulumProfile(wingNode);
				break;
			case "NewSymmetric":
			case "Standard":
				profile = createStandardProfile(wingNode);
				break;
			case "NewPendulum":
				profile = createPendulumProfile(wingNode);
				break;
			case "SymmetricPendulum":
				profile = createSymmetricPendulumProfile(wingNode);
				break;
			case "NewAirbrake":
				profile = createAirbrakeProfile(wingNode);
				break;
			case "Airbrake":
				profile = createAirbrakeProfile(wingNode);
				break;
			default:
				ConsoleLog.getInstance().addLine("Profile type unknown: " + typeName);
				return null;
			}

			typeName = (String)wingNode.entries.get("WingType");
			// Only "Rectangular" geometry exists. Each pass either fills rotors[i] or returns, so
			// every slot is non-null by the time the sort below runs.
			switch(typeName) {
			case "Rectangular":
				rotors[i] = createRectangularWing(wingNode, profile, node, scale);
				break;
			default:
				ConsoleLog.getInstance().addLine("Wing type unknown: " + typeName);
				return null;
			}
		}

		// order the wings by their x position, front (largest x) first
		for(int i=0; i<rotors.length-1; i++) {
			for(int j=i+1; j<rotors.length; j++) {
				// Pass i compares slot i with each later slot and swaps when the later one lies
				// further forward, so after pass i the slot holds the largest remaining center.
				// Centers 0.1, 0.5 and -0.2 end as 0.5, 0.1, -0.2, and equal centers are not
				// swapped.
				if(rotors[i].getCenterX() < rotors[j].getCenterX()) {
					RotorModel prox = rotors[i];
					rotors[i] = rotors[j];
					rotors[j] = prox;
				}
			}
		}


		return rotors;
	}

	// Builds a single surface from the "HorizontalStabilizer" node using the same profile dispatch
	// and Rectangular geometry as createRotors. A node without ProfileType gives null before any
	// profile is built.
	public static RotorModel createMainRotor(XmlConfig2 config, Helicopter node, float scale) {
		MapPair wingNode = config.getNodeTree("HorizontalStabilizer");
		String typeName = (String)wingNode.entries.get("ProfileType");

		if(typeName == null)
			return null;

		ForceModel profile;

		switch(typeName) {
		case "Pendulum":
			profile = createPendulumProfile(wingNode);
			break;
		case "NewSymmetric":
		case "Standard":
			profile = createStandardProfile(wingNode);
			break;
		case "NewPendulum":
			profile = createPendulumProfile(wingNode);
			break;
		case "SymmetricPendulum":
			profile = createSymmetricPendulumProfile(wingNode);
			break;
		case "NewAirbrake":
			profile = createAirbrakeProfile(wingNode);
			break;
		case "Airbrake":
			profile = createAirbrakeProfile(wingNode);
			break;
		default:
			ConsoleLog.getInstance().addLine("Profile type unknown: " + typeName);
			return null;
		}

		typeName = (String)wingNode.entries.get("WingType");
		switch(typeName) {
		case "Rectangular":
			return createRectangularWing(wingNode, profile, node, scale);
		default:
			ConsoleLog.getInstance().addLine("WingType type unknown: " + typeName);
			return null;
		}
	}

	// Builds a single SurfaceHalf from the "VerticalStabilizer" node. An empty entries map means
	// the node is absent, and the method then returns null.
	public static RotorModel createTailRotor(XmlConfig2 config, Helicopter node, float scale) {
		MapPair wingNode = config.getNodeTree("VerticalStabilizer");
		if(wingNode.entries.size() == 0)
			return null;

		String typeName = (String)wingNode.entries.get("ProfileType");

		ForceModel profile;

		switch(typeName) {
		case "Pendulum":
			profile = createPendulumProfile(wingNode);
			break;
		case "NewSymmetric":
		case "Standard":
			profile = createStandardProfile(wingNode);
			break;
		case "NewPendulum":
			profile = createPendulumProfile(wingNode);
			break;
		case "SymmetricPendulum":
			profile = createSymmetricPendulumProfile(wingNode);
			break;
		case "NewAirbrake":
			profile = createAirbrakeProfile(wingNode);
			break;
		case "Airbrake":
			profile = createAirbrakeProfile(wingNode);
			break;
		default:
			ConsoleLog.getInstance().addLine("Profile type unknown: " + typeName);
			return null;
		}

		HashMap wingNodeMap = wingNode.entries;
		Vector3f p0 = getVector3f(wingNode.entries, "Position");
		// The surface is described by its area. Further down, FastMath.sqrt of it is passed as the
		// length, so an Area of 0.04 gives a length of 0.2, with aspect value 1.0.
		float s = getFloat(wingNodeMap, "Area");
		float propInfluence = getFloat(wingNodeMap, "PropellerReactionPercentage");
		float propInfluenceBackwards = getFloatOr(wingNodeMap, "PropellerReactionPercentageBackward", propInfluence);
		float propRotationInfluence = getFloatOr(wingNodeMap, "PropellerReactionRotationDampingPercentage", 0);
		float propx = 0.01f*propInfluence;
		float propxb = 0.01f*propInfluenceBackwards;
		float propr = 0.01f*propRotationInfluence;
		float propZeroSpeed = getFloatOr(wingNodeMap, "PropellerReactionPercentageZeroSpeed", 0);
		// FactorInducedDrag defaults to 0 here, while createRectangularWing defaults it to 1.
		float inducedDragFac = getFloatOr(wingNodeMap, "FactorInducedDrag", 0);
		float ai = getFloat(wingNodeMap, "MaxFlapAngle")*((float)Math.PI/180.0f);
		float u = getFloatOr(wingNodeMap, "FactorPropellerReductionSpin", 0);
		float reynoldsAngle = getFloatOr(wingNodeMap, "ReynoldsPercentageAngle", 0) * 0.01f;
		float reynoldsL = getFloatOr(wingNodeMap, "ReynoldsPercentageLift", 0) * 0.01f;
		float propSwirlPercentage = getFloatOr(wingNodeMap, "PropellerSwirlReactionPercentage", 0) * 0.01f;
    	float knifeEdgeFactor = getFloatOr(wingNode.entries, "KnifeEdgeFactor", 0.0f);

    	// The first axis is x and the second is y. A single zero flap angle and FlapType.FLAP are
    	// fixed, and MaxFlapAngle feeds the flap travel.
    	return new net.ZaldeVel.aero.wing.SurfaceHalf(node,
												   p0, profile, new Vector3f(1.0f, 0.0f, 0.0f),
												   new Vector3f(0.0f, 1.0f, 0.0f),
												   s, FastMath.sqrt(s),  1.0f, inducedDragFac, scale,
												   propx, propxb, propZeroSpeed, propr,
												   0.001f, reynoldsAngle, reynoldsL, ai, u, new float[]{0.0f}, FlapType.FLAP, 0.0f, 0.0f, propSwirlPercentage, knifeEdgeFactor);
	}

	// Builds the vertical fuselage surface from the "Fuselage" node, or returns null when that
	// node has no entries.
	public static RotorModel createSecondRotor(XmlConfig2 config, VehicleBase node, float scale) {
		MapPair wingNode = config.getNodeTree("Fuselage");
		if(wingNode.entries.size() == 0)
			return null;
		return createFuselage(wingNode, node, scale, false);
	}

	// Same as createSecondRotor (fuselage) for the "HorizontalFuselage" node, which is built in the horizontal
	// plane.
	public static RotorModel loadHorizontalFuselage(XmlConfig2 config, VehicleBase node, float scale) {
		MapPair wingNode = config.getNodeTree("HorizontalFuselage");
		if(wingNode.entries.size() == 0)
			return null;

		return createFuselage(wingNode, node, scale, true);
	}

	// Shared by both fuselage loaders. Only the pendulum-family profile types are accepted, so a
	// fuselage node with Standard or Airbrake logs "Profile type unknown" and yields null.
	private static RotorModel createFuselage(MapPair wingNode,
											 VehicleBase node,
											 float scale, boolean horizontal) {
		String typeName = (String)wingNode.entries.get("ProfileType");

		ForceModel profile;

		switch(typeName) {
		case "Pendulum":
			profile = createPendulumProfile(wingNode);
			break;
		case "NewPendulum":
			profile = createPendulumProfile(wingNode);
			break;
		case "SymmetricPendulum":
			profile = createSymmetricPendulumProfile(wingNode);
			break;
		default:
			ConsoleLog.getInstance().addLine("Profile type unknown: " + typeName);
			return null;
		}

		Vector3f p0 = getVector3f(wingNode.entries, "Position");
		// Length and Height give the area l·h, the length l and the ratio h/l; for 1.2 and 0.2
		// these are 0.24, 1.2 and about 0.1667. A Length of 0, which is also what a missing tag
		// gives, makes the float ratio infinite or NaN.
		float l = getFloat(wingNode.entries, "Length");
		float h = getFloat(wingNode.entries, "Height");
		float inducedDragFac = getFloatOr(wingNode.entries, "FactorInducedDrag", 0);
		float propInfluence = getFloat(wingNode.entries, "PropellerReactionPercentage");
		float propInfluenceBackwards = getFloatOr(wingNode.entries, "PropellerReactionPercentageBackward", propInfluence);
		float propRotationInfluence = getFloatOr(wingNode.entries, "PropellerReactionRotationDampingPercentage", 0);
		float propx = 0.01f*propInfluence;
		float propxb = 0.01f*propInfluenceBackwards;
		float propr = 0.01f*propRotationInfluence;
		float propZeroSpeed = getFloatOr(wingNode.entries, "PropellerReactionPercentageZeroSpeed", 0);
		float reynoldsAngle = getFloatOr(wingNode.entries, "ReynoldsPercentageAngle", 0) * 0.01f;
		float reynoldsL = getFloatOr(wingNode.entries, "ReynoldsPercentageLift", 0) * 0.01f;
	   	// The two branches differ only in the second axis: (0,0,1) for the horizontal body and
	   	// (0,1,0) for the vertical one. Flap, elevon, swirl and knife-edge inputs are all zero,
	   	// with FlapType.NONE.
	   	if(horizontal)
	   		return new net.ZaldeVel.aero.wing.SurfaceHalf(node,
												p0, profile, new Vector3f(1.0f, 0.0f, 0.0f),
												new Vector3f(0.0f, 0.0f, 1.0f),
												l * h, l, h / l, inducedDragFac, scale,
												propx, propxb, propZeroSpeed, propr,
											    0.001f, reynoldsAngle, reynoldsL,
											    0.0f, 0.0f, new float[]{0.0f},
											    FlapType.NONE, 0.0f, 0.0f, 0.0f, 0.0f);
		else
			return new net.ZaldeVel.aero.wing.SurfaceHalf(node,
												   p0, profile, new Vector3f(1.0f, 0.0f, 0.0f),
												   new Vector3f(0.0f, 1.0f, 0.0f),
												   l * h, l, h / l, inducedDragFac, scale,
												   propx, propxb, propZeroSpeed, propr,
												   0.001f, reynoldsAngle, reynoldsL,
												   0.0f, 0.0f, new float[]{0.0f},
												   FlapType.NONE, 0.0f, 0.0f, 0.0f, 0.0f);
	}

	// Reads Position, Linear and Quadratic from the "RetractableLandingGear" node and hands them
	// with airDensity to GroundEffect. The method returns null when that node has no entries.
	public static GroundEffect createGroundEffect(XmlConfig2 xmlDocument,
														  VehicleBase node,
														  float airDensity) {
		MapPair wingNode = xmlDocument.getNodeTree("RetractableLandingGear");
        if(wingNode.entries.size() == 0)
        	return null;
        Vector3f p = getVector3f(wingNode.entries, "Position");
        float linearA = getFloat(wingNode.entries, "Linear");
        float quadraticA = getFloat(wingNode.entries, "Quadratic");
		return new GroundEffect(node, airDensity, p, linearA, quadraticA);
	}

	// Builds a LinearTyre for the Nitro and Electric power-train types; the two differ only in the
	// EngineType passed in. Speeds are converted from rev/min, so 3000 becomes 3000·2π/60 ≈ 314.16
	// rad/s.
	private static TyreModel createPropeller(MapPair engineNode, net.ZaldeVel.aero.VehicleBase helicopter,
											 net.ZaldeVel.aero.wing.ControlChannel control, float scale, EngineType type) {
		Vector3f p = getVector3f(engineNode.entries, "PropellerPosition");
		Vector3f w = getVector3f(engineNode.entries, "PropellerTurnAxis");
		float d = getFloat(engineNode.entries, "PropellerDiameter");
		float maxOmega = getFloat(engineNode.entries, "RevPerMinuteAtMaxThrust")* 2.0f * (float)Math.PI/60.0f;
		float standardOmega = getFloat(engineNode.entries, "RevPerMinuteStandard")* 2.0f * (float)Math.PI/60.0f;
		float idleOmega = getFloatOr(engineNode.entries, "RevPerMinuteIdle", 0) * 2.0f * (float)Math.PI/60.0f;
		float maxForce = getFloat(engineNode.entries, "ThrustMax");
		float torqueFactor = getFloatOr(engineNode.entries, "TorqueFactor", 0);
		float direction = getFloatOr(engineNode.entries, "SenseOfRotation", 0);
		float reduction = getFloat(engineNode.entries, "FactorThrustReductionSpin");
		float windMillFactor = getFloat(engineNode.entries, "WindMillFactor");
		float expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
		float soundExpoPercent = getFloatOr(engineNode.entries, "SoundExpoPercent", 0.0f);
		boolean foldingPropeller = getBooleanOr(engineNode.entries, "FoldingPropeller", false);
		float minWindmillVelocity = getFloatOr(engineNode.entries, "MinmalWindmillVelocity", 5.0f);
		float delayTime = getFloatOr(engineNode.entries, "DelayTime", 0.0f);
		float tUp = getFloatOr(engineNode.entries, "TimeConstantUp", 0.0f);
		float tDown = getFloatOr(engineNode.entries, "TimeConstantDown", 0.0f);
		// The first size argument is the disc area from PropellerDiameter, π/4 times its square; a
		// diameter of 0.3 gives about 0.0707.
		return new LinearTyre(helicopter, (float) Math.PI*.25f*(d*d), scale,
							maxOmega, standardOmega, maxForce,
							p, w, direction, torqueFactor, reduction, 
							expoPercent, soundExpoPercent, idleOmega,
							windMillFactor, control,
							foldingPropeller, minWindmillVelocity,
							delayTime, tUp, tDown, type);
	}

	// Shared by the Jet and VectorJet types. It reads speeds, thrust and two time constants:
	// TimeConstant defaults to 1.0 and TimeConstantLowRPM to 0.3.
	private static TyreModel createJetEngine(MapPair engineNode, net.ZaldeVel.aero.VehicleBase helicopter,
											 net.ZaldeVel.aero.wing.ControlChannel control, boolean withAxis) {
		Vector3f p = getVector3f(engineNode.entries, "PropellerPosition");
		Vector3f w = getVector3f(engineNode.entries, "PropellerTurnAxis");
		float maxOmega = getFloat(engineNode.entries, "RevPerMinuteAtMaxThrust")* 2.0f * (float)Math.PI/60.0f;
		float standardOmega = getFloat(engineNode.entries, "RevPerMinuteStandard")* 2.0f * (float)Math.PI/60.0f;
		float idleOmega = getFloatOr(engineNode.entries, "RevPerMinuteIdle", 0) * 2.0f * (float)Math.PI/60.0f;
		float maxForce = getFloat(engineNode.entries, "ThrustMax");
		float expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
		float soundExpoPercent = getFloatOr(engineNode.entries, "SoundExpoPercent", 0.0f);
		float delayTime = getFloatOr(engineNode.entries, "TimeConstant", 1.0f);
		float delayTimeLow = getFloatOr(engineNode.entries, "TimeConstantLowRPM", 0.3f);
		float controlPID = getFloatOr(engineNode.entries, "ControlP", 0.3f);
		// MaxRate is read in degrees and converted below; the default 360 becomes 2π ≈ 6.283.
		float maxRate = getFloatOr(engineNode.entries, "MaxRate", 360.0f);

		// withAxis selects RateLimitedControl, which also takes ControlP twice and the converted
		// rate twice. Otherwise the plainer Control constructor is used without those values.
		if(withAxis)
			return new RateLimitedControl(helicopter,
														   helicopter.getTimeStep(),
														   maxOmega, standardOmega, maxForce,
														   p, w,  
														   expoPercent, soundExpoPercent,
														   delayTime, delayTimeLow, idleOmega,
														   control, controlPID, controlPID,
														   maxRate * ((float)Math.PI/180.0f),
														   maxRate * ((float)Math.PI/180.0f));
		else
			return new net.ZaldeVel.aero.wing.Control(helicopter,
										   helicopter.getTimeStep(),
										   maxOmega, standardOmega, maxForce,
										   p, w,  
										   expoPercent, soundExpoPercent,
										   delayTime, delayTimeLow, idleOmega,
										   control);
	}

	// Reads the "Airbrake" node's FlightPhaseValues, defaulting to "auto", into a ControlChannel
	// wrapped by ActuatorLag. There is no emptiness check, so this always returns an object.
	public static ActuatorLag createTurbine(XmlConfig2 xmlDocument) {
		MapPair airbrakeNode = xmlDocument.getNodeTree("Airbrake");

		String channelPair = getStringOr(airbrakeNode.entries, "FlightPhaseValues", "auto");
		net.ZaldeVel.aero.wing.ControlChannel control = new net.ZaldeVel.aero.wing.ControlChannel(channelPair);
		return new ActuatorLag(control);
	}

	// Same channel construction for the "FoldOutEngine" node, but it returns null when that node
	// has no entries.
	public static SmoothedInput createThrottleLever(XmlConfig2 xmlDocument) {
		MapPair foldOutEngineNode = xmlDocument.getNodeTree("FoldOutEngine");

        if(foldOutEngineNode.entries.size() == 0)
        	return null;

		String channelPair = getStringOr(foldOutEngineNode.entries, "FlightPhaseValues", "auto");
		net.ZaldeVel.aero.wing.ControlChannel control = new net.ZaldeVel.aero.wing.ControlChannel(channelPair);


        return new SmoothedInput(control);
	}

	// Builds one motor of a multi-motor "NewElectric" power train. index is appended to the
	// position and axis tag names, so index 2 reads "PropellerPosition2" and "PropellerTurnAxis2",
	// while every motor shares the remaining tags.
	public static TyreModel loadNewElectricPowerTrain(XmlConfig2 xmlDocument, VehicleBase node,
											          float scale, int index) {
		MapPair engineNode = xmlDocument.getNodeTree("PowerTrain");
        String typeName = (String)engineNode.entries.get("Type");

        if(typeName == null)
            return null;

		String channelPair = getStringOr(engineNode.entries, "FlightPhaseValues", "auto");
		net.ZaldeVel.aero.wing.ControlChannel control = new net.ZaldeVel.aero.wing.ControlChannel(channelPair);

		// Only "NewElectric" is handled here; any other Type, including ones createEngine accepts,
		// logs and gives null.
		switch(typeName) {
		case "NewElectric":
			Vector3f p = getVector3f(engineNode.entries, "PropellerPosition" + index);
			Vector3f w = getVector3f(engineNode.entries, "PropellerTurnAxis" + index);
			float d = getFloat(engineNode.entries, "PropellerDiameter");
			float maxOmega = getFloat(engineNode.entries, "RevPerMinuteAtMaxThrust")*2*(float)Math.PI/60.0f;
			float maxOverallOmega = getFloat(engineNode.entries, "RevPerMinuteMax")*2.0f*(float)Math.PI/60.0f;
			float idleOmega = getFloatOr(engineNode.entries, "RevPerMinuteIdle", 0) * 2.0f * (float)Math.PI/60.0f;
			float maxForce = getFloat(engineNode.entries, "ThrustMax");
			float torqueFactor = getFloatOr(engineNode.entries, "TorqueFactor", 0);
			float direction = getFloatOr(engineNode.entries, "SenseOfRotation", -1);
			float expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
			boolean foldingPropeller = getBooleanOr(engineNode.entries, "FoldingPropeller", false);
			float J = getFloatOr(engineNode.entries, "J", 1.0f);
			float CD0 = getFloatOr(engineNode.entries, "CD0", 0.0f);
			float CDFac = getFloatOr(engineNode.entries, "CDFac", 1.0f);
			float tau = getFloatOr(engineNode.entries, "TimeConstant", 0.1f);
			getFloatOr(engineNode.entries, "MinmalWindmillVelocity", 5.0f);
	        return new StallWingA(node, 
						d*d*0.25f*(float)Math.PI, scale, maxForce, maxOmega, maxOverallOmega, idleOmega,
						p, w, direction,
						tau, torqueFactor, J, CD0, CDFac, expoPercent, control, foldingPropeller);
		default :
			ConsoleLog.getInstance().addLine("PowerTrain type unknown: " + typeName);
			return null;
		}
	}

	// Picks the power-train class from the PowerTrain node's Type. A node without Type gives null,
	// and every branch shares one ControlChannel built from FlightPhaseValues.
	public static TyreModel createEngine(XmlConfig2 xmlDocument, Helicopter node, float scale) {
		MapPair engineNode = xmlDocument.getNodeTree("PowerTrain");
        String typeName = (String)engineNode.entries.get("Type");

        if(typeName == null)
            return null;

		String channelPair = getStringOr(engineNode.entries, "FlightPhaseValues", "auto");
		net.ZaldeVel.aero.wing.ControlChannel control = new net.ZaldeVel.aero.wing.ControlChannel(channelPair);

		switch(typeName) {
		case "NewNitro":
			// Locals declared in this first case stay in scope for the later cases of the same
			// switch, which is why those cases assign p, w, d and the others without declaring
			// them. Moving or removing these declarations breaks the later cases.
			Vector3f p = getVector3f(engineNode.entries, "PropellerPosition");
			Vector3f w = getVector3f(engineNode.entries, "PropellerTurnAxis");
			float d = getFloat(engineNode.entries, "PropellerDiameter");
			float maxOmega = getFloat(engineNode.entries, "RevPerMinuteAtMaxThrust")*2*(float)Math.PI/60.0f;
			float maxOverallOmega = getFloat(engineNode.entries, "RevPerMinuteMax")*2.0f * (float)Math.PI/60.0f;
			float idleOmega = getFloatOr(engineNode.entries, "RevPerMinuteIdle", 0) * 2.0f * (float)Math.PI/60.0f;
			float maxForce = getFloat(engineNode.entries, "ThrustMax");
			float torqueFactor = getFloatOr(engineNode.entries, "TorqueFactor", 0);
			float direction = getFloatOr(engineNode.entries, "SenseOfRotation", -1);
			float expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
			float horizEffect = getFloatOr(engineNode.entries, "HorizFac", 0.0f);
			float pSlope = getFloatOr(engineNode.entries, "P3", 1.0f);
			// P3 is clamped to the range 0 to 2, so 2.5 becomes 2 and -1 becomes 0.
			if(pSlope < 0) pSlope = 0;
			if(pSlope > 2) pSlope = 2;
			float J = getFloatOr(engineNode.entries, "J", 1.0f);
			float CD0 = getFloatOr(engineNode.entries, "CD0", 0.0f);
			float CDFac = getFloatOr(engineNode.entries, "CDFac", 1.0f);
			float tau = getFloatOr(engineNode.entries, "TimeConstant", 0.1f);
			getFloatOr(engineNode.entries, "MinmalWindmillVelocity", 5.0f);
	        return new BrushTyre(node, 
						   d*d*0.25f*(float)Math.PI, scale, maxForce, maxOmega, maxOverallOmega, idleOmega,
						   p, w, direction,
						   tau, torqueFactor, J, CD0, CDFac, pSlope, expoPercent, control, horizEffect);
		// This variant reads no RevPerMinuteIdle, and its StallWingB constructor takes no idle
		// speed.
		case "NewElectricVariablePitch":
			p = getVector3f(engineNode.entries, "PropellerPosition");
			w = getVector3f(engineNode.entries, "PropellerTurnAxis");
			d = getFloat(engineNode.entries, "PropellerDiameter");
			maxOmega = getFloat(engineNode.entries, "RevPerMinuteAtMaxThrust")*2*(float)Math.PI/60.0f;
			maxOverallOmega = getFloat(engineNode.entries, "RevPerMinuteMax")*2.0f * (float)Math.PI/60.0f;
			maxForce = getFloat(engineNode.entries, "ThrustMax");
			torqueFactor = getFloatOr(engineNode.entries, "TorqueFactor", 0);
			direction = getFloatOr(engineNode.entries, "SenseOfRotation", -1);
			expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
			boolean foldingPropeller = getBooleanOr(engineNode.entries, "FoldingPropeller", false);
			J = getFloatOr(engineNode.entries, "J", 1.0f);
			CD0 = getFloatOr(engineNode.entries, "CD0", 0.0f);
			CDFac = getFloatOr(engineNode.entries, "CDFac", 1.0f);
			tau = getFloatOr(engineNode.entries, "TimeConstant", 0.1f);
			getFloatOr(engineNode.entries, "MinmalWindmillVelocity", 5.0f);
	        return new net.ZaldeVel.aero.wing.StallWingB(node, 
						d*d*0.25f*(float)Math.PI, scale, maxForce, maxOmega, maxOverallOmega,
						p, w, direction,
						tau, torqueFactor, J, CD0, CDFac, expoPercent, control, foldingPropeller);
		case "NewElectric":
			p = getVector3f(engineNode.entries, "PropellerPosition");
			w = getVector3f(engineNode.entries, "PropellerTurnAxis");
			d = getFloat(engineNode.entries, "PropellerDiameter");
			maxOmega = getFloat(engineNode.entries, "RevPerMinuteAtMaxThrust")*2*(float)Math.PI/60.0f;
			maxOverallOmega = getFloat(engineNode.entries, "RevPerMinuteMax")*2.0f * (float)Math.PI/60.0f;
			idleOmega = getFloatOr(engineNode.entries, "RevPerMinuteIdle", 0) * 2.0f * (float)Math.PI/60.0f;
			maxForce = getFloat(engineNode.entries, "ThrustMax");
			torqueFactor = getFloatOr(engineNode.entries, "TorqueFactor", 0);
			direction = getFloatOr(engineNode.entries, "SenseOfRotation", -1);
			expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
			foldingPropeller = getBooleanOr(engineNode.entries, "FoldingPropeller", false);
			J = getFloatOr(engineNode.entries, "J", 1.0f);
			CD0 = getFloatOr(engineNode.entries, "CD0", 0.0f);
			CDFac = getFloatOr(engineNode.entries, "CDFac", 1.0f);
			tau = getFloatOr(engineNode.entries, "TimeConstant", 0.1f);
			getFloatOr(engineNode.entries, "MinmalWindmillVelocity", 5.0f);
	        return new StallWingA(node, 
						d*d*0.25f*(float)Math.PI, scale, maxForce, maxOmega, maxOverallOmega, idleOmega,
						p, w, direction,
						tau, torqueFactor, J, CD0, CDFac, expoPercent, control, foldingPropeller);
		// The older electric variant. It reads the same tag set as createPropeller but builds a
		// RotorElement marked EngineType.ELECTRIC. Here SenseOfRotation defaults to 0 rather than
		// the -1 used by the New* types.
		case "ElectricVariablePitch":
			EngineType type = EngineType.ELECTRIC;
			p = getVector3f(engineNode.entries, "PropellerPosition");
			w = getVector3f(engineNode.entries, "PropellerTurnAxis");
			d = getFloat(engineNode.entries, "PropellerDiameter");
			maxOmega = getFloat(engineNode.entries, "RevPerMinuteAtMaxThrust")* 2.0f * (float)Math.PI/60.0f;
			float standardOmega = getFloat(engineNode.entries, "RevPerMinuteStandard")* 2.0f  * (float)Math.PI/60.0f;
			idleOmega = getFloatOr(engineNode.entries, "RevPerMinuteIdle", 0) * 2.0f * (float)Math.PI/60.0f;
			maxForce = getFloat(engineNode.entries, "ThrustMax");
			torqueFactor = getFloatOr(engineNode.entries, "TorqueFactor", 0);
			direction = getFloatOr(engineNode.entries, "SenseOfRotation", 0);
			float reduction = getFloat(engineNode.entries, "FactorThrustReductionSpin");
			float windMillFactor = getFloat(engineNode.entries, "WindMillFactor");
			expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
			float soundExpoPercent = getFloatOr(engineNode.entries, "SoundExpoPercent", 0.0f);
			float minWindmillVelocity = getFloatOr(engineNode.entries, "MinmalWindmillVelocity", 5.0f);
			float delayTime = getFloatOr(engineNode.entries, "DelayTime", 0.0f);
			float tUp = getFloatOr(engineNode.entries, "TimeConstantUp", 0.0f);
			float tDown = getFloatOr(engineNode.entries, "TimeConstantDown", 0.0f);
	        return new net.ZaldeVel.aero.wing.RotorElement(node, 
						d*d*0.25f*(float)Math.PI, scale,
						maxOmega, standardOmega, maxForce,
						p, w, direction, torqueFactor,
						reduction, expoPercent, soundExpoPercent,
						idleOmega, windMillFactor, control,
						minWindmillVelocity, delayTime, tUp, tDown, type);
		// Builds a Propeller from the PropellerType string, defaulting to "18x10", and motor
		// values. KV, MilliOhm and InducedFlowPercentage are required, and the last is scaled from
		// percent, so 50 becomes 0.5.
		case "APCElectric":
			p = getVector3f(engineNode.entries, "PropellerPosition");
			w = getVector3f(engineNode.entries, "PropellerTurnAxis");
			String type2 = getStringOr(engineNode.entries, "PropellerType", "18x10");
			float SenseOfRotation = getFloatOr(engineNode.entries, "SenseOfRotation", -1.0f);
			float voltage = getFloatOr(engineNode.entries, "Voltage", 25.0f);
			torqueFactor = getFloatOr(engineNode.entries, "TorqueFactor", 0.0f);
			J = getFloatOr(engineNode.entries, "J", 1.0f);
			float friction = getFloatOr(engineNode.entries, "Friction", 0.0f);
			expoPercent = getFloatOr(engineNode.entries, "ExpoPercent", 0.0f);
			float KV = getFloat(engineNode.entries, "KV");
			float resistor = getFloat(engineNode.entries, "MilliOhm")	*1e-6f;
			float nbEffect = getFloat(engineNode.entries, "InducedFlowPercentage")*0.01f;
			foldingPropeller = getBooleanOr(engineNode.entries, "FoldingPropeller", false);
	        return new Propeller(node, 
						type2, scale, p, w,
						SenseOfRotation, torqueFactor,
						J,
						expoPercent, voltage, KV, resistor,
						friction, control,
						foldingPropeller, nbEffect);
		case "Nitro":
	        return createPropeller(engineNode, node, control, scale, EngineType.NITRO);
		case "Jet":
	        return createJetEngine(engineNode, node, control, false);
		case "Electric":
	        return createPropeller(engineNode, node, control, scale, EngineType.ELECTRIC);
		case "VectorJet":
	        return createJetEngine(engineNode, node, control, true);
		default :
			ConsoleLog.getInstance().addLine("PowerTrain type unknown: " + typeName);
			return null;
		}
	}

	// Reads the node named by the caller as six drag factors. Each "100" variant defaults to its
	// base factor, so a file giving only LinearX = 0.2 uses 0.2 for LinearX100 as well. An empty
	// node gives null.
	public static RotationalDamping loadRotorBlade(String node, XmlConfig2 xmlDocument) {
		MapPair dragNode = xmlDocument.getNodeTree(node);
		HashMap dragNodeEntries = dragNode.entries;
		if(dragNodeEntries.size() == 0)
			return null;

		float linearFacX = getFloatOr(dragNodeEntries, "LinearX", 0.0f);
		float linearFacY = getFloatOr(dragNodeEntries, "LinearY", 0.0f);
		float linearFacZ = getFloatOr(dragNodeEntries, "LinearZ", 0.0f);
		float quadraticFacX = getFloatOr(dragNodeEntries, "QuadraticX", 0.0f);
		float quadraticFacY = getFloatOr(dragNodeEntries, "QuadraticY", 0.0f);
		float quadraticFacZ = getFloatOr(dragNodeEntries, "QuadraticZ", 0.0f);
		float linearFacX100 = getFloatOr(dragNodeEntries, "LinearX100", linearFacX);
		float linearFacY100 = getFloatOr(dragNodeEntries, "LinearY100", linearFacY);
		float linearFacZ100 = getFloatOr(dragNodeEntries, "LinearZ100", linearFacZ);
		float quadraticFacX100 = getFloatOr(dragNodeEntries, "QuadraticX100", quadraticFacX);
		float quadraticFacY100 = getFloatOr(dragNodeEntries, "QuadraticY100", quadraticFacY);
		float quadraticFacZ100 = getFloatOr(dragNodeEntries, "QuadraticZ100", quadraticFacZ);

		return new RotationalDamping(linearFacX, linearFacY, linearFacZ,
							quadraticFacX, quadraticFacY, quadraticFacZ,
							linearFacX100, linearFacY100, linearFacZ100,
							quadraticFacX100, quadraticFacY100, quadraticFacZ100);
	}

	// Like loadRotorBlade but each factor is a comma-separated list. A missing tag becomes the
	// one-element array [0], so the arrays may differ in length.
	public static CurveSet loadCurveSet(String node, XmlConfig2 xmlDocument) {
		MapPair dragNode = xmlDocument.getNodeTree(node);
		HashMap dragNodeEntries = dragNode.entries;
		if(dragNodeEntries.size() == 0)
			return null;

		float linearFacX[] = getFloatArray(dragNodeEntries, "LinearX", "0");
		float linearFacY[] = getFloatArray(dragNodeEntries, "LinearY", "0");
		float linearFacZ[] = getFloatArray(dragNodeEntries, "LinearZ", "0");
		float quadraticFacX[] = getFloatArray(dragNodeEntries, "QuadraticX", "0");
		float quadraticFacY[] = getFloatArray(dragNodeEntries, "QuadraticY", "0");
		float quadraticFacZ[] = getFloatArray(dragNodeEntries, "QuadraticZ", "0");

		return new CurveSet(linearFacX, linearFacY, linearFacZ,
							  quadraticFacX, quadraticFacY, quadraticFacZ);
	}

	// Fills a new AerodynamicModel from "FlightModeData". The tags read with getFloat are
	// required, so any missing one logs and stays 0, and unlike the other loaders no empty-node
	// check returns null.
	public static AerodynamicModel loadFlightModeData(XmlConfig2 xmlDocument) {
		AerodynamicModel fixed;
		MapPair flightModeDataNode = xmlDocument.getNodeTree("FlightModeData");
        HashMap flightModeDataNodeEntries = flightModeDataNode.entries;

		fixed = new AerodynamicModel();

		fixed.idleUpModeIndices[0] = getIntOr(flightModeDataNodeEntries, "FlightModeIndexIdleUp1", 0);
		// Each idle-up index defaults to the previous one, so a file giving only
		// FlightModeIndexIdleUp1 = 3 sets all three to 3, and a file giving none sets all three to
		// 0.
		fixed.idleUpModeIndices[1] = getIntOr(flightModeDataNodeEntries, "FlightModeIndexIdleUp2", fixed.idleUpModeIndices[0]);
		fixed.idleUpModeIndices[2] = getIntOr(flightModeDataNodeEntries, "FlightModeIndexIdleUp3", fixed.idleUpModeIndices[1]);

		// Both maximum angles are read in degrees and stored in radians; 30 becomes about 0.5236.
		fixed.altitudeMaxAngle = getFloat(flightModeDataNodeEntries, "AltitudeMaxAngle") * ((float)Math.PI/180.0f);
		fixed.positionMaxAngle = getFloat(flightModeDataNodeEntries, "PositionMaxAngle") * ((float)Math.PI/180.0f);
		fixed.positionMaxSpeed = getFloat(flightModeDataNodeEntries, "PositionMaxSpeed");
		fixed.altitudeGain = getFloat(flightModeDataNodeEntries, "AltitudeGain");
		fixed.positionGain = getFloat(flightModeDataNodeEntries, "PositionGain");
		fixed.positionGainI = getFloat(flightModeDataNodeEntries, "PositionGainI");
		fixed.positionMaxVerticalSpeedUp = getFloat(flightModeDataNodeEntries, "PositionMaxVerticalSpeedUp");
		fixed.positionMaxVerticalSpeedDown = getFloat(flightModeDataNodeEntries, "PositionMaxVerticalSpeedDown");
		fixed.altitudeMaxVerticalSpeedUp = getFloat(flightModeDataNodeEntries, "AltitudeMaxVerticalSpeedUp");
		fixed.altitudeMaxVerticalSpeedDown = getFloat(flightModeDataNodeEntries, "AltitudeMaxVerticalSpeedDown");
		fixed.pitchGain = getFloat(flightModeDataNodeEntries, "PitchGain");

		return fixed;
	}
}
