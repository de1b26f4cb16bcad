/*
 * Builds a windsock model at a surface's offset and animates it each frame from the simulated
 * wind. The constructor assembles a node chain root, poleNode, armNode, sockNode, hangs the loaded
 * stab, galgen and cone geometries on it, and puts a procedural WindsockMesh under sockNode. When
 * the surface settings are enabled, the stab triangles are also handed to ConstraintSolver as
 * collision surfaces. update samples the wind at targetPoint and turns its direction into a yaw on
 * poleNode, and its speed into a tilt on sockNode and a bend scale on the mesh. update relies on
 * the nodes, quaternions and mesh that the constructor creates.
 */
package net.ZaldeVel.windsock;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.FaceCullMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.shader.VarType;
import com.jme3.texture.Texture;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.ZaldeVel.collision.SurfaceSettings;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.UpdateTask;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Triangle;
import net.ZaldeVel.settings.ShadowSettings;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;

public final class WindSock extends UpdateTask {

    /**
     * Local x distance from the pole node to the arm node that carries the sock.
     */
    private final float baseOffset = 0.20f;
    private float yaw = 0.0f;
    private Geometry sock;

    private Tuple3f origin;
    private Tuple3f targetPoint;

    private Node root;
    private Quaternion baseRotation;
    private Node poleNode;
    private Node armNode;
    private Quaternion armRotation;
    private Node sockNode;

    private WindsockMesh windMesh;
    private SurfaceSettings settings;
    /**
     * update compares these with the newly quantized values, and only a differing value triggers a
     * new rotation or a mesh rebuild.
     */
    private float lastYaw, lastSpeed, lastTilt;
    /**
     * Vector that the wind sample is read from in update; it is created after the try block, so it
     * exists even when construction fails.
     */
    private org.openmali.vecmath2.Vector3f wind;

    /**
     * Collision data, filled only when settings.enabled: triangles in origin-shifted coordinates,
     * plus the center, squared radius and bounds of the box around them.
     */
    private Vector triangles;
    private Point3f center;
    private float radiusSq;
    private float[] bounds;

    public final Node getNode() {
        return this.root;
    }

    /**
     * Scratch vectors shared by all instances; each getTriangle call overwrites them.
     */
    private static Vector3f triangleA = new Vector3f();
    private static Vector3f triangleB = new Vector3f();
    private static Vector3f triangleC = new Vector3f();
    /**
     * Running box extents, seeded with opposite sentinels by the constructor before
     * accumulateBounds runs.
     */
    private float maxX, maxY, maxZ;
    private float minX, minY, minZ;

    /**
     * Walks the scene graph depth first, turns every non-degenerate mesh triangle into a collision
     * Triangle, and widens the running min/max extents.
     */
    private void accumulateBounds(final Spatial root) {
        if (root instanceof Node) {
            final Node node = (Node) root;
            final List<Spatial> children = node.getChildren();
            for (final Spatial child : children) {
                accumulateBounds(child);
            }
        } else {
            // Any Spatial that is not a Node is cast to Geometry; another subtype throws
            // ClassCastException, which the constructor's catch handles.
            final Geometry geometry = (Geometry) root;
            final Mesh mesh = geometry.getMesh();
            final int numTriangles = mesh.getTriangleCount();

            for (int t = 0; t < numTriangles; t++) {
                mesh.getTriangle(t, triangleA, triangleB, triangleC);

                // Vertices come straight from the mesh buffer and are shifted by origin; friction
                // and bounce come from the surface settings.
                final Triangle tri = new Triangle(
                        origin.getX() + triangleA.getX(), origin.getY() + triangleA.getY(), origin.getZ() + triangleA.getZ(),
                        origin.getX() + triangleB.getX(), origin.getY() + triangleB.getY(), origin.getZ() + triangleB.getZ(),
                        origin.getX() + triangleC.getX(), origin.getY() + triangleC.getY(), origin.getZ() + triangleC.getZ(),
                        0.0f, 0.0f,
                        0.0f, false,
                        0.02f, this.settings.friction,
                        this.settings.bounce, false, false);
                // Zero-area triangles are dropped and do not widen the bounds.
                if (tri.getArea() > 0.0f) {
                    this.triangles.add(tri);
                    // The extents use raw mesh coordinates without the origin shift, unlike the
                    // Triangle vertices.
                    if (triangleA.getX() > maxX) {
                        maxX = triangleA.getX();
                    }
                    if (triangleB.getX() > maxX) {
                        maxX = triangleB.getX();
                    }
                    if (triangleC.getX() > maxX) {
                        maxX = triangleC.getX();
                    }
                    if (triangleA.getX() < minX) {
                        minX = triangleA.getX();
                    }
                    if (triangleB.getX() < minX) {
                        minX = triangleB.getX();
                    }
                    if (triangleC.getX() < minX) {
                        minX = triangleC.getX();
                    }
                    if (triangleA.getY() > maxY) {
                        maxY = triangleA.getY();
                    }
                    if (triangleB.getY() > maxY) {
                        maxY = triangleB.getY();
                    }
                    if (triangleC.getY() > maxY) {
                        maxY = triangleC.getY();
                    }
                    if (triangleA.getY() < minY) {
                        minY = triangleA.getY();
                    }
                    if (triangleB.getY() < minY) {
                        minY = triangleB.getY();
                    }
                    if (triangleC.getY() < minY) {
                        minY = triangleC.getY();
                    }
                    if (triangleA.getZ() > maxZ) {
                        maxZ = triangleA.getZ();
                    }
                    if (triangleB.getZ() > maxZ) {
                        maxZ = triangleB.getZ();
                    }
                    if (triangleC.getZ() > maxZ) {
                        maxZ = triangleC.getZ();
                    }
                    if (triangleA.getZ() < minZ) {
                        minZ = triangleA.getZ();
                    }
                    if (triangleB.getZ() < minZ) {
                        minZ = triangleB.getZ();
                    }
                    if (triangleC.getZ() < minZ) {
                        minZ = triangleC.getZ();
                    }                    
                }
            }
        }
    }

    public WindSock(final FlightSimulation app, final SurfaceSettings settings) {
        this.settings = settings;
        this.origin = new Tuple3f(settings.offsetX, settings.offsetY, settings.offsetZ);
        // Wind is sampled 2 units above the base, the same height at which poleNode is placed.
        this.targetPoint = new Tuple3f(settings.offsetX, 2.0f + settings.offsetY, settings.offsetZ);
        final GeometryLoader loader = new GeometryLoader();
        this.root = null;
        try {
            this.root = new Node();
            this.root.setLocalTranslation(this.origin.getX(), this.origin.getY(), this.origin.getZ());

            final HashMap<String, Geometry> stab = loader.loadGeometries(Paths.getAssetManager(), Paths.getWindsockPath(), "/", "stab.obj", null, null, null, false);
            for (final Geometry geo : stab.values()) {
                ShadowSettings.getInstance();
                geo.setShadowMode(ShadowMode.Cast);
                this.root.attachChild(geo);
            }
            if (this.settings.enabled) {
                this.maxX = -Float.MAX_VALUE;
                this.maxY = -Float.MAX_VALUE;
                this.maxZ = -Float.MAX_VALUE;
                this.minX = +Float.MAX_VALUE;
                this.minY = +Float.MAX_VALUE;
                this.minZ = +Float.MAX_VALUE;
                this.triangles = new Vector<>();
                // At this point root holds only the stab geometries, so only they become collision
                // triangles; the pole, arm, cone and sock are added later.
                accumulateBounds(this.root);
                if (this.triangles.size() > 0) {
                    // Center of the box, for example min (-1,0,-2) and max (1,4,2) gives (0,2,0).
                    this.center = new Point3f(
                            0.5f * (this.minX + this.maxX),
                            0.5f * (this.minY + this.maxY), 
                            0.5f * (this.minZ + this.maxZ)
                    );
                    final float dx = (this.maxX - this.minX);
                    final float dy = (this.maxY - this.minY);
                    final float dz = (this.maxZ - this.minZ);
                    // Squared half-diagonal of the box; for a 2 by 4 by 4 box, 0.25 * (4 + 16 +
                    // 16) = 9, so the radius is 3.
                    this.radiusSq = 0.25f * (dx * dx + dy * dy + dz * dz);
                }
                // Order is minX, maxX, minY, maxY, minZ, maxZ; with no triangles it keeps the
                // sentinels, so each min exceeds its max.
                this.bounds = new float[] { this.minX, this.maxX, this.minY, this.maxY, this.minZ, this.maxZ };
                if (this.triangles.size() > 0) {
                    ConstraintSolver.getInstance().addSprings(this.triangles);
                }
            }

            // yaw is 0 here, so this starts as the identity rotation; update rewrites it in place.
            this.baseRotation = new Quaternion(new float[] { 0, this.yaw, 0 });

            this.poleNode = new Node();
            this.poleNode.setLocalTranslation(0, 2.0f, 0);
            this.poleNode.setLocalRotation(baseRotation);
            this.root.attachChild(this.poleNode);

            final HashMap<String, Geometry> galgen = loader.loadGeometries(Paths.getAssetManager(), Paths.getWindsockPath(), "/", "galgen.obj", null, null, null, false);
            for (final Geometry geo : galgen.values()) {
                ShadowSettings.getInstance();
                geo.setShadowMode(ShadowMode.Cast);
                this.poleNode.attachChild(geo);
            }

            this.armNode = new Node();
            this.armNode.setLocalTranslation(baseOffset, 0, 0);
            this.poleNode.attachChild(this.armNode);

            // A rotation of -pi/2 about z maps the mesh's +x onto -y, so the sock hangs straight
            // down until update sets a tilt.
            this.armRotation = new Quaternion(new float[] { 0, 0, (-0.5f) * FastMath.PI });

            this.sockNode = new Node();
            this.sockNode.setLocalRotation(this.armRotation);
            this.armNode.attachChild(this.sockNode);

            final HashMap<String, Geometry> cone = loader.loadGeometries(Paths.getAssetManager(), Paths.getWindsockPath(), "/", "cone.obj", null, null, null, false);
            for (final Geometry geo : cone.values()) {
                ShadowSettings.getInstance();
                geo.setShadowMode(ShadowMode.Cast);
                this.sockNode.attachChild(geo);
            }

            windMesh = new WindsockMesh();
            this.sock = new Geometry("windsock", windMesh);
            ShadowSettings.getInstance();
            this.sock.setShadowMode(ShadowMode.CastAndReceive);
            final AssetManager assetManager = app.getAssetManager();
            // The windsock directory is searchable only while the texture loads; afterwards the
            // cache is cleared through a cast that requires a DesktopAssetManager.
            assetManager.registerLocator(Paths.getWindsockPath(), FileLocator.class);
            final Texture sockTex = assetManager.loadTexture("windsock.png");
            assetManager.unregisterLocator(Paths.getWindsockPath(), FileLocator.class);

            ((DesktopAssetManager) assetManager).clearCache();

            Material mat = null;
            // On Mac arm64 a custom lighting definition is used; otherwise the standard jME
            // Lighting definition.
            if (MainApp.isMacArm64) {
                mat = new Material(app.getAssetManager(), "M2Lighting.j3md");
            } else {
                mat = new Material(app.getAssetManager(), "Common/MatDefs/Light/Lighting.j3md");
            }
            // With UseMaterialColors, the Ambient, Diffuse and Specular colors below modulate the
            // texture lighting.
            mat.setParam("UseMaterialColors", VarType.Boolean, Boolean.TRUE);
            mat.setTexture("DiffuseMap", sockTex);
            mat.setColor("Ambient", new ColorRGBA(0.3f, 0.3f, 0.3f, 1.0f));
            mat.setColor("Diffuse", new ColorRGBA(0.8f, 0.8f, 0.8f, 1.0f));
            mat.setColor("Specular", new ColorRGBA(0.8f, 0.8f, 0.8f, 1.0f));
            // The sock is an open tube, so culling is off and both its inside and outside are
            // drawn.
            mat.getAdditionalRenderState().setFaceCullMode(FaceCullMode.Off);
            this.sock.setMaterial(mat);
            this.sockNode.attachChild(this.sock);
        } catch (final Exception e) {
            ConsoleLog.getInstance().addLine(e.toString());
            this.root = null;
        }
        wind = new org.openmali.vecmath2.Vector3f();
    }

    @Override
    public final void onStart() {
        // The task removes itself from the game loop as soon as it starts.
        GameLoop.getInstance().removeUpdateTask(this);
    }

    @Override
    public final void update(final long timeMs, final long tpf) {
        // Samples the wind at targetPoint, using wind as the vector the result is read from below.
        AircraftMotion.getInstance().computeForces(wind, targetPoint);
        // Heading in steps of 0.004 rad, since 250 * 0.004 = 1; wind along +z gives atan2 = pi/2,
        // so -392 and an angle of -1.568 rad.
        final int yawIntel = (int) (-250.0f * FastMath.atan2(wind.getZ(), wind.getX()));
        float speedN = wind.length();
        // Speeds above 3 are treated as 3, so the sock shape saturates.
        if (speedN > 3.0f) {
            speedN = 3.0f;
        }
        // Bend radius in steps of 0.005: speed 0 gives 2000, a scale of 10 and an almost straight
        // tube; speed 1.5 gives 300, a scale of 1.5 and the strongest bend.
        final int speedIntel = (int) (200.0f * (10.0f - 8.5f * FastMath.sin(FastMath.PI * speedN * 0.33f)));
        // Tilt in steps of 0.005 rad: speed 0 gives -314, or -1.57 rad, hanging down; speed 3
        // gives -78, or -0.39 rad, nearly horizontal.
        final int tiltIntel = (int) (-100.0f * FastMath.PI * (1.0f - 0.25f * speedN));

        final float yaw = (float) yawIntel;
        final float speed = (float) speedIntel;
        final float tilt = (float) tiltIntel;
        if (lastYaw != yaw) {
            baseRotation.fromAngles(0, 0.0040f * yaw, 0);
        }
        if (lastTilt != tilt) {
            armRotation.fromAngles(0, 0, 0.005f * tilt);
        }
        if (lastSpeed != speed) {
            windMesh.setScale((0.005f * speed));
        }
        // Both rotations are set on their nodes every frame, whichever of them changed.
        this.sockNode.setLocalRotation(armRotation);                    
        this.poleNode.setLocalRotation(baseRotation);        
    }
}
