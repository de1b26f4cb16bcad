/*
 * Reads a scene description XML into an environment reference, placed models, object definitions,
 * track files with names, and balloons, and writes selection changes back into the same document.
 * The constructor reads everything in a fixed order: environment, start position, helicopter and
 * typed shapes with an optional extra model, balloons, object file paths, object definitions,
 * tracks, and finally a rebuild of the definitions. The ModelProvider getters hand out the
 * collections built there. populateFrom, setStartPosition, setEnvironment and writeVersionInfo
 * only set child text in the document and do not rebuild the loaded collections.
 */
package net.ZaldeVel.settings;

import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.collision.AssetRef;
import net.ZaldeVel.scene.CrashObjectSpec;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.BoxShape;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.nifty.ConsoleLog;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.openmali.vecmath2.Point3f;

public class Scenery extends XmlConfig implements ModelProvider
{
    private final float defaultScale = 1.0f;
    /**
     * Built from EnvironmentToLoad; null when that value has no comma to split on.
     */
    private AssetRef environment;
    /**
     * Models in load order: the helicopter, then Box, DynamicBox, DynamicBall, Pylon, Heliport and
     * ActiveHeliport shapes, then the extra object last.
     */
    private AbstractModel[] sceneryObjects;
    /**
     * Holds meaningful values only when startPositionSet is true.
     */
    private float[] startPosition;
    /**
     * Stored in radians after loadStartPosition converts the degrees read from the document.
     */
    private float startAngle;
    private boolean startPositionSet;
    private float[] startRotation;
    private float startSpeed;
    private boolean flag = false;
    /**
     * Directory of the scene file including its trailing slash, prepended to ObjectFile and Track
     * paths.
     */
    private String basePath;
    /**
     * trackFiles and trackNames are filled together, so the same index gives a track's file and
     * its name.
     */
    private Vector trackFiles;
    private Vector trackNames;
    private Vector objectFiles;
    /**
     * CrashObjectSpec definitions read from Object elements, in file order.
     */
    private Vector objectDefs;
    private AbstractModel extraObject;
    private Vector balloons;
    
    public Scenery(final String sceneFile, final AbstractModel ex) {
        super(sceneFile);
        this.startPosition = new float[3];
        this.startAngle = 0.0f;
        this.startPositionSet = false;
        this.startRotation = new float[3];
        this.startSpeed = 0.0f;
        this.extraObject = null;
        // For "scenes/a/scene.xml" this gives "scenes/a/". With no slash, lastIndexOf returns -1
        // and the base path is empty, so relative paths are used unchanged.
        this.basePath = sceneFile.substring(0, sceneFile.lastIndexOf("/") + 1);
        this.extraObject = ex;
        this.environment = this.loadEnvironment();
        this.loadStartPosition();
        final Vector tmpObjects = new Vector();
        // The calls add models in this order, and sceneryObjects keeps that order.
        this.loadHelicopter(tmpObjects);
        this.loadTypedItems("Box", tmpObjects);
        this.loadTypedItems("DynamicBox", tmpObjects);
        this.loadTypedItems("DynamicBall", tmpObjects);
        this.loadTypedItems("Pylon", tmpObjects);
        this.loadTypedItems("Heliport", tmpObjects);
        this.loadTypedItems("ActiveHeliport", tmpObjects);
        if (this.extraObject != null) {
            tmpObjects.addElement(this.extraObject);
        }
        // Copies the collected models into the fixed array that getModelComponents returns.
        final AbstractModel[] componentArray = new AbstractModel[tmpObjects.size()];
        for (int i = 0; i < componentArray.length; ++i) {
            componentArray[i] = (AbstractModel) tmpObjects.elementAt(i);
        }
        this.sceneryObjects = componentArray;
        final List blns = this.root.getChildren("Balloon");
        this.balloons = SceneConfig.loadBalloons(blns);
        this.objectFiles = new Vector();
        this.trackFiles = new Vector();
        this.trackNames = new Vector();
        this.objectDefs = new Vector();
        final List ofs = this.root.getChildren("ObjectFile");
        if (ofs != null) {
            for (int j = 0; j < ofs.size(); ++j) {
                final Element t = (Element) ofs.get(j);
                this.objectFiles.add(this.basePath + t.getValue().trim());
            }
        }
        final SAXBuilder builder = new SAXBuilder();
        builder.setIgnoringElementContentWhitespace(true);
        String filename = "";
        // Object files are read here, and their Object lists again by loadObjectFiles below, after
        // objectDefs is emptied, so each definition is added once.
        for (int k = 0; k < this.objectFiles.size(); ++k) {
            try {
                filename = (String) this.objectFiles.get(k);
                final File inputFile = new File(filename);
                final FileReader reader = new FileReader(inputFile);
                final Document document = builder.build(reader);
                final Element root = document.getRootElement();
                final List os = root.getChildren("Object");
                this.loadObjects(os);
                reader.close();
            }
            catch (Exception readError) {
                // A file that cannot be opened or parsed is logged, and the loop moves on to the
                // next file.
                ConsoleLog.getInstance().addLine("Problems reading Object file " + filename);
            }
        }
        final List os = this.root.getChildren("Object");
        this.loadObjects(os);
        final List ts = this.root.getChildren("Track");
        if (ts != null) {
            for (int l = 0; l < ts.size(); ++l) {
                final Element e = (Element) ts.get(l);
                // Tracks without a Name attribute are named by their position among all Track
                // elements, for example "default0" for the first.
                final String genericName = "default" + String.valueOf(l);
                String s = e.getAttributeValue("Name", genericName);
                s = s.trim();
                final Element ee = (Element) ts.get(l);
                // The file and name are appended in the same step, which keeps both vectors the
                // same length.
                this.trackFiles.addElement(this.basePath + ee.getValue().trim());
                this.trackNames.addElement(s);
            }
        }
        this.objectDefs.clear();
        this.loadObjectFiles();
    }
    
    public Scenery(final String sceneFile) {
        this(sceneFile, null);
    }
    
    /**
     * Parses the trimmed text of an element. A missing element or unparsable text is caught, and
     * the method returns 1.0f.
     */
    private static float readFloat(final Element e, final float defaultValue) {
        try {
            final float f = Float.parseFloat(e.getValue().trim());
            return f;
        }
        catch (Exception ex) {
            return 1.0f;
        }
    }
    
    /**
     * Returns null for a missing element, so callers can tell an absent point from a parsed one.
     */
    private Point3f readPoint(final Element e) {
        if (e == null) {
            return null;
        }
        return parseFloats(e.getValue());
    }
    
    /**
     * Reads the first three comma-separated numbers as x, y and z and ignores any further tokens;
     * "1, 2.5,3" gives (1, 2.5, 3). Fewer than three tokens or a bad number logs the text and
     * returns null.
     */
    private static Point3f parseFloats(final String floatString) {
        final StringTokenizer st = new StringTokenizer(floatString, ",");
        final Point3f v = new Point3f();
        try {
            for (int i = 0; i < 3; ++i) {
                v.setValue(i, Float.parseFloat(st.nextToken().trim()));
            }
            return v;
        }
        catch (Exception ex) {
            ConsoleLog.getInstance().addLine("Problems while parsing floats: " + floatString);
            return null;
        }
    }
    
    /**
     * Appends one CrashObjectSpec to objectDefs for each Object element and never clears the list.
     * The boolean attributes accept "true", "yes" or "1" in any case; any other value keeps the
     * default of false.
     */
    private void loadObjects(final List os) {
        float t = 0.0f;
        final Iterator oi = os.iterator();
        while (oi.hasNext()) {
            final Element o = (Element) oi.next();
            final Element p = o.getChild("Path");
            // an object without a path ends the list
            if (p == null) {
                break;
            }
            // These defaults hold whenever the matching attribute is absent or fails to parse.
            final Element crashPath = o.getChild("CrashObjectPath");
            final CrashObjectSpec spec = new CrashObjectSpec();
            spec.friction = 1.0f;
            spec.crash_sensitivity = 1.0f;
            spec.make_crash_object = false;
            spec.ground_type = false;
            spec.relative = false;
            try {
                final Attribute mco = o.getAttribute("MakeCrashObject");
                if (mco != null) {
                    final String content = mco.getValue().trim();
                    if (content.equalsIgnoreCase("true") || content.equalsIgnoreCase("yes") || content.equalsIgnoreCase("1")) {
                        spec.make_crash_object = true;
                    }
                }
            }
            catch (Exception ex) {}
            try {
                final Attribute mco = o.getAttribute("FrictionFactor");
                if (mco != null) {
                    spec.friction = Float.parseFloat(mco.getValue().trim());
                }
            }
            catch (Exception ex2) {}
            try {
                final Attribute mco = o.getAttribute("GroundType");
                if (mco != null) {
                    final String content = mco.getValue().trim();
                    if (content.equalsIgnoreCase("true") || content.equalsIgnoreCase("yes") || content.equalsIgnoreCase("1")) {
                        spec.ground_type = true;
                    }
                }
            }
            catch (Exception ex3) {}
            try {
                final Attribute mco = o.getAttribute("CrashSensitivityFactor");
                if (mco != null) {
                    spec.crash_sensitivity = Float.parseFloat(mco.getValue().trim());
                }
            }
            catch (Exception ex4) {}
            spec.ceiling_type = false;
            try {
                final Attribute mco = o.getAttribute("CeilingType");
                if (mco != null) {
                    final String content = mco.getValue().trim();
                    if (content.equalsIgnoreCase("true") || content.equalsIgnoreCase("yes") || content.equalsIgnoreCase("1")) {
                        spec.ceiling_type = true;
                    }
                }
            }
            catch (Exception ex5) {}
            spec.path = p.getValue().trim();
            // The crash model path falls back to the display path when CrashObjectPath is missing
            // or shorter than four characters; a three-character value such as "a.x" is replaced
            // by the path.
            if (crashPath == null) {
                spec.crash_path = spec.path;
            }
            else {
                spec.crash_path = crashPath.getValue().trim();
                if (spec.crash_path.length() < 4) {
                    spec.crash_path = spec.path;
                }
            }
            spec.basePath = this.basePath;
            final Element r = o.getChild("Rotation");
            spec.billboard = false;
            // Without a Rotation child, r is null, so the Billboard lookup throws and billboard
            // stays false. The rotation parse below also throws, logs and keeps all angles at
            // zero.
            try {
                final Attribute mco = r.getAttribute("Billboard");
                if (mco != null) {
                    final String content = mco.getValue().trim();
                    if (content.equalsIgnoreCase("true") || content.equalsIgnoreCase("yes") || content.equalsIgnoreCase("1")) {
                        spec.billboard = true;
                    }
                }
            }
            catch (Exception ex6) {}
            spec.rotation_x = 0.0f;
            spec.rotation_y = 0.0f;
            spec.rotation_z = 0.0f;
            try {
                // Three values set x, y and z, and a single value sets only y, so "90" gives
                // rotation_y 90. Any other count is logged and leaves all three angles at zero.
                final float[] f = parseFloatArray(r.getValue(), ",");
                if (f.length == 3) {
                    spec.rotation_x = f[0];
                    spec.rotation_y = f[1];
                    spec.rotation_z = f[2];
                }
                else if (f.length == 1) {
                    spec.rotation_y = f[0];
                }
                else {
                    ConsoleLog.getInstance().addLine("Problems reading rotation " + r.getValue());
                }
            }
            catch (Exception ex7) {
                ConsoleLog.getInstance().addLine("Problems reading Rotation");
            }
            spec.scale = readFloat(o.getChild("Scale"), 1.0f);
            final Element e = o.getChild("Translation");
            final Point3f v = this.readPoint(e);
            // A missing or malformed Translation gives a zero offset, and Relative is then never
            // read, so relative stays false.
            if (v == null) {
                spec.offset_x = 0.0f;
                spec.offset_y = 0.0f;
                spec.offset_z = 0.0f;
            }
            else {
                spec.offset_x = v.getX();
                spec.offset_y = v.getY();
                spec.offset_z = v.getZ();
                try {
                    final Attribute mco = e.getAttribute("Relative");
                    if (mco != null) {
                        final String content = mco.getValue().trim();
                        if (content.equalsIgnoreCase("true") || content.equalsIgnoreCase("yes") || content.equalsIgnoreCase("1")) {
                            spec.relative = true;
                        }
                    }
                }
                catch (Exception ex8) {}
            }
            spec.shadow_on_ground = false;
            final Element ean = o.getChild("ShadowOnGround");
            // ShadowOnGround and ShadowCaster both turn on shadow_on_ground, and either one is
            // enough. These elements accept only "true" or "1"; "yes" is not accepted here.
            if (ean != null) {
                final String content2 = ean.getValue().trim();
                if (content2.equalsIgnoreCase("true") || content2.equalsIgnoreCase("1")) {
                    spec.shadow_on_ground = true;
                }
            }
            final Element en = o.getChild("ShadowCaster");
            if (en != null) {
                final String content2 = en.getValue().trim();
                if (content2.equalsIgnoreCase("true") || content2.equalsIgnoreCase("1")) {
                    spec.shadow_on_ground = true;
                }
            }
            spec.shadow_receiver = false;
            final Element er = o.getChild("ShadowReceiver");
            if (er != null) {
                final String content2 = er.getValue().trim();
                if (content2.equalsIgnoreCase("true") || content2.equalsIgnoreCase("1")) {
                    spec.shadow_receiver = true;
                }
            }
            spec.auto_texture_paths = null;
            spec.auto_texture_seconds = 0;
            spec.auto_texture_shape_name = null;
            final Element atsnE = o.getChild("AutoTextureShapeName");
            if (atsnE != null) {
                spec.auto_texture_shape_name = atsnE.getValue().trim();
            }
            // Texture paths keep their document order, and the array is created only when at least
            // one path exists.
            final List ATPaths = o.getChildren("AutoTexturePath");
            final int count = ATPaths.size();
            if (count > 0) {
                spec.auto_texture_paths = new String[count];
                for (int i = 0; i < count; ++i) {
                    spec.auto_texture_paths[i] = ((Element) ATPaths.get(i)).getValue().trim();
                }
            }
            final Element ates = o.getChild("AutoTextureSeconds");
            if (ates != null) {
                try {
                    t = Float.parseFloat(ates.getValue().trim());
                    // Seconds are stored as whole tenths: "1.5" gives 15, and "0.05" truncates to
                    // 0, which then clears auto-texturing below.
                    spec.auto_texture_seconds = (int)(10.0f * t);
                }
                catch (Exception ex9) {}
            }
            // Auto-texturing needs a nonzero interval, at least one path and a shape name. If any
            // of these is missing, all three are reset, so a spec holds either the complete set or
            // none.
            if (spec.auto_texture_seconds == 0 || spec.auto_texture_paths == null || spec.auto_texture_shape_name == null) {
                spec.auto_texture_paths = null;
                spec.auto_texture_seconds = 0;
                spec.auto_texture_shape_name = null;
            }
            this.objectDefs.add(spec);
        }
    }
    
    /**
     * Reads the Object lists of each object file in order, then the scene's own Object elements,
     * appending all of them through loadObjects. A file that fails is logged and skipped.
     */
    private void loadObjectFiles() {
        final SAXBuilder builder = new SAXBuilder();
        builder.setIgnoringElementContentWhitespace(true);
        String filename = "";
        for (int i = 0; i < this.objectFiles.size(); ++i) {
            try {
                filename = (String) this.objectFiles.get(i);
                final File inputFile = new File(filename);
                final FileReader reader = new FileReader(inputFile);
                final Document document = builder.build(reader);
                final Element root = document.getRootElement();
                final List os = root.getChildren("Object");
                this.loadObjects(os);
                reader.close();
            }
            catch (Exception ex) {
                ConsoleLog.getInstance().addLine("Problems reading Object file " + filename);
            }
        }
        final List os = this.root.getChildren("Object");
        this.loadObjects(os);
    }
    
    /**
     * Adds a ModelSpec only when HelicopterToLoad is present and ends with ".obj"
     * (case-sensitive). Other values are skipped without a log line, and only exceptions are
     * logged.
     */
    private void loadHelicopter(final Vector container) {
        try {
            final String model = this.getStringOrDefault("HelicopterToLoad", false, (String)null);
            if (model == null) {
                return;
            }
            if (!model.endsWith(".obj")) {
                return;
            }
            final ModelSpec ms = new ModelSpec(model, false, false);
            container.add(ms);
        }
        catch (Exception ex) {
            ConsoleLog.getInstance().addLine("Problems while reading heli");
        }
    }
    
    /**
     * Accepts two forms of "model,a,b,c" entries. The first form is every child element named kind
     * + "ToLoad"; the second is numbered keys kind + "ToLoad1", kind + "ToLoad2" and so on.
     * "crate, 1, 2, 3" becomes BoxShape("crate", kind, 1, 2, 3). The shared array f is fully
     * overwritten before each shape is built.
     */
    private void loadTypedItems(final String kind, final Vector container) {
        final float[] f = new float[3];
        final List items = this.root.getChildren(kind + "ToLoad");
        for (int i = 0; i < items.size(); ++i) {
            try {
                final Object o = items.get(i);
                if (o instanceof Element) {
                    final Element e = (Element)o;
                    final String s = e.getValue().trim();
                    final StringTokenizer st = new StringTokenizer(s, ",");
                    final String model = st.nextToken().trim();
                    for (int j = 0; j < 3; ++j) {
                        final String n = st.nextToken();
                        f[j] = Float.parseFloat(n);
                    }
                    final AbstractModel ea = new BoxShape(model, kind, f[0], f[1], f[2]);
                    container.addElement(ea);
                }
            }
            catch (Exception ex) {}
        }
        // The numbered loop stops at the first key that is empty, missing or malformed, since
        // nextToken or parseFloat then throws. With BoxToLoad1 and BoxToLoad3 only the first is
        // read.
        int n2 = 1;
        try {
            while (true) {
                final String s2 = this.getStringOrDefault(kind + "ToLoad" + n2, false, "");
                final StringTokenizer st2 = new StringTokenizer(s2, ",");
                final String model2 = st2.nextToken().trim();
                for (int k = 0; k < 3; ++k) {
                    final String s3 = st2.nextToken();
                    f[k] = Float.parseFloat(s3);
                }
                final AbstractModel ea2 = new BoxShape(model2, kind, f[0], f[1], f[2]);
                container.addElement(ea2);
                ++n2;
            }
        }
        catch (Exception ex2) {}
    }
    
    /**
     * Writes kind + "ToLoad1", "ToLoad2" and so on for the models whose kind equals this one
     * exactly, in array order. This is the numbered form that loadTypedItems reads back.
     */
    private void addLoadEntries(final String kind, final AbstractModel[] select) {
        int index = 1;
        for (int i = 0; i < select.length; ++i) {
            if (!kind.equals(select[i].getKind())) {
                continue;
            }
            this.setChildText(kind + "ToLoad" + index, select[i].getDisplayName());
            ++index;
        }
    }
    
    /**
     * Every model of kind Helicopter or Plane (any case) is written to HelicopterToLoad. The typed
     * shape kinds are then written as numbered entries.
     */
    public final void populateFrom(final AbstractModel[] select) {
        for (int i = 0; i < select.length; ++i) {
            if (select[i].getKind().equalsIgnoreCase("Helicopter")) {
                this.setChildText("HelicopterToLoad", select[i].getDisplayName());
            }
            else {
                if (!select[i].getKind().equalsIgnoreCase("Plane")) {
                    continue;
                }
                this.setChildText("HelicopterToLoad", select[i].getDisplayName());
            }
        }
        this.addLoadEntries("Box", select);
        this.addLoadEntries("DynamicBox", select);
        this.addLoadEntries("DynamicBall", select);
        this.addLoadEntries("Pylon", select);
        this.addLoadEntries("Heliport", select);
        this.addLoadEntries("ActiveHeliport", select);
    }
    
    private AssetRef loadEnvironment() {
        AssetRef ref = null;
        // The default points at the scene path with the object name SkyBox.
        final String envString = this.getStringOrDefault("EnvironmentToLoad", false, SceneSelector.getScenePath() + "," + "SkyBox");
        try {
            // Splits at the first comma: "dir/env.x, Sky" gives file "dir/env.x" and object "Sky".
            // With no comma, indexOf is -1, substring throws, and the method returns null.
            final String fileName = envString.substring(0, envString.indexOf(",")).trim();
            final String objectName = envString.substring(envString.indexOf(",") + 1).trim();
            ref = new AssetRef(fileName, objectName);
        }
        catch (Exception ex) {}
        return ref;
    }
    
    /**
     * The position counts as set only once all three comma-separated values parse. A partial parse
     * can overwrite the first slots of startPosition but leaves the flag false.
     */
    private void loadStartPosition() {
        this.startPositionSet = false;
        try {
            final String startPosString = this.getStringOrDefault("StartPosition", false, "");
            final StringTokenizer st = new StringTokenizer(startPosString, ",");
            for (int i = 0; i < 3; ++i) {
                this.startPosition[i] = Float.parseFloat(st.nextToken());
                if (i == 2) {
                    this.startPositionSet = true;
                }
            }
        }
        catch (Exception ex) {}
        // The angle defaults to -45 degrees and is multiplied by pi/180, so -45 becomes about
        // -0.785 radians.
        this.startAngle = this.getFloat("StartAngle", false, -45.0f);
        this.startAngle *= 0.017453292f;
    }
    
    public final boolean isStartPositionSet() {
        return this.startPositionSet;
    }
    
    public final void setStartPosition(final float x, final float y, final float z) {
        // Writes the "x,y,z" form that loadStartPosition parses, for example "1.0,2.0,3.0". The
        // in-memory startPosition is not changed.
        this.setChildText("StartPosition", x + "," + y + "," + z);
    }
    
    public final void setEnvironment(final AssetRef environment) {
        String toSet = "";
        // A null environment writes an empty value; the loaded environment field is left as it
        // was.
        if (environment != null) {
            toSet = environment.getKey();
        }
        this.setChildText("EnvironmentToLoad", toSet);
    }
    
    @Override
    public final AssetRef getModel() {
        return this.environment;
    }
    
    @Override
    public final AbstractModel[] getModelComponents() {
        return this.sceneryObjects;
    }
    
    public final void writeVersionInfo() {
        // clearContent is called before the two version children are added.
        this.clearContent();
        final int year = Calendar.getInstance().get(1);
        // Calendar field 2 is the zero-based month, so 1 is added; fields 1 and 5 are year and day
        // of month. The numbers are not zero-padded, giving text such as "year-3-7".
        final int month = Calendar.getInstance().get(2) + 1;
        final int day = Calendar.getInstance().get(5);
        this.setChildText("Version", year + "-" + month + "-" + day);
        this.setChildText("HelixRevision", "2675");
    }
    
    /**
     * Returns the field itself, not a copy, so a change made through it also changes this scenery;
     * each index matches the same index in getLabels.
     */
    @Override
    public final Vector getConnections() {
        return this.trackFiles;
    }
    
    @Override
    public final Vector getLabels() {
        return this.trackNames;
    }
    
    /**
     * Returns the live list of object definitions built by the constructor, not a copy.
     */
    @Override
    public final Vector getParts() {
        return this.objectDefs;
    }
    
    public final Vector getBalloons() {
        return this.balloons;
    }
}
