/*
 * Loads a flight model's parameters from an XmlConfig2 into public fields through one call to
 * readConfig, which fills mass and inertia extents, propeller, contact and damping values,
 * throttle and pitch curves, per-mode control settings, faces, smoke emitters and camera
 * placement. Curves are four rows of five ints, and the per-mode arrays hold four ints. In both,
 * the later rows read the same tag with the suffixes "2", "3" and "A", and some rows fall back to
 * copies of earlier ones, so the order in which rows are filled matters. Until readConfig runs,
 * every field except faceLabels and faceValues keeps Java's default of zero, false or null.
 */
package net.ZaldeVel.helicopter3;

import java.util.Vector;

import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.RotorBlade;

import org.openmali.vecmath2.Vector3f;

  public final class FlightConfig
  {
          /**
           * Read from TimeFactor, defaulting to 1 when the tag is absent.
           */
          public float timeFactor;    
          public float cgShift;

          /**
           * The four extents below are copied from the array that readInertia fills, in index
           * order 0 to 3.
           */
          public float mass;
          public float extentX;   
          public float extentY;
          public float extentZ;    
          public float extentW;    
          
          public Vector3f visualPropellerPosition;
          public Vector3f visualPropellerTurnAxis;          
          public float            visualWingSpan;
     
          
          
          /**
           * Both vectors stay null unless their own tags are present, since each is read only
           * inside a hasTag check.
           */
          private Vector3f propellerPosition;
          private Vector3f propellerTurnAxis;
          /**
           * Normalized by readConfig to exactly -1 or 1.
           */
          private int      visualSenseOfOrientation;
          private float pressureOffset;

          public float spare1;
          public float spare2;
          
          
          public  float stiffnessFactor;   
          public  float viscosityFactor;
          public float tangentialViscosityFactor;
          
    	/** Maximum propeller speed, stored in rad/s */
    	public float propellerRevPerMinMax;
    	/** Throttle curves, four rows of five points */
    	public int[][] throttleCurves;
    	/** Pitch curves, four rows of five points */
    	public int[][] pitchCurves;
    	/** Expo values for nick control */
    	public int[] nickExpo;
    	/** Expo values for roll control */
    	public int[] rollExpo;
    	/** Expo values for yaw control */
    	public int[] yawExpo;    	
		public int[] nickDualRate;
		public int[] rollDualRate;
		public int[] yawDualRate;
		public int[] nickDeadBand;
		public int[] rollDeadBand;
		public int[] yawDeadBand;		
    	public int[] pitchTrim;
    	public int[] nickTrim;
    	public int[] rollTrim;
    	public int[] yawTrim;
    	
		public RotorBlade[] faces;
		/**
		 * Created at field initialization, so readHookPositions always receives non-null Vectors.
		 */
		public Vector faceLabels = new Vector();
		public Vector faceValues = new Vector();
               
          public SmokeEmitterSet extraSettings;       
         
          public float[] cameraPosition;                         
          public float cameraAngle;

          /**
           * The tangential viscosity defaults to a tenth of the normal viscosity, so
           * WheelContactViscosity must be read first.
           */
          private float wheelContactStiffness;
          private float wheelContactViscosity;
          private float wheelContactViscosityTangential;
          public float handLaunchSpeed;
          public boolean handLaunchStandard; 
          /**
           * Set to 1 when VisualPropellerPosition is present and to 0 otherwise.
           */
          public int hasVisualPropeller;
          public boolean controlRudderByAileron;      
          public int hoverAlgorithmIndex;
          public int promenadeAlgorithmIndex;
          public int rescueAlgorithmIndex;          
          
          
              
          
          
          
    
          /**
           * Reads every setting in a fixed order. Later defaults depend on earlier reads:
           * tangential viscosity on viscosity, throttle row 2 on row 1, and pitch rows 1 and 3 on
           * row 0, then row 2 on row 1.
           */
          public final void  readConfig(XmlConfig2 config)
          {
            // Visual propeller, only when configured
              if (config.hasTag("VisualPropellerPosition"))
              {
                // The turn axis is read only when the position tag exists, so an axis given
                // without a position is ignored.
                visualPropellerPosition = config.getVector3f("VisualPropellerPosition");
                visualPropellerTurnAxis = config.getVector3f("VisualPropellerTurnAxis");   
                hasVisualPropeller = 1;
              }
              else
              {
            	  hasVisualPropeller = 0;
              }
              visualWingSpan = config.getFloat("VisualWingSpan", true, 0);
              
              timeFactor = config.getFloat("TimeFactor", false, 1);
              mass = config.getFloat("Mass", true, 0);

              // readInertia fills these four slots, which are then copied into extentX to extentW.
              float[] inerti = new float[4];
              config.readInertia(inerti);
              cgShift = config.getFloat("CGShift", false, 0f);
               
     
              extentX = inerti[0];
              extentY = inerti[1];
              extentZ = inerti[2];
              extentW = inerti[3];

                
                 if (config.hasTag("PropellerPosition"))
                 {
                    propellerPosition = config.getVector3f("PropellerPosition");                                                     
                 } 

                 if (config.hasTag("PropellerTurnAxis"))
                 {
                    propellerTurnAxis = config.getVector3f("PropellerTurnAxis");                                                     
                 } 
         
                 // Missing values default to 1; any negative value becomes -1, and zero or any
                 // positive value becomes 1.
                 visualSenseOfOrientation = config.getInt("VisualSenseOfOrientation", false, 1);
                 if (visualSenseOfOrientation < 0)
                 {
                    visualSenseOfOrientation = -1;
                 }
                 else
                 {
                   visualSenseOfOrientation = 1;
                 }

              wheelContactStiffness = config.getFloat("WheelContactStiffness", true, 0);
              wheelContactViscosity = config.getFloat("WheelContactViscosity", true, 0);
              // Example: a viscosity of 50 with no tangential tag gives 5.
              wheelContactViscosityTangential = config.getFloat("WheelContactViscosityTangential", false, 
                                                                wheelContactViscosity * 0.1f);

      								propellerRevPerMinMax = config.getFloat("PropellerRevPerMinMax", true, 0.f);
      								// Converts revolutions per minute to rad/s with 2π/60, so 1200
      								// becomes about 125.66.
      								propellerRevPerMinMax= (float)(propellerRevPerMinMax * (2.0 * Math.PI / 60.0));
    
      								// Throttle curves, defaulting to a linear ramp
      								int[][] heliThrottleCurveP = new int[4][5];
      								if (config.hasTag("ThrottleCurve"))
      								{
      									int[] throttleCurve = readCurve5(config, "ThrottleCurve");
      									for (int lp=0; lp<5; lp++)
      									{
      										heliThrottleCurveP[0][lp] = throttleCurve[lp];
      									}
      								}
      								else
      								{
      									for (int lp=0; lp<5; lp++)
      									{
      										// The default ramp is -100, -50, 0, 50, 100.
      										heliThrottleCurveP[0][lp] = -100 + lp * 50;
      									}
      								}
      
      								if (config.hasTag("ThrottleCurve2"))
      								{
      									int[] throttleCurve = readCurve5(config, "ThrottleCurve2");
      									for (int lp=0; lp<5; lp++)
      									{
      										heliThrottleCurveP[1][lp] = throttleCurve[lp];
      									}
      								}
      								else
      								{
      									for (int lp=0; lp<5; lp++)
      									{
      										heliThrottleCurveP[1][lp] = -100 + lp * 50;
      									}
      								}
      
      								if (config.hasTag("ThrottleCurve3"))
      								{
      									int[] throttleCurve = readCurve5(config, "ThrottleCurve3");
      									for (int lp=0; lp<5; lp++)
      									{
      										heliThrottleCurveP[2][lp] = throttleCurve[lp];
      									}
      								}
      								else
      								{
      									for (int lp=0; lp<5; lp++)
      									{
      										// Copies row 1, which may itself be the default ramp,
      										// so row 1 must be filled before this row.
      										heliThrottleCurveP[2][lp] = heliThrottleCurveP[1][lp];
      									}
      								}
      
      								if (config.hasTag("ThrottleCurveA"))
      								{
      									int[] throttleCurve = readCurve5(config, "ThrottleCurveA");
      									for (int lp=0; lp<5; lp++)
      									{
      										heliThrottleCurveP[3][lp] = throttleCurve[lp];
      									}
      								}
      								else
      								{
      									for (int lp=0; lp<5; lp++)
      									{
      										// Without ThrottleCurveA, all five points are -100.
      										heliThrottleCurveP[3][lp] = -100;
      									}
      								}
      								throttleCurves = heliThrottleCurveP;
    
      					// The pitch input range is sampled at five evenly spaced points for the
      					// default curve.
      					final float minPitch = -1.0f;
      					final float maxPitch = 1f;
      
      					// Pitch curves; the first one defaults to a dual rate / expo curve
      					int[][] heliPitchCurveP = new int[4][5];
      					if (config.hasTag("PitchCurve"))
      					{
      						int[] pitcherCurve = readCurve5(config, "PitchCurve");
      						for (int lp=0; lp<5; lp++)
      						{
      							heliPitchCurveP[0][lp] = pitcherCurve[lp];
      						}
      					}
      					else
      					{
      						int pitchMax = config.getInt("PitchDualRate", false, 100);
      						int pitchExpo = config.getInt("PitchExpo", false, 0);
    
      						for (int lp=0; lp<5; lp++)
      						{
      							// With lp from 0 to 4, this yields -1, -0.5, 0, 0.5 and 1.
      							float inputPitch = minPitch + (maxPitch - minPitch) * 0.25f * lp;
      							float resultPitch = WheelDynamics.tireForce(inputPitch, pitchMax, pitchExpo, 0);
      							// Scaled to a percentage, and the int cast truncates toward zero,
      							// so 0.537 becomes 53 and -0.537 becomes -53.
      							heliPitchCurveP[0][lp] = (int)(100f * resultPitch);
      						}
      					}
      					if (config.hasTag("PitchCurve2"))
      					{
      						int[] pitcherCurve = readCurve5(config, "PitchCurve2");
      						for (int lp=0; lp<5; lp++)
      						{
      							heliPitchCurveP[1][lp] = pitcherCurve[lp];
      						}
      					}
      					else
      					{
      						for (int lp=0; lp<5; lp++)
      						{
      							// Row 1 copies row 0, whether row 0 came from PitchCurve or from
      							// the dual rate and expo default.
      							heliPitchCurveP[1][lp] = heliPitchCurveP[0][lp];
      						}
      					}
      					if (config.hasTag("PitchCurve3"))
      					{
      						int[] pitcherCurve = readCurve5(config, "PitchCurve3");
      						for (int lp=0; lp<5; lp++)
      						{
      							heliPitchCurveP[2][lp] = pitcherCurve[lp];
      						}
      					}
      					else
      					{
      						for (int lp=0; lp<5; lp++)
      						{
      							// Copies row 1, so a missing PitchCurve2 and PitchCurve3 both end
      							// up equal to row 0.
      							heliPitchCurveP[2][lp] = heliPitchCurveP[1][lp];
      						}
      					}
      					if (config.hasTag("PitchCurveA"))
      					{
      						int[] pitcherCurve = readCurve5(config, "PitchCurveA");
      						for (int lp=0; lp<5; lp++)
      						{
      							heliPitchCurveP[3][lp] = pitcherCurve[lp];
      						}
      					}
      					else
      					{
      						for (int lp=0; lp<5; lp++)
      						{
      							// Row 3 falls back to row 0, not to row 2.
      							heliPitchCurveP[3][lp] = heliPitchCurveP[0][lp];
      						}
      					}
      					pitchCurves = heliPitchCurveP;
    
      					// Trims default to 0 for every mode, and each mode is read independently.
      					pitchTrim = readQuadTag(config, "PitchTrimInt2");
      					nickTrim = readQuadTag(config, "NickTrimInt2");
      					rollTrim = readQuadTag(config, "RollTrimInt2");
      					yawTrim = readQuadTag(config, "YawTrimInt2");
    
      					nickExpo = readQuadTagWithDefault(config, "NickExpo", 0);
      					nickDualRate = readQuadTagWithDefault(config, "NickDualRate", 100);
      					// Dead bands default to 11 unless the base tag or a suffixed tag gives
      					// another value.
      					nickDeadBand = readQuadTagWithDefault(config, "NickDeadBand", 11);
    
      					rollExpo = readQuadTagWithDefault(config, "RollExpo", 0);
      					rollDualRate = readQuadTagWithDefault(config, "RollDualRate", 100);
      					rollDeadBand = readQuadTagWithDefault(config, "RollDeadBand", 11);
    
      					yawExpo = readQuadTagWithDefault(config, "YawExpo", 0);
      					yawDualRate = readQuadTagWithDefault(config, "YawDualRate", 100);
      					yawDeadBand = readQuadTagWithDefault(config, "YawDeadBand", 11);
                  
                   // Faces from the tag, otherwise the default set
					faces = config.parseFaces("Faces", false);
					// Falls back to the configuration's default face set when the Faces tag yields
					// nothing.
					if (faces == null)
					{
						faces = config.getFaces();
					}

					config.readHookPositions(faceLabels,faceValues);

                  // A new emitter set is built on every call, replacing any earlier one.
                  extraSettings = new SmokeEmitterSet();
                  extraSettings.loadSmokes(config);

                  // Camera position falls back to the origin unless three values are given
                  cameraPosition = config.getFloatArray("CameraPosition", ",", false);
                  // Any count other than three values is replaced by the origin.
                  if (cameraPosition.length != 3)
                  {
                      cameraPosition = new float[3];
                      cameraPosition[0] = 0;
                      cameraPosition[1] = 0;
                      cameraPosition[2] = 0;
                  }                  
                  // Degrees are converted to radians with π/180, so 90 becomes about 1.5708.
                  cameraAngle = 0.0174532925f * config.getFloat("CameraAngle", false, 0);

                  handLaunchSpeed = config.getFloat("HandLaunchSpeed", false, 5);
                  handLaunchStandard = config.getBoolean("HandLaunchStandard", false, false);
                  controlRudderByAileron = config.getBoolean("ControlRudderByAileron", false, false);
                  // The three algorithm indices default to -1.
                  hoverAlgorithmIndex = config.getInt("HoverAlgorithmIndex", false, -1);
                  promenadeAlgorithmIndex = config.getInt("PromenadeAlgorithmIndex", false, -1);                  
                  rescueAlgorithmIndex = config.getInt("RescueAlgorithmIndex", false, -1);   
                  
                  // These three scale factors default to 1, which leaves the base values
                  // unchanged.
                  stiffnessFactor = config.getFloat("StiffnessFactor", false, 1f);   
                  viscosityFactor = config.getFloat("ViscosityFactor", false, 1f);   
                  tangentialViscosityFactor = config.getFloat("TangentialViscosityFactor", false, 1f); 
          }
  
  
          /**
           * Reads the base tag and the base tag with the suffixes "2", "3" and "A", each
           * defaulting to 0. For "PitchTrimInt2", the tags are PitchTrimInt2, PitchTrimInt22,
           * PitchTrimInt23 and PitchTrimInt2A.
           */
          private static int[] readQuadTag(XmlConfig2 config, String rowTag)
          {
          	int[] result = new int[4];
          	result[0] = config.getInt(rowTag, false, 0);
          	result[1] = config.getInt(rowTag+"2", false, 0);
          	result[2] = config.getInt(rowTag+"3", false, 0);
          	result[3] = config.getInt(rowTag+"A", false, 0);
          	return result;
          }

          /**
           * The base tag is read first, and its value, or defaultVal when it is absent, becomes
           * the default for all four slots. Example: NickDualRate=80 with no suffixed tags gives
           * [80, 80, 80, 80], and only NickDualRate2=60 added gives [80, 60, 80, 80].
           */
          private static int[] readQuadTagWithDefault(XmlConfig2 config, String rowTag, int defaultVal)
          {
          	int defaultDouble = config.getInt(rowTag, false, defaultVal);
          	int[] result = new int[4];
          	result[0] = config.getInt(rowTag, false, defaultDouble);
          	result[1] = config.getInt(rowTag+"2", false, defaultDouble);
          	result[2] = config.getInt(rowTag+"3", false, defaultDouble);
          	result[3] = config.getInt(rowTag+"A", false, defaultDouble);
          	return result;
          }

          /**
           * Parses a comma-separated list. Any length other than five prints a message and returns
           * five zeros, so that row becomes flat at 0 instead of using the default ramp.
           */
          private static int[] readCurve5(XmlConfig2 config, String curveTag)
          {
              int fullCurve[] = config.getIntArray(curveTag, ",", true);
              if (fullCurve.length != 5)
              {
                 System.out.println("Problems while reading tag "+curveTag+". Expecting 5 values");
                 fullCurve = new int[5];
              }
              return fullCurve;
          }

      }
