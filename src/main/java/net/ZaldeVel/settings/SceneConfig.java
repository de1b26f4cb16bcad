/*
 * Reads one scene XML file, through the inherited XmlConfig getters and its root element, into
 * lighting, shadow, sun, start-position, pilot-radius, terrain, object, windsock, balloon and
 * track settings, and serves them through getters. The constructor does all the loading in a fixed
 * order: scalar values and file lists come first, then loadTerrain, then loadObjectFiles, then
 * createWindsock and loadBalloons. loadObjectFiles calls loadObjects once for each listed object
 * file and then for the scene's own Object elements. Bad or missing entries are logged to
 * ConsoleLog and replaced by defaults or null rather than thrown. getPilotPositions and
 * reportMissingTag read root again on each call and build fresh maps keyed by Short slot numbers;
 * reportMissingTag fills missing slots through makeStartPosition.
 */
package net.ZaldeVel.settings;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.training.BalloonTraining;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.collision.ControlState;
import net.ZaldeVel.scene.CrashObjectSpec;
import net.ZaldeVel.collision.MaterialParams;
import net.ZaldeVel.collision.NamedVector;
import net.ZaldeVel.collision.SurfaceSettings;
import net.ZaldeVel.collision.Waypoint;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class SceneConfig extends XmlConfig{
  private final float crash_scale = 2;
  
  /**
   * Normalized in the constructor and then flipped if needed, so its y component is never
   * positive.
   */
  private Vector3f light_dir;
  private float light_factor;

  private Point3f start_position;
  private Point3f plane_start_position;
  private float plane_start_angle;
  private float start_angle;

  private float height_of_ground;
  private float height_of_eyes;  
  /**
   * Horizontal (x, z) pair perpendicular to start_unit_direction, turned a quarter turn from it: a
   * unit direction (ux, uz) gives (-uz, ux).
   */
  private float[] start_direction = new float[2];
  /**
   * Horizontal (x, z) unit vector pointing from the origin toward the pilot start position.
   */
  private float[] start_unit_direction = new float[2];
  private float start_radius;
  private float[] plane_start_direction = new float[2];
  private float[] plane_start_unit_direction = new float[2];
  private float plane_start_radius;
  /**
   * Each entry is base_path followed by the trimmed element text.
   */
  private Vector topography_files;
  private Vector track_paths;
  /**
   * Parallel to track_paths: index i in both lists refers to the same Track element.
   */
  private Vector track_names;
  private Vector object_files;
  private String base_path;
  private boolean debug;
  private boolean use_standard_ground_height;  
  private float frictionGroundPlane;
  private float crashSensitivityGroundPlane;
  private boolean variable_pilot_position;
  private float max_pilot_radius_ground;
  private float max_pilot_radius_air;
  private String ambient_sound_path;  
  private boolean shadowOnGroundPlane;
  /**
   * True only when ShadowLambda was given as a value of at most 1; otherwise shadow_lambda is
   * forced to 0.
   */
  private boolean shadow_lambda_set = false;
  private boolean shadow_intensity_set = false;
  private float shadow_lambda;
  private float shadow_intensity;
  private boolean use_sunshine = true;
  private float sunshine_factor = 0.35F;
  private float sunshine_time_constant = 0.15F;
  private float sun_focus_factor = 3.5F;
  private float[] sun_color_scale;
  private float[] ambient_color_scale;
  /**
   * CrashObjectSpec entries, appended by loadObjects in reading order.
   */
  private Vector objects;
  private MaterialParams terrain;
  private SurfaceSettings windsock;
  /**
   * ControlState entries from loadBalloons, or null when the scene has no usable balloon.
   */
  private Vector balloons;
  private float north_correction; 

  public SceneConfig(String filename)
  {
    super(filename);
    // A null filename leaves every Vector and derived value at its Java default, so the getters
    // then return nulls and zeros.
    if (filename == null)
      return;

    // Directory prefix including the trailing slash: "scenes/park/scene.xml" gives "scenes/park/".
    // With no slash, lastIndexOf is -1 and the prefix is empty. Every relative path in the scene
    // is resolved against this prefix.
    this.base_path = filename.substring(0, filename.lastIndexOf("/") + 1);

    this.objects = new Vector();
    this.topography_files = new Vector();
    this.track_paths = new Vector();
    this.track_names = new Vector();
    this.object_files = new Vector();

    use_standard_ground_height = getBoolean("UseStandardHeightOfGroundPlane", true);
    shadowOnGroundPlane = getBoolean("ShadowOnGroundPlane", true);
    this.frictionGroundPlane = getFloat("FrictionFactorGroundPlane" , false, 2.0F);
    this.crashSensitivityGroundPlane = getFloat("CrashSensitivityFactorGroundPlane" , false, 1.0F);

    float[] def_ldir = { 0.1F, -1.0F, 0.1F };
    float[] opts = getFloatArray("LightDir",",",def_ldir);
    this.light_dir = new Vector3f(opts[0], opts[1], opts[2]);
    // Scales to unit length. The default (0.1, -1, 0.1) has length sqrt(1.02), about 1.01, and
    // becomes about (0.099, -0.990, 0.099). A zero vector cannot be scaled, so the fixed unit
    // vector (0.6, -0.8, 0) is used instead.
    float d = (float)Math.sqrt(light_dir.lengthSquared());
    if (d > 0.0f)
      light_dir.mul((1.0f / d));
    else
      light_dir.set(0.6f, -0.8f, 0);

    // In case the direction is upwards, invert it
    if (light_dir.getY() > 0.0f) 
      light_dir.mul(-1.0f);

    this.light_factor = getFloat("LightFactor", false, 1.0F);
    this.ambient_sound_path = getStringOrDefault("AmbientSoundFile", false, "");

    this.shadow_lambda  = getFloat("ShadowLambda", false, 100);
    this.use_sunshine = getBoolean("UseSunshine", true);
    // The configured factor is multiplied by 0.7 before it is stored, so the default 0.35 becomes
    // 0.245 and the field initializer is replaced.
    this.sunshine_factor = getFloat("SunshineFactor", false, 0.35f) *  0.7f;
    this.sunshine_time_constant = getFloat("SunshineTimeConstant", false, 0.15f); 
    this.sun_focus_factor = getFloat("SunFocusFactor", false, 3.5f);

    // The default of 100 acts as "not given": any value above 1 clears the flag and stores 0,
    // while a value such as 0.5 is kept and marks the lambda as set.
    if (shadow_lambda <= 1.0f)
      this.shadow_lambda_set = true;
    else
      this.shadow_lambda = 0.0f;

    // Same rule as for ShadowLambda: only values of at most 1 count as set.
    this.shadow_intensity  = getFloat("ShadowIntensity", false, 100);
    if (shadow_intensity <= 1.0f)
      this.shadow_intensity_set = true;
    else
      this.shadow_intensity = 0.0f;

    // Just check if the extension is ok,
    // otherwise set it to null
    if (!ambient_sound_path.endsWith(".ogg") &&
        !ambient_sound_path.endsWith(".wav")) {
      ambient_sound_path = null;
    } else {
      // Add the base-path
      ambient_sound_path = base_path + ambient_sound_path;
    }
    
    float[] start_position_array =
       getFloatArray("StartPosition",",",new float[]{-5, 0, 0});
    this.start_position = new Point3f(start_position_array[0], start_position_array[1], start_position_array[2]);

    // Start Position of the pilot        
    this.start_angle = getFloat("StartAngle",false,45)*0.017453292F;
    // Distance from the origin in the horizontal x-z plane; y plays no part. The default (-5, 0,
    // 0) gives radius 5, unit direction (-1, 0) and perpendicular direction (0, -1).
    this.start_radius = (float)Math.sqrt(start_position_array[0]*start_position_array[0] + start_position_array[2]*start_position_array[2]);
    // A start at the origin has no radial direction, so radius 5 and a fixed perpendicular pair
    // are used instead.
    if (start_radius<=0) {
      start_radius=5F;
      start_direction[0] = 1.0F;
      start_direction[1] = 0.0F;
      start_unit_direction[0] = 0.0F;
      start_unit_direction[1] = 1.0F;
    } else {
      start_unit_direction[0] = start_position_array[0]/start_radius;
      start_unit_direction[1] = start_position_array[2]/start_radius;
      start_direction[0] = -start_position_array[2]/start_radius;
      start_direction[1] = start_position_array[0]/start_radius;
    }    
    
    // Start position of the airplane itself 
    // Set it to the pilot position, if it's not specified
    float[] plane_start_position_array = getFloatArray("PlaneStartPosition",",", new float[]{start_position.getX(),start_position.getY(),start_position.getZ()});
    this.plane_start_position = new Point3f(plane_start_position_array);
    if (plane_start_position==null)
     plane_start_position = new Point3f(start_position);

    this.plane_start_angle      = getFloat("PlaneStartAngle",false,45)*0.017453292F;
    // Built the same way as the pilot start: a radius, a radial unit vector and its perpendicular
    // in the x-z plane.
    this.plane_start_radius = (float)Math.sqrt(plane_start_position_array[0]*plane_start_position_array[0] + plane_start_position_array[2]*plane_start_position_array[2]);
    if (plane_start_radius<=0) {
      plane_start_radius=5F;
      plane_start_direction[0] = 1.0F;
      plane_start_direction[1] = 0.0F;
      plane_start_unit_direction[0] = 0.0F;
      plane_start_unit_direction[1] = 1.0F;
    } else {
      plane_start_unit_direction[0] = plane_start_position_array[0]/plane_start_radius;
      plane_start_unit_direction[1] = plane_start_position_array[2]/plane_start_radius;
      plane_start_direction[0] = -plane_start_position_array[2]/plane_start_radius;
      plane_start_direction[1] = plane_start_position_array[0]/plane_start_radius;
    }    

    this.height_of_ground  = getFloat("HeightOfGround", false, 0F);

    this.height_of_eyes = getFloat("HeightOfEyes", true, 0F);

    // Defaults to false; getPilotPositions returns an empty map unless this is true.
    this.variable_pilot_position = getBoolean("VariablePilotPosition", false);
    
    // The Float.MAX_VALUE default leaves the radius effectively unlimited. Any value at or below
    // 0.1, including zero or a negative number, is raised to 0.1.
    this.max_pilot_radius_ground =  getFloat("MaxPilotRadiusGround", false, Float.MAX_VALUE);
    if (max_pilot_radius_ground <= 0.1f) max_pilot_radius_ground = 0.1f;
    this.max_pilot_radius_air =  getFloat("MaxPilotRadiusAir", false, Float.MAX_VALUE);
    if (max_pilot_radius_air <= 0.1f) max_pilot_radius_air = 0.1f;
        
    this.debug = false;    
    // Object file paths are only collected here; loadObjectFiles reads the files later.
    List list = root.getChildren("ObjectFile");
    if (list != null)
      for (int i=0; i<list.size(); i++) {      
        object_files.add(base_path+((Element)list.get(i)).getValue().trim());
      }

    list = root.getChildren("TopographyFile");
    if (list != null) {
      for (int i=0; i<list.size(); i++) {
        // Which filename?
        topography_files.add(base_path+((Element)list.get(i)).getValue().trim());

        // Additional debug info?
        Attribute attr = ((Element)list.get(i)).getAttribute("Debug");
        // Any TopographyFile with Debug set to "1" or "true" in any case turns debug on for the
        // whole scene, and later files never turn it off.
        if (attr != null) {
          String s = attr.getValue();
          if (s != null && (s.trim().compareToIgnoreCase("1")==0 || s.trim().compareToIgnoreCase("true")==0)) {
             debug = true;
          }
        }
      }
    }
    list = root.getChildren("Track");
    if (list!=null) {
      for (int i = 0; i < list.size(); i++) {
        // A track without a Name attribute is named by its position, so the third Track becomes
        // "default2".
        String s = "default" + i;
        s = ((Element)list.get(i)).getAttributeValue("Name", s).trim();
        track_names.addElement(s);
        s = base_path+((Element)list.get(i)).getValue().trim();
        track_paths.addElement(s);
      }
    }

    // Get terrain parameters
    loadTerrain(root.getChild("Terrain"));
    // Must run after the ObjectFile loop above, because it reads object_files, and after base_path
    // is set, because every object spec copies it.
    loadObjectFiles();

    // Load a possible wind-sock
    windsock = createWindsock();

    // Load balloons
    List balloon_settings = root.getChildren("Balloon");
    // Null when there are no Balloon elements, or when none of them has a parseable Translation.
    balloons = loadBalloons(balloon_settings);

    // Color adjustments
    float[] percentages = getFloatArray("SunColorPercentage", ",", new float[]{100, 100, 100});
    // Percentages become factors: 100 gives 1.0 and 50 gives 0.5. A list with any length other
    // than three is replaced by full scale.
    if (percentages.length == 3) {
      for (int i=0; i<3; i++) percentages[i] *= 0.01F;
    } else {
      percentages = new float[]{1, 1, 1};
    }
    sun_color_scale = percentages;

    percentages = getFloatArray("AmbientColorPercentage", ",", new float[]{100, 100, 100});
    if (percentages.length == 3) {
      for (int i=0; i<3; i++) percentages[i] *= 0.01F;
    } else {
      percentages = new float[]{1, 1, 1};
    } 
    ambient_color_scale = percentages;

    north_correction =  getFloat("NorthCorrection", false, 0.0F);
  }

  /**
   * Appends one CrashObjectSpec per Object element to objects. Boolean attributes accept true, yes
   * or 1 in any case. Each attribute is read inside its own try, so a value that does not parse is
   * ignored and keeps its default.
   */
  private void loadObjects (List list) {
    Iterator it = list.iterator();
    while (it.hasNext()) {
      Element object_element = (Element)it.next();
      Element element = object_element.getChild("Path");
      // Stop at the first object without a path
      if (element == null) {
        // Because this is break rather than continue, every Object after the first one without a
        // Path in this list is skipped as well.
        break;
      }

      // These defaults are set before any attribute is read, so a missing or bad attribute leaves
      // them in place.
      CrashObjectSpec spec = new CrashObjectSpec();

      spec.friction = 2.0f;
      spec.crash_sensitivity = 1.0f;
      spec.make_crash_object = false;
      spec.ground_type = false;
      spec.relative = false;


      // Extract crash-object settings
      try {
        String make;
        Attribute attr = object_element.getAttribute("MakeCrashObject");
        // make is assigned inside the condition only when attr is non-null, so the later
        // comparisons never read an unassigned value.
        if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("true") ||
                             make.equalsIgnoreCase("yes") ||
                             make.equalsIgnoreCase("1")))
          spec.make_crash_object = true;
      } catch (java.lang.Exception e) {
      }
      try {
        Attribute attr = object_element.getAttribute("FrictionFactor");
        if (attr != null)
          spec.friction = Float.parseFloat(attr.getValue().trim());
      } catch (java.lang.Exception e) {
      }
      try {
        String make;
        Attribute attr = object_element.getAttribute("GroundType");
        if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("true") ||
                             make.equalsIgnoreCase("yes") ||
                             make.equalsIgnoreCase("1")))
          spec.ground_type = true;
      } catch (java.lang.Exception e) {
      }

      try {
        Attribute attr = object_element.getAttribute("CrashSensitivityFactor");
        if (attr != null) {
          spec.crash_sensitivity = Float.parseFloat(attr.getValue().trim());
        }
      } catch (java.lang.Exception e) {
      }

      spec.ceiling_type = false;  
      try {
        String make;
        Attribute attr = object_element.getAttribute("CeilingType");
        if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("true") ||
              make.equalsIgnoreCase("yes") ||
              make.equalsIgnoreCase("1")))
          spec.ceiling_type = true;
      } catch (java.lang.Exception e) {
      }

      spec.path = element.getValue().trim();

      // by default the crash-path is
      // the same as the regular path
      Element crash_path = element = object_element.getChild("CrashObjectPath");
      if (crash_path == null) {
        spec.crash_path = spec.path;
      } else {
        spec.crash_path = crash_path.getValue().trim();
        if (spec.crash_path.length() < 4) {
          spec.crash_path = spec.path;
        }
      }

      spec.basePath = base_path;

      // When Rotation is missing, element is null. The attribute and value reads below then throw
      // inside their try blocks, so billboard stays false and every rotation stays 0.
      element = object_element.getChild("Rotation");

      spec.billboard = false;
      try {
        String make;
        Attribute attr = element.getAttribute("Billboard");
        if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("true") ||
                             make.equalsIgnoreCase("yes") ||
                             make.equalsIgnoreCase("1")))
          spec.billboard = true;
      } catch (java.lang.Exception e) {
      }
      spec.rotation_x = 0;
      spec.rotation_y = 0;
      spec.rotation_z = 0;
      try {
        float[] rot = parseFloatArray(element.getValue(),",");
        // Three values set x, y and z. A single value is taken as the y rotation, so "90" gives
        // rotation_y 90. Any other count is logged and leaves the rotations at 0.
        if (rot.length == 3) {
          spec.rotation_x = rot[0];
          spec.rotation_y = rot[1];
          spec.rotation_z = rot[2];
        } else if (rot.length == 1) {
          spec.rotation_y = rot[0];
        } else {
          ConsoleLog.getInstance().addLine("Problems reading rotation " + element.getValue());
        }
      } catch (Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading Rotation");
      }

      // readFloat returns 1 when Scale is missing or is not a number.
      spec.scale = readFloat(object_element.getChild("Scale"), 1.0f);
      
      element = object_element.getChild("Translation");
      // A missing or malformed Translation, such as one with fewer than three numbers, gives a
      // zero offset, and Relative is then not read at all.
      Point3f vec = readPoint(element);

      if (vec == null) {
        spec.offset_x = 0;
        spec.offset_y = 0;
        spec.offset_z = 0;
      } else {
        spec.offset_x = vec.getX();
        spec.offset_y = vec.getY();
        spec.offset_z = vec.getZ();

        try {
          String make;
          Attribute attr = element.getAttribute("Relative");
          if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("true") ||
                               make.equalsIgnoreCase("yes") ||
                               make.equalsIgnoreCase("1")))
            spec.relative = true;
        } catch (java.lang.Exception e) {
        }
      }
  
      spec.shadow_on_ground = false;
      // ShadowOnGround and ShadowCaster both set the same shadow_on_ground flag. Either one set to
      // true or 1 enables it, and neither can turn it off once set.
      Element shadow_on_ground = element = object_element.getChild("ShadowOnGround");
      if (shadow_on_ground != null) {
        String s = element.getValue().trim();
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("1")) {
          spec.shadow_on_ground = true;
        }
      }
  
      // New settings to enable shadow casting
      Element shadow_caster = element = object_element.getChild("ShadowCaster");
      if (shadow_caster != null) {
        String s = element.getValue().trim();
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("1")) {
          spec.shadow_on_ground = true;
        }
      }

      spec.shadow_receiver = false;
      Element shadow_receiver = element = object_element.getChild("ShadowReceiver");
      if (shadow_receiver != null) {
        String s = element.getValue().trim();
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("1")) {
          spec.shadow_receiver = true;
        }
      }

      spec.auto_texture_paths = null;
      spec.auto_texture_seconds = 0;
      spec.auto_texture_shape_name = null;
      Element auto_texture_shape_name = element = object_element.getChild("AutoTextureShapeName");
      if (auto_texture_shape_name != null) {
        spec.auto_texture_shape_name = element.getValue().trim();
      }

      List auto_texture_paths = object_element.getChildren("AutoTexturePath");
      int auto_texture_count = auto_texture_paths.size();

      if (auto_texture_count > 0) {
        spec.auto_texture_paths = new String[auto_texture_count];
        for (int i=0; i<auto_texture_count; i++) {
          spec.auto_texture_paths[i] = ((Element)auto_texture_paths.get(i)).getValue().trim();
        }
      }

      Element total_time = element = object_element.getChild("AutoTextureSeconds");
      if (total_time != null) {
        try {
          // Stored as ten times the seconds, truncated toward zero: "2.5" gives 25, and "0.05"
          // gives 0.
          spec.auto_texture_seconds = (int)(10.0F * Float.parseFloat(element.getValue().trim()));
        } catch (java.lang.Exception e) {
        }
      }
      
      // Auto texturing needs all three parts. If any part is missing, or the time truncated to 0,
      // all three are reset, so readers see either a complete set or none.
      if (spec.auto_texture_seconds == 0 || 
          spec.auto_texture_paths == null || 
          spec.auto_texture_shape_name == null) {
        spec.auto_texture_paths = null;
        spec.auto_texture_seconds = 0;
        spec.auto_texture_shape_name = null;
      }

      objects.add(spec);
    }
  }
  /**
   * Static, so it uses only its argument and the static helpers. It returns null for a null or
   * empty list, and also when no element produced a balloon; it never returns an empty Vector.
   */
  public static Vector loadBalloons(List balloon_settings) {
    if (balloon_settings == null) return null;
    if (balloon_settings.size() <= 0) return null;
    Vector balloons = new Vector();
    Iterator it = balloon_settings.iterator();
    while (it.hasNext()) {
      Element element = (Element)it.next();
      ControlState sp = new ControlState();
      Element translation = element.getChild("Translation");
      // A balloon without a parseable Translation is dropped entirely.
      Point3f vec = readPoint(translation);
      if (vec != null) {
        // Default x, y and z
        sp.strength = vec.getX();
        sp.weight = vec.getY();
        sp.scale = vec.getZ();
        sp.inverted = false;

        try {
          String make;
          Attribute attr = translation.getAttribute("Relative");
          if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("true") ||
                               make.equalsIgnoreCase("yes") ||
                               make.equalsIgnoreCase("1")))
            sp.inverted = true;
        } catch (java.lang.Exception e) {
        }

        // RopeLength is stored in speed, with a default of 1 both when the element is missing and
        // when it is not a number.
        Element child_element = element.getChild("RopeLength");
        if (child_element != null) {
          sp.speed = readFloat(child_element, 1.0f);
        } else {
          sp.speed = 1.0f;
        }


        float diameter;
        child_element = element.getChild("Diameter");
        if (child_element != null) {
          diameter = readFloat(child_element, 0.6f);
        } else {
          diameter = 0.6f;
        }
        float[] heights = BalloonTraining.HEIGHTS;
        // Half the diameter is matched to the nearest entry of BalloonTraining.HEIGHTS, and that
        // entry's index is stored in mode. The comparison is strict, so a tie keeps the lower
        // index. The default diameter 0.6 searches for 0.3.
        float norm_height = diameter * 0.5f;

        // Pick the index of the closest height
        int index = 0;
        float min_dist = Math.abs(norm_height - heights[index]);
        for (int i = 1; i < heights.length; ++i) {
          float dist = Math.abs(norm_height - heights[i]);
          if (dist < min_dist) {
            min_dist = dist;
            index = i;
          }
        }
        sp.mode = index;

        // HealingTime is stored in minimum with a default of 10, and MaxHeight in maximum with a
        // default of 70.
        child_element = element.getChild("HealingTime");
        if (child_element != null) {
          sp.minimum= readFloat(child_element, 10.0f);
        } else {
          sp.minimum = 10.0f;
        }
        child_element = element.getChild("MaxHeight");
        if (child_element != null) {
          sp.maximum = readFloat(child_element, 70.0f);
        } else {
          sp.maximum = 70.0f;
        }
        // Without a CanCutRope element, rope cutting stays enabled. A present element enables it
        // only for true or yes in any case, or for 1; any other text disables it.
        boolean can_cut = true;
        child_element = element.getChild("CanCutRope");
        if (child_element != null) {
          String val = child_element.getValue().trim();
          can_cut = val.equalsIgnoreCase("true") | val.equalsIgnoreCase("yes") | val.equals("1");
        }
        sp.enabled = can_cut;

        balloons.add(sp);
      }
    }
    if (balloons.size() <= 0) return null;
    return balloons;
  }
  /**
   * Returns null when the windsock is switched off in ViewSettings, when the scene has no Windsock
   * element, or when its Translation is missing or malformed.
   */
  private SurfaceSettings createWindsock() {
    if (ViewSettings.getInstance().isShowWindsock() == false) return null;
    Element windsock= root.getChild("Windsock");
    if (windsock== null) return null;
    SurfaceSettings info = new SurfaceSettings();
    info.friction = 2.0f;
    info.enabled = false;
    info.bounce = 1.0f;
    // Extract windsock settings
    try {
      String make;
      Attribute attr = windsock.getAttribute("MakeCrashObject");
      // MakeCrashObject sets enabled, FrictionFactor sets friction and CrashSensitivityFactor sets
      // bounce; each keeps its default if absent or unparseable.
      if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("true") ||
                           make.equalsIgnoreCase("yes") ||
                           make.equalsIgnoreCase("1")))
        info.enabled = true;
    } catch (java.lang.Exception e) {
    }
    try {
      Attribute attr = windsock.getAttribute("FrictionFactor");
      if (attr != null)
        info.friction = Float.parseFloat(attr.getValue().trim());
    } catch (java.lang.Exception e) {
    }
    try {
      Attribute attr = windsock.getAttribute("CrashSensitivityFactor");
      if (attr != null) {
        info.bounce = Float.parseFloat(attr.getValue().trim());
      }
    } catch (java.lang.Exception e) {
    }
      
    Point3f vec = readPoint(windsock.getChild("Translation"));
    if (vec == null) return null;
    info.offsetX = vec.getX();
    info.offsetY = vec.getY();
    info.offsetZ = vec.getZ();
    return info;
  }
  /**
   * Replaces the Vector created in the constructor. It first adds every Object of each listed
   * object file, in list order, and then the scene file's own Object elements. A file that cannot
   * be opened or parsed is logged by its path and skipped.
   */
  private void loadObjectFiles() {
    objects = new Vector();
    SAXBuilder builder = new SAXBuilder();
    builder.setIgnoringElementContentWhitespace(true);
    // Do not resolve external entities in object files
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

    // fn holds the current path so that the catch block can name the failing file.
    String fn = "";
    for (int i=0; i<object_files.size(); i++) {
      try {
        fn = (String)object_files.get(i);
        File file = new File(fn);
        FileReader fin = new FileReader(file);
        Document doc = builder.build(fin);
        // This local root shadows the inherited scene root only inside the try block; the call
        // after the loop uses the scene root again.
        Element root = doc.getRootElement();

        // process the models
        List list = root.getChildren("Object");
        loadObjects(list);

        fin.close();
      } catch (java.lang.Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading Object file "+fn);
      }
    }

    // process the models
    List list = root.getChildren("Object");
    // Uses the inherited root of the scene document, so scene-level Object elements come after all
    // entries from object files.
    loadObjects(list);

  }  
  public final Vector3f getLightDirection() {
    return light_dir;
  }  
  public final float getLightFactor() {
    return light_factor;
  }
 
  public final float getHeightOfGround() {
    return height_of_ground;
  }
  public final float getHeightOfEyes() {
    return height_of_eyes;
  }
  public final boolean isVariablePilotPosition() {
    return variable_pilot_position;
  }
  public final float getMaxPilotRadiusAir() {
    return max_pilot_radius_air;
  }

  public final float getMaxPilotRadiusGround() {
    return max_pilot_radius_ground;
  }
  
  /**
   * Builds a default start point for a numbered slot, placed on rings around the reference
   * position.
   */
  public final Waypoint makeStartPosition(short slot, Waypoint reference) {
    float term;
    float term2;
    int num;
    float[] sdir = new float[2];
    float[] sudir = new float[2];
    // Same radial and perpendicular basis as in the constructor, but computed from the reference
    // position.
    float sradius = (float)Math.sqrt(reference.position[0]*reference.position[0] + reference.position[2]*reference.position[2]);
    if (sradius<=0) {
      sradius=5F;
      sdir[0] = 1.0F;
      sdir[1] = 0.0F;
      sudir[0] = 0.0F;
      sudir[1] = 1.0F;
    } else {
      sudir[0] = reference.position[0]/sradius;
      sudir[1] = reference.position[2]/sradius;
      sdir[0] = -reference.position[2]/sradius;
      sdir[1] = reference.position[0]/sradius;
    }

    // Slots 0 to 4 sit on a ring of radius 5 at angles 0, pi/4, pi/2, 3pi/4 and pi. From slot 5
    // onward the radius starts at 7.5 and grows by 5/9 per slot, while the angle steps by pi/8 and
    // starts again every nine slots. Slot 5 gives radius 7.5 at angle 0, and slot 14 gives radius
    // 12.5 at angle 0.
    if (slot <= 4) {
      term = 5; 
      num = 2 * slot; 
    } else {
      term = 1.5f + (slot - 5.0f) / 9.0f;
      term *= 5;
      num = (slot - 5) % 9;
    }
    // Steps of pi / 8
    term2 = num * 0.3926991F;
    // x runs along the perpendicular sdir and y along the radial sudir. For reference (-5, 0, -5),
    // sudir is about (-0.707, -0.707) and sdir about (0.707, -0.707). Slot 0 gives x 5 and y 0, so
    // the position is about (-1.46, 0, -8.54).
    float x = term * FastMath.cos(term2);
    float y = term * FastMath.sin(term2);
    Waypoint return_value = new Waypoint();
    // The height in position[1] and the weight come unchanged from the reference; the label is the
    // slot number as text.
    return_value.weight = reference.weight;
    return_value.label = String.valueOf(slot);
    return_value.position[0] = reference.position[0] + (x * sdir[0] + y * sudir[0]);
    return_value.position[1] = reference.position[1];
    return_value.position[2] = reference.position[2] + (x * sdir[1] + y * sudir[1]);
    return return_value;
  }
  public final Vector getTopographyFiles() {
    return topography_files;
  }
  public final MaterialParams getTerrain() {
    return terrain;
  }
  
  public final String getAmbientSoundPath() {
    return ambient_sound_path;
  }

  public final boolean isDebug() {
    return debug;
  }
    
  /** 
    @return Vector with objects 
  */
  public final Vector getObjects() {
    return objects;
  }
  public final SurfaceSettings getWindsock() {
    return windsock;
  }
  public final Vector getBalloons() {
    return balloons;
  }
  /**
   * Returns null both for a missing element and for unparseable text.
   */
  private static Point3f readPoint(Element element) {
    if (element == null) return null;
    return parsePoint(element.getValue());
  }

  /**
   * Reads the first three comma-separated numbers and ignores any extra tokens, so "1,2,3,4" gives
   * (1, 2, 3). "1,2" or a non-number is logged and gives null.
   */
  private static Point3f parsePoint(String value) {
    StringTokenizer st = new StringTokenizer(value, ",");
    Point3f vec = new Point3f();
    try {
      for (int j=0; j<3; j++)
         vec.setValue(j, Float.parseFloat(st.nextToken().trim()));
      return vec;
    } catch (Exception e) {}

    ConsoleLog.getInstance().addLine("Problems while parsing floats: " + value);
    return null;
  }
  /**
   * Also returns the fallback for a null element, because the null dereference is caught along
   * with parse errors.
   */
  private static float readFloat(Element element, float return_value) {
    try {
      return Float.parseFloat(element.getValue().trim());
    } catch (Exception e) {}
    return return_value;
  }

  public final boolean isUseStandardGroundHeight() {
    return use_standard_ground_height;
  }
  public final float getFrictionGroundPlane() {
    return frictionGroundPlane;
  }
  public final float getCrashSensitivityGroundPlane() {
    return crashSensitivityGroundPlane;
  }
  public final boolean isShadowOnGroundPlane() {
    return shadowOnGroundPlane;  
  }
  public final boolean isShadowLambdaSet() {
    return shadow_lambda_set;
  }
  public final boolean isShadowIntensitySet() {
    return shadow_intensity_set;
  }
  public final float getShadowIntensity() {
    return shadow_intensity;
  }
  public final float getShadowLambda() {
    return shadow_lambda;
  }
  /**
   * Fills terrain from the Terrain element. Required values that are missing or bad set terrain to
   * null and log the problem; optional values that are bad are logged and keep their defaults.
   */
  private void loadTerrain(Element terrain_element) {
    if (terrain_element == null) {
      terrain = null;
      return;
    }

    terrain = new MaterialParams();
    // shaderName is set to the scene base path.
    terrain.shaderName = base_path;
    terrain.isTransparent = false;
    
    String make;
    Attribute attr = terrain_element.getAttribute("MakeCrashObject");
    // Unlike the other flags, only "1" in any case or exactly lowercase "true" is accepted here;
    // "yes" is not.
    if (attr != null && ((make = attr.getValue().trim()).equalsIgnoreCase("1") || make.equals("true")))
      terrain.isTransparent = true;

    // The attributes FrictionFactor1r through FrictionFactor3b fill the 3x3 array, with the digit
    // choosing the row and r, g or b the column. FrictionFactor2g therefore goes to [1][1].
    // Missing or bad attributes keep the value 2.
    terrain.vertexWeights = new float[][]{{2, 2, 2},{2, 2, 2},{2, 2, 2}};
    for (int i=0; i<3; i++) {
      String attr_number = (i+1)+"";
      for (int j=0; j<3; j++) {
        String attr_color ="";
        switch(j) {
          case 0: attr_color = "r"; break;
          case 1: attr_color = "g"; break;
          case 2: attr_color = "b"; break;
        }
        try {
          attr = terrain_element.getAttribute("FrictionFactor"+attr_number+attr_color);
          if (attr != null) {
            String friction = attr.getValue().trim();
            terrain.vertexWeights[i][j] = Float.parseFloat(friction);
          }
        } catch (java.lang.Exception e) {
        }
      }
    }

    // CrashSensitivityFactor is stored in shininess, with a default of 1.
    terrain.shininess = 1.0f;
    try {
      attr = terrain_element.getAttribute("CrashSensitivityFactor");
      if (attr != null) {
        String bounce = attr.getValue().trim();
        terrain.shininess = Float.parseFloat(bounce);
      }
    } catch (java.lang.Exception e) {
    }
    
    // Enable shadow receiving if wanted
    terrain.isTwoSided = false;
    Element terrain_param = terrain_element.getChild("ShadowReceiver");
    if (terrain_param != null) {
      make = terrain_param.getValue().trim();
      if (make.equalsIgnoreCase("true") || make.equalsIgnoreCase("1")) {
        terrain.isTwoSided = true;
      }
    }

    // Width (into uvOffsetX), MinHeight (into uvOffsetY), MaxHeight (into bumpStrength) and
    // HeightMap are required. If one is absent, or one of the first three is not a number, the
    // problem is logged and terrain becomes null, discarding everything set so far.
    terrain_param = terrain_element.getChild("Width");
    if (terrain_param == null) {
      ConsoleLog.getInstance().addLine("No width found for terrain");
      terrain = null;
      return;
    }
    try {
      terrain.uvOffsetX = Float.parseFloat(terrain_param.getValue().trim());
    } catch (Exception e) {
      ConsoleLog.getInstance().addLine("Problems reading width " + terrain_param.getValue());
      terrain = null;
      return;
    }
    // XCenter goes to uvScaleX and ZCenter to uvScaleY; both default to 0.
    terrain.uvScaleX = 0;
    terrain_param = terrain_element.getChild("XCenter");
    if (terrain_param != null) {
      try {
        terrain.uvScaleX =  Float.parseFloat(terrain_param.getValue().trim());
      } catch (Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading XCenter " + terrain_param.getValue());
      }
    }

    terrain.uvScaleY = 0;
    terrain_param = terrain_element.getChild("ZCenter");
    if (terrain_param != null) {
      try {
        terrain.uvScaleY =  Float.parseFloat(terrain_param.getValue().trim());
      } catch (Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading ZCenter " + terrain_param.getValue());
      }
    }

    terrain_param = terrain_element.getChild("MinHeight");
    if (terrain_param == null) {
      ConsoleLog.getInstance().addLine("No MinHeight found for terrain");
      terrain = null;
      return;
    }
    try {
      terrain.uvOffsetY = Float.parseFloat(terrain_param.getValue().trim());
    } catch (Exception e) {
      ConsoleLog.getInstance().addLine("Problems reading MinHeight " + terrain_param.getValue());
      terrain = null;
      return;
    }

    terrain_param = terrain_element.getChild("MaxHeight");
    if (terrain_param == null) {
      ConsoleLog.getInstance().addLine("No MaxHeight found for terrain");
      terrain = null;
      return;
    }
    try {
      terrain.bumpStrength = Float.parseFloat(terrain_param.getValue().trim());
    } catch (Exception e) {
      ConsoleLog.getInstance().addLine("Problems reading MaxHeight " + terrain_param.getValue());
      terrain = null;
      return;
    }

    // Ambient goes to reflectivity (default 0.2), Diffusive to refraction (1), Shininess to
    // opacity (0.5) and FilterWidth to priority (3). FilterWidth must be integer text.
    terrain.reflectivity = 0.2f;
    terrain_param = terrain_element.getChild("Ambient");
    if (terrain_param != null) {
      try {
        terrain.reflectivity =  Float.parseFloat(terrain_param.getValue().trim());
      } catch (Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading Ambient " + terrain_param.getValue());
      }
    }

    terrain.refraction = 1.0f;
    terrain_param = terrain_element.getChild("Diffusive");
    if (terrain_param != null) {
      try {
        terrain.refraction =  Float.parseFloat(terrain_param.getValue().trim());
      } catch (Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading Diffusive " + terrain_param.getValue());
      }
    }

    terrain.opacity = 0.5f;
    terrain_param = terrain_element.getChild("Shininess");
    if (terrain_param != null) {
      try {
        terrain.opacity =  Float.parseFloat(terrain_param.getValue().trim());
      } catch (Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading Shininess " + terrain_param.getValue());
      }
    }

    terrain.priority = 3;
    terrain_param = terrain_element.getChild("FilterWidth");
    if (terrain_param != null) {
      try {
        terrain.priority =  Integer.parseInt(terrain_param.getValue().trim());
      } catch (Exception e) {
        ConsoleLog.getInstance().addLine("Problems reading FilterWidth " + terrain_param.getValue());
      }
    }

    terrain_param = terrain_element.getChild("HeightMap");
    if (terrain_param == null) {
      ConsoleLog.getInstance().addLine("No HeightMap found for terrain");
      terrain = null;
      return;
    }
    // Stored untrimmed, unlike the numeric values.
    terrain.materialName = terrain_param.getValue();

    // The child element names come from terrain.alphaMapLayerNames; an absent layer stays null.
    terrain.textureNames = new String[3];
    for (int i=0; i<3; i++) {
      terrain.textureNames[i] = null;
      terrain_param = terrain_element.getChild(terrain.alphaMapLayerNames[i]);
      if (terrain_param != null) {
        terrain.textureNames[i] = terrain_param.getValue();
      }
    }

    // For each of the twelve names in textureChannelNames, the element text goes to normalNames
    // and its Number attribute to ambientColor. A present element without Number gets 1, while an
    // absent channel keeps the array default of 0.
    terrain.normalNames = new String[12];
    terrain.ambientColor = new float[12];
    for (int i=0;i<12;i++) {
      terrain.normalNames[i] = null;
      terrain_param= terrain_element.getChild(terrain.textureChannelNames[i]);
      if (terrain_param != null) {
        terrain.normalNames[i] = terrain_param.getValue();
        terrain.ambientColor[i] = 1.0f;
        Attribute number_attr = terrain_param.getAttribute("Number");
        if (number_attr != null) {
          try {
            terrain.ambientColor[i] = Float.parseFloat(number_attr.getValue().trim());
          } catch (java.lang.Exception e) {
            ConsoleLog.getInstance().addLine("Problems reading number in " + terrain.textureChannelNames[i]);
          }
        }
      }
    }

    // Uses the same scheme for the names in normalChannelNames, filling mapNames and diffuseColor.
    terrain.mapNames = new String[12];
    terrain.diffuseColor = new float[12];
    for (int i=0;i<12;i++) {
      terrain.mapNames[i] = null;
      terrain_param= terrain_element.getChild(terrain.normalChannelNames[i]);
      if (terrain_param != null) {
        terrain.mapNames[i] = terrain_param.getValue();
        terrain.diffuseColor[i] = 1.0f;
        Attribute number_attr = terrain_param.getAttribute("Number");
        if (number_attr != null) {
          try {
            terrain.diffuseColor[i] = Float.parseFloat(number_attr.getValue().trim());
          } catch (java.lang.Exception e) {
            ConsoleLog.getInstance().addLine("Problems reading number in " + terrain.normalChannelNames[i]);
          }
        }
      }
    }

  }

  public final boolean isUseSunshine() {
    return use_sunshine;
  }
  public final float getSunshineFactor() {
    return sunshine_factor;
  } // 0.35F

  public final float getSunshineTimeConstant() {
    return sunshine_time_constant;
  } // 0.15F

  public final float[] getSunColorScale() {
    return sun_color_scale;
  }
  public final float[] getAmbientColorScale() {
    return ambient_color_scale; 
  }
  public final float getSunFocusFactor() {
    return sun_focus_factor;
  }

  public final Vector getTrackPaths() {
    return track_paths;
  }
  public final Vector getTrackNames() {
    return track_names;
  }

  /** Reads the pilot positions PilotPosition and PilotPosition0 to
    PilotPosition15, keyed by slot (-1 for the default one).
  */
  public final HashMap getPilotPositions() {
    // Keys are Short objects, autoboxed from the short loop variable. A lookup with a plain int
    // such as get(-1) boxes to Integer and finds nothing, so callers must cast to short.
    HashMap pilot_positions = new HashMap();
    // With variable pilot positions turned off, the map is empty rather than holding the default
    // position.
    if (variable_pilot_position == false) {
      return pilot_positions;
    }

    // Slot -1 reads the plain PilotPosition tag; slots 0 to 15 append the number, as in
    // PilotPosition7.
    for (short slot = -1; slot <= 15; ++slot) {
      String posname = "";
      if (slot >= 0)
        posname += slot;
      String tag = "PilotPosition" + posname;
      Element element = root.getChild(tag);
      NamedVector face_dir = new NamedVector();      
      if (element != null) {
        StringTokenizer st = new StringTokenizer(element.getValue(), ",");
        try {
          Vector values = new Vector();
          while (st.hasMoreTokens()) {
            values.add(Float.valueOf(Float.parseFloat(st.nextToken().trim())));
          }
          // Exactly three values are required; any other count is logged and the slot is left out.
          // A non-number throws and is logged together with the tag.
          if (values.size() != 3) {
            ConsoleLog.getInstance().addLine(tag+" #Values: " + values.size());
          } else {
            face_dir.vector[0] = ((Float)values.get(0)).floatValue();
            face_dir.vector[1] = ((Float)values.get(1)).floatValue();
            face_dir.vector[2] = ((Float)values.get(2)).floatValue();
            String name;
            if (slot == -1)
              name = "Default";
            else
              name = String.valueOf(slot);

            String attr_name = element.getAttributeValue("Name");
            if (attr_name != null)
              name = attr_name;
            face_dir.label = name;
            pilot_positions.put(slot, face_dir);
          }
        } catch (Exception e) {
          ConsoleLog.getInstance().addLine(tag + e.toString());
        }        
      }
    }

    // When no slot was parsed, a single default at (0, height_of_eyes, 0) is added under key -1.
    if (pilot_positions.size() == 0) {
      NamedVector face_dir = new NamedVector();
      face_dir.vector[0] = 0;
      face_dir.vector[1] = height_of_eyes;
      face_dir.vector[2] = 0;
      face_dir.label = "Default";
      pilot_positions.put((short)-1, face_dir);
    }

   return pilot_positions;
  }  
  /**
   * Reads start positions keyed by Short slot. Slot -2 uses the suffix "Favorite", slot -1 has no
   * suffix and slots 0 to 20 use their number, so with prefix P slot 3 reads PStartPosition3 and
   * its angle from PStartAngle3.
   */
  public final HashMap reportMissingTag(String prefix) {

    HashMap pilot_positions = new HashMap();
    
    for (short slot = -2; slot <= 20; ++slot) {
      String posname = "";
      if (slot >= 0)
        posname += slot;
      if (slot == -2) 
        posname = "Favorite";
      
      String tag = prefix + "StartPosition" + posname;
      Element element = root.getChild(tag);
      Waypoint face_dir = new Waypoint();      
      if (element != null) {
        StringTokenizer st = new StringTokenizer(element.getValue(), ",");
        try {
          Vector values = new Vector();
          while (st.hasMoreTokens()) {
            values.add(Float.valueOf(Float.parseFloat(st.nextToken().trim())));
          }
          // Only entries with exactly three numbers are kept; other counts are logged and leave
          // the slot to the fallbacks below.
          if (values.size() != 3) {
            ConsoleLog.getInstance().addLine(tag+" #Values: " + values.size());
          } else {
            face_dir.position[0] = ((Float)values.get(0)).floatValue();
            face_dir.position[1] = ((Float)values.get(1)).floatValue();
            face_dir.position[2] = ((Float)values.get(2)).floatValue();
            String name;
            if (slot == -1)
              name = "Default";
            else if (slot == -2)
              name = "Favorite";
            else
              name = String.valueOf(slot);

            String attr_name = element.getAttributeValue("Name");
            if (attr_name != null)
              name = attr_name;
            face_dir.label = name;
            tag = prefix+"StartAngle" + posname;
            // The angle is read in degrees, with a default of 45, and stored in weight as radians,
            // so 90 becomes about 1.571.
            face_dir.weight = getFloat(tag, false, 45)*0.017453292F;
            pilot_positions.put(slot, face_dir);
          }
        } catch (Exception e) {
          ConsoleLog.getInstance().addLine(tag + e.toString());
        }  
      }
    }

    // Slot -1 must exist, because the Favorite copy and the generated slots below are built from
    // it. Its default is (-5, 0, -5) with angle pi/4.
    if (!pilot_positions.containsKey((short)-1)) {
      Waypoint defaultWaypoint = new Waypoint();
      defaultWaypoint.position[0] = -5;
      defaultWaypoint.position[1] = 0;
      defaultWaypoint.position[2] = -5;
      defaultWaypoint.label = "Default";
      defaultWaypoint.weight = (float)Math.PI*0.25F;
      pilot_positions.put((short)-1, defaultWaypoint);
    }

    // A missing Favorite becomes a copy of slot -1's position and angle.
    if (!pilot_positions.containsKey((short)-2)) {
      Waypoint reference = (Waypoint)pilot_positions.get((short)-1);
      Waypoint response = new Waypoint();
      response.position[0] = reference.position[0];
      response.position[1] = reference.position[1];
      response.position[2] = reference.position[2];
      response.label = "Favorite";
      response.weight = reference.weight;
      pilot_positions.put((short)-2, response);
    }
    

    // Slots 0 to 5 that the file does not give are generated around slot -1 by makeStartPosition.
    // Slots 6 to 20 are present only when given in the file.
    for (short i=0; i<=5; ++i) {
      if (pilot_positions.containsKey(i)) continue;
      Waypoint start = makeStartPosition(i, (Waypoint)pilot_positions.get((short)-1));
      pilot_positions.put(i, start);
    }

    return pilot_positions;
  }
  public final float getNorthCorrection() {
    return north_correction;
  }
}
