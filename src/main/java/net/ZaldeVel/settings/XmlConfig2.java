package net.ZaldeVel.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.aero.smoke.SmokeEmitter2;
import net.ZaldeVel.config.MapPair;
import net.ZaldeVel.control.AnimationTrack;
import net.ZaldeVel.control.NodeState;
import net.ZaldeVel.control.SpinnerPart;
import net.ZaldeVel.model.Block;
import net.ZaldeVel.model.GeometryData;
import net.ZaldeVel.model.MaterialData;
import net.ZaldeVel.model.ModelPart;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.rotor.RotorBlade;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.output.DOMOutputter;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;
import org.w3c.dom.NodeList;

/**
 * A model's XML file (helicopter, plane, multicopter, box...). Besides the flat values of
 * {@link XmlConfig} it reads:
 * <ul>
 * <li>flight-mode variants: a tag and the same tag with "2", "3" and "A" appended;</li>
 * <li>node trees: a tag whose children are named values, with attributes as options;</li>
 * <li>lists: a tag repeated at the top level, one entry each (shape groups, colours,
 * textures, materials, wheels, hooks, smoke emitters, animations).</li>
 * </ul>
 * List entries give their name in the attribute "name", their channel or slot in "channel" and
 * their tags, comma separated, in "tags"; the text holds the values.
 */
public class XmlConfig2 extends XmlConfig
{

	/** Flight-mode suffixes of a tag, in the order idle up 1, 2, 3 and autorotation. */
	private static final String[] VARIANTS = { "", "2", "3", "A" };

	/** Values per face in a "Faces" list: position xyz, speed, lift and drag scale, axis xyz. */
	private static final int FACE_VALUES = 9;

	public XmlConfig2(String inputFilePath)
	{
		super(inputFilePath);
	}

	/** A required float: a missing or bad tag is reported and gives 0. */
	public final float getFloat(String name)
	{
		return getFloat(name, true, 0.0f);
	}

	/** An optional float: a missing or bad tag gives the default silently. */
	public final float getFloat(String name, float defaultValue)
	{
		return getFloat(name, false, defaultValue);
	}

	/** A required int: a bad tag is reported and a missing one gives 0. */
	public final int getInt(String name)
	{
		return getInt(name, true, 0);
	}

	/** An optional int. */
	public final int getInt(String name, int defaultValue)
	{
		return getInt(name, false, defaultValue);
	}

	/** As getBoolean(name, defaultValue): no boolean text is ever reported. */
	public final boolean getBoolean(String name, boolean showErrorMessage, boolean defaultValue)
	{
		return getBoolean(name, defaultValue);
	}

	public final String getString(String name, boolean showErrorMessage, String defaultValue)
	{
		return getStringOrDefault(name, showErrorMessage, defaultValue);
	}

	/** The tag's values, or null when it is missing. */
	public final float[] getFloatArray(String name, String delim)
	{
		// The cast selects the overload that takes a float[] default.
		return getFloatArray(name, delim, (float[]) null);
	}

	/** As getFloatArrayOrZeros: a missing tag gives three zeros. */
	public final float[] getFloatArray(String name, String delim, boolean showErrorMessage)
	{
		return getFloatArrayOrZeros(name, delim, showErrorMessage);
	}

	/** The tag's values, or null when it is missing. */
	public final int[] getIntArray(String name, String delim, boolean showErrorMessage)
	{
		return getIntArrayOrDefault(name, delim, showErrorMessage, null);
	}

	public final boolean hasTag(String name)
	{
		return hasChild(name);
	}

	/** Three values "x,y,z" as a vector; a missing tag is reported and gives zero. */
	public final Vector3f getVector3f(String name)
	{
		// A short list leaves the rest at 0 and extra values are ignored. For example, "1,2" gives
		// (1, 2, 0).
		float[] values = getFloatArrayOrZeros(name, ",", true);
		Vector3f v = new Vector3f();
		for (int i = 0; i < 3 && i < values.length; i++)
		{
			v.setValue(i, values[i]);
		}
		return v;
	}

	/**
	 * The four flight-mode variants of a value list (tag, tag2, tag3, tagA) as float[] entries.
	 * tag2 and tag3 default to the variant before, tagA to tag; a missing tag gives {0}.
	 */
	public final Vector getVector(String name)
	{
		Vector result = new Vector();
		// For example, tag "1,2" with tag2 missing and tag3 "5" gives {1,2}, {1,2}, {5}, {1,2}.
		float[] base = getFloatArray(name + VARIANTS[0], ",", new float[] { 0.0f });
		float[] previous = base;
		result.add(base);
		for (int i = 1; i < VARIANTS.length; i++)
		{
			// Index 3 is the "A" variant, which defaults to the base tag, not to tag3.
			float[] values = getFloatArray(name + VARIANTS[i], ",", i == 3 ? base : previous);
			result.add(values);
			previous = values;
		}
		return result;
	}

	/** Same as getVector. */
	public final Vector getValueList(String name)
	{
		return getVector(name);
	}

	/** Same as getVector. */
	public final Vector getFloatArrays3(String name)
	{
		return getVector(name);
	}

	/** Same as getVector. */
	public final Vector getGroups(String name)
	{
		return getVector(name);
	}

	/**
	 * Reads the tag's values into target (as many as fit). False when the tag is missing or has
	 * fewer values than target holds.
	 */
	public final boolean readFloatArray(String name, float[] target)
	{
		float[] values;
		try
		{
			// The exception comes before any copy, so on bad numbers target is left untouched.
			values = getFloatArray(name, ",", (float[]) null);
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		if (values == null)
		{
			return false;
		}
		for (int i = 0; i < target.length && i < values.length; i++)
		{
			target[i] = values[i];
		}
		// Values are copied even when this returns false. For example, target length 4 with three
		// values copies three and returns false.
		return values.length >= target.length;
	}

	/** The four extents of "Inertia" into target; missing values stay as they are. */
	public final void readInertia(float[] target)
	{
		// The result is dropped, so a short list leaves the last extents untouched without notice.
		readFloatArray("Inertia", target);
	}

	/** A value of a node tree: the attribute key of the tag, else the text of its child key. */
	public final String getAttribute(String name, String key)
	{
		// Only the first child of this name is read.
		Element element = this.root.getChild(name);
		if (element == null)
		{
			return null;
		}
		String value = element.getAttributeValue(key);
		// The attribute wins over a child element of the same key.
		return (value != null) ? value : element.getChildTextTrim(key);
	}

	/** The first tag of this name as a node tree; empty when missing. */
	public final MapPair getNodeTree(String name)
	{
		Element element = this.root.getChild(name);
		return (element == null) ? new MapPair() : toNodeTree(element);
	}

	/** All top-level tags of this name as node trees, in file order. */
	public final Vector getNodeTrees(String name)
	{
		Vector result = new Vector();
		for (Element element : this.root.getChildren(name))
		{
			result.add(toNodeTree(element));
		}
		return result;
	}

	/** entries: child name to trimmed text; index: child name to its attributes. */
	private static MapPair toNodeTree(Element element)
	{
		MapPair pair = new MapPair();
		for (Element child : element.getChildren())
		{
			pair.entries.put(child.getName(), child.getTextTrim());
			pair.index.put(child.getName(), attributes(child));
		}
		return pair;
	}

	private static HashMap attributes(Element element)
	{
		HashMap options = new HashMap();
		for (Attribute attribute : element.getAttributes())
		{
			options.put(attribute.getName(), attribute.getValue());
		}
		return options;
	}

	/** All elements of this name in the file as DOM nodes (their attributes are read by callers). */
	public final NodeList findNodes(String name)
	{
		try
		{
			// Converts the whole document to DOM on every call. A failure is logged and returns
			// null.
			return new DOMOutputter().output(this.root.getDocument()).getElementsByTagName(name);
		}
		catch (JDOMException e)
		{
			ConsoleLog.getInstance().addLine("Problems with the xml document: " + e.getMessage());
			return null;
		}
	}

	/**
	 * A shaped curve: the tag's values, with the attributes "Bias", "Scale" and "Limit" (0 when
	 * missing).
	 */
	public final SensorData getRange(String name)
	{
		SensorData range = new SensorData(this);
		Element element = this.root.getChild(name);
		if (element == null)
		{
			// A missing tag returns the SensorData exactly as constructed.
			return range;
		}
		range.values = parseFloatArray(element.getTextTrim(), ",");
		range.bias = parseFloatOrDefault(element.getAttributeValue("Bias"), 0.0f);
		range.scale = parseFloatOrDefault(element.getAttributeValue("Scale"), 0.0f);
		range.limit = parseFloatOrDefault(element.getAttributeValue("Limit"), 0.0f);
		return range;
	}

	/**
	 * The aerodynamic faces listed in the tag, nine values each (position xyz, speed, lift and
	 * drag scale, axis xyz). Null when the tag is missing or holds no whole face.
	 */
	public final RotorBlade[] parseFaces(String name, boolean showErrorMessage)
	{
		// With errors shown, a missing tag gives three zeros, fewer than nine, so the result is
		// still null.
		float[] values = showErrorMessage ? getFloatArrayOrZeros(name, ",", true) : getFloatArray(name, ",", (float[]) null);
		if (values == null || values.length < FACE_VALUES)
		{
			return null;
		}
		// Only whole faces count. For example, 20 values give two faces and the last two values
		// are dropped.
		RotorBlade[] faces = new RotorBlade[values.length / FACE_VALUES];
		for (int i = 0; i < faces.length; i++)
		{
			faces[i] = toFace(values, i * FACE_VALUES);
		}
		return faces;
	}

	/** Same as parseFaces. */
	public final RotorBlade[] getFaces(String name, boolean showErrorMessage)
	{
		return parseFaces(name, showErrorMessage);
	}

	/** The default faces: one top-level "Face" tag per face, nine values each. */
	public final RotorBlade[] getFaces()
	{
		List<Element> elements = this.root.getChildren("Face");
		Vector faces = new Vector();
		for (Element element : elements)
		{
			float[] values = parseFloatArray(element.getTextTrim(), ",");
			// Face tags with fewer than nine values are skipped, and values past nine are ignored.
			if (values.length >= FACE_VALUES)
			{
				faces.add(toFace(values, 0));
			}
		}
		// No Face tags give an empty array, unlike parseFaces, which gives null.
		return (RotorBlade[]) faces.toArray(new RotorBlade[faces.size()]);
	}

	/** Same as getFaces(). */
	public final RotorBlade[] getDefaultFaces()
	{
		return getFaces();
	}

	private static RotorBlade toFace(float[] v, int o)
	{
		return new RotorBlade(new float[] { v[o], v[o + 1], v[o + 2] }, v[o + 3], v[o + 4], v[o + 5],
				new float[] { v[o + 6], v[o + 7], v[o + 8] });
	}

	/**
	 * The hook positions: one top-level "HookPosition" tag each; its x,y,z (a Point3f) goes to
	 * positions and its name to names, as the bodies read them.
	 */
	public final void readHookPositions(Vector positions, Vector names)
	{
		for (Element element : this.root.getChildren("HookPosition"))
		{
			positions.add(new Point3f(parseFloatArray(element.getTextTrim(), ",")));
			// The name defaults to "", so positions and names stay aligned index by index.
			names.add(element.getAttributeValue("name", ""));
		}
	}

	/** Same as readHookPositions. */
	public final void fillNamesAndValues(Vector positions, Vector names)
	{
		readHookPositions(positions, names);
	}

	/** Contact points of the wheels: one "WheelContactPoint" tag each, {x, y, z, span}. */
	public final float[][] getWheelContactPoints()
	{
		List<Element> elements = this.root.getChildren("WheelContactPoint");
		float[][] points = new float[elements.size()][];
		for (int i = 0; i < points.length; i++)
		{
			float[] values = parseFloatArray(elements.get(i).getTextTrim(), ",");
			// Each entry always has four values, with missing ones 0. For example, "1,2,3" gives
			// {1, 2, 3, 0}.
			points[i] = new float[4];
			System.arraycopy(values, 0, points[i], 0, Math.min(4, values.length));
		}
		return points;
	}

	/** Names of the wheels that turn when the model rolls: one "RotationWheel" tag each. */
	public final Vector getRotationWheels()
	{
		Vector names = new Vector();
		for (Element element : this.root.getChildren("RotationWheel"))
		{
			names.add(element.getTextTrim());
		}
		return names;
	}

	/**
	 * Shape groups: one tag each, text = the geometry names, attribute kind = its channel
	 * (width), "parent" = the parent shape (height, -1 for a base slot), "default" = the stored
	 * choice (depth, -1 for none), "options" = comma separated options.
	 */
	public final Block[] getShapeGroups(String name, String kind)
	{
		List<Element> elements = this.root.getChildren(name);
		Block[] blocks = new Block[elements.size()];
		for (int i = 0; i < blocks.length; i++)
		{
			Element e = elements.get(i);
			blocks[i] = new Block();
			String options = e.getAttributeValue("options");
			// Missing attributes give channel 0, parent −1 and default −1. Missing options give
			// null, not an empty array.
			blocks[i].init(e.getAttributeValue("name", ""), split(e.getTextTrim()),
					parseIntOrDefault(e.getAttributeValue(kind), 0), parseIntOrDefault(e.getAttributeValue("parent"), -1),
					parseIntOrDefault(e.getAttributeValue("default"), -1), (options == null) ? null : split(options));
		}
		return blocks;
	}

	/** The geometry names of all colour, texture and material shape groups. */
	public final ArrayList getShapeNames()
	{
		ArrayList names = new ArrayList();
		String[] groups = { "ColorShapes", "ColorShape", "TextureShapes", "TextureShape", "MaterialShapes", "MaterialShape" };
		for (String group : groups)
		{
			for (Element element : this.root.getChildren(group))
			{
				for (String shape : split(element.getTextTrim()))
				{
					// Keeps first-seen order without duplicates; contains makes this quadratic in
					// the number of names.
					if (!names.contains(shape))
					{
						names.add(shape);
					}
				}
			}
		}
		return names;
	}

	/** Colour variants: one tag each, text = the colour values, "channel" = the shape group. */
	public final GeometryData[] getColors(String name)
	{
		List<Element> elements = this.root.getChildren(name);
		GeometryData[] colors = new GeometryData[elements.size()];
		for (int i = 0; i < colors.length; i++)
		{
			Element e = elements.get(i);
			colors[i] = new GeometryData();
			colors[i].load(e.getAttributeValue("name", ""), parseFloatArray(e.getTextTrim(), ","),
					parseIntOrDefault(e.getAttributeValue("channel"), 0), tags(e));
		}
		return colors;
	}

	/** Texture variants: one tag each, text = the texture file in folder, "channel" = the shape group. */
	public final ModelPart[] getTextures(String folder, String name)
	{
		List<Element> elements = this.root.getChildren(name);
		ModelPart[] textures = new ModelPart[elements.size()];
		for (int i = 0; i < textures.length; i++)
		{
			Element e = elements.get(i);
			textures[i] = new ModelPart();
			// folder is joined directly to the file name, so it needs its own trailing separator.
			textures[i].load(e.getAttributeValue("name", ""), folder + e.getTextTrim(),
					parseIntOrDefault(e.getAttributeValue("channel"), 0), tags(e));
		}
		return textures;
	}

	/** Material variants: one tag each, text = the material name, "channel" = the slot. */
	public final MaterialData[] getMaterials(String name)
	{
		List<Element> elements = this.root.getChildren(name);
		MaterialData[] materials = new MaterialData[elements.size()];
		for (int i = 0; i < materials.length; i++)
		{
			Element e = elements.get(i);
			materials[i] = new MaterialData();
			materials[i].load(e.getAttributeValue("name", ""), e.getTextTrim(), null,
					parseIntOrDefault(e.getAttributeValue("channel"), 0), tags(e));
		}
		return materials;
	}

	/**
	 * Spinning gear parts: one "GearShape" node tree each with Name, Position (x,y,z), Axis
	 * (x,y,z) and Speed (rad/s).
	 */
	public final SpinnerPart[] getGearShapes()
	{
		List<Element> elements = this.root.getChildren("GearShape");
		SpinnerPart[] parts = new SpinnerPart[elements.size()];
		for (int i = 0; i < parts.length; i++)
		{
			Element e = elements.get(i);
			parts[i] = new SpinnerPart();
			parts[i].name = e.getChildTextTrim("Name");
			// A missing Position or Axis gives a zero vector, and a missing Speed gives 0.
			parts[i].position = jmeVector(e.getChildTextTrim("Position"));
			parts[i].axis = jmeVector(e.getChildTextTrim("Axis"));
			parts[i].speed = parseFloatOrDefault(e.getChildTextTrim("Speed"), 0.0f);
		}
		return parts;
	}

	/**
	 * Animated shape groups: one node tree each with Shapes (geometry names), Shift (x,y,z: the
	 * group slides by it), Pivot (x,y,z) with RotationAxis (x,y,z) and Angle (degrees: the group
	 * turns), Duration (s), Looping and Reversible.
	 */
	public final AnimationTrack[] getShapes(String name)
	{
		List<Element> elements = this.root.getChildren(name);
		AnimationTrack[] tracks = new AnimationTrack[elements.size()];
		for (int i = 0; i < tracks.length; i++)
		{
			Element e = elements.get(i);
			NodeState track = new NodeState();
			track.children = new Vector();
			for (String shape : split(e.getChildTextTrim("Shapes")))
			{
				track.children.add(shape);
			}
			// hidden records whether Shift is present, visible whether Pivot is present.
			track.hidden = e.getChild("Shift") != null;
			track.startPoint = jmeVector(e.getChildTextTrim("Shift"));
			// This is a clone, so changing startPoint later leaves endPoint alone.
			track.endPoint = track.startPoint.clone();
			track.visible = e.getChild("Pivot") != null;
			track.axis = jmeVector(e.getChildTextTrim("Pivot"));
			track.up = jmeVector(e.getChildTextTrim("RotationAxis")).normalizeLocal();
			// forward is perpendicular to up. When up lies along Y the cross product is zero, so X
			// is used instead.
			track.forward = track.up.cross(com.jme3.math.Vector3f.UNIT_Y);
			if (track.forward.lengthSquared() == 0.0f)
			{
				track.forward = track.up.cross(com.jme3.math.Vector3f.UNIT_X);
			}
			track.forward.normalizeLocal();
			// Degrees to radians: 90 gives 1.5708.
			track.origin = parseFloatOrDefault(e.getChildTextTrim("Angle"), 0.0f) * (float) (Math.PI / 180.0);
			track.start = 0.0f;
			track.end = 1.0f;
			// A missing Duration gives 1 s.
			track.length = parseFloatOrDefault(e.getChildTextTrim("Duration"), 1.0f);
			// Anything but "true" (in any case), including a missing tag, gives false.
			track.looping = Boolean.parseBoolean(e.getChildTextTrim("Looping"));
			track.reversible = Boolean.parseBoolean(e.getChildTextTrim("Reversible"));
			tracks[i] = track;
		}
		return tracks;
	}

	/**
	 * Further smoke emitters: one "Smoke" node tree each, with the keys of the first emitter
	 * without their "Smoke" prefix (IntensityFactor, DurationSeconds, ...).
	 */
	public final Vector getSmokes()
	{
		Vector smokes = new Vector();
		for (Element e : this.root.getChildren("Smoke"))
		{
			SmokeEmitter2 emitter = new SmokeEmitter2();
			emitter.source = null;
			emitter.intensity = parseFloatOrDefault(e.getChildTextTrim("IntensityFactor"), 0.0f);
			emitter.duration = parseFloatOrDefault(e.getChildTextTrim("DurationSeconds"), 2.5f);
			emitter.emissionVelocity = parseFloatOrDefault(e.getChildTextTrim("EmissionVelocity"), 0.3f);
			emitter.timeConstant = parseFloatOrDefault(e.getChildTextTrim("TimeConstant"), 0.1f);
			emitter.emissionSpread = parseFloatOrDefault(e.getChildTextTrim("EmissionSpread"), 0.6f);
			emitter.colorRgb = floatsOrZeros(e.getChildTextTrim("ColorRGB"));
			emitter.direction = floatsOrZeros(e.getChildTextTrim("Direction"));
			emitter.sourcePosition = floatsOrZeros(e.getChildTextTrim("SourcePosition"));
			emitter.blendMode = parseIntOrDefault(e.getChildTextTrim("BlendMode"), 1);
			emitter.diffusionConstant = parseFloatOrDefault(e.getChildTextTrim("DiffusionConstant"), 2.5f);
			emitter.textureNumber = parseIntOrDefault(e.getChildTextTrim("TextureNumber"), 0);
			// Emitters below intensity 0.2, and those without IntensityFactor, start inactive.
			emitter.active = emitter.intensity >= 0.2f;
			smokes.add(emitter);
		}
		return smokes;
	}

	private static float[] floatsOrZeros(String text)
	{
		// Missing text gives three zeros; present text gives however many values it holds.
		return (text == null) ? new float[] { 0.0f, 0.0f, 0.0f } : parseFloatArray(text, ",");
	}

	private static com.jme3.math.Vector3f jmeVector(String text)
	{
		float[] v = floatsOrZeros(text);
		// A missing component is taken as 0.
		return new com.jme3.math.Vector3f(v.length > 0 ? v[0] : 0.0f, v.length > 1 ? v[1] : 0.0f, v.length > 2 ? v[2] : 0.0f);
	}

	private static String[] split(String text)
	{
		// Null gives an empty array, so callers can loop without a null check.
		if (text == null)
		{
			return new String[0];
		}
		// Empty tokens are skipped: "a,,b" gives {"a", "b"}. A token of spaces becomes "".
		StringTokenizer tokens = new StringTokenizer(text, ",");
		String[] result = new String[tokens.countTokens()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = tokens.nextToken().trim();
		}
		return result;
	}

	private static Vector tags(Element element)
	{
		Vector tags = new Vector();
		for (String tag : split(element.getAttributeValue("tags")))
		{
			tags.add(tag);
		}
		return tags;
	}
}
