/*
 * Animates one rotor in a jME scene. The constructor loads transparent rotor-disc models found
 * next to the source's model path, scales them to the blade span, and hangs the disc, blade, hub
 * and tail-part groups under one switch node on the mount. Each loop call reads this rotor's load
 * from the RotorSource, spins the rotor node by an azimuth that grows with the load, and maps the
 * load through three curves to decide which groups show and how opaque the blades and disc are.
 * When the view settings allow, it also bends meshes whose names contain "elastic" and tilts the
 * normals of meshes whose names contain "dynamic_normal", using the source's step values. After
 * stop, loop only spins the node until update restores the running layout.
 */
package net.ZaldeVel.model;

import com.jme3.material.MatParam;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Matrix3f;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer;
import com.jme3.scene.VertexBuffer.Type;
import com.jme3.util.BufferUtils;

import java.io.File;
import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.BoundsCalculator;
import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.settings.ViewSettings;

import org.openmali.FastMath;

public final class RotorModel {
	
	/**
	 * For rotors with tail parts, a load at or below this value counts as idle: loop then shows
	 * the tail parts and hub and skips the curves.
	 */
	private float idleThreshold = 0.1F;
	
    private boolean hasDynamicNormal;
    private boolean hasFlapElastic;
    private boolean hasLagElastic;
    /**
     * dynamicNormals and dynamicNormalMeshes are parallel lists: entry i holds the rest normals
     * copied from mesh i.
     */
    private Vector dynamicNormals;
    /**
     * The four elastic lists are parallel, with one entry per mesh whose name contains "elastic".
     * They hold the rest positions, each vertex's radius and angle about the Y axis, and the mesh
     * whose position buffer gets rewritten.
     */
    private Vector elasticPositions;
    private Vector elasticRadii;
    private Vector elasticAngles;
    private Vector elasticMeshes;
    private Vector dynamicNormalMeshes;
    private int rotorSpeed;
    private float[] tiltAngles;
    private boolean running;
    private boolean thrustOn;
    private Vector bladeGeometries;
    private Vector tailGeometries;
    private Vector hubGeometries;
    private Node bladeNode;
    private Node hubNode;
    private Node tailNode;
    private boolean hasTailParts;
    private Node mountNode;
    private RotorSource source;
    /**
     * Current spin angle in radians. loop advances it, and updatePositions also uses it to place
     * the cyclic bend around the disc.
     */
    private float azimuth;
    /**
     * Azimuth gain per unit of load and rotor speed, derived from frequency in the constructor.
     */
    private float angularStep;
    private float halfWidth;
    private float rotorHeight;
    private boolean isTailRotor;
    private Node discNode;
    private HashMap geometries;
    private HashMap bodyGeometries;
    private HashMap part0Geometries;
    private HashMap part1Geometries;
    private Node rotorNode;
    /**
     * Holds the disc, blade, hub and tail-part groups; each group's visibility is switched by its
     * index.
     */
    private SwitchNode partSwitcher;
    private float cachedFlapAngle;
    /**
     * Last step values applied to normals and elastic positions. Comparing against them keeps
     * vertex buffers from being rewritten when nothing changed.
     */
    private int lastGroupStep;
    private int lastFlapStep;
    private int lastRollStep;
    private int lastPitchStep;
    private float flapFactor;
    private float lagFactor;
    private int rotorIndex;
    private float axisX;
    private float axisY;
    private float axisZ;
    private boolean stopped;
    private boolean allowIdle;
    private float inertia;
    /**
     * True when the mount sits at negative Z. Only setShadows reads it, to flip the extra disc of
     * a tail rotor.
     */
    private boolean mirrored = false;
    private Vector3f scratchVector;
    private Curve mainCurve;
    private Curve pitchCurve;
    private Curve auxCurve;
    /**
     * Last pitch-curve, main-curve and aux-curve values applied as alphas. Starting thrust and aux
     * at -1 means the first positive main-curve value always writes the disc alphas.
     */
    private int lastPitch = -1;
    private int lastThrust = -1;
    private int lastAux = -1;
    private FlightSimulation app;

    /**
     * angles must hold at least three tilt angles in degrees: index 0 is about X, 1 about Y and 2
     * about Z. bladeList and hubList must be non-null, while tailList may be null or empty. The
     * blade and hub geometries are attached under this model's own nodes, and the switch node is
     * attached to mount.
     */
    public RotorModel(FlightSimulation simulation, RotorSource sourceModel, org.openmali.vecmath2.Vector3f axis,
                      Vector bladeList, Vector hubList, Vector tailList, Node mount, int speed, float[] angles,
                      Node rotor, float frequency,
                      Curve main, Curve pitch, Curve aux, boolean tailRotor, float tailFactor, float flap, float lag,
                      int index, float inertiaValue, boolean idle, ArrayList filters) {
    	this.partSwitcher = new SwitchNode();
        this.cachedFlapAngle = -1.0F;
        this.lastGroupStep = 0;
        this.lastFlapStep = 0;
        this.lastRollStep = 0;
        this.lastPitchStep = 0;
    	this.mirrored = false;
	    this.scratchVector = new Vector3f();
        this.mainCurve = main;
        this.pitchCurve = pitch;
        this.auxCurve = aux;
        this.allowIdle = idle;
        this.rotorNode = rotor;
        this.source = sourceModel;
        this.bladeGeometries = bladeList;
        this.tailGeometries = tailList;
        this.hubGeometries = hubList;
        this.mountNode = mount;
        this.app = simulation;
        this.rotorSpeed = speed;
        this.tiltAngles = angles;
        this.isTailRotor = tailRotor;
        this.discNode = null;
        this.flapFactor = flap;
        this.lagFactor = lag;
        this.rotorIndex = index;
        this.inertia = inertiaValue;
        this.axisX = axis.getX();
        this.axisY = axis.getY();
        this.axisZ = axis.getZ();
        this.azimuth = 0.0F;

        // For main rotors the step is 2π·frequency·9/1000, so frequency 10 gives about 0.5655.
        // Tail rotors scale that by 0.41 and by tailFactor, so frequency 10 with tailFactor 1
        // gives about 0.2318.
        if (this.isTailRotor) {
            this.angularStep = tailFactor * 2.0F * 3.1415927F * frequency * 0.41F * 9.0F / 1000.0F;
        } else {
            this.angularStep = 6.2831855F * frequency * 9.0F / 1000.0F;
        }

        this.hasTailParts = false;
        if (tailList != null && tailList.size() > 0) {
            this.hasTailParts = true;
        }

        String[] suffixes = {"", "0", "1", "2", "3", "4"};
        // Drops the last four characters, then keeps only the directory part up to and including
        // the last slash. Without a slash that part is empty, and modelDir is just the models
        // path.
        String basePath = source.getModelPath().substring(0,
                source.getModelPath().length() - 4);
        String modelDir = Paths.getModelsPath()
                + basePath.substring(0, basePath.lastIndexOf("/") + 1);
        this.geometries = new HashMap();
        int i;

        // Every suffix whose file exists is loaded and merged into one map, so a later file
        // replaces a same-named geometry from an earlier one. The extra pass at i ==
        // suffixes.length loads only when nothing else was found.
        for (i = 0; i <= suffixes.length; ++i) {
            String file;
            if (i == suffixes.length) {
                // fall back to the shared rotor model when no specific one was loaded
                if (this.geometries.size() != 0) {
                    break;
                }

                modelDir = Paths.getRotorPath();
                file = "Rotor.obj";
            } else if (tailRotor) {
                file = "Tailrotor" + suffixes[i] + ".obj";
            } else if (this.rotorIndex == 1) {
                file = "Mainrotor" + suffixes[i] + ".obj";
            } else {
                file = "Main" + this.rotorIndex + "rotor" + suffixes[i]
                        + ".obj";
            }

            File rotorModel = new File(modelDir + file);
            if (rotorModel.exists()) {
                int quality = this.app.getLauncher().getRotorTransparencyPercentage();
                // Transparency 100 leaves the rotor as modelled. Its alpha scales linearly, so
                // 80 gives 0.8.
                boolean calculateBounds = quality != 100;
                float texCompression = 0.01F * quality;
                GeometryLoader loader = new GeometryLoader(calculateBounds,
                        texCompression);

                // A load error is printed and that file is skipped; the remaining suffixes are
                // still tried.
                try {
                    ArrayList tags = new ArrayList();
                    tags.add("elastic");
                    HashMap map = loader.loadGeometries(this.app.getAssetManager(),
                            modelDir, "", file, filters, null, tags,
                            !tailRotor);
                    Iterator names = map.keySet().iterator();

                    while (names.hasNext()) {
                        String name = (String) names.next();
                        this.geometries.put(name, map.get(name));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        this.discNode = new Node();
        Iterator geometryIterator = this.geometries.values().iterator();

        // Disc geometries are alpha-blended and do not write depth, so geometry drawn after them
        // is not hidden by the depth buffer.
        while (geometryIterator.hasNext()) {
            Geometry bodyMesh = (Geometry) geometryIterator.next();
            bodyMesh.getMaterial().getAdditionalRenderState().setDepthWrite(false);
            bodyMesh.getMaterial().getAdditionalRenderState()
                    .setBlendMode(BlendMode.Alpha);
            this.discNode.attachChild(bodyMesh);
        }

        // The blade span sets the source's extent, and the disc models' own half-width and height
        // are kept for setShadows. scale fits the disc to the blades: blades 10 wide and a disc 2
        // wide give 10·0.5/1 = 5.
        BoundsCalculator bounds = new BoundsCalculator();
        bounds.compute(this.bladeGeometries);
        float bladebox_diameter = bounds.getDiameter();
        float bladebox_axis = bounds.getAxis();
        bounds.compute(this.discNode);
        float roughdiameter = bounds.getDiameter() * 0.5F;
        this.halfWidth = roughdiameter;
        this.rotorHeight = bounds.getSecondaryExtent();
        float scale = bladebox_diameter * 0.5F / roughdiameter;
        // Tail rotors and rotor index 2 report their extent into slot 1; every other rotor uses
        // slot 0.
        if (tailRotor || this.rotorIndex == 2) {
            sourceModel.setExtent(1,bladebox_diameter * 0.5F, bladebox_axis);
        } else {
            sourceModel.setExtent(0,bladebox_diameter * 0.5F, bladebox_axis);
        }

        // switch children: 0 = disc, 1 = blades, 2 = hub, 3 = tail parts
        Node orientationNode = new Node();
        orientationNode.attachChild(this.discNode);
        this.partSwitcher.addVisibleChild(orientationNode, false);
        // Builds Ry·Rx·Rz from tilt angles 1, 0 and 2. multLocal multiplies on the right, so the Z
        // roll acts on the disc first and the Y turn last.
        float yAngle = FastMath.toRad(this.tiltAngles[1]);
        Matrix3f orientation = new Matrix3f(FastMath.cos(yAngle), 0.0F,
                FastMath.sin(yAngle), 0.0F, 1.0F, 0.0F, -FastMath.sin(yAngle),
                0.0F, FastMath.cos(yAngle));
        float pitchAngle = FastMath.toRad(this.tiltAngles[0]);
        orientation.multLocal(new Matrix3f(1.0F, 0.0F, 0.0F, 0.0F,
                FastMath.cos(pitchAngle), -FastMath.sin(pitchAngle), 0.0F,
                FastMath.sin(pitchAngle), FastMath.cos(pitchAngle)));
        float rollAngle = FastMath.toRad(this.tiltAngles[2]);
        orientation.multLocal(new Matrix3f(FastMath.cos(rollAngle),
                -FastMath.sin(rollAngle), 0.0F, FastMath.sin(rollAngle),
                FastMath.cos(rollAngle), 0.0F, 0.0F, 0.0F, 1.0F));
        orientationNode.setLocalRotation(orientation);
        Vector3f position = this.mountNode.getLocalTranslation();
        // Shifts the disc by the negated mount translation. The mount's own translation cancels
        // this when the mount and switch node add no rotation or scale.
        orientationNode.setLocalTranslation(-position.getX(),
                -position.getY(), -position.getZ());
        // The scale applies to everything under the orientation node, so the loaded disc models
        // and any disc added later in setShadows grow together.
        orientationNode.setLocalScale(scale);

        if (position.getZ() < 0.0F) {
            this.mirrored = true;
        }

        this.bladeNode = new Node();
        int bladeIndex = 0;

        while (bladeIndex < this.bladeGeometries.size()) {
            Geometry blade = (Geometry) this.bladeGeometries.get(bladeIndex);
            // Each blade gets its own copy of the material, so the alpha changes made in loop do
            // not reach other geometries that shared the original material.
            Material bladeMaterial = blade.getMaterial().clone();
            bladeMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
            blade.setMaterial(bladeMaterial);
            blade.setQueueBucket(Bucket.Transparent);
            this.bladeNode.attachChild((Spatial) this.bladeGeometries.get(bladeIndex));
            ++bladeIndex;
        }

        this.partSwitcher.addVisibleChild(this.bladeNode, false);
        this.hubNode = new Node();

        for (int hubIndex = 0; hubIndex < this.hubGeometries.size(); ++hubIndex) {
            this.hubNode.attachChild((Spatial) this.hubGeometries.get(hubIndex));
        }

        this.partSwitcher.addVisibleChild(this.hubNode, false);
        this.tailNode = new Node();
        if (this.hasTailParts) {
            for (int tailIndex = 0; tailIndex < this.tailGeometries.size(); ++tailIndex) {
                this.tailNode.attachChild((Spatial) this.tailGeometries.get(tailIndex));
            }
        }

        this.partSwitcher.addVisibleChild(this.tailNode, false);
        this.mountNode.attachChild(this.partSwitcher);
        // Starts with only the hub shown; resetState at the end of the constructor then sets the
        // running layout.
        this.partSwitcher.setChildVisible(0, false);
        this.thrustOn = false;
        this.partSwitcher.setChildVisible(1, false);
        this.partSwitcher.setChildVisible(2, true);
        this.partSwitcher.setChildVisible(3, false);
        this.hasDynamicNormal = false;
        // Copies each "dynamic_normal" mesh's normals once as a rest basis. updateNormals always
        // works from this copy, never from the buffer it overwrites. A matching mesh without a
        // normal buffer still sets hasDynamicNormal but adds no entry.
        if (ViewSettings.getInstance().isUseDynamicBladeNormals()) {
            this.dynamicNormals = new Vector();
            this.dynamicNormalMeshes = new Vector();
            Iterator normalNames = this.geometries.keySet().iterator();

            // The labelled loop and its inner do-while skip names without the marker, so together
            // they act like a for-each with continue.
            label149:
            while (true) {
                String normalName;
                do {
                    if (!normalNames.hasNext()) {
                        break label149;
                    }

                    normalName = (String) normalNames.next();
                } while (!normalName.contains("dynamic_normal"));

                Geometry normalGeometry = (Geometry) this.geometries.get(normalName);
                this.hasDynamicNormal = true;
                int vertexCount = normalGeometry.getVertexCount();
                float[] normals = new float[vertexCount * 3];
                VertexBuffer normalBuffer = normalGeometry.getMesh().getBuffer(Type.Normal);
                if (normalBuffer != null) {
                    FloatBuffer normalData = (FloatBuffer) normalBuffer.getDataReadOnly();

                    for (int v = 0; v < vertexCount; ++v) {
                        normals[3 * v] = normalData.get(3 * v);
                        normals[3 * v + 1] = normalData.get(3 * v + 1);
                        normals[3 * v + 2] = normalData.get(3 * v + 2);
                    }

                    this.dynamicNormals.add(normals);
                    this.dynamicNormalMeshes.add(normalGeometry.getMesh());
                }
            }
        }

        this.hasFlapElastic = false;
        this.hasLagElastic = false;
        // Elastic bending is prepared only for main rotors, when a view setting for elastic pitch
        // or cyclic bending is on and a flap or lag factor is positive. The flags are set only if
        // at least one "elastic" mesh exists.
        if (!this.isTailRotor
                && (ViewSettings.getInstance()
                .isUseElasticBladesPitch() || ViewSettings.getInstance().isUseElasticBladesCyclic())
                && (this.flapFactor > 0.0F || this.lagFactor > 0.0F)) {
            this.elasticPositions = new Vector();
            this.elasticRadii = new Vector();
            this.elasticAngles = new Vector();
            this.elasticMeshes = new Vector();
            Iterator elasticNames = this.geometries.keySet().iterator();

            label111:
            while (true) {
                String name;
                do {
                    if (!elasticNames.hasNext()) {
                        break label111;
                    }

                    name = (String) elasticNames.next();
                } while (!name.contains("elastic"));

                if (this.lagFactor > 0.0F) {
                    this.hasLagElastic = true;
                }

                if (this.flapFactor > 0.0F) {
                    this.hasFlapElastic = true;
                }

                Geometry elasticGeometry = (Geometry) this.geometries.get(name);
                int vertexCount = elasticGeometry.getVertexCount();
                float[] positions = new float[vertexCount * 3];
                float[] radii = new float[vertexCount];
                float[] vertexAngles = new float[vertexCount];
                Mesh mesh = elasticGeometry.getMesh();
                FloatBuffer positionData = (FloatBuffer) mesh.getBuffer(Type.Position).getDataReadOnly();

                // keep the rest pose plus each vertex's radius and angle around the rotor axis
                for (int v = 0; v < vertexCount; ++v) {
                    positions[3 * v] = positionData.get(3 * v);
                    positions[3 * v + 1] = positionData.get(3 * v + 1);
                    positions[3 * v + 2] = positionData.get(3 * v + 2);
                    // The radius is the distance from the Y axis in the X-Z plane, so a vertex at
                    // (3, 0, 4) gets 5.
                    radii[v] = FastMath.sqrt(positions[3 * v] * positions[3 * v]
                            + positions[3 * v + 2] * positions[3 * v + 2]);
                    vertexAngles[v] = FastMath.atan2(positions[3 * v], positions[3 * v + 2]);
                }

                this.elasticPositions.add(positions);
                this.elasticRadii.add(radii);
                this.elasticAngles.add(vertexAngles);
                this.elasticMeshes.add(mesh);
            }
        }

        this.bodyGeometries = new HashMap();
        this.part0Geometries = new HashMap();
        this.part1Geometries = new HashMap();
        Iterator nameIterator;
        String name;
        // On main rotors, geometries whose names start with "0part_" or "1part_" get their own
        // alpha offset in loop. All other geometries, and every geometry of a tail rotor, take the
        // plain thrust alpha.
        if (!tailRotor) {
            for (nameIterator = this.geometries.keySet().iterator(); nameIterator.hasNext();) {
                name = (String) nameIterator.next();
                if (name.startsWith("0part_")) {
                    this.part0Geometries.put(name,
                            this.geometries.get(name));
                } else if (name.startsWith("1part_")) {
                    this.part1Geometries.put(name,
                            this.geometries.get(name));
                } else {
                    this.bodyGeometries.put(name,
                            this.geometries.get(name));
                }
            }
        } else {
            // bodyGeometries becomes the same map object as geometries.
            this.bodyGeometries = this.geometries;
        }

        this.resetState(true);
    }

    /**
     * Restores the running layout and clears the stopped state that stop sets.
     */
    public final void update() {
        this.resetState(true);
    }

    /**
     * Shows the hub plus either the tail parts or the blades, hides the disc, and returns bent
     * meshes and normals to their rest form. Blade alpha goes back to 1.0. lastThrust and lastAux
     * keep their values, so loop rewrites the disc alphas only when a curve value changes.
     */
    private void resetState(boolean force) {
        this.partSwitcher.setChildVisible(2, true);
        this.partSwitcher.setChildVisible(0, false);
        if (this.hasTailParts) {
            this.partSwitcher.setChildVisible(1, false);
            this.partSwitcher.setChildVisible(3, true);
        } else {
            this.partSwitcher.setChildVisible(1, true);
        }

        this.stopped = false;
        this.running = true;
        this.thrustOn = false;
        // With every step at zero, updatePositions restores each vertex's rest Y exactly.
        if (this.hasFlapElastic || this.hasLagElastic) {
            this.updatePositions(0.0F, 0.0F, 0.0F);
        }

        // A factor of zero points every dynamic normal straight along the Y axis.
        if (this.hasDynamicNormal) {
            this.updateNormals(0.0F);
        }

        this.lastPitch = 100;
        setMaterialAlphaLevel(this.bladeGeometries.iterator(), this.lastPitch);
        this.lastGroupStep = 0;
        this.lastFlapStep = 0;
        this.lastRollStep = 0;
        this.lastPitchStep = 0;
    }

    /**
     * Call this once per frame with the elapsed time. The spin is applied even after stop, but the
     * visibility, alpha and mesh updates run only while not stopped.
     */
    public final void loop(long time) {
        float feedback = this.source.getLoad(this.rotorIndex);
        // time is divided by 1e9, so with time in nanoseconds, step acts as radians per second.
        // For example, step 6 over 16,000,000 adds 0.096.
        float step = this.angularStep * feedback * this.rotorSpeed;
        this.azimuth = (float) (this.azimuth + step * time / 1E09);

        // The two loops leave azimuth in [π, 3π): 4 stays 4, while 0 becomes 2π. Angles 2π apart
        // give the same node rotation.
        while (this.azimuth > 3.141592653589793) {
            this.azimuth = (float) ((double) this.azimuth - 6.283185307179586);
        }

        while (this.azimuth < 3.141592653589793) {
            this.azimuth = (float) ((double) this.azimuth + 6.283185307179586);
        }

        // Converts axis and angle to a quaternion using half the azimuth; the axis must be unit
        // length for this to be a unit quaternion. setLocalRotation marks the node for a transform
        // refresh, which editing the returned quaternion alone does not do.
        Quaternion theta = this.rotorNode.getLocalRotation();
        float rcos = FastMath.cos(0.5F * this.azimuth);
        float rsin = FastMath.sin(0.5F * this.azimuth);
        theta.set(this.axisX * rsin, this.axisY * rsin, this.axisZ * rsin, rcos);
        this.rotorNode.setLocalRotation(theta);


        if (!this.stopped) {
            // At or below the idle threshold, rotors with tail parts show the tail parts and hub
            // and return before any curve is read. Alphas and bent meshes keep their last values.
            if (this.hasTailParts && feedback <= idleThreshold) {
                this.partSwitcher.setChildVisible(3, true);
                this.partSwitcher.setChildVisible(1, false);
                this.partSwitcher.setChildVisible(0, false);
                this.partSwitcher.setChildVisible(2, true);
                this.thrustOn = false;
                this.running = true;
                return;
            }

            if (this.hasTailParts && feedback > idleThreshold) {
                this.partSwitcher.setChildVisible(3, false);
            }
            
            // Curve values are percentages. At zero or below the blades are hidden; otherwise
            // their alpha is val/100, written only when it changes, so 60 gives 0.6.
            int val = (int) this.pitchCurve.evaluate(feedback);
            if (val <= 0) {
                this.partSwitcher.setChildVisible(1, false);
            } else {
                this.partSwitcher.setChildVisible(1, true);
                this.running = true;
                if (val != this.lastPitch) {
                    this.lastPitch = val;
                    setMaterialAlphaLevel(this.bladeGeometries.iterator(),
                            this.lastPitch);
                }
            }

            int power = (int) this.mainCurve.evaluate(feedback);
            int beta = 0;
            // Without an aux curve, beta stays 0 and both part groups get the same alpha as the
            // body.
            if (this.auxCurve != null) {
                beta = (int) this.auxCurve.evaluate(feedback);
            }
            if (power <= 0) {
                this.partSwitcher.setChildVisible(0, false);
                this.thrustOn = false;
            } else {
                this.partSwitcher.setChildVisible(0, true);
                this.thrustOn = true;
                // Body geometries get power/100, while the two part groups are offset by plus and
                // minus 0.003·beta. Power 50 and beta 10 give 0.5, 0.53 and 0.47.
                if (power != this.lastThrust || beta != this.lastAux) {
                    this.lastThrust = power;
                    this.lastAux = beta;
                    Iterator it = this.bodyGeometries.values().iterator();
                    Iterator it0 = this.part0Geometries.values().iterator();
                    Iterator it1 = this.part1Geometries.values().iterator();
                    setMaterialAlphaLevel(it, this.lastThrust);
                    setMaterialAlpha(it0,
                            0.01F * this.lastThrust + 0.003F * beta);
                    setMaterialAlpha(it1,
                            0.01F * this.lastThrust - 0.003F * beta);
                }
            }
            
            // Normals follow this rotor's step from the source and are recomputed only when it
            // changes; step 3 scales them by 0.3.
            if (this.hasDynamicNormal && this.thrustOn) {
                boolean stepChanged = false;
                int groupStep = this.source.getStep(this.rotorIndex);
                if (groupStep != this.lastGroupStep) {
                    this.lastGroupStep = groupStep;
                    stepChanged = true;
                }

                if (stepChanged) {
                    this.updateNormals(0.1F * this.lastGroupStep);
                }
            }

            // Elastic bending runs only on main rotors while the disc is shown. The bitwise & and
            // | act as plain boolean operators here.
            if (!this.isTailRotor && this.thrustOn & this.running
                    & (this.hasLagElastic | this.hasFlapElastic)) {
                boolean changed = false;
                if (this.hasFlapElastic) {
                    // Flap bending tracks the same step value as the normals, but keeps its own
                    // lastFlapStep.
                    int i = this.source.getStep(this.rotorIndex);
                    if (i != this.lastFlapStep) {
                        this.lastFlapStep = i;
                        changed = true;
                    }
                }

                if (this.hasLagElastic) {
                    int i = this.source.getPitchStep();
                    // Marks a change whenever the cyclic step differs or is non-zero. The lag bend
                    // depends on azimuth, which moves every frame, so a non-zero step needs a
                    // refresh each frame, while a steady zero skips it.
                    if (i != this.lastPitchStep || i != 0) {
                        this.lastPitchStep = i;
                        changed = true;
                    }

                    i = this.source.getRollStep();
                    if (i != this.lastRollStep || i != 0) {
                        this.lastRollStep = i;
                        changed = true;
                    }
                }

                if (changed) {
                    this.updatePositions(this.lastFlapStep, this.lastRollStep,
                            this.lastPitchStep);
                }
            }
        }
    }

    public final boolean isTailRotor() {
        return this.isTailRotor;
    }

    /**
     * With idle allowed, the rotor keeps its idle layout (tail parts or blades, plus hub) and
     * blade alpha returns to 1.0. Otherwise every group is hidden and running is cleared. Either
     * way stopped stays set until update is called.
     */
    public final void stop() {
        if (this.allowIdle) {
            if (this.hasTailParts) {
                this.partSwitcher.setChildVisible(3, true);
                this.partSwitcher.setChildVisible(1, false);
                this.partSwitcher.setChildVisible(0, false);
                this.partSwitcher.setChildVisible(2, true);
                this.thrustOn = false;
                this.running = true;
            } else {
                this.partSwitcher.setChildVisible(0, false);
                this.partSwitcher.setChildVisible(1, true);
                this.partSwitcher.setChildVisible(2, true);
                this.partSwitcher.setChildVisible(0, false);
                this.thrustOn = false;
                this.running = true;
            }

            if (this.lastPitch != 100) {
                this.lastPitch = 100;
                setMaterialAlphaLevel(this.bladeGeometries.iterator(),
                        this.lastPitch);
            }
        } else {
            this.partSwitcher.setChildVisible(0, false);
            this.partSwitcher.setChildVisible(1, false);
            this.partSwitcher.setChildVisible(2, false);
            this.partSwitcher.setChildVisible(3, false);
            this.thrustOn = false;
            this.running = false;
        }

        this.stopped = true;
    }

    /**
     * For each stored mesh, normal j becomes (p·bx, s·sqrt(1 − (p·bx)² − (p·bz)²), p·bz), where b
     * is the rest normal and p is pitch, which keeps it at unit length. s is the sign of the first
     * rest normal's Y and is used for every vertex. The root stays real only while that sum is at
     * most 1, and s is 0 when that first Y is exactly 0.
     */
    private void updateNormals(float pitch) {
    	
        for (int i = 0; i < this.dynamicNormalMeshes.size(); ++i) {
            Mesh mesh = (Mesh) this.dynamicNormalMeshes.get(i);
            float[] basis = (float[]) this.dynamicNormals.get(i);
            int vertexCount = basis.length / 3;
            FloatBuffer normalBuffer = (FloatBuffer) mesh
                    .getBuffer(Type.Normal).getData();
        
            float ySign = Math.signum(basis[1]);
            for (int j = 0; j < vertexCount; ++j) {
                float x = basis[3 * j] * pitch;
                float z = basis[3 * j + 2] * pitch;
                this.scratchVector.set(x, ySign * FastMath.sqrt(1.0F - (x * x + z * z)), z);
                BufferUtils.setInBuffer(this.scratchVector, normalBuffer, j);
            }

            // Setting the buffer's own data again marks it for upload after the in-place writes.
            mesh.getBuffer(Type.Normal).updateData(
                    mesh.getBuffer(Type.Normal).getData());
            mesh.updateBound();
        }
    }

    /**
     * Only Y moves from rest: each vertex rises by radius·0.003 times (flapFactor·flapstep +
     * lagFactor·(−sin(a+azimuth)·rollstep − cos(a+azimuth)·pitchstep)). For example, radius 5,
     * flapFactor 1, flapstep 2 and no lag lift a vertex by 0.03. Every coordinate starts from the
     * rest copy, so repeated calls never accumulate.
     */
    private void updatePositions(float flapstep, float rollstep, float pitchstep) {
        for (int i = 0; i < this.elasticMeshes.size(); ++i) {
            Mesh mesh = (Mesh) this.elasticMeshes.get(i);
            float[] basis = (float[]) this.elasticPositions.get(i);
            float[] radii = (float[]) this.elasticRadii.get(i);
            float[] angles = (float[]) this.elasticAngles.get(i);
            int vertexCount = radii.length;
            FloatBuffer posBuffer = (FloatBuffer) mesh.getBuffer(
                    Type.Position).getData();

            for (int j = 0; j < vertexCount; ++j) {
                float x = basis[3 * j];
                float ly = basis[3 * j + 1]
                        + radii[j]
                        * 0.03F
                        * 0.1F
                        * (this.flapFactor
                        * flapstep
                        + this.lagFactor
                        * (-FastMath.sin(angles[j] + this.azimuth)
                        * rollstep - FastMath
                        .cos(angles[j] + this.azimuth)
                        * pitchstep));
                float z = basis[3 * j + 2];
                this.scratchVector.set(x, ly, z);
                BufferUtils.setInBuffer(this.scratchVector, posBuffer, j);
            }

            mesh.getBuffer(Type.Position).updateData(
                    mesh.getBuffer(Type.Position).getData());
            mesh.updateBound();
        }
    }

    /**
     * flash switches blade shadow casting, fbo switches casting for every loaded disc geometry,
     * and mainmenu adds a disc that receives shadows. Each call with mainmenu true attaches one
     * more disc to discNode.
     */
    public final void setShadows(boolean flash, boolean fbo, boolean mainmenu) {
        if (this.bladeNode != null) {
            if (flash) {
                this.bladeNode.setShadowMode(ShadowMode.Cast);
            } else {
                this.bladeNode.setShadowMode(ShadowMode.Off);
            }
        }

        if (this.geometries != null) {
            Iterator geometryIterator = this.geometries.values().iterator();

            while (geometryIterator.hasNext()) {
                Geometry geometry = (Geometry) geometryIterator.next();
                if (fbo) {
                    geometry.setShadowMode(ShadowMode.Cast);
                } else {
                    geometry.setShadowMode(ShadowMode.Off);
                }
            }
        }

        // The disc is built in the loaded models' own units from their half-width and height, so
        // the orientation node's scale fits it to the blades. Its material colour is fully
        // transparent black.
        if (this.discNode != null && mainmenu) {
            boolean flipped = false;
            // Only mirrored tail rotors get the flipped disc, whose normals point along +Y.
            if (this.isTailRotor && this.mirrored) {
                flipped = true;
            }

            DiscMesh discMesh = new DiscMesh(this.rotorHeight,
                    this.halfWidth, 30, flipped);
            Material mat = new Material(Paths.getAssetManager(),
                    "Common/MatDefs/Misc/UnshadedRotor.j3md");
            mat.setColor("Color", new ColorRGBA(0.0F, 0.0F, 0.0F, 0.0F));
            mat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
            mat.getAdditionalRenderState().setDepthWrite(false);
            Geometry discGeometry = new Geometry("rotormesh", discMesh);
            discGeometry.setMaterial(mat);
            discGeometry.setQueueBucket(Bucket.Transparent);
            discGeometry.setShadowMode(ShadowMode.Receive);
            this.discNode.attachChild(discGeometry);
        }
    }

    /**
     * Replaces only the alpha of the Ambient, Diffuse and Specular colours and keeps their RGB. A
     * missing parameter or a null geometry is skipped, and values are not clamped.
     */
    private static void setMaterialAlpha(Iterator it, float alpha) {
        while (it.hasNext()) {
            Geometry geom = (Geometry) it.next();
            if (geom != null) {
                Object param;
                ColorRGBA av;
                if ((param = geom.getMaterial().getParam("Ambient")) != null) {
                    av = (ColorRGBA) ((MatParam) param).getValue();
                    geom.getMaterial().setColor("Ambient",
                            new ColorRGBA(av.r, av.g, av.b, alpha));
                }

                if ((param = geom.getMaterial().getParam("Diffuse")) != null) {
                    av = (ColorRGBA) ((MatParam) param).getValue();
                    geom.getMaterial().setColor("Diffuse",
                            new ColorRGBA(av.r, av.g, av.b, alpha));
                }

                if ((param = geom.getMaterial().getParam("Specular")) != null) {
                    av = (ColorRGBA) ((MatParam) param).getValue();
                    geom.getMaterial().setColor("Specular",
                            new ColorRGBA(av.r, av.g, av.b, alpha));
                }
            }
        }
    }

    /**
     * Converts a percentage to a fraction, so 75 gives 0.75.
     */
    private void setMaterialAlphaLevel(Iterator it, int alpha) {
        float val = (float) alpha * 0.01F;
        setMaterialAlpha(it, val);
    }

    /**
     * Looks up only the disc geometries loaded in the constructor, not blades or hub; an unknown
     * name returns null.
     */
    public final Geometry getGeometry(String name) {
        if (this.geometries.containsKey(name)) {
            return (Geometry) this.geometries.get(name);
        }

        return null;
    }
}
