/*
 * Accumulates penalty-style contact forces for several kinds of moving bodies against shared
 * static geometry and against each other, and fires contact callbacks for oriented contact boxes.
 * Bodies are registered into maps that pair each body with a per-body accumulator (SegmentState,
 * or a per-vertex ForceBuffer for meshes). Static geometry lives in the plane list, the optional
 * height field, the triangle list, the grouped meshes and the spatial lookups of
 * TriangleDebugRenderer. solve() first refreshes and tests the contact boxes, then resets every
 * accumulator and adds spring, damping and friction terms into force, torque, dampingForce and
 * dampingTorque, in a fixed order: chassis, boxes, the two rigid sets, wheels, then meshes. Every
 * helper writes into the same scratch vectors, so helpers must run one at a time under the
 * synchronized entry points and must not be interleaved.
 */
package net.ZaldeVel.rope;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.physics.box.BoxBody;
import net.ZaldeVel.terrain.Marker;
import net.ZaldeVel.terrain.PointObject;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.util.MathUtil;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Single shared instance obtained through getInstance; registration, removal and solve are
 * synchronized on it, while the getters read the live collections without locking.
 */
public final class ConstraintSolver {

    /**
     * Triangle list filled by addSpring and addSprings. In solve it is tested only against contact
     * boxes; bodies take their triangles from TriangleDebugRenderer.getRodsAt instead.
     * getMinClearance also reads it.
     */
    private Vector springs = new Vector();
    /**
     * Plane2 list filled only by addPlane and emptied by clearPlanes; every body kind in solve is
     * tested against each entry, and getMinClearance uses their signed distances.
     */
    private Vector planes = new Vector();
    /**
     * Marker list filled by addMarker and handed out live by getBodies; clearBodies empties it
     * together with meshes and the secondary rigid set.
     */
    private Vector bodies = new Vector();
    /**
     * Grouped geometry that solve casts to RopeState, tested against contact boxes, chassis, rigid
     * bodies and wheels in addition to the groups TriangleDebugRenderer returns for a position.
     */
    private Vector meshes = new Vector();
    /**
     * Collider key to SegmentState; these are the eight-cornered boxes handled by the box pass,
     * paired with each other once per solve.
     */
    private HashMap softBodies = new HashMap();
    /**
     * TensionSampler key to SegmentState for rigid bodies registered through addObject; pairs
     * inside this set are tested when selfCollision is on.
     */
    private HashMap rigidBodies = new HashMap();
    /**
     * Second TensionSampler set, filled through addRigidBody and emptied by clearBodies rather
     * than clearCaches; its members are never paired with members of rigidBodies.
     */
    private HashMap secondaryRigidBodies = new HashMap();
    /**
     * Wheel keys registered through addObject; solve writes the wheel contact forces into the
     * SegmentState of the wheel's chassis from pointStates, not into the value held here.
     */
    private HashMap particleBodies = new HashMap();
    /**
     * Chassis key to SegmentState; the same state also receives the forces of every wheel whose
     * getBody returns that chassis.
     */
    private HashMap pointStates = new HashMap();
    /**
     * ConvexMesh key to ForceBuffer sized by the mesh's face count, so per-vertex arrays line up
     * with the loop bounds in the mesh helpers.
     */
    private HashMap clothStates = new HashMap();
    /**
     * Second mesh set, filled by addSecondaryCloth; solve tests it only against planes and the
     * height field, and getClothState falls back to it.
     */
    private HashMap secondaryClothStates = new HashMap();
    /**
     * Selectors consulted for end-attached ropes: any selector that accepts a rope makes solve
     * call attachEnd(null, null) on it.
     */
    private Vector triggers = new Vector();
    /**
     * OrientedBox list; the first entry also decides the clearance value computed at the start of
     * solve.
     */
    private Vector contacts = new Vector();
    /**
     * Attachment list maintained by addSensor and removeSensorsOf; solve does not read it.
     */
    private Vector sensors = new Vector();
    /**
     * Surface tables indexed by a surface type taken from a plane order, a terrain level or a
     * triangle order value. applyHullContact reads kStiffness, dampings and thresholds at type and
     * type + 1, so with five entries the type must stay within 0..3.
     */
    private final float[] kStiffness = {10f, 10f, 7.0f, 4.0f, 4.0f};
    private final float[] dampings = {0.085f, 0.085f, 0.14f, 0.2f, 0.2f};
    private final float[] thresholds = {10f, 10f, 20f, 30f, 30f};
    /**
     * Read by applyBodyForce at the surface type; with four entries the type used there must stay
     * within 0..3.
     */
    private final float[] weights = {1.0f, 1.0f, 8f, 10f};
    /**
     * limits and tolerances are passed to wheel.checkSlip, and offsets adds extra depth to the
     * wheel spring whenever that check returns true.
     */
    private final float[] limits = {10f, 10f, 2.0f, 0.5f, 0.5f};
    private final float[] tolerances = {0.01f, 0.01f, 0.1f, 0.2f, 0.2f};
    private final float[] offsets = {0.01f, 0.01f, 0.015f, 0.025f, 0.025f};
    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static ConstraintSolver instance = null;
    /**
     * Optional terrain; while null every height-field step in solve and getMinClearance is
     * skipped.
     */
    private HeightField heightField = null;
    /**
     * World-space corners of the first box of a pair, filled by getCorners in prepareBoxPair and
     * also reused by the plane, terrain and triangle box helpers.
     */
    private Vector3f[] corners;
    /**
     * The same eight corners expressed in the second box's local frame, read by applyEdgeContacts
     * for clipping.
     */
    private Vector3f[] transformedCorners;
    /**
     * Per-corner output of locateLocal, consumed by getPenetration in applyCornerContacts; valid
     * only until the next prepareBoxPair call.
     */
    private float[][] baryCoords;
    private int[][] cornerIndices;
    /**
     * Single-point counterparts of baryCoords and cornerIndices, used for the averaged edge point
     * in applyEdgeContacts.
     */
    private float[] bary;
    private int[] faceIndices;
    /**
     * true where the matching corner lies inside the second box; corners flagged true get corner
     * forces, and edges touching such a corner are skipped by the edge test.
     */
    private boolean[] cornerInside;
    /**
     * Scratch vectors shared by all helpers. A helper may overwrite any of them, so a value must
     * be read before another helper runs; posA and posB usually hold the two centers and offset
     * the lever arm for torque.
     */
    private Tuple3f tmpTuple = new Tuple3f();
    private Point3f tmpPoint = new Point3f();
    private Vector3f posA = new Vector3f();
    private Vector3f posB = new Vector3f();
    private Vector3f contactPoint = new Vector3f();
    private Vector3f normal = new Vector3f();
    private Vector3f impulseA = new Vector3f();
    private Vector3f impulseB = new Vector3f();
    private Vector3f tmpM = new Vector3f();
    private Vector3f tmpN = new Vector3f();
    private Vector3f tmpO = new Vector3f();
    private Vector3f tmpP = new Vector3f();
    private Vector3f offset = new Vector3f();
    private Vector3f tmpR = new Vector3f();
    private Vector3f tmpS = new Vector3f();
    private Vector3f tmpT = new Vector3f();
    /**
     * At most six face crossings per edge, one per face of the other box, so edgeParams never
     * needs more slots than this.
     */
    private static final int MAX_EDGE_HITS = 6;
    private float[] edgeParams = new float[MAX_EDGE_HITS];
    /**
     * When true, each unordered pair inside a rigid set is pushed apart with halved coefficients.
     */
    private boolean selfCollision = true;
    /**
     * Selects how close a rope end must be to a body before it is hooked: 0, 1 and 2 widen the
     * reach in steps; see tryAttachRigid and tryAttachBox.
     */
    private int collisionMode = 0;
    /**
     * Smallest distance to the environment found for the first contact box, or 100 when there is
     * none.
     */
    private float clearance;
    /**
     * Number of wheels that got a contact force in the last solve.
     */
    private int contactCount;

    /**
     * Private so the only instance comes from getInstance; allocates the fixed eight-corner
     * scratch arrays once so solve allocates no corner storage per pair.
     */
    private ConstraintSolver() {
        corners = new Vector3f[8];
        transformedCorners = new Vector3f[8];
        for (int i = 0; i < 8; i++) {
            corners[i] = new Vector3f();
            transformedCorners[i] = new Vector3f();
        }
        baryCoords = new float[8][3];
        cornerIndices = new int[8][3];
        bary = new float[3];
        faceIndices = new int[3];
        cornerInside = new boolean[8];
    }

    /**
     * Lazily creates the single instance on first use; later calls return the same object.
     */
    public static ConstraintSolver getInstance() {
        if (instance == null) {
            instance = new ConstraintSolver();
        }
        return instance;
    }

    /**
     * Clears all accumulators, including the chassis states and the dirty flags of their hulls,
     * and restores clearance to the same 100 default that solve and getMinClearance start from.
     */
    public final void resetClearance() {
        resetStates(true);
        clearance = 100.0F;
    }

    /**
     * Runs one contact pass: it first tests each contact box and fires callbacks, then resets
     * every accumulator and rebuilds forces for chassis, boxes, both rigid sets, wheels and
     * meshes, and attaches or releases rope ends. Callers read the results afterwards through the
     * state getters, getClearance and getContactCount.
     */
    public final synchronized void solve(boolean freezeWheels) {
        // Stays at 100 when there are no contact boxes, which callers can treat as nothing nearby.
        clearance = 100.0F;
        if (!contacts.isEmpty()) {
            OrientedBox contact = (OrientedBox) contacts.get(0);
            if (contact != null) {
                clearance = getMinClearance(contact.getCenter());
            }
        }
        OrientedBox contactBox;
        for (Iterator iterator1 = contacts.iterator(); iterator1.hasNext(); ) {
            contactBox = (OrientedBox) iterator1.next();
            // Refreshes the box's world axis and center from its vehicle before any test, because
            // every test below reads axis and center.
            contactBox.vehicle.toWorldDirection(contactBox.axis, contactBox.axisY);
            contactBox.vehicle.toWorld(contactBox.center, contactBox.origin);
            // Near-camera check, active only when the safety zone is enabled and camera 1 follows:
            // the vehicle crashes when the box center is within 2.5 + radiusSquared squared units
            // horizontally and no higher than the camera plus twice the radius. With radius 1 and
            // radiusSquared 1 the limit is 3.5, about 1.87 units. A NaN center skips the check.
            if (!ViewSettings.getInstance().isNoSafetyZone() && CameraController.getInstance(1).isFollowing()) {
                Point3f cameraPos;
                if (!Float.isNaN(contactBox.center.getX())
                        && !(VectorMath.distanceSquaredXZ(cameraPos = CameraController.getInstance(1).getPosition(), contactBox.center) > 2.5 + contactBox.radiusSquared)
                        && !(contactBox.center.getY() > cameraPos.getY() + 2.0F * contactBox.radius))
                    contactBox.vehicle.crash(0);
            }
            Iterator iterator5;
            // Treats the box as a segment along its axis. A plane counts as hit when the signed
            // distance d is at most radius and radius times sqrt(1 − dot²) exceeds d. With the
            // axis perpendicular to the normal (dot 0) that means d < radius; with the axis along
            // the normal (dot 1) it means d < 0.
            iterator5 = planes.iterator();
            while (iterator5.hasNext()) {
                Plane2 plane = (Plane2) iterator5.next();
                boolean hit = false;
                float d = plane.signedDistance(contactBox.center);
                if (!(d > contactBox.radius)) {
                    Vector3f pn = plane.getNormal();
                    float dot = Math.abs(contactBox.axis.dot(pn));
                    float sinTheta = FastMath.sqrt(1.0F - dot * dot);
                    if (sinTheta * contactBox.radius > d) {
                        hit = true;
                    }
                }
                // Exceptions thrown by handleContact are swallowed, and the break stops the plane
                // loop, so a box reports at most one plane hit per solve.
                if (hit)
                    try {
                        if (contactBox != null) {
                            contactBox.handleContact((Primitive) null);
                            break;
                        }
                    }
                    catch (Exception exception1) { }
            }
            // Cheap first test against TriangleDebugRenderer.sampleHeight; only a box whose lowest
            // point is at or below that height goes on to the cell-level test.
            if (heightField != null) {
                Vector3f pos = contactBox.getCenter();
                float extent = contactBox.getRadius();
                float bottom = pos.getY() - extent;
                if (bottom <= TriangleDebugRenderer.sampleHeight(pos.getX(), pos.getZ())) {
                    // locateCell must run first, because evaluatePlane and the cellX and cellZ
                    // indices into nx, ny and nz below all refer to the cell it selects.
                    heightField.locateCell(contactBox.center.getX(), contactBox.center.getZ());
                    boolean hit = false;
                    float distance = heightField.evaluatePlane(contactBox.center);
                    if (!(distance > contactBox.radius)) {
                        Vector3f normal = contactBox.axis;
                        // cosine between the box axis and the normal of the selected terrain cell
                        float segSlope = normal.getX() * heightField.nx[heightField.cellZ * heightField.cellCount + heightField.cellX] + normal.getY() * heightField.ny[heightField.cellZ * heightField.cellCount + heightField.cellX] + normal.getZ() * heightField.nz[heightField.cellZ * heightField.cellCount + heightField.cellX];
                        // Same segment test as for planes, using the selected cell's normal in
                        // place of the plane normal; there is no loop here, so there is no break.
                        float sinTheta = FastMath.sqrt(1.0F - segSlope * segSlope);
                        if (sinTheta * contactBox.radius > distance) {
                            hit = true;
                        }
                    }
                    if (hit)
                        try {
                            if (contactBox != null) {
                                contactBox.handleContact((Primitive) null);
                            }
                        }
                        catch (Exception exception2) { }
                }
            }
            // Each triangle is tested with intersectsPolygon, and the first hit ends the loop.
            Iterator iterator2 = springs.iterator();
            while (iterator2.hasNext()) {
                Triangle spring = (Triangle) iterator2.next();
                boolean hit = contactBox.intersectsPolygon(spring, true);
                if (hit)
                    try {
                        if (contactBox != null) {
                            contactBox.handleContact((Primitive) null);
                            break;
                        }
                    }
                    catch (Exception exception3) { }
            }
            // Groups come from the renderer's lookup at the box's XZ position; a null result means
            // there is nothing to test there.
            Vector zones = TriangleDebugRenderer.getZonesAt(contactBox.center.getX(), contactBox.center.getZ());
            if (zones != null) {
                Iterator iterator;
                for (iterator = zones.iterator(); iterator.hasNext(); ) {
                    RopeState zone = (RopeState) iterator.next();
                    boolean hit = contactBox.intersectsGroup(zone, true);
                    if (hit)
                        try {
                            if (contactBox != null) {
                                contactBox.handleContact((Primitive) null);
                                break;
                            }
                        }
                        catch (Exception exception4) { }
                }
            }
            Iterator iterator3 = meshes.iterator();
            while (iterator3.hasNext()) {
                RopeState mesh = (RopeState) iterator3.next();
                boolean hit = contactBox.intersectsGroup(mesh, true);
                if (hit)
                    try {
                        if (contactBox != null) {
                            contactBox.handleContact((Primitive) null);
                            break;
                        }
                    }
                    catch (Exception exception5) { }
            }
            // Rigid bodies use a sphere test. When the cast to CollisionListener succeeds and its
            // call returns, the loop ends, so contactBox.handleContact(rigid) runs only when the
            // cast or the listener call throws.
            Iterator iterator4 = rigidBodies.keySet().iterator();
            while (iterator4.hasNext()) {
                TensionSampler rigid = (TensionSampler) iterator4.next();
                boolean hit = contactBox.intersectsSphere(rigid);
                if (!hit) {
                    continue;
                }
                try {
                    CollisionListener listener = (CollisionListener) rigid;
                    if (listener != null) {
                        listener.handleContact((Primitive) contactBox.getHost());
                        break;
                    }
                }
                catch (Exception exception6) { }
                try {
                    if (contactBox != null) {
                        contactBox.handleContact(rigid);
                        break;
                    }
                }
                catch (Exception exception7) { }
            }
            // Same listener-first pattern as the primary rigid set, applied to the secondary set.
            iterator4 = secondaryRigidBodies.keySet().iterator();
            while (iterator4.hasNext()) {
                TensionSampler rigid = (TensionSampler) iterator4.next();
                boolean hit = contactBox.intersectsSphere(rigid);
                if (!hit) {
                    continue;
                }
                try {
                    CollisionListener listener = (CollisionListener) rigid;
                    if (listener != null) {
                        listener.handleContact((Primitive) contactBox.getHost());
                        break;
                    }
                }
                catch (Exception exception8) { }
                try {
                    if (contactBox != null) {
                        contactBox.handleContact(rigid);
                        break;
                    }
                }
                catch (Exception exception9) { }
            }
            // Here the box body tests the contact box as a segment (center, axis, radius) through
            // intersectSegment, then follows the same listener-first order.
            Iterator iterator7 = softBodies.keySet().iterator();
            while (iterator7.hasNext()) {
                Collider box = (Collider) iterator7.next();
                boolean hit = box.intersectSegment(contactBox.center, contactBox.axis, contactBox.radius);
                if (!hit) {
                    continue;
                }
                try {
                    CollisionListener listener = (CollisionListener) box;
                    if (listener != null) {
                        listener.handleContact((Primitive) contactBox.getHost());
                        break;
                    }
                }
                catch (Exception exception10) { }
                try {
                    if (contactBox != null) {
                        contactBox.handleContact(box);
                        break;
                    }
                }
                catch (Exception exception11) { }
            }
            // Meshes use intersectsShape; the listener-first order is the same for both mesh sets.
            Iterator iterator8 = clothStates.keySet().iterator();
            while (iterator8.hasNext()) {
                ConvexMesh mesh = (ConvexMesh) iterator8.next();
                boolean hit = contactBox.intersectsShape(mesh);
                if (!hit) {
                    continue;
                }
                try {
                    CollisionListener listener = (CollisionListener) mesh;
                    if (listener != null) {
                        listener.handleContact((Primitive) contactBox.getHost());
                        break;
                    }
                }
                catch (Exception exception12) { }
                try {
                    if (contactBox != null) {
                        contactBox.handleContact(mesh);
                        break;
                    }
                }
                catch (Exception exception13) { }
            }
            Iterator iterator9 = secondaryClothStates.keySet().iterator();
            while (iterator9.hasNext()) {
                ConvexMesh mesh = (ConvexMesh) iterator9.next();
                boolean hit = contactBox.intersectsShape(mesh);
                if (!hit) {
                    continue;
                }
                try {
                    CollisionListener listener = (CollisionListener) mesh;
                    if (listener != null) {
                        listener.handleContact((Primitive) contactBox.getHost());
                        break;
                    }
                }
                catch (Exception exception14) { }
                try {
                    if (contactBox != null) {
                        contactBox.handleContact(mesh);
                        break;
                    }
                }
                catch (Exception exception15) { }
            }
        }

        // Accumulators are cleared only after the contact-box phase, which writes none of them,
        // and before any force pass, so forces never carry over between calls.
        resetStates(true);
        // Reset here and filled only after the wheel pass, so getContactCount reflects this call
        // alone.
        contactCount = 0;
        // Chassis pass: each chassis is tested against planes, terrain, groups, triangles, both
        // rigid sets and boxes, and all results go into its pointStates entry.
        for (Iterator iterator21 = pointStates.keySet().iterator(); iterator21.hasNext(); ) {
            Chassis body = (Chassis) iterator21.next();
            body.getCenter(tmpPoint);
            float bottom = tmpPoint.getY() - body.getRadius();
            boolean touchesTerrain = false;
            // Only gates the height-field step below; planes and the other geometry are tested
            // whatever its value.
            if (bottom < TriangleDebugRenderer.sampleHeight(tmpPoint.getX(), tmpPoint.getZ())) {
                touchesTerrain = true;
            }
            for (Iterator iterator19 = planes.iterator(); iterator19.hasNext(); ) {
                Plane2 plane = (Plane2) iterator19.next();
                // Plane friction is the chassis friction scaled by the plane's spread.
                applyPlaneParticle(plane, body, body.getStiffness(), body.getDamping(), body.getFriction() * plane.spread, (SegmentState) pointStates.get(body));
            }
            if (heightField != null && touchesTerrain) {
                applyTerrainParticle(heightField, body, body.getStiffness(), body.getDamping(), body.getFriction(), (SegmentState) pointStates.get(body));
            }
            Vector zones;
            if ((zones = TriangleDebugRenderer.getZonesAt(tmpPoint.getX(), tmpPoint.getZ())) != null) {
                for (RopeState zone : (Vector<RopeState>) zones) {
                    // Group friction is the chassis friction scaled by the group's getLength
                    // value, both for renderer groups and for the registered meshes.
                    applyZoneParticle(zone, body, body.getStiffness(), body.getDamping(), body.getFriction() * zone.getLength(), (SegmentState) pointStates.get(body));
                }
            }
            for (RopeState zone : (Vector<RopeState>) meshes) {
                applyZoneParticle(zone, body, body.getStiffness(), body.getDamping(), body.getFriction() * zone.getLength(), (SegmentState) pointStates.get(body));
            }
            Vector rods;
            if ((rods = TriangleDebugRenderer.getRodsAt(tmpPoint.getX(), tmpPoint.getZ())) != null) {
                for (Triangle rod : (Vector<Triangle>) rods) {
                    // Triangles from the renderer lookup use the chassis friction unscaled.
                    applySpringParticle(rod, body, body.getStiffness(), body.getDamping(), body.getFriction(), (SegmentState) pointStates.get(body));
                }
            }
            for (TensionSampler rigid : (Set<TensionSampler>) rigidBodies.keySet()) {
                float stiffness = rigid.getStiffness();
                body.getStiffness();
                rigid.getDamping();
                body.getDamping();
                rigid.getFriction();
                body.getFriction();
                // Only the rigid body's stiffness is passed on; applyRigidParticle adds equal and
                // opposite forces into the chassis state and into the rigid body's own state.
                applyRigidParticle(body, rigid, stiffness, (SegmentState) pointStates.get(body), (SegmentState) rigidBodies.get(rigid));
            }
            for (TensionSampler rigid : (Set<TensionSampler>) secondaryRigidBodies.keySet()) {
                float stiffness = rigid.getStiffness();
                body.getStiffness();
                rigid.getDamping();
                body.getDamping();
                rigid.getFriction();
                body.getFriction();
                applyRigidParticle(body, rigid, stiffness, (SegmentState) pointStates.get(body), (SegmentState) secondaryRigidBodies.get(rigid));
            }
            for (Collider collider : (Set<Collider>) softBodies.keySet()) {
                float stiffness = collider.getStiffness();
                body.getStiffness();
                collider.getDamping();
                body.getDamping();
                collider.getFriction();
                body.getFriction();
                SegmentState state = (SegmentState) pointStates.get(body);
                SegmentState shell = (SegmentState) softBodies.get(collider);
                // Chassis-versus-box contact writes into both the chassis state and the box state.
                applyTetraParticle(body, collider, stiffness, state, shell);
            }
        }

        // Counts how far the outer loop has advanced, so the inner iterator can skip past the
        // current box.
        int pointIndex = 0;

        // Box pass: environment contacts first, then box-box pairs.
        for (Collider collider : (Set<Collider>) softBodies.keySet()) {
            ++pointIndex;

            for (Plane2 plane : (Vector<Plane2>) planes) {
                applyPlaneTetra(plane, collider, collider.getStiffness(), collider.getDamping(), collider.getFriction(), (SegmentState) softBodies.get(collider));
            }

            if (heightField != null) {
                applyTerrainTetra(heightField, collider, collider.getStiffness(), collider.getDamping(), collider.getFriction(), (SegmentState) softBodies.get(collider));
            }

            collider.getCenter(tmpPoint);

            Vector rods;
            if ((rods = TriangleDebugRenderer.getRodsAt(tmpPoint.getX(), tmpPoint.getZ())) != null) {
                for (Triangle rod : (Vector<Triangle>) rods) {
                    applySpringTetra(rod, collider, collider.getStiffness(), collider.getDamping(), collider.getFriction() * rod.getTolerance(), (SegmentState) softBodies.get(collider));
                }
            }
            // only test the pairs after this box, so each pair is handled once
            Iterator iterator = softBodies.keySet().iterator();
            // Skips the first pointIndex keys, which includes the current box itself. This relies
            // on two iterators over the unchanged keySet returning keys in the same order, which
            // holds because nothing is added or removed during solve.
            for (int count = 0; count < pointIndex; ++count) {
                iterator.next();
            }
            while (iterator.hasNext()) {
                Collider other = (Collider) iterator.next();
                // seriesCombine makes the pair softer than either box: 100 with 100 gives 50, and
                // 200 with 50 gives 40.
                float stiffness = seriesCombine(collider.getStiffness(), other.getStiffness());
                float damping = seriesCombine(collider.getDamping(), other.getDamping());
                float friction = seriesCombine(collider.getFriction(), other.getFriction());
                SegmentState state1 = (SegmentState) softBodies.get(collider);
                SegmentState state2 = (SegmentState) softBodies.get(other);
                collider.getCenter(posA);
                other.getCenter(posB);
                float radius1 = collider.getRadius();
                float radius2 = other.getRadius();
                // Bounding-sphere reject: the pair is skipped when the squared center distance
                // reaches the squared sum of radii.
                if (VectorMath.distanceSquared(posA, posB) >= (radius1 + radius2) * (radius1 + radius2)) {
                    continue;
                }
                // The pair is tested both ways. prepareBoxPair(collider, other) fills the corner
                // data that applyCornerContacts and applyEdgeContacts consume; the states swap
                // with the boxes, so state1 always belongs to the box whose corners are being
                // tested.
                prepareBoxPair(collider, other);
                int hits = applyCornerContacts(other, stiffness, state1, state2);
                hits += applyEdgeContacts(collider, other, stiffness, state1, state2);
                prepareBoxPair(other, collider);
                hits += applyCornerContacts(collider, stiffness, state2, state1);
                hits += applyEdgeContacts(other, collider, stiffness, state2, state1);
                // Pairs with no corner or edge contact leave the active flags untouched.
                if (hits == 0) {
                    continue;
                }
                state1.active = true;
                state2.active = true;
            }
        }
        // Rigid pass. faceIndex is the current body's position, and the inner loop acts only on
        // later candidates, so with three bodies the pairs are (1,2), (1,3) and (2,3), each
        // handled once.
        int faceIndex = 0;
        for (Iterator iterator = rigidBodies.keySet().iterator(); iterator.hasNext(); ) {
            TensionSampler body = (TensionSampler) iterator.next();
            faceIndex++;
            for (Plane2 plane : (Vector<Plane2>) planes) {
                applyPlaneRigid(plane, body, body.getStiffness(), body.getDamping(), body.getFriction(), (SegmentState) rigidBodies.get(body));
            }
            if (heightField != null) {
                applyTerrainRigid(heightField, body, body.getStiffness(), body.getDamping(), body.getFriction(), (SegmentState) rigidBodies.get(body));
            }
            body.getCenter(tmpTuple);
            Vector zones;
            if ((zones = TriangleDebugRenderer.getZonesAt(tmpTuple.getX(), tmpTuple.getZ())) != null) {
                for (RopeState zone : (Vector<RopeState>) zones) {
                    applyZoneRigid(zone, body, body.getStiffness(), body.getDamping(), body.getFriction() * zone.getLength(), (SegmentState) rigidBodies.get(body));
                }
            }
            for (RopeState zone : (Vector<RopeState>) meshes) {
                applyZoneRigid(zone, body, body.getStiffness(), body.getDamping(), body.getFriction() * zone.getLength(), (SegmentState) rigidBodies.get(body));
            }
            body.getCenter(tmpPoint);
            Vector rods;
            if ((rods = TriangleDebugRenderer.getRodsAt(tmpPoint.getX(), tmpPoint.getZ())) != null) {
                for (Triangle rod : (Vector<Triangle>) rods) {
                    applySpringRigid(rod, body, body.getStiffness(), body.getDamping(), body.getFriction() * rod.getTolerance(), (SegmentState) rigidBodies.get(body));
                }
            }
            if (selfCollision) {
                int count = 0;
                for (TensionSampler candidate : (Set<TensionSampler>) rigidBodies.keySet()) {
                    if (++count > faceIndex) {
                        // Coefficients are halved for body-to-body contact; the inner loop relies
                        // on the keySet iterating in the same order as the outer loop.
                        applyRigidPair(body, candidate, body.getStiffness() / 2.0F, body.getDamping() / 2.0F, body.getFriction() / 2.0F, (SegmentState) rigidBodies.get(body), (SegmentState) rigidBodies.get(candidate));
                    }
                }
            }
        }
        // Secondary rigid pass, identical to the primary one but restricted to pairs inside this
        // set.
        faceIndex = 0;
        for (Iterator iterator = secondaryRigidBodies.keySet().iterator(); iterator.hasNext(); ) {
            TensionSampler body = (TensionSampler) iterator.next();
            faceIndex++;
            for (Plane2 plane : (Vector<Plane2>) planes) {
                applyPlaneRigid(plane, body, body.getStiffness(), body.getDamping(), body.getFriction(), (SegmentState) secondaryRigidBodies.get(body));
            }
            if (heightField != null) {
                applyTerrainRigid(heightField, body, body.getStiffness(), body.getDamping(), body.getFriction(), (SegmentState) secondaryRigidBodies.get(body));
            }
            body.getCenter(tmpTuple);
            Vector zones;
            if ((zones = TriangleDebugRenderer.getZonesAt(tmpTuple.getX(), tmpTuple.getZ())) != null) {
                for (RopeState zone : (Vector<RopeState>) zones) {
                    applyZoneRigid(zone, body, body.getStiffness(), body.getDamping(), body.getFriction() * zone.getLength(), (SegmentState) secondaryRigidBodies.get(body));
                }
            }
            for (RopeState zone : (Vector<RopeState>) meshes) {
                applyZoneRigid(zone, body, body.getStiffness(), body.getDamping(), body.getFriction() * zone.getLength(), (SegmentState) secondaryRigidBodies.get(body));
            }
            body.getCenter(tmpPoint);
            Vector rods;
            if ((rods = TriangleDebugRenderer.getRodsAt(tmpPoint.getX(), tmpPoint.getZ())) != null) {
                for (Triangle rod : (Vector<Triangle>) rods) {
                    applySpringRigid(rod, body, body.getStiffness(), body.getDamping(), body.getFriction() * rod.getTolerance(), (SegmentState) secondaryRigidBodies.get(body));
                }
            }
            if (selfCollision) {
                int count = 0;
                for (TensionSampler candidate : (Set<TensionSampler>) secondaryRigidBodies.keySet()) {
                    if (++count > faceIndex) {
                        applyRigidPair(body, candidate, body.getStiffness() / 2.0F, body.getDamping() / 2.0F, body.getFriction() / 2.0F, (SegmentState) secondaryRigidBodies.get(body), (SegmentState) secondaryRigidBodies.get(candidate));
                    }
                }
            }
        }
        // Wheel pass: a wheel whose getBody cast to Chassis fails is skipped, and one whose
        // chassis has no registered state is skipped too; forces go into that chassis's state.
        for (Iterator iterator = particleBodies.keySet().iterator(); iterator.hasNext(); ) {
            WheelBase wheel = (WheelBase) iterator.next();
            Chassis body;
            try {
                body = (Chassis) wheel.getBody();
            }
            catch (Exception exception) {
                continue;
            }
            SegmentState shell = (SegmentState) pointStates.get(body);
            if (shell != null) {
                // Cleared before testing; applyBodyForce sets it back to true on contact, so a
                // grounded wheel, which skips every test, stays inactive.
                wheel.setActive(false);
                if (!wheel.isGrounded()) {
                    for (Plane2 plane : (Vector<Plane2>) planes) {
                        applyPlaneBody(plane, wheel, shell);
                    }
                    if (heightField != null) {
                        applyTerrainBody(heightField, wheel, shell);
                    }
                    // Each test helper reloads the center it needs, because earlier helpers may
                    // overwrite tmpTuple and tmpPoint.
                    wheel.getCenter(tmpTuple);
                    Vector zones;
                    if ((zones = TriangleDebugRenderer.getZonesAt(tmpTuple.getX(), tmpTuple.getZ())) != null) {
                        for (RopeState zone : (Vector<RopeState>) zones) {
                            applyZoneBody(zone, wheel, shell);
                        }
                    }
                    for (RopeState zone : (Vector<RopeState>) meshes) {
                        applyZoneBody(zone, wheel, shell);
                    }
                    wheel.getCenter(tmpPoint);
                    Vector response;
                    if ((response = TriangleDebugRenderer.getRodsAt(tmpPoint.getX(), tmpPoint.getZ())) != null) {
                        for (Triangle rod : (Vector<Triangle>) response) {
                            applySpringBody(rod, wheel, shell);
                        }
                    }
                }
            }
        }
        // Counts the wheels that applyBodyForce marked active in this call.
        Iterator wheelIterator = particleBodies.keySet().iterator();
        for (; wheelIterator.hasNext();
             contactCount += ((WheelBase) wheelIterator.next()).isActive() ? 1 : 0);

        // Mesh pass: only meshes whose isClosed returns true are tested, and their forces go to
        // per-vertex entries in the mesh's ForceBuffer.
        for (Iterator iterator = clothStates.keySet().iterator(); iterator.hasNext(); ) {
            ConvexMesh body = (ConvexMesh) iterator.next();
            if (body.isClosed()) {
                for (Plane2 plane : (Vector<Plane2>) planes) {
                    applyPlaneCloth(plane, body, body.getStiffness(), body.getDamping(), body.getFriction(), (ForceBuffer) clothStates.get(body));
                }
                if (heightField != null) {
                    applyTerrainCloth(heightField, body, body.getStiffness(), body.getDamping(), body.getFriction(), (ForceBuffer) clothStates.get(body));
                }
                body.getCenter(tmpPoint);
                Vector rods;
                if ((rods = TriangleDebugRenderer.getRodsAt(tmpPoint.getX(), tmpPoint.getZ())) != null) {
                    for (Triangle rod : (Vector<Triangle>) rods) {
                        applySpringCloth(rod, body, body.getStiffness(), body.getDamping(), body.getFriction() * rod.getTolerance(), (ForceBuffer) clothStates.get(body));
                    }
                }
                // Rope ends are matched against bodies after the mesh's own contacts have been
                // accumulated.
                if (body instanceof RopeSegment) {
                    RopeSegment fabric = (RopeSegment) body;
                    // ConvexMesh hooks try every rigid body and box. The attach calls inside may run
                    // more than once per step.
                    if (fabric.isAttachedAtStart()) {
                        // Tries every primary rigid body and every box in turn.
                        for (TensionSampler rigid : (Set<TensionSampler>) rigidBodies.keySet()) {
                            tryAttachRigid(fabric, rigid);
                        }
                        for (Collider part : (Set<Collider>) softBodies.keySet()) {
                            tryAttachBox(fabric, part);
                        }
                    }
                    // An end-attached rope is released each time a trigger accepts it; several
                    // accepting triggers repeat the same attachEnd(null, null) call.
                    if (fabric.isAttachedAtEnd()) {
                        for (Selector selector : (Vector<Selector>) triggers) {
                            if (selector.accept(fabric)) {
                                fabric.attachEnd(null, null);
                            }
                        }
                    }
                }
            }
        }
        // Secondary meshes get only plane and height-field contact; no triangles and no rope
        // attaching.
        for (Iterator iterator = secondaryClothStates.keySet().iterator(); iterator.hasNext(); ) {
            ConvexMesh body = (ConvexMesh) iterator.next();
            if (body.isClosed()) {
                for (Plane2 plane : (Vector<Plane2>) planes) {
                    applyPlaneCloth(plane, body, body.getStiffness(), body.getDamping(), body.getFriction(), (ForceBuffer) secondaryClothStates.get(body));
                }
                if (heightField != null) {
                    applyTerrainCloth(heightField, body, body.getStiffness(), body.getDamping(), body.getFriction(), (ForceBuffer) secondaryClothStates.get(body));
                }
            }
        }
    }

    /**
     * Forgets the primary body sets and the triggers; wheels, secondary rigid bodies, secondary
     * meshes, contact boxes, sensors and all static geometry stay registered.
     */
    public final synchronized void clearCaches() {
        softBodies.clear();
        rigidBodies.clear();
        pointStates.clear();
        clothStates.clear();
        triggers.clear();
    }

    /**
     * Ignores null and boxes already present, as decided by equals through contains.
     */
    public final synchronized void addContact(OrientedBox body) {
        if (body != null && !contacts.contains(body)) {
            contacts.add(body);
        }
    }

    /**
     * Walks backward so that removing index i does not shift entries that are still to be visited.
     */
    public final synchronized void removeContactsOf(VehicleBase vehicle) {
        for (int i = contacts.size() - 1; i >= 0; i--) {
            OrientedBox contact = (OrientedBox) contacts.get(i);
            if (contact.vehicle == vehicle) {
                contacts.remove(i);
            }
        }
    }

    public final synchronized void addSensor(Attachment sensor) {
        if (sensor != null && !sensors.contains(sensor)) {
            sensors.add(sensor);
        }
    }

    /**
     * Same backward removal as removeContactsOf, keyed on each sensor's attachedBody.
     */
    public final synchronized void removeSensorsOf(VehicleBase vehicle) {
        for (int i = sensors.size() - 1; i >= 0; i--) {
            Attachment sensor = (Attachment) sensors.get(i);
            if (sensor.attachedBody == vehicle) {
                sensors.remove(i);
            }
        }
    }

    /**
     * solve casts every element of meshes to RopeState, so the object added here must also be one.
     */
    public final synchronized void addMesh(PointObject mesh) {
        if (!meshes.contains(mesh)) {
            meshes.add(mesh);
        }
    }

    public final synchronized void removeMesh(RopeState mesh) {
        if (meshes.contains(mesh)) {
            meshes.remove(mesh);
        }
    }

    public final synchronized void addMarker(Marker marker) {
        if (!bodies.contains(marker)) {
            bodies.add(marker);
        }
    }

    /**
     * Objects that are null or not TensionSampler are ignored; duplicates keep their existing
     * state.
     */
    public final synchronized void addRigidBody(Primitive hull) {
        TensionSampler rigid;
        try {
            rigid = (TensionSampler) hull;
            if (rigid == null) {
                return;
            }
        }
        catch (ClassCastException exception) {
            return;
        }
        if (secondaryRigidBodies.containsKey(rigid)) {
            return;
        }
        // Goes into the secondary set, not rigidBodies, so addObject and removeObject never see
        // it.
        secondaryRigidBodies.put(rigid, new SegmentState());
    }

    /**
     * Registers a body in every category whose type it matches, checked in this order: box, rigid,
     * wheel, chassis, mesh. An object already present in one category returns at that point, so
     * later categories are not checked for it. A null body passes every cast and returns at the
     * mesh step.
     */
    public final synchronized void addObject(Primitive body) {
        Collider soft;
        TensionSampler rigid;
        Wheel wheel;
        Chassis chassis;
        ConvexMesh cloth;
        try {
            soft = (Collider) body;
            if (soft != null) {
                if (softBodies.containsKey(soft)) {
                    return;
                }
                softBodies.put(soft, new SegmentState());
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            rigid = (TensionSampler) body;
            if (rigid != null) {
                if (rigidBodies.containsKey(rigid)) {
                    return;
                }
                rigidBodies.put(rigid, new SegmentState());
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            wheel = (Wheel) body;
            if (wheel != null) {
                if (particleBodies.containsKey(wheel)) {
                    return;
                }
                particleBodies.put(wheel, new SegmentState());
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            chassis = (Chassis) body;
            if (chassis != null) {
                if (pointStates.containsKey(chassis)) {
                    return;
                }
                pointStates.put(chassis, new SegmentState());
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            cloth = (ConvexMesh) body;
            if (cloth == null) {
                return;
            }
            if (clothStates.containsKey(cloth)) {
                return;
            }
            // The buffer is sized once from the face count; a later change to the mesh's count
            // would not resize it.
            int n = cloth.getFaceCount();
            ForceBuffer state = new ForceBuffer(n);
            clothStates.put(cloth, state);
        }
        catch (ClassCastException exception) {
        }
    }

    /**
     * Registers without any type checks; a duplicate keeps its existing buffer.
     */
    public final synchronized void addCloth(ConvexMesh mesh) {
        if (clothStates.containsKey(mesh)) {
            return;
        }
        int n = mesh.getFaceCount();
        ForceBuffer state = new ForceBuffer(n);
        clothStates.put(mesh, state);
    }

    public final synchronized void removeCloth(ConvexMesh mesh) {
        if (clothStates.containsKey(mesh)) {
            clothStates.remove(mesh);
        }
    }

    /**
     * Same as addCloth, but into the secondary set that solve tests only against planes and
     * terrain.
     */
    public final synchronized void addSecondaryCloth(ConvexMesh mesh) {
        if (secondaryClothStates.containsKey(mesh)) {
            return;
        }
        int n = mesh.getFaceCount();
        ForceBuffer state = new ForceBuffer(n);
        secondaryClothStates.put(mesh, state);
    }

    public final synchronized void addSpring(Triangle spring) {
        if (!springs.contains(spring)) {
            springs.add(spring);
        }
    }

    /**
     * Each entry goes through addSpring, so duplicates are dropped and every element must be a
     * Triangle.
     */
    public final synchronized void addSprings(Vector springArray) {
        for (Iterator iterator = springArray.iterator(); iterator.hasNext(); addSpring((Triangle) iterator.next())) {
        }
    }

    public final synchronized void clearSprings() {
        springs.clear();
    }

    public final synchronized void clearHeightField() {
        heightField = null;
    }

    /**
     * Takes effect on the next solve; null turns every terrain step off.
     */
    public final synchronized void setHeightField(HeightField hf) {
        heightField = hf;
    }

    /**
     * Clears markers, meshes and the secondary rigid set, none of which clearCaches touches.
     */
    public final synchronized void clearBodies() {
        bodies.clear();
        meshes.clear();
        secondaryRigidBodies.clear();
    }

    /**
     * Returns the live list, not a copy, so callers see later changes.
     */
    public final Vector getBodies() {
        return bodies;
    }

    /**
     * Removes only from the secondary rigid set; non-TensionSampler objects and unknown bodies are
     * ignored.
     */
    public final synchronized void removeRigidBody(Primitive hull) {
        TensionSampler rigid;
        try {
            rigid = (TensionSampler) hull;
            if (rigid == null) {
                return;
            }
        }
        catch (ClassCastException exception) {
            return;
        }
        if (!secondaryRigidBodies.containsKey(rigid)) {
            return;
        }
        secondaryRigidBodies.remove(rigid);
    }

    /**
     * Unlike addObject, checks every category without returning early, so a body registered in
     * several categories leaves all of them.
     */
    public final synchronized void removeObject(Primitive body) {
        Collider soft;
        TensionSampler rigid;
        Wheel wheel;
        Chassis chassis;
        ConvexMesh cloth;
        try {
            soft = (Collider) body;
            if (soft != null && softBodies.containsKey(soft)) {
                softBodies.remove(soft);
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            rigid = (TensionSampler) body;
            if (rigid != null && rigidBodies.containsKey(rigid)) {
                rigidBodies.remove(rigid);
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            wheel = (Wheel) body;
            if (wheel != null && particleBodies.containsKey(wheel)) {
                particleBodies.remove(wheel);
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            chassis = (Chassis) body;
            if (chassis != null && pointStates.containsKey(chassis)) {
                pointStates.remove(chassis);
            }
        }
        catch (ClassCastException exception) {
        }
        try {
            cloth = (ConvexMesh) body;
            if (cloth != null && clothStates.containsKey(cloth)) {
                clothStates.remove(cloth);
            }
        }
        catch (ClassCastException exception) {
        }
    }

    public final synchronized void addTrigger(Selector mesh) {
        if (!triggers.contains(mesh)) {
            triggers.add(mesh);
        }
    }

    public final synchronized void removeTrigger(Selector mesh) {
        if (triggers.contains(mesh)) {
            triggers.remove(mesh);
        }
    }

    /**
     * Reads the box map, so it returns a state only for a body that was registered as a Collider.
     */
    public final SegmentState getPointState(BoxBody body) {
        return (SegmentState) softBodies.get(body);
    }

    /**
     * Looks only in the primary rigid set; bodies added through addRigidBody return null.
     */
    public final SegmentState getRigidState(Primitive hull) {
        return (SegmentState) rigidBodies.get(hull);
    }

    /**
     * Returns the chassis state that also carries the forces of that chassis's wheels.
     */
    public final SegmentState getTetraState(Chassis body) {
        return (SegmentState) pointStates.get(body);
    }

    /**
     * Checks the primary mesh set first, then the secondary one; returns null when neither has the
     * mesh.
     */
    public final ForceBuffer getClothState(ConvexMesh mesh) {
        ForceBuffer state = (ForceBuffer) clothStates.get(mesh);
        if (state == null) {
            return (ForceBuffer) secondaryClothStates.get(mesh);
        }
        return state;
    }

    /**
     * Resets the accumulators of every registered set; the flag also controls the chassis states
     * and marks each chassis hull dirty.
     */
    private void resetStates(boolean resetChassis) {
        SegmentState state;
        if (resetChassis) {
            for (Iterator iterator = pointStates.keySet().iterator(); iterator.hasNext(); ) {
                Chassis body = (Chassis) iterator.next();
                Vector facets;
                if ((facets = body.getHulls()) != null) {
                    for (Hull facet : (Vector<Hull>) facets) {
                        facet.dirty = true;
                    }
                }
            }
            for (Iterator iterator1 = pointStates.values().iterator(); iterator1.hasNext(); ) {
                state = (SegmentState) iterator1.next();
                state.reset();
            }
        }
        for (Iterator iterator1 = softBodies.values().iterator(); iterator1.hasNext(); ) {
            state = (SegmentState) iterator1.next();
            state.reset();
        }
        for (Iterator iterator1 = rigidBodies.values().iterator(); iterator1.hasNext(); ) {
            state = (SegmentState) iterator1.next();
            state.reset();
        }
        for (Iterator iterator1 = secondaryRigidBodies.values().iterator(); iterator1.hasNext(); ) {
            state = (SegmentState) iterator1.next();
            state.reset();
        }
        for (Iterator iterator2 = clothStates.values().iterator(); iterator2.hasNext(); ) {
            ForceBuffer state1 = (ForceBuffer) iterator2.next();
            state1.reset();
        }
        for (Iterator iterator2 = secondaryClothStates.values().iterator(); iterator2.hasNext(); ) {
            ForceBuffer state1 = (ForceBuffer) iterator2.next();
            state1.reset();
        }
    }

    /**
     * Returns the smallest of 100, the signed plane distances, the terrain cell distance, the
     * depth of any triangle hit and the height above the renderer's sampled ground. Example: plane
     * distance 3, terrain 5, and Y 12 over a sample of 10 gives 2.
     */
    public final float getMinClearance(Tuple3f pos) {
        float minimumClearence = 100.0F;
        for (Iterator iterator = planes.iterator(); iterator.hasNext(); ) {
            Plane2 plane = (Plane2) iterator.next();
            float d = plane.signedDistance(pos);
            if (d < minimumClearence) {
                minimumClearence = d;
            }
        }
        if (heightField != null) {
            // Selects the cell under the position so evaluatePlane measures against that cell's
            // plane.
            heightField.locateCell(pos.getX(), pos.getZ());
            float d = heightField.evaluatePlane(pos);
            if (d < minimumClearence) {
                minimumClearence = d;
            }
        }
        for (Iterator iterator1 = springs.iterator(); iterator1.hasNext(); ) {
            Triangle spring = (Triangle) iterator1.next();
            float d;
            // getDepth is read only after isHit accepted the position, since the depth belongs to
            // that test.
            if (spring.isHit(pos) && (d = spring.getDepth()) < minimumClearence) {
                minimumClearence = d;
            }
        }

        float b = pos.getY() - TriangleDebugRenderer.sampleHeight(pos.getX(), pos.getZ());
        if (b < minimumClearence) {
            minimumClearence = b;
        }
        return minimumClearence;
    }

    public final float getClearance() {
        return clearance;
    }

    public final void clearPlanes() {
        planes.clear();
    }

    public final void addPlane(float a, float b, float gridX, float gridZ, float altitude, float slope) {
        planes.add(new Plane2(a, b, gridX, gridZ, altitude, slope));
    }

    /**
     * Three-level test: chassis sphere against plane, each hull sphere against plane, then each
     * hull vertex. Every vertex below the plane gets a contact through applyHullContact, with the
     * plane order as the surface type.
     */
    private void applyPlaneParticle(Plane2 plane, Chassis body, float stiffness, float damping, float friction, SegmentState state) {
        body.getCenter(posA);
        float radius = body.getRadius();
        float distance;
        if (!((distance = plane.signedDistance(posA)) >= radius)) {
            Vector3f planeNormal = plane.getNormal();
            int hits = 0;
            Vector hulls;
            if ((hulls = body.getHulls()) != null) {
                for (Hull hull : (Vector<Hull>) hulls) {
                    hull.getCenterVelocity(contactPoint);
                    float hullRadius = hull.getRadius();
                    if (plane.signedDistance(contactPoint) < hullRadius) {
                        body.toLocalDirection(tmpO, planeNormal);
                        Vector3f[] localVertices = hull.getVertices();
                        Vector3f[] worldVertices = hull.getWorldVertices();
                        for (int v = 0; v < localVertices.length; v++) {
                            float depth;
                            // Only vertices strictly below the plane (negative signed distance)
                            // contribute; the depth passed on is negative.
                            if ((depth = plane.signedDistance(worldVertices[v])) < 0.0F) {
                                applyHullContact(body, hull, state, depth, worldVertices[v], localVertices[v], planeNormal, posA, stiffness, damping, friction, body.getMass(), plane.getOrder());
                                hits++;
                            }
                        }
                    }
                }
            }
            if (hits > 0) {
                state.active = true;
                // minSurfaceCode keeps the lowest surface order that touched the chassis in this
                // call.
                if (plane.getOrder() < state.minSurfaceCode) {
                    state.minSurfaceCode = plane.getOrder();
                }
            }
        }
    }

    /**
     * Terrain counterpart of applyPlaneParticle. The coarse checks allow a margin of twice the
     * radius above heightAt, and the vertex depth and surface normal come from intersectRay, which
     * writes the normal into tmpT.
     */
    private void applyTerrainParticle(HeightField terrain, Chassis body, float stiffness, float damping, float friction, SegmentState state) {
        body.getCenter(posA);
        float radius = body.getRadius();
        float height = terrain.heightAt(posA.getX(), posA.getZ());
        if (!(posA.getY() > height + radius * 2.0F)) {
            int hits = 0;
            Vector hulls;
            if ((hulls = body.getHulls()) != null) {
                for (Hull hull : (Vector<Hull>) hulls) {
                    hull.getCenterVelocity(contactPoint);
                    float hullRadius = hull.getRadius();
                    float hullHeight = terrain.heightAt(contactPoint.getX(), contactPoint.getZ());
                    if (contactPoint.getY() < hullHeight + hullRadius * 2.0F) {
                        Vector3f[] localVertices = hull.getVertices();
                        Vector3f[] worldVertices = hull.getWorldVertices();
                        for (int v = 0; v < localVertices.length; v++) {
                            float depth;
                            if ((depth = terrain.intersectRay(worldVertices[v], tmpT)) < 0.0F) {
                                // The surface type is the terrain level under the chassis center,
                                // not under the vertex.
                                applyHullContact(body, hull, state, depth, worldVertices[v], localVertices[v], tmpT, posA, stiffness, damping, friction, body.getMass(), terrain.levelAt(posA.getX(), posA.getZ()));
                                hits++;
                            }
                        }
                    }
                }
            }
            if (hits > 0) {
                state.active = true;
                if (terrain.levelAt(posA.getX(), posA.getZ()) < state.minSurfaceCode) {
                    state.minSurfaceCode = terrain.levelAt(posA.getX(), posA.getZ());
                }
            }
        }
    }

    /**
     * Chassis hull vertices against a box. Each vertex that lies inside the box adds equal and
     * opposite forces and torques to the chassis and the box.
     */
    private void applyTetraParticle(Chassis body, Collider box, float stiffness, SegmentState state, SegmentState boxState) {
        int hits = 0;
        body.getCenter(posA);
        float radius = body.getRadius();
        box.getCenter(posB);
        float boxRadius = box.getRadius();
        float distance;
        // Sphere reject first on the whole chassis, then on each hull, before any per-vertex work.
        if (!((distance = FastMath.sqrt(VectorMath.distanceSquared(posA, posB))) >= radius + boxRadius)) {
            for (Hull hull : (Vector<Hull>) body.getHulls()) {
                hull.getCenterVelocity(contactPoint);
                float hullRadius = hull.getRadius();
                float hullDistance;
                if ((hullDistance = FastMath.sqrt(VectorMath.distanceSquared(contactPoint, posB))) < hullRadius + boxRadius) {
                    Vector3f[] localVertices = hull.getVertices();
                    Vector3f[] worldVertices = hull.getWorldVertices();
                    for (int v = 0; v < localVertices.length; v++) {
                        Vector3f vertex = worldVertices[v];
                        Vector3f pushOut = tmpR;
                        // Pooled vector; both branches return it to the pool before the inside
                        // flag is used.
                        Vector3f local = Vector3f.fromPool();
                        box.toLocal(local, vertex);
                        boolean inside;
                        if (box.containsLocal(local)) {
                            // push the vertex out through the nearest face of the box
                            float[] extents = box.getHalfExtents();
                            int sign = 1;
                            int axis = 0;
                            float best = Float.MAX_VALUE;
                            for (int a = 0; a < 3; a++) {
                                float toPositive;
                                if ((toPositive = extents[0] - local.getX()) < best) {
                                    sign = 1;
                                    axis = a;
                                    best = toPositive;
                                }
                                float toNegative;
                                if ((toNegative = extents[0] + local.getX()) < best) {
                                    sign = -1;
                                    axis = a;
                                    best = toNegative;
                                }
                            }
                            local.setZero();
                            local.setValue(axis, sign * best);
                            box.toWorldDirection(pushOut, local);
                            Vector3f.toPool(local);
                            inside = true;
                        } else {
                            Vector3f.toPool(local);
                            inside = false;
                        }
                        if (inside) {
                            // tmpR is reloaded here as the vector from the box center to the
                            // vertex, and the force is stiffness times that vector. With the
                            // vertex 0.5 from the center and stiffness 100, the push has size 50;
                            // the box gets the negation, with torque taken about its own center.
                            VectorMath.subtract(tmpR, worldVertices[v], posB);
                            VectorMath.subtract(offset, worldVertices[v], posA);
                            VectorMath.addScaled(state.force, tmpR, stiffness);
                            VectorMath.addScaledCross(state.torque, offset, tmpR, stiffness);
                            VectorMath.subtract(offset, worldVertices[v], posB);
                            VectorMath.addScaled(boxState.force, tmpR, -stiffness);
                            VectorMath.addScaledCross(boxState.torque, offset, tmpR, -stiffness);
                            hits++;
                        }
                    }
                }
            }
            if (hits > 0) {
                state.active = true;
                boxState.active = true;
            }
        }
    }

    /**
     * Box corners against a plane: each corner below the plane adds a spring force along the
     * normal, torque about the center, normal damping and tangential friction.
     */
    private void applyPlaneTetra(Plane2 plane, Collider collider, float stiffness, float damping, float friction, SegmentState state) {
        collider.getCenter(posA);
        float radius = collider.getRadius();
        float distance;
        if ((distance = plane.signedDistance(posA)) >= radius) {
            return;
        }
        Vector3f planeNormal = plane.getNormal();
        collider.getCorners(corners);
        int hits = 0;
        for (int i = 0; i < 8; i++) {
            float cornerDist;
            if ((cornerDist = plane.signedDistance(corners[i])) < 0.0F) {
                // Spring size is depth times stiffness: a corner 0.02 below with stiffness 5000
                // gives 100 along the normal.
                float penaltyForce = -cornerDist * stiffness;
                state.force.addX(penaltyForce * planeNormal.getX());
                state.force.addY(penaltyForce * planeNormal.getY());
                state.force.addZ(penaltyForce * planeNormal.getZ());
                offset.setX(corners[i].getX() - posA.getX());
                offset.setY(corners[i].getY() - posA.getY());
                offset.setZ(corners[i].getZ() - posA.getZ());
                state.torque.addX(penaltyForce * (offset.getY() * planeNormal.getZ() - offset.getZ() * planeNormal.getY()));
                state.torque.addY(penaltyForce * (offset.getZ() * planeNormal.getX() - offset.getX() * planeNormal.getZ()));
                state.torque.addZ(penaltyForce * (offset.getX() * planeNormal.getY() - offset.getY() * planeNormal.getX()));
                collider.toLocal(impulseA, corners[i]);
                // getPointVelocity takes a point in the body's local frame, hence the toLocal call
                // just before it.
                collider.getPointVelocity(normal, impulseA);
                float v = VectorMath.dot(planeNormal, normal);
                // Damping opposes the normal speed v: −v·damping along the normal.
                impulseA.set(-v * damping * planeNormal.getX(), -v * damping * planeNormal.getY(), -v * damping * planeNormal.getZ());
                normal.subX(v * planeNormal.getX());
                normal.subY(v * planeNormal.getY());
                normal.subZ(v * planeNormal.getZ());
                collider.toLocalDirection(impulseB, normal);
                // Friction is linear in the tangential velocity left after removing the normal
                // part.
                impulseA.add(-friction * normal.getX(), -friction * normal.getY(), -friction * normal.getZ());
                state.dampingForce.addX(impulseA.getX());
                state.dampingForce.addY(impulseA.getY());
                state.dampingForce.addZ(impulseA.getZ());
                state.dampingTorque.addX(offset.getY() * impulseA.getZ() - offset.getZ() * impulseA.getY());
                state.dampingTorque.addY(offset.getZ() * impulseA.getX() - offset.getX() * impulseA.getZ());
                state.dampingTorque.addZ(offset.getX() * impulseA.getY() - offset.getY() * impulseA.getX());
                hits++;
                state.contactCount++;
            }
        }
        if (hits != 0) {
            state.active = true;
        }
    }

    /**
     * Sphere against a plane: the contact point is the center's projection onto the plane, and the
     * spring is (radius − distance) times stiffness along the normal. With radius 1, distance 0.8
     * and stiffness 1000 the push is 200.
     */
    private boolean applyPlaneRigid(Plane2 plane, TensionSampler rigid, float stiffness, float damping, float friction, SegmentState state) {
        rigid.getCenter(posA);
        float radius = rigid.getRadius();
        float distance;
        if ((distance = plane.signedDistance(posA)) >= radius)
            return false;
        Vector3f planeNormal = plane.getNormal();
        contactPoint.setX(posA.getX() - distance * planeNormal.getX());
        contactPoint.setY(posA.getY() - distance * planeNormal.getY());
        contactPoint.setZ(posA.getZ() - distance * planeNormal.getZ());
        float depth;
        // The spring acts through the center and so adds no torque; only the damping and friction
        // terms get a lever arm.
        float springForce = (depth = radius - distance) * stiffness;
        state.force.addX(springForce * planeNormal.getX());
        state.force.addY(springForce * planeNormal.getY());
        state.force.addZ(springForce * planeNormal.getZ());
        offset.setX(contactPoint.getX() - posA.getX());
        offset.setY(contactPoint.getY() - posA.getY());
        offset.setZ(contactPoint.getZ() - posA.getZ());
        rigid.toLocal(normal, contactPoint);
        rigid.getPointVelocity(impulseA, normal);
        float v;
        float damperForce = -(v = VectorMath.dot(planeNormal, impulseA)) * damping;
        impulseB.setX(damperForce * planeNormal.getX());
        impulseB.setY(damperForce * planeNormal.getY());
        impulseB.setZ(damperForce * planeNormal.getZ());
        impulseA.subX(v * planeNormal.getX());
        impulseA.subY(v * planeNormal.getY());
        impulseA.subZ(v * planeNormal.getZ());
        float tangentSpeed = impulseA.length();
        // Friction here scales with the tangential speed times the tangential velocity, so it
        // grows with the square of the slip speed.
        impulseB.add(-friction * tangentSpeed * impulseA.getX(), -friction * tangentSpeed * impulseA.getY(), -friction * tangentSpeed * impulseA.getZ());
        state.dampingForce.addX(impulseB.getX());
        state.dampingForce.addY(impulseB.getY());
        state.dampingForce.addZ(impulseB.getZ());
        state.dampingTorque.addX(offset.getY() * impulseB.getZ() - offset.getZ() * impulseB.getY());
        state.dampingTorque.addY(offset.getZ() * impulseB.getX() - offset.getX() * impulseB.getZ());
        state.dampingTorque.addZ(offset.getX() * impulseB.getY() - offset.getY() * impulseB.getX());
        state.active = true;
        return true;
    }

    /**
     * Two spheres: no force once the centers are at least r1 + r2 apart, and none when the centers
     * coincide, which would give no direction.
     */
    private boolean applyRigidPair(TensionSampler s1, TensionSampler s2, float stiffness, float damping, float friction, SegmentState state1, SegmentState state2) {
        s1.getCenter(posA);
        s2.getCenter(posB);
        float r1 = s1.getRadius();
        float r2 = s2.getRadius();
        float distance = FastMath.sqrt(VectorMath.distanceSquared(posA, posB));
        if (distance >= r1 + r2)
            return false;
        if (distance <= 0.0F)
            return false;
        // Example: r1 = r2 = 1 at distance 1.8 gives overlap 0.2; the contact point sits at the
        // weighted midpoint with w1 = 0.5.
        float overlap = r1 + r2 - distance;
        float w1 = r2 / (r1 + r2);
        float w2 = 1.0F - w1;
        contactPoint.setX(posA.getX() * w1 + posB.getX() * w2);
        contactPoint.setY(posA.getY() * w1 + posB.getY() * w2);
        contactPoint.setZ(posA.getZ() * w1 + posB.getZ() * w2);
        // The center difference is divided by the overlap rather than normalized, so with overlap
        // 0.2 and distance 1.8 the vector has length 9.
        tmpR.setX((posA.getX() - posB.getX()) / overlap);
        tmpR.setY((posA.getY() - posB.getY()) / overlap);
        tmpR.setZ((posA.getZ() - posB.getZ()) / overlap);
        offset.setX(contactPoint.getX() - posA.getX());
        offset.setY(contactPoint.getY() - posA.getY());
        offset.setZ(contactPoint.getZ() - posA.getZ());
        // Spring size is overlap² · stiffness · 100; for overlap 0.2 that is 4·stiffness, then
        // multiplied by the tmpR vector above.
        float springForce = overlap * (stiffness * (100.0F * Math.abs(overlap)));
        state1.force.addX(springForce * tmpR.getX());
        state1.force.addY(springForce * tmpR.getY());
        state1.force.addZ(springForce * tmpR.getZ());
        state2.force.addX(-springForce * tmpR.getX());
        state2.force.addY(-springForce * tmpR.getY());
        state2.force.addZ(-springForce * tmpR.getZ());
        state1.active = true;
        state2.active = true;
        return true;
    }

    // transforms the corners of box1 into the frame of box2 and records which of them lie inside it
    private void prepareBoxPair(Collider box1, Collider box2) {
        // Stores both centers in posA and posB; the contact helpers that follow use them as torque
        // origins, so they must run before any other helper overwrites those fields.
        box1.getCenter(posA);
        box2.getCenter(posB);
        box1.getCorners(corners);
        for (int i = 0; i < 8; i++) {
            box2.toLocal(transformedCorners[i], corners[i]);
            // locateLocal reports whether the local point lies inside box2 and fills the
            // per-corner data that getPenetration consumes later.
            cornerInside[i] = box2.locateLocal(transformedCorners[i], baryCoords[i], cornerIndices[i]);
        }
    }

    /**
     * Turns each inside corner recorded by prepareBoxPair into a contact: getPenetration yields a
     * depth and a local push direction, state1 gets the force in world space with torque about
     * posA, and state2 gets the opposite force with torque about posB. box must be the second box
     * passed to prepareBoxPair.
     */
    private int applyCornerContacts(Collider box, float stiffness, SegmentState state1, SegmentState state2) {
        int hits = 0;
        for (int i = 0; i < 8; i++) {
            if (cornerInside[i]) {
                hits++;
                float depth = box.getPenetration(baryCoords[i], cornerIndices[i], tmpR);
                box.toWorldDirection(tmpS, tmpR);
                float force = depth * stiffness;
                state1.force.addX(force * tmpS.getX());
                state1.force.addY(force * tmpS.getY());
                state1.force.addZ(force * tmpS.getZ());
                offset.setX(corners[i].getX() - posA.getX());
                offset.setY(corners[i].getY() - posA.getY());
                offset.setZ(corners[i].getZ() - posA.getZ());
                state1.torque.addX(force * (offset.getY() * tmpS.getZ() - offset.getZ() * tmpS.getY()));
                state1.torque.addY(force * (offset.getZ() * tmpS.getX() - offset.getX() * tmpS.getZ()));
                state1.torque.addZ(force * (offset.getX() * tmpS.getY() - offset.getY() * tmpS.getX()));
                state1.active = true;
                tmpS.negate();
                state2.force.addX(force * tmpS.getX());
                state2.force.addY(force * tmpS.getY());
                state2.force.addZ(force * tmpS.getZ());
                offset.setX(corners[i].getX() - posB.getX());
                offset.setY(corners[i].getY() - posB.getY());
                offset.setZ(corners[i].getZ() - posB.getZ());
                state2.torque.addX(force * (offset.getY() * tmpS.getZ() - offset.getZ() * tmpS.getY()));
                state2.torque.addY(force * (offset.getZ() * tmpS.getX() - offset.getX() * tmpS.getZ()));
                state2.torque.addZ(force * (offset.getX() * tmpS.getY() - offset.getY() * tmpS.getX()));
                state2.active = true;
            }
        }
        return hits;
    }

    // edges of box1 whose end points are both outside box2, clipped against the faces of box2
    private int applyEdgeContacts(Collider box1, Collider box2, float stiffness, SegmentState state1, SegmentState state2) {
        // Only edges with both corners outside box2 are clipped; edges touching an inside corner
        // are already covered by applyCornerContacts.
        int hits = 0;
        int[] edges;
        int limit = (edges = box1.getEdges()).length;
        // The edge table holds pairs of corner indices, hence the step of two.
        for (int e = 0; e < limit; e += 2) {
            int start = edges[e];
            int end = edges[e + 1];
            if (!cornerInside[start] && !cornerInside[end]) {
                // Six clipEdge calls test the +X, −X, +Y, −Y, +Z and −Z faces. Coordinates are
                // reordered so the crossing axis is passed first, and the running count threads
                // through the calls so crossings fill edgeParams in order. The epsilon of 1% of
                // the half-extent skips edges nearly parallel to that face.
                int count1 = clipEdge(0.01F * box2.getHalfExtents()[0], box2.getHalfExtents()[0], transformedCorners[start].getX(), transformedCorners[start].getY(), transformedCorners[start].getZ(), transformedCorners[end].getX(),
                        transformedCorners[end].getY(), transformedCorners[end].getZ(), box2.getHalfExtents()[1], box2.getHalfExtents()[2], 0);
                int count2 = clipEdge(0.01F * box2.getHalfExtents()[0], -box2.getHalfExtents()[0], transformedCorners[start].getX(), transformedCorners[start].getY(), transformedCorners[start].getZ(), transformedCorners[end].getX(),
                        transformedCorners[end].getY(), transformedCorners[end].getZ(), box2.getHalfExtents()[1], box2.getHalfExtents()[2], count1);
                int count3 = clipEdge(0.01F * box2.getHalfExtents()[1], box2.getHalfExtents()[1], transformedCorners[start].getY(), transformedCorners[start].getX(), transformedCorners[start].getZ(), transformedCorners[end].getY(),
                        transformedCorners[end].getX(), transformedCorners[end].getZ(), box2.getHalfExtents()[0], box2.getHalfExtents()[2], count2);
                int count4 = clipEdge(0.01F * box2.getHalfExtents()[1], -box2.getHalfExtents()[1], transformedCorners[start].getY(), transformedCorners[start].getX(), transformedCorners[start].getZ(), transformedCorners[end].getY(),
                        transformedCorners[end].getX(), transformedCorners[end].getZ(), box2.getHalfExtents()[0], box2.getHalfExtents()[2], count3);
                int count5 = clipEdge(0.01F * box2.getHalfExtents()[2], box2.getHalfExtents()[2], transformedCorners[start].getZ(), transformedCorners[start].getY(), transformedCorners[start].getX(), transformedCorners[end].getZ(),
                        transformedCorners[end].getY(), transformedCorners[end].getX(), box2.getHalfExtents()[1], box2.getHalfExtents()[0], count4);
                int count6;
                // At least two crossings means the edge passes through box2; the mean parameter
                // picks a point inside that span. Crossings at t 0.3 and 0.7 give t 0.5.
                if ((count6 = clipEdge(0.01F * box2.getHalfExtents()[2], -box2.getHalfExtents()[2], transformedCorners[start].getZ(), transformedCorners[start].getY(), transformedCorners[start].getX(), transformedCorners[end].getZ(),
                        transformedCorners[end].getY(), transformedCorners[end].getX(), box2.getHalfExtents()[1], box2.getHalfExtents()[0], count5)) > 1) {
                    float sum = 0.0F;
                    for (int i = 0; i < count6; i++) {
                        sum += edgeParams[i];
                    }
                    float t = sum / count6;
                    // The interpolation runs from the end corner at t = 0 to the start corner at t
                    // = 1, matching how clipEdge defines t; the same t gives the point in box2's
                    // frame and in world space.
                    tmpP.set(t * transformedCorners[start].getX() + (1.0F - t) * transformedCorners[end].getX(),
                            t * transformedCorners[start].getY() + (1.0F - t) * transformedCorners[end].getY(),
                            t * transformedCorners[start].getZ() + (1.0F - t) * transformedCorners[end].getZ());
                    contactPoint.set(t * corners[start].getX() + (1.0F - t) * corners[end].getX(),
                            t * corners[start].getY() + (1.0F - t) * corners[end].getY(),
                            t * corners[start].getZ() + (1.0F - t) * corners[end].getZ());
                    // The averaged point must itself lie inside box2; only then does the edge
                    // produce a force pair, built like a corner contact.
                    if (box2.locateLocal(tmpP, bary, faceIndices)) {
                        hits++;
                        float depth = box2.getPenetration(bary, faceIndices, tmpR);
                        box2.toWorldDirection(tmpS, tmpR);
                        float force = depth * stiffness;
                        state1.force.addX(force * tmpS.getX());
                        state1.force.addY(force * tmpS.getY());
                        state1.force.addZ(force * tmpS.getZ());
                        offset.setX(contactPoint.getX() - posA.getX());
                        offset.setY(contactPoint.getY() - posA.getY());
                        offset.setZ(contactPoint.getZ() - posA.getZ());
                        state1.torque.addX(force * (offset.getY() * tmpS.getZ() - offset.getZ() * tmpS.getY()));
                        state1.torque.addY(force * (offset.getZ() * tmpS.getX() - offset.getX() * tmpS.getZ()));
                        state1.torque.addZ(force * (offset.getX() * tmpS.getY() - offset.getY() * tmpS.getX()));
                        box1.getPointVelocity(impulseA, contactPoint);
                        state1.active = true;
                        tmpS.negate();
                        state2.force.addX(force * tmpS.getX());
                        state2.force.addY(force * tmpS.getY());
                        state2.force.addZ(force * tmpS.getZ());
                        offset.setX(contactPoint.getX() - posB.getX());
                        offset.setY(contactPoint.getY() - posB.getY());
                        offset.setZ(contactPoint.getZ() - posB.getZ());
                        state2.torque.addX(force * (offset.getY() * tmpS.getZ() - offset.getZ() * tmpS.getY()));
                        state2.torque.addY(force * (offset.getZ() * tmpS.getX() - offset.getX() * tmpS.getZ()));
                        state2.torque.addZ(force * (offset.getX() * tmpS.getY() - offset.getY() * tmpS.getX()));
                        state2.active = true;
                    }
                }
            }
        }
        return hits;
    }

    // records where the edge crosses the face plane at "plane" on one axis, if that point lies within the face
    private int clipEdge(float epsilon, float plane, float startA, float startB, float startC, float endA, float endB, float endC, float limitB, float limitC,
            int count) {
        // delta is the edge's change along the face axis; a change below epsilon records nothing
        // and returns count unchanged.
        float delta;
        if (Math.abs(delta = endA - startA) < epsilon) {
            return count;
        }
        float t;
        // t = (endA − plane) / delta puts the crossing at t·start + (1 − t)·end. Example: startA
        // −2, endA 2, plane 1 gives t 0.25 and point −0.5 + 1.5 = 1. Crossings exactly at an end
        // point (t 0 or 1) are excluded.
        if (!((t = (endA - plane) / delta) >= 1.0F) && !(t <= 0.0F)) {
            float b;
            // The crossing counts only if both other coordinates lie within the face's
            // half-extents, so hits on the face plane outside the face are dropped.
            if (!((b = t * startB + (1.0F - t) * endB) > limitB) && !(b < -limitB)) {
                float c;
                if (!((c = t * startC + (1.0F - t) * endC) > limitC) && !(c < -limitC)) {
                    edgeParams[count++] = t;
                    return count;
                }
                return count;
            }
            return count;
        }
        return count;
    }

    /**
     * Chassis hull against a sphere: vertex penetration comes from getTensionAt minus the sphere
     * radius. Only when no vertex of a hull is inside are that hull's edges tested, and edge hits
     * add force but no torque.
     */
    private boolean applyRigidParticle(Chassis body, TensionSampler rigid, float stiffness, SegmentState state1, SegmentState state2) {
        int hits = 0;
        body.getCenter(posA);
        float radiusA = body.getRadius();
        rigid.getCenter(posB);
        float radiusB = rigid.getRadius();
        float distance;
        // Sphere reject on the whole chassis, then on each hull, before any per-vertex work.
        if ((distance = FastMath.sqrt(VectorMath.distanceSquared(posA, posB))) >= radiusA + radiusB)
            return false;
        for (Hull hull : (Vector<Hull>) body.getHulls()) {
            hull.getCenterVelocity(contactPoint);
            float hullRadius = hull.radius;
            float hullDistance;
            if ((hullDistance = FastMath.sqrt(VectorMath.distanceSquared(contactPoint, posB))) < hullRadius + radiusB) {
                int hullHits = 0;
                Vector3f[] localVertices = hull.vertices;
                Vector3f[] worldVertices = hull.getWorldVertices();
                for (int v = 0; v < localVertices.length; v++) {
                    float depth;
                    if ((depth = rigid.getTensionAt(worldVertices[v]) - radiusB) < 0.0F) {
                        float penaltyForce = -depth * stiffness;
                        // The direction is (vertex − sphere center) / radiusB; it has unit length
                        // only when the vertex sits exactly on the sphere surface.
                        tmpR.setX(worldVertices[v].getX() - posB.getX());
                        tmpR.setY(worldVertices[v].getY() - posB.getY());
                        tmpR.setZ(worldVertices[v].getZ() - posB.getZ());
                        tmpR.div(radiusB);
                        offset.setX(worldVertices[v].getX() - posA.getX());
                        offset.setY(worldVertices[v].getY() - posA.getY());
                        offset.setZ(worldVertices[v].getZ() - posA.getZ());
                        state1.force.addX(penaltyForce * tmpR.getX());
                        state1.force.addY(penaltyForce * tmpR.getY());
                        state1.force.addZ(penaltyForce * tmpR.getZ());
                        state1.torque.addX(penaltyForce * (offset.getY() * tmpR.getZ() - offset.getZ() * tmpR.getY()));
                        state1.torque.addY(penaltyForce * (offset.getZ() * tmpR.getX() - offset.getX() * tmpR.getZ()));
                        state1.torque.addZ(penaltyForce * (offset.getX() * tmpR.getY() - offset.getY() * tmpR.getX()));
                        offset.setX(worldVertices[v].getX() - posB.getX());
                        offset.setY(worldVertices[v].getY() - posB.getY());
                        offset.setZ(worldVertices[v].getZ() - posB.getZ());
                        tmpR.negate();
                        state2.force.addX(penaltyForce * tmpR.getX());
                        state2.force.addY(penaltyForce * tmpR.getY());
                        state2.force.addZ(penaltyForce * tmpR.getZ());
                        state2.torque.addX(penaltyForce * (offset.getY() * tmpR.getZ() - offset.getZ() * tmpR.getY()));
                        state2.torque.addY(penaltyForce * (offset.getZ() * tmpR.getX() - offset.getX() * tmpR.getZ()));
                        state2.torque.addZ(penaltyForce * (offset.getX() * tmpR.getY() - offset.getY() * tmpR.getX()));
                        hits++;
                        hullHits++;
                    }
                }
                if (hullHits == 0) {
                    // no vertex inside the sphere: test the hull edges
                    int[] edgeStarts = hull.faceIndices;
                    // faceIndices and edgeIndices are read as matching start and end arrays of the
                    // same length.
                    int[] edgeEnds = hull.edgeIndices;
                    for (int e = 0; e < edgeStarts.length; e++) {
                        int start = edgeStarts[e];
                        int end = edgeEnds[e];
                        contactPoint.set(worldVertices[start].getX() - posB.getX(), worldVertices[start].getY() - posB.getY(),
                                worldVertices[start].getZ() - posB.getZ());
                        offset.set(worldVertices[end].getX() - worldVertices[start].getX(), worldVertices[end].getY() - worldVertices[start].getY(),
                                worldVertices[end].getZ() - worldVertices[start].getZ());
                        float lengthSquared = offset.lengthSquared();
                        float projection;
                        float t;
                        float distanceSquared;
                        // With c = start − center and edge vector e, t = −(e·c)/|e|² is the
                        // closest point's parameter and the squared distance is |c|² −
                        // (e·c)²/|e|². Example: edge (−1,0.5,0) to (1,0.5,0) about the origin
                        // gives t 0.5 and distance² 0.25; with radius 1 the depth is 0.5.
                        if ((t = (projection = -VectorMath.dot(offset, contactPoint)) / lengthSquared) < 1.0F && t > 0.0F
                                && (distanceSquared = contactPoint.lengthSquared() - projection * projection / lengthSquared) < radiusB * radiusB) {
                            float depth = radiusB - FastMath.sqrt(distanceSquared);
                            contactPoint.set(worldVertices[start].getX() + t * offset.getX(), worldVertices[start].getY() + t * offset.getY(),
                                    worldVertices[start].getZ() + t * offset.getZ());
                            tmpR.set(contactPoint.getX() - posB.getX(), contactPoint.getY() - posB.getY(), contactPoint.getZ() - posB.getZ());
                            tmpR.normalize();
                            // The force points from the sphere center to the closest edge point,
                            // with size depth times stiffness; the sphere gets the opposite force.
                            float penaltyForce = depth * stiffness;
                            state1.force.addX(penaltyForce * tmpR.getX());
                            state1.force.addY(penaltyForce * tmpR.getY());
                            state1.force.addZ(penaltyForce * tmpR.getZ());
                            state2.force.addX(-penaltyForce * tmpR.getX());
                            state2.force.addY(-penaltyForce * tmpR.getY());
                            state2.force.addZ(-penaltyForce * tmpR.getZ());
                            hits++;
                        }
                    }
                }
            }
        }
        if (hits > 0) {
            state1.active = true;
            state2.active = true;
        }
        if (hits > 0) {
            return true;
        }
        return false;
    }

    // a * b / (a + b), used to combine the coefficients of two colliding bodies
    private static float seriesCombine(float a, float b) {
        // Series combination of two coefficients: 200 and 50 give 40. When both are 0 the result
        // is 0/0, which is NaN.
        return a * b / (a + b);
    }

    /**
     * Mesh vertices against a plane, for the first getFaceCount vertices. Each vertex below the
     * plane gets a spring force in its own slot of the ForceBuffer, and the buffer is marked
     * dirty.
     */
    private boolean applyPlaneCloth(Plane2 plane, ConvexMesh cloth, float stiffness, float damping, float friction, ForceBuffer state) {
        cloth.getCenter(posA);
        float radius = cloth.getRadius();
        float distance;
        if ((distance = plane.signedDistance(posA)) >= radius)
            return false;
        Vector3f planeNormal = plane.getNormal();
        Point3f[] vertices = cloth.getVertices();
        // The per-vertex vectors from getNormals are used here as vertex velocities.
        Vector3f[] velocities = cloth.getNormals();
        int n = cloth.getFaceCount();
        boolean hit = false;
        for (int i = 0; i < n; i++) {
            float depth;
            float penaltyForce = -(depth = plane.signedDistance(vertices[i])) * stiffness;
            if (depth < 0.0F) {
                hit = true;
                state.forces[i].addX(penaltyForce * planeNormal.getX());
                state.forces[i].addY(penaltyForce * planeNormal.getY());
                state.forces[i].addZ(penaltyForce * planeNormal.getZ());
                float v;
                // Velocity corrections are added only for vertices moving into the plane (v < 0);
                // subtracting damping·v·n then pushes outward.
                if ((v = planeNormal.getX() * velocities[i].getX() + planeNormal.getY() * velocities[i].getY()
                        + planeNormal.getZ() * velocities[i].getZ()) < 0.0F) {
                    state.velocityCorrections[i].subX(damping * v * planeNormal.getX());
                    state.velocityCorrections[i].subY(damping * v * planeNormal.getY());
                    state.velocityCorrections[i].subZ(damping * v * planeNormal.getZ());
                    // contactPoint is reused here as the tangential velocity, and friction
                    // subtracts a multiple of it.
                    contactPoint.setX(velocities[i].getX() - v * planeNormal.getX());
                    contactPoint.setY(velocities[i].getY() - v * planeNormal.getY());
                    contactPoint.setZ(velocities[i].getZ() - v * planeNormal.getZ());
                    state.velocityCorrections[i].subX(friction * contactPoint.getX());
                    state.velocityCorrections[i].subY(friction * contactPoint.getY());
                    state.velocityCorrections[i].subZ(friction * contactPoint.getZ());
                }
            }
        }
        if (hit)
            state.dirty = hit;
        return hit;
    }

    /**
     * Hooks the rope end onto a rigid body once it is within reach: mode 0 within the radius, mode
     * 1 within 1.5 radii (2.25 is 1.5²), mode 2 within 2 radii, and any other mode at any
     * distance. With radius 2, mode 1 reaches 3 units.
     */
    private void tryAttachRigid(RopeSegment cloth, TensionSampler rigid) {
        rigid.getCenter(posA);
        cloth.getEndPosition(posB);
        float radius = rigid.getRadius();
        float distanceSquared = VectorMath.distanceSquared(posA, posB);
        switch (collisionMode) {
            case 0:
                if (distanceSquared > radius * radius) {
                    return;
                }
                break;
            case 1:
                if (distanceSquared > 2.25F * radius * radius) {
                    return;
                }
                break;
            case 2:
                if (distanceSquared > 4.0F * radius * radius) {
                    return;
                }
                break;
            default:
                break;
        }
        // hook reads posB, which still holds the rope end written above.
        hook(cloth, rigid);
    }

    /** Hooks the rope end onto the body at the point where the hook is now, and tells its observers. */
    private void hook(RopeSegment rope, Primitive target) {
        // posB must hold the rope end; new Point3f stores a separate point, so later scratch reuse
        // of contactPoint does not move the attachment.
        target.toLocal(contactPoint, posB);
        rope.attachEnd((Listener) target, new Point3f(contactPoint));
        rope.notifyAttached((Listener) target);
    }

    /**
     * Box version of the hook test: mode 0 needs the end inside the box itself, mode 1 within
     * √2·radius (2r² squared), mode 2 within 2 radii, and any other mode never hooks.
     */
    private void tryAttachBox(RopeSegment cloth, Collider box) {
        box.getCenter(posA);
        cloth.getEndPosition(posB);
        float radius = box.getRadius();
        float distanceSquared = VectorMath.distanceSquared(posA, posB);
        // With radius 1, mode 1 hooks up to about 1.414 units and mode 2 up to 2 units from the
        // center.
        switch (collisionMode) {
            case 0:
                if (distanceSquared > radius * radius) {
                    return;
                }
                box.toLocal(contactPoint, posB);
                if (box.containsLocal(contactPoint)) {
                    hook(cloth, box);
                    return;
                }
                break;
            case 1:
                if (distanceSquared <= radius * 2.0F * radius) {
                    hook(cloth, box);
                    return;
                }
                break;
            case 2:
                if (distanceSquared <= 4.0F * radius * radius) {
                    hook(cloth, box);
                }
                break;
            default:
                break;
        }
    }

    public final Vector getPlanes() {
        return planes;
    }

    public final synchronized void setSelfCollision(boolean enabled) {
        selfCollision = enabled;
    }

    public final synchronized void setCollisionMode(int mode) {
        collisionMode = mode;
    }

    /**
     * Penalty contact for one hull vertex: a bounded normal spring, normal damping scaled to the
     * body's mass, and a friction term read from the surface tables. Everything goes into the
     * state with torque about center.
     */
    private void applyHullContact(Chassis body, Hull hull, SegmentState state, float depth, Vector3f worldVertex, Vector3f localVertex, Vector3f surfaceNormal,
            Vector3f center, float stiffness, float damping, float friction, float mass, int surfaceType) {
        float weight;
        // The spring rate is weight / 0.1 · stiffness, so at stiffness 1 the weight alone sinks
        // the body 0.1. Example: mass 1000 gives weight 9810 and rate 98100 per unit depth; a
        // depth of −0.05 asks for 4905, which limit then bounds with the weight.
        float springRate = (weight = mass * 9.81F) / 0.1F * stiffness;
        float normalForce = MathUtil.limit(-depth * springRate, weight);
        VectorMath.addScaled(state.force, surfaceNormal, normalForce);
        VectorMath.subtract(offset, worldVertex, center);
        VectorMath.addScaledCross(state.torque, offset, surfaceNormal, normalForce);
        // localVertex is passed because getPointVelocity takes a body-local point.
        body.getPointVelocity(normal, localVertex);
        float normalSpeed = VectorMath.dot(surfaceNormal, normal);
        // 2·sqrt(mass·rate) is the critical damping of a mass on a spring, so 0.2·sqrt(...) is 10%
        // of critical before the damping factor is applied.
        float dampingRate = 0.2F * FastMath.sqrt(mass * springRate) * damping;
        float dampingForce = MathUtil.limit(normalSpeed * dampingRate, weight * 3.0F);
        VectorMath.scale(impulseA, surfaceNormal, -dampingForce);
        // Removes the normal part, leaving the tangential slip velocity in normal.
        VectorMath.addScaled(normal, surfaceNormal, -normalSpeed);
        // Zeroes non-finite components so that length and normalize below stay finite.
        sanitize(normal);
        float slipSpeed;
        if ((slipSpeed = normal.length()) > 0.0F) {
            normal.normalize();
            body.toLocalDirection(impulseB, normal);
            // The slip direction is taken into the body frame and scaled by the hull's extent; the
            // length of the result then sets the slip scale.
            hull.scaleByExtent(contactPoint, impulseB);
            float hullLength = contactPoint.length();
            contactPoint.scale(1.0F / hullLength);
            // blend the surface tables between this surface type and the next one
            float blend;
            // The surface type reads entries type and type + 1. Example: blend 0.25 at type 2
            // gives a slip limit of 0.25·4 + 0.75·7 = 5.25.
            float slipLimit = (blend = body.getSurfaceBlend()) * kStiffness[surfaceType + 1] + (1.0F - blend) * kStiffness[surfaceType];
            float forceLimit = blend * thresholds[surfaceType + 1] + (1.0F - blend) * thresholds[surfaceType];
            float coefficient = blend * dampings[surfaceType + 1] + (1.0F - blend) * dampings[surfaceType];
            float slipScale = MathUtil.limit(hullLength, slipLimit);
            body.toWorldDirection(normal, contactPoint);
            float slipForce = MathUtil.limit(slipSpeed * slipScale, forceLimit);
            // Friction opposes the slip direction, with size coefficient · dampingRate · friction
            // · bounded slip force.
            VectorMath.addScaled(impulseA, normal, -(coefficient * dampingRate * friction) * slipForce);
        }
        state.dampingForce.add(impulseA);
        float forceLength = 1.0F;
        // For simulated bodies both factors stay 1, and the torque uses the full damping force.
        float torqueScale = 1.0F;
        // For a body that isn't simulated, the torque's force is rescaled to limit(length, 5% of
        // weight) / length, so a damping force of 1000 with weight 9810 is cut to a torque force
        // of about 490.
        if (!hull.body.isSimulated()) {
            torqueScale = MathUtil.limit(forceLength = impulseA.length(), weight * 0.05F);
        }
        VectorMath.addScaledCross(state.dampingTorque, offset, impulseA, forceLength > 0.0F ? torqueScale / forceLength : 0.0F);
        state.contactCount++;
    }

    /**
     * Chassis against one triangle: sphere rejects on the chassis and on each hull, then every
     * hull vertex that isValidHit accepts becomes an applyHullContact with the triangle normal and
     * the triangle's order as surface type.
     */
    private boolean applySpringParticle(Triangle rope, Chassis body, float stiffness, float damping, float friction, SegmentState state) {
        body.getCenter(posA);
        float r1 = body.getRadius();
        rope.copyCentroidTo(posB);
        float r2 = rope.getRadius();
        float distance = FastMath.sqrt(VectorMath.distanceSquared(posA, posB));

        Vector3f ropeNormal = rope.getNormal();
        body.toLocalDirection(tmpO, ropeNormal);

        int contactCount = 0;

        if (distance < r1 + r2) {
            Vector facets;
            if ((facets = body.getHulls()) != null) {
                for (Hull facet : (Vector<Hull>) facets) {
                    facet.getCenterVelocity(contactPoint);
                    float b1 = facet.radius;
                    rope.copyCentroidTo(posB);
                    float b2 = rope.getRadius();
                    float facetDistance = FastMath.sqrt(VectorMath.distanceSquared(contactPoint, posB));
                    Vector3f[] v1 = facet.vertices;
                    Vector3f[] v2 = facet.getWorldVertices();
                    if (facetDistance < b1 + b2) {
                        // The depth is computed once from the chassis center, so every accepted
                        // vertex of the hull uses the same getDepth value.
                        rope.computeDepth(posA);
                        for (int j = 0; j < v1.length; j++) {
                            if (rope.isValidHit(v2[j])) {
                                applyHullContact(body, facet, state, rope.getDepth(), v2[j], v1[j], ropeNormal, posA, stiffness, damping, friction, body.getMass(), rope.getOrderValue());
                                contactCount++;
                            }
                        }
                    }
                }
            }

            if (contactCount > 0) {
                state.active = true;
                // Records the lowest surface order touched, as the plane and terrain passes do.
                if (rope.getOrderValue() < state.minSurfaceCode)
                    state.minSurfaceCode = rope.getOrderValue();
                return true;
            }
            return false;
        }

        return false;
    }

    public final Vector getSprings() {
        return springs;
    }

    /**
     * Sphere against a two-sided triangle: contact only when the signed plane distance lies
     * strictly between −radius and radius.
     */
    private boolean applySpringRigid(Triangle rope, TensionSampler rigid, float stiffness, float damping, float friction, SegmentState state) {
        rigid.getCenter(posA);
        float radius = rigid.getRadius();
        float distance;
        if (!((distance = rope.planeDistance(posA)) >= radius) && !(distance <= -radius)) {
            Vector3f ropeNormal = rope.getNormal();

            // Projects the center onto the triangle's plane.
            contactPoint.setX(posA.getX() - distance * ropeNormal.getX());
            contactPoint.setY(posA.getY() - distance * ropeNormal.getY());
            contactPoint.setZ(posA.getZ() - distance * ropeNormal.getZ());

            float penetrationDepth;
            // The depth is signed by side: with radius 1, distance 0.4 gives 0.6 along the normal
            // and distance −0.4 gives −0.6, a push against the normal.
            if (distance > 0.0F)
                penetrationDepth = radius - distance;
            else {
                penetrationDepth = -radius - distance;
            }

            // A projection inside the triangle is a face contact: spring along the normal,
            // damping, and friction that scales with the tangential speed.
            if (rope.isInside(contactPoint)) {
                VectorMath.addScaled(state.force, ropeNormal, penetrationDepth * stiffness);
                VectorMath.subtract(offset, contactPoint, posA);
                rigid.toLocal(normal, contactPoint);
                rigid.getPointVelocity(impulseA, normal);
                float v;
                float damperForce = -(v = VectorMath.dot(ropeNormal, impulseA)) * damping;
                VectorMath.scale(impulseB, ropeNormal, damperForce);

                VectorMath.addScaled(impulseA, ropeNormal, -v);

                float tangentialSpeed = impulseA.length();

                VectorMath.addScaled(impulseB, impulseA, -friction * tangentialSpeed);

                VectorMath.addScaled(state.dampingForce, impulseB, 1.0F);
                VectorMath.addScaledCross(state.dampingTorque, offset, impulseB, 1.0F);

                state.active = true;
                return true;
            }

            // Otherwise the edge test through intersectRay supplies the nearest point in tmpP, and
            // the spring uses radius minus the distance to that point.
            if (rope.intersectRay(contactPoint, distance * distance, radius * radius, tmpP)) {
                VectorMath.subtract(offset, tmpP, posA);
                float length;
                if ((length = offset.length()) <= 0.0F) {
                    return false;
                }
                float edgeDepth;
                // This edge branch's friction is linear in the tangential velocity, unlike the
                // face branch above.
                float springForce = (edgeDepth = radius - length) * stiffness;
                VectorMath.addScaled(state.force, ropeNormal, springForce);
                rigid.toLocal(normal, contactPoint);
                rigid.getPointVelocity(impulseA, normal);
                float v;
                float damperForce = -(v = VectorMath.dot(ropeNormal, impulseA)) * damping;
                VectorMath.scale(impulseB, ropeNormal, damperForce);

                VectorMath.addScaled(impulseA, ropeNormal, -v);
                VectorMath.addScaled(impulseB, impulseA, -friction);
                VectorMath.addScaled(state.dampingForce, impulseB, 1.0F);
                VectorMath.addScaledCross(state.dampingTorque, offset, impulseB, 1.0F);
                state.active = true;
                state.active = true;

                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Box rejection against the group's bounds, read as minX, maxX, minY, maxY, minZ, maxZ;
     * isActive lifts the lower Y check and isFixed the upper one. Each triangle of the group is
     * then tested.
     */
    private boolean applyZoneParticle(RopeState zone, Chassis body, float stiffness, float damping, float friction, SegmentState state) {
        body.getCenter(posA);
        float radius = body.getRadius();
        zone.setAnchor(contactPoint);
        float[] borders = zone.getCoords();
        if (posA.getX() + radius < borders[0]) {
            return false;
        }
        if (posA.getX() - radius > borders[1]) {
            return false;
        }
        if ((!zone.isActive()) && (posA.getY() + radius < borders[2])) {
            return false;
        }
        if ((!zone.isFixed()) && (posA.getY() - radius > borders[3])) {
            return false;
        }
        if (posA.getZ() + radius < borders[4]) {
            return false;
        }
        if (posA.getZ() - radius > borders[5]) {
            return false;
        }
        boolean hit = false;
        List trussElements;
        for (Iterator iterator = (trussElements = zone.getSegments()).iterator(); iterator.hasNext(); ) {
            Triangle rope = (Triangle) iterator.next();
            // The non-short-circuit |= makes sure every triangle is tested even after an earlier
            // hit.
            hit |= applySpringParticle(rope, body, stiffness, damping, friction, state);
        }
        return hit;
    }

    /**
     * Rigid-sphere version of applyZoneParticle, with the same bounds checks and the same
     * per-triangle loop.
     */
    private boolean applyZoneRigid(RopeState zone, TensionSampler rigid, float stiffness, float damping, float friction, SegmentState state) {
        rigid.getCenter(posA);
        float radius = rigid.getRadius();
        zone.setAnchor(contactPoint);
        float[] borders = zone.getCoords();
        if (posA.getX() + radius < borders[0]) {
            return false;
        }
        if (posA.getX() - radius > borders[1]) {
            return false;
        }
        if ((!zone.isActive()) && (posA.getY() + radius < borders[2])) {
            return false;
        }
        if ((!zone.isFixed()) && (posA.getY() - radius > borders[3])) {
            return false;
        }
        if (posA.getZ() + radius < borders[4]) {
            return false;
        }
        if (posA.getZ() - radius > borders[5]) {
            return false;
        }
        boolean hit = false;
        List trussElements;
        for (Iterator iterator = (trussElements = zone.getSegments()).iterator(); iterator.hasNext(); ) {
            Triangle rope = (Triangle) iterator.next();
            hit |= applySpringRigid(rope, rigid, stiffness, damping, friction, state);
        }
        return hit;
    }

    /**
     * Sphere against terrain: intersectRay returns the signed distance from the center and writes
     * the surface normal into tmpT.
     */
    private boolean applyTerrainRigid(HeightField terrain, TensionSampler rigid, float stiffness, float damping, float friction, SegmentState state) {
        rigid.getCenter(posA);
        float radius = rigid.getRadius();
        float distance;
        if ((distance = terrain.intersectRay(posA, tmpT)) >= radius)
            return false;

        // The contact point is center − distance·normal, the foot of the center on the surface.
        VectorMath.subtractScaled(contactPoint, posA, tmpT, distance);

        float penetrationDepth;
        // The spring is (radius − distance)·stiffness; with radius 0.5, distance 0.3 and stiffness
        // 1000 it pushes 200 along the normal.
        float springForce = -(penetrationDepth = distance - radius) * stiffness;

        VectorMath.addScaled(state.force, tmpT, springForce);
        VectorMath.subtract(offset, contactPoint, posA);

        rigid.toLocal(normal, contactPoint);
        rigid.getPointVelocity(impulseA, normal);
        float v;
        float damperForce = -(v = VectorMath.dot(tmpT, impulseA)) * damping;

        VectorMath.scale(impulseB, tmpT, damperForce);
        VectorMath.addScaled(impulseA, tmpT, -v);
        // Friction here is linear in tangential velocity, unlike applyPlaneRigid.
        VectorMath.addScaled(impulseB, impulseA, -friction);

        VectorMath.addScaled(state.dampingForce, impulseB, 1.0F);
        VectorMath.addScaledCross(state.dampingTorque, offset, impulseB, 1.0F);

        state.active = true;

        return true;
    }

    /**
     * Box corners against terrain: the broad test uses intersectRay from the center, which also
     * supplies the normal in tmpT.
     */
    private boolean applyTerrainTetra(HeightField terrain, Collider collider, float stiffness, float damping, float friction, SegmentState state) {
        collider.getCenter(posA);
        float radius = collider.getRadius();
        float penetrationDepth;
        if ((penetrationDepth = terrain.intersectRay(posA, tmpT)) >= radius)
            return false;

        collider.getCorners(corners);

        int contacts = 0;

        // The cell is chosen under the center, so all eight corners are measured against that one
        // cell's plane while the force uses the intersectRay normal.
        terrain.locateCell(posA.getX(), posA.getZ());

        for (int c = 0; c < 8; c++) {
            float cornerDepth;
            // Same spring, damping and friction build-up as applyPlaneTetra, with tmpT in place of
            // the plane normal.
            if ((cornerDepth = terrain.evaluatePlane(corners[c])) < 0.0F) {
                float penaltyForce = -cornerDepth * stiffness;

                state.force.addX(penaltyForce * tmpT.getX());
                state.force.addY(penaltyForce * tmpT.getY());
                state.force.addZ(penaltyForce * tmpT.getZ());

                offset.setX(corners[c].getX() - posA.getX());
                offset.setY(corners[c].getY() - posA.getY());
                offset.setZ(corners[c].getZ() - posA.getZ());

                state.torque.addX(penaltyForce * (offset.getY() * tmpT.getZ() - offset.getZ() * tmpT.getY()));
                state.torque.addY(penaltyForce * (offset.getZ() * tmpT.getX() - offset.getX() * tmpT.getZ()));
                state.torque.addZ(penaltyForce * (offset.getX() * tmpT.getY() - offset.getY() * tmpT.getX()));

                collider.toLocal(impulseA, corners[c]);
                collider.getPointVelocity(normal, impulseA);
                float v = VectorMath.dot(tmpT, normal);

                impulseA.set(-v * damping * tmpT.getX(), -v * damping * tmpT.getY(), -v * damping * tmpT.getZ());
                normal.subX(v * tmpT.getX());
                normal.subY(v * tmpT.getY());
                normal.subZ(v * tmpT.getZ());
                collider.toLocalDirection(impulseB, normal);
                impulseA.add(-friction * normal.getX(), -friction * normal.getY(), -friction * normal.getZ());

                state.dampingForce.addX(impulseA.getX());
                state.dampingForce.addY(impulseA.getY());
                state.dampingForce.addZ(impulseA.getZ());

                state.dampingTorque.addX(offset.getY() * impulseA.getZ() - offset.getZ() * impulseA.getY());
                state.dampingTorque.addY(offset.getZ() * impulseA.getX() - offset.getX() * impulseA.getZ());
                state.dampingTorque.addZ(offset.getX() * impulseA.getY() - offset.getY() * impulseA.getX());
                contacts++;
                state.contactCount++;
            }
        }

        if (contacts == 0)
            return false;

        state.active = true;

        return true;
    }

    /**
     * Mesh vertices against terrain, handled as in applyPlaneCloth but with the cell plane under
     * the mesh center for depth and the intersectRay normal for direction.
     */
    private boolean applyTerrainCloth(HeightField terrain, ConvexMesh cloth, float stiffness, float damping, float friction, ForceBuffer state) {
        cloth.getCenter(posA);

        float radius = cloth.getRadius();

        float penetrationDepth;
        if ((penetrationDepth = terrain.intersectRay(posA, tmpT)) >= radius)
            return false;

        Point3f[] vertices = cloth.getVertices();
        Vector3f[] velocities = cloth.getNormals();
        int n = cloth.getFaceCount();
        terrain.locateCell(posA.getX(), posA.getZ());
        boolean hit = false;

        for (int i = 0; i < n; i++) {
            float vertexDepth;
            float penaltyForce = -(vertexDepth = terrain.evaluatePlane(vertices[i])) * stiffness;
            if (vertexDepth < 0.0F) {
                hit = true;
                state.forces[i].addX(penaltyForce * tmpT.getX());
                state.forces[i].addY(penaltyForce * tmpT.getY());
                state.forces[i].addZ(penaltyForce * tmpT.getZ());

                float v;
                // Only vertices moving into the surface get velocity corrections.
                if ((v = tmpT.getX() * velocities[i].getX() + tmpT.getY() * velocities[i].getY() + tmpT.getZ() * velocities[i].getZ()) < 0.0F) {
                    state.velocityCorrections[i].subX(damping * v * tmpT.getX());
                    state.velocityCorrections[i].subY(damping * v * tmpT.getY());
                    state.velocityCorrections[i].subZ(damping * v * tmpT.getZ());
                    contactPoint.setX(velocities[i].getX() - v * tmpT.getX());
                    contactPoint.setY(velocities[i].getY() - v * tmpT.getY());
                    contactPoint.setZ(velocities[i].getZ() - v * tmpT.getZ());

                    state.velocityCorrections[i].subX(friction * contactPoint.getX());
                    state.velocityCorrections[i].subY(friction * contactPoint.getY());
                    state.velocityCorrections[i].subZ(friction * contactPoint.getZ());
                }
            }
        }

        if (hit)
            state.dirty = hit;

        return hit;
    }

    public final HeightField getHeightField() {
        return heightField;
    }

    /**
     * Wheel version of the group bounds test, with the radius added as a margin on each face of
     * the bounds.
     */
    private void applyZoneBody(RopeState zone, WheelBase wheel, SegmentState state) {
        float radius = wheel.getRadius();
        wheel.getCenter(posA);
        zone.setAnchor(contactPoint);
        float[] borders = zone.getCoords();
        if (posA.getX() < borders[0] - radius) {
            return;
        }
        if (posA.getX() > borders[1] + radius) {
            return;
        }
        if (!zone.isActive() && posA.getY() < borders[2] - radius) {
            return;
        }
        if (!zone.isFixed() && posA.getY() > borders[3] + radius) {
            return;
        }
        if (posA.getZ() < borders[4] - radius) {
            return;
        }
        if (posA.getZ() > borders[5] + radius) {
            return;
        }
        List trussElements;
        for (Iterator iterator = (trussElements = zone.getSegments()).iterator(); iterator.hasNext(); ) {
            Triangle rope = (Triangle) iterator.next();
            applySpringBody(rope, wheel, state);
        }
    }

    /**
     * Wheel contact spring and damper: stiffness is mass × (300 for a tailwheel, otherwise 700) ×
     * the wheel's scale, and damping is 5% of that.
     */
    private void applyBodyForce(WheelBase wheel, float depth, Vector3f tipPos, Vector3f normal, SegmentState state, int surfaceType) {
        float mass;
        float stiffness = (mass = wheel.getBody().getMass()) * (wheel.isTailwheel() ? 300 : 700) * wheel.getStiffnessScale();
        float damping = 0.05F * stiffness * wheel.getDampingScale();
        // Example: mass 1000, not a tailwheel, all scales 1, surface type 0: stiffness 700000,
        // damping 35000, tangential factor 0.001·35000·1 = 35.
        float tangentialDamping = 0.001F * damping * wheel.getFrictionScale() * weights[surfaceType];

        Vector3f normal2;
        // Works on a clone, so snapping never changes the caller's normal; a normal within about
        // 5° of vertical (Y above 0.996) is treated as straight up.
        if ((normal2 = normal.clone()).getY() > 0.996F) {
            normal2.set(0.0F, 1.0F, 0.0F);
        }

        // When checkSlip returns true, the surface offset is added to the depth. With stiffness
        // 700000 and depth 0.01, the push is 7000 without the offset.
        float penaltyForce = (depth + offsets[surfaceType] * (wheel.checkSlip(limits[surfaceType], tolerances[surfaceType]) ? 1 : 0)) * stiffness;

        state.force.addX(penaltyForce * normal2.getX());
        state.force.addY(penaltyForce * normal2.getY());
        state.force.addZ(penaltyForce * normal2.getZ());

        // The lever arm is measured from the wheel's body position.
        offset.setX(tipPos.getX() - wheel.getBody().getPosition().getX());
        offset.setY(tipPos.getY() - wheel.getBody().getPosition().getY());
        offset.setZ(tipPos.getZ() - wheel.getBody().getPosition().getZ());

        state.torque.addX(penaltyForce * (offset.getY() * normal2.getZ() - offset.getZ() * normal2.getY()));
        state.torque.addY(penaltyForce * (offset.getZ() * normal2.getX() - offset.getX() * normal2.getZ()));
        state.torque.addZ(penaltyForce * (offset.getX() * normal2.getY() - offset.getY() * normal2.getX()));

        // this.normal is the scratch field and normal2 the contact normal; the local tip position
        // feeds getPointVelocity.
        wheel.getBody().toLocal(this.normal, tipPos);
        wheel.getBody().getPointVelocity(impulseA, this.normal);

        float v = VectorMath.dot(normal2, impulseA);
        impulseB.set(-v * damping * normal2.getX(), -v * damping * normal2.getY(), -v * damping * normal2.getZ());

        // computeForces fills tmpM and tmpN. Both are scaled by the tangential factor and both get
        // the normal damping impulseB added; tmpM goes to the damping force and tmpN only to the
        // damping torque.
        wheel.computeForces(tmpM, tmpN, normal2);
        tmpM.scale(-tangentialDamping);
        tmpN.scale(-tangentialDamping);

        tmpM.add(impulseB);
        tmpN.add(impulseB);

        state.dampingForce.addX(tmpM.getX());
        state.dampingForce.addY(tmpM.getY());
        state.dampingForce.addZ(tmpM.getZ());

        state.dampingTorque.addX(offset.getY() * tmpN.getZ() - offset.getZ() * tmpN.getY());
        state.dampingTorque.addY(offset.getZ() * tmpN.getX() - offset.getX() * tmpN.getZ());
        state.dampingTorque.addZ(offset.getX() * tmpN.getY() - offset.getY() * tmpN.getX());

        state.active = true;
        // Marks the wheel active so the count after the wheel pass includes it.
        wheel.setActive(true);
    }

    /**
     * Wheel against one triangle: only a projection inside the triangle produces a force; there is
     * no edge contact here.
     */
    private void applySpringBody(Triangle rope, WheelBase body, SegmentState state) {
        body.getPositionVelocity(tmpTuple);

        float r1 = body.getRadius();
        float distance;

        // The first rejection uses the position from getPositionVelocity, while the contact
        // geometry below uses getCenter.
        if ((distance = rope.planeDistance(tmpTuple)) >= r1) {
            return;
        }

        // Skips a sphere lying wholly behind a triangle with thickness, unless the triangle has
        // the backface flag or is passable.
        if ((rope.getThickness() > 0.0F) && (distance <= -rope.getThickness() - r1) && (!rope.hasBackfaceFlag()) && (!rope.isPassable())) {
            return;
        }
        body.getCenter(posA);

        float penetrationDepth = rope.planeDistance(posA);

        contactPoint.setX(posA.getX() - penetrationDepth * rope.getNormal().getX());
        contactPoint.setY(posA.getY() - penetrationDepth * rope.getNormal().getY());
        contactPoint.setZ(posA.getZ() - penetrationDepth * rope.getNormal().getZ());

        // Depth is radius minus the center's signed distance: radius 0.3 at distance 0.25 gives
        // 0.05.
        float depth = r1 - penetrationDepth;
        if (rope.isInside(contactPoint)) {
            applyBodyForce(body, depth, contactPoint, rope.getNormal().clone(), state, rope.getOrderValue());
        }
    }

    /**
     * Wheel against a plane: the contact point is the sphere's lowest point along the normal, and
     * the depth is radius minus the signed distance of the getPositionVelocity position.
     */
    private void applyPlaneBody(Plane2 plane, WheelBase body, SegmentState state) {
        body.getPositionVelocity(tmpTuple);
        float radius = body.getRadius();

        float penetrationDepth;
        if ((penetrationDepth = plane.signedDistance(tmpTuple)) >= radius)
            return;

        Vector3f planeNormal = plane.getNormal();

        // Example: radius 0.3 and distance 0.25 give depth 0.05 at a point 0.3 below that position
        // along the normal.
        contactPoint.set(tmpTuple.getX() - radius * planeNormal.getX(), tmpTuple.getY() - radius * planeNormal.getY(), tmpTuple.getZ() - radius * planeNormal.getZ());

        applyBodyForce(body, radius - penetrationDepth, contactPoint, planeNormal, state, plane.order);
    }

    /**
     * Wheel against terrain: unlike the plane version, the contact point is the center's foot on
     * the surface, and the surface type is the terrain level under the wheel.
     */
    private void applyTerrainBody(HeightField terrain, WheelBase body, SegmentState state) {
        body.getCenter(posA);
        float radius = body.getRadius();
        float penetrationDepth;
        if ((penetrationDepth = terrain.intersectRay(posA, tmpT)) >= radius) {
            return;
        }

        contactPoint.setX(posA.getX() - penetrationDepth * tmpT.getX());
        contactPoint.setY(posA.getY() - penetrationDepth * tmpT.getY());
        contactPoint.setZ(posA.getZ() - penetrationDepth * tmpT.getZ());

        applyBodyForce(body, radius - penetrationDepth, contactPoint, tmpT, state, terrain.levelAt(posA.getX(), posA.getZ()));
    }

    /**
     * Active-wheel count from the last solve; it is 0 before the wheel pass has run.
     */
    public final int getContactCount() {
        return contactCount;
    }

    /**
     * Box corners against one triangle; every accepted corner gets the same spring, damping and
     * friction terms as a plane contact, but along the triangle normal.
     */
    private boolean applySpringTetra(Triangle rope, Collider collider, float stiffness, float damping, float friction, SegmentState state) {
        collider.getCenter(posA);
        float r1 = collider.getRadius();
        rope.copyCentroidTo(posB);
        float r2 = rope.getRadius();
        float distance;
        if ((distance = FastMath.sqrt(VectorMath.distanceSquared(posA, posB))) >= r1 + r2) {
            return false;
        }
        Vector3f ropeNormal = rope.getNormal();

        // The depth is computed once from the triangle centroid, so every accepted corner uses the
        // same getDepth value.
        rope.computeDepth(posB);

        int contactCount = 0;

        collider.getCorners(corners);
        for (int c = 0; c < 8; c++) {
            // isValidHit decides per corner whether the precomputed depth applies.
            if (rope.isValidHit(corners[c])) {
                float penetrationDepth;
                float springForce = -(penetrationDepth = rope.getDepth()) * stiffness;
                state.force.addX(springForce * ropeNormal.getX());
                state.force.addY(springForce * ropeNormal.getY());
                state.force.addZ(springForce * ropeNormal.getZ());

                offset.setX(corners[c].getX() - posA.getX());
                offset.setY(corners[c].getY() - posA.getY());
                offset.setZ(corners[c].getZ() - posA.getZ());

                state.torque.addX(springForce * (offset.getY() * ropeNormal.getZ() - offset.getZ() * ropeNormal.getY()));
                state.torque.addY(springForce * (offset.getZ() * ropeNormal.getX() - offset.getX() * ropeNormal.getZ()));
                state.torque.addZ(springForce * (offset.getX() * ropeNormal.getY() - offset.getY() * ropeNormal.getX()));

                collider.toLocal(impulseA, corners[c]);
                collider.getPointVelocity(normal, impulseA);
                float v = VectorMath.dot(ropeNormal, normal);
                impulseA.set(-v * damping * ropeNormal.getX(), -v * damping * ropeNormal.getY(), -v * damping * ropeNormal.getZ());
                normal.subX(v * ropeNormal.getX());
                normal.subY(v * ropeNormal.getY());
                normal.subZ(v * ropeNormal.getZ());
                collider.toLocalDirection(impulseB, normal);
                impulseA.add(-friction * normal.getX(), -friction * normal.getY(), -friction * normal.getZ());
                state.dampingForce.addX(impulseA.getX());
                state.dampingForce.addY(impulseA.getY());
                state.dampingForce.addZ(impulseA.getZ());
                state.dampingTorque.addX(offset.getY() * impulseA.getZ() - offset.getZ() * impulseA.getY());
                state.dampingTorque.addY(offset.getZ() * impulseA.getX() - offset.getX() * impulseA.getZ());
                state.dampingTorque.addZ(offset.getX() * impulseA.getY() - offset.getY() * impulseA.getX());

                contactCount++;
                state.contactCount++;
            }
        }

        if (contactCount == 0) {
            return false;
        }
        state.active = true;
        return true;
    }

    /**
     * Mesh vertices against one triangle, using the per-vertex slots and the inward-only velocity
     * corrections of applyPlaneCloth.
     */
    private boolean applySpringCloth(Triangle rope, ConvexMesh cloth, float stiffness, float damping, float friction, ForceBuffer state) {
        cloth.getCenter(posA);
        float r1 = cloth.getRadius();
        rope.copyCentroidTo(posB);
        float r2 = rope.getRadius();
        float distance;
        if ((distance = FastMath.sqrt(VectorMath.distanceSquared(posA, posB))) >= r1 + r2) {
            return false;
        }
        Vector3f ropeNormal = rope.getNormal();

        // As in applySpringTetra, the depth comes from the centroid and is shared by every
        // accepted vertex.
        rope.computeDepth(posB);
        Point3f[] vertices = cloth.getVertices();
        Vector3f[] velocities = cloth.getNormals();
        int n = cloth.getFaceCount();
        boolean hit = false;

        for (int i = 0; i < n; i++) {
            if (rope.isValidHit(vertices[i])) {
                float penetrationDepth;
                float springForce = -(penetrationDepth = rope.getDepth()) * stiffness;
                hit = true;
                state.forces[i].addX(springForce * ropeNormal.getX());
                state.forces[i].addY(springForce * ropeNormal.getY());
                state.forces[i].addZ(springForce * ropeNormal.getZ());

                float v;
                if ((v = ropeNormal.getX() * velocities[i].getX() + ropeNormal.getY() * velocities[i].getY() + ropeNormal.getZ() * velocities[i].getZ()) < 0.0F) {
                    state.velocityCorrections[i].subX(damping * v * ropeNormal.getX());
                    state.velocityCorrections[i].subY(damping * v * ropeNormal.getY());
                    state.velocityCorrections[i].subZ(damping * v * ropeNormal.getZ());
                    contactPoint.setX(velocities[i].getX() - v * ropeNormal.getX());
                    contactPoint.setY(velocities[i].getY() - v * ropeNormal.getY());
                    contactPoint.setZ(velocities[i].getZ() - v * ropeNormal.getZ());
                    state.velocityCorrections[i].subX(friction * contactPoint.getX());
                    state.velocityCorrections[i].subY(friction * contactPoint.getY());
                    state.velocityCorrections[i].subZ(friction * contactPoint.getZ());
                }
            }
        }
        if (hit) {
            state.dirty = hit;
        }
        return hit;
    }


    /** Sets NaN or infinite components of v to zero. */
    private static void sanitize(Vector3f v) {
        if (!Float.isFinite(v.getX())) v.setX(0.0F);
        if (!Float.isFinite(v.getY())) v.setY(0.0F);
        if (!Float.isFinite(v.getZ())) v.setZ(0.0F);
    }
}
