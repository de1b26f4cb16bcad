/*
 * Builds one tethered balloon per spawn entry and tears all of them down again. createBalloons
 * walks the spawn list, creates each balloon model, and pins a rope between a fixed anchor point
 * and the balloon. It registers body and rope with the constraint solver, game loop and scene, and
 * keeps them in two parallel lists. removeBalloons undoes those registrations from the same lists
 * and empties them. Self-collision is switched off after creation and back on after removal, so
 * the two calls are meant to alternate, while the contact callbacks move a rope's free end onto a
 * touched item or release it.
 */
package net.ZaldeVel.training;

import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.physics.bead.Bead;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.ContactHandler;
import net.ZaldeVel.rope.ConvexMesh;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.audio.LoopingSource;
import net.ZaldeVel.collision.ControlState;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Manages balloon objects attached to the tether system.
 *
 * Coordinates creation, removal, and contact handling for balloons.
 */
public final class BalloonManager implements ContactHandler {

    /**
     * Balloon models in creation order; removeBalloons and findNearest read their bodies from
     * here.
     */
    private Vector connectors;
    private FlightSimulation balloons;
    /**
     * Tether ropes, one per balloon, added in the same loop pass as the matching entry in
     * connectors.
     */
    private Vector ropes;
    private Vector spareList;
    /**
     * Scratch point and coordinate array reused by render on every call instead of allocating new
     * ones.
     */
    private Point3f anchor;
    private float[] anchorCoords;
    /**
     * Sound source for the bang; stays null when the application reports no audio, and render
     * checks for that.
     */
    private LoopingSource physics;

    private final int TIMEOUT = 10000;

    // Spawn data
    private Vector spawnData;

    /**
     * Keeps the spawn list by reference, so the entries present when createBalloons runs are the
     * ones used.
     */
    public BalloonManager(Vector spawnList, FlightSimulation app) {
        balloons = app;
        spawnData = spawnList;

        connectors = new Vector();
        ropes = new Vector();
        spareList = new Vector();
        anchor = new Point3f();
        anchorCoords = new float[3];
        physics = null;

        if (balloons.isAudioAvailable()) {
            physics = new LoopingSource(balloons, Paths.getBangSoundPath(), false, 1.0f, 1.0f, 0.5f, 1.5f);
        } else {
            physics = null;
        }
    }

    /**
     * Plays the bang at the bead's current position; does nothing without a sound source or when
     * audio is unavailable at the time of the call.
     */
    public final void render(Bead b) {
        // Play the sound at the balloon's position
        if (physics != null && balloons.isAudioAvailable()) {
            b.copyPositionTo(anchor);
            anchorCoords[0] = anchor.getX();
            anchorCoords[1] = anchor.getY();
            anchorCoords[2] = anchor.getZ();
            physics.setPosition(anchorCoords);
            physics.play();
        }
    }

    public final void createBalloons() {
        Iterator iter = spawnData.iterator();

        while (iter.hasNext()) {
            ControlState obj = (ControlState)iter.next();

            // Balloon settings based on size mode
            String balloonPath = "Balloon" + obj.mode + ".obj";
            // The mode indexes the six-entry size tables of BalloonTraining, so it must lie in
            // 0..5; entry 0 holds only zeros.
            int idx = obj.mode;

            HeliModel balloon = ModelFactory.createBalloon(
                balloonPath,
                balloons,
                BalloonTraining.SCALES[idx],
                BalloonTraining.SPRING_CONSTANTS[idx],
                BalloonTraining.BODY_SIZES[idx],
                BalloonTraining.DAMP_LIMITS[idx],
                obj.minimum,
                obj.maximum
            );

            // Register this manager with the balloon body
            ((Bead)balloon.getBody()).setBalloonManager(this);

            // Anchor height, optionally relative to the ground
            float height = obj.weight;
            // When inverted is set, the terrain height sampled at the anchor's X and Z (strength
            // and scale) is added, so weight becomes an offset above the ground.
            if (obj.inverted) {
                height += TriangleDebugRenderer.sampleHeightFallback(obj.strength, obj.scale);
            }

            // Balloon height above the anchor
            float balloonHeight = height + obj.speed + BalloonTraining.HEIGHTS[idx];

            // Set attachment point and position
            ((Bead)balloon.getBody()).setAnchor(obj.strength, height, obj.scale);
            // The balloon starts above the anchor by the rope length (speed) plus the size's
            // height; e.g. height 2, speed 1 and mode 3 give 2 + 1 + 0.3 = 3.3.
            balloon.getBody().setStartPosition(obj.strength, balloonHeight, obj.scale);

            connectors.add(balloon);

            // Get primitive representation
            Primitive obstacle = (Primitive)balloon.getBody();

            // Create tether rope
            int points = 1 + (int)(obj.speed / 0.1);
            // Rope mass scales with its length, and the point count is 1 plus length/0.1
            // truncated, e.g. length 0.75 gives 7 + 1 = 8 points; a length below 0.1 gives a
            // single point.
            Rope tethers = new Rope(
                BalloonTraining.MASS_FACTORS[idx] * obj.speed,
                obj.speed,
                BalloonTraining.DAMPINGS[idx],
                BalloonTraining.THRESHOLDS[idx],
                points,
                1,
                1,
                0.005f,
                obj.enabled
            );

            // Registers this manager so the rope reports contacts and releases to handleContact
            // and handleCollision.
            tethers.addObserver(this);
            ropes.add(tethers);

            // Attach rope between the anchor point and the balloon
            tethers.bindListener((Listener)null, (Tuple3f)new Vector3f(obj.strength, height, obj.scale));
            // The fixed end is bound to a world point with no listener; the other end is fastened
            // to the balloon at its point 1, and the balloon is given the rope so both sides hold
            // the link.
            tethers.attachEnd((Listener)obstacle, ((PointSource)obstacle).getPoint2(1));
            ((Listener)obstacle).attachVehicle(tethers, false);

            // Add to physics engine
            ConstraintSolver.getInstance().addRigidBody(obstacle);
            // The game loop steps the rope's points; the constraint solver gives it contact as cloth.
            GameLoop.getInstance().addVehicle(tethers);
            ConstraintSolver.getInstance().addSecondaryCloth((ConvexMesh)tethers);
            tethers.attachMesh(balloons, ((BaseApplication)balloons).getRootNode());

            // Add to scene
            balloons.addSceneEntry(new NodeBinding(balloon, balloons.getSceneNode()));
        }

        // Disable self-collision between tethers
        ConstraintSolver.getInstance().setSelfCollision(false);
    }

    /**
     * Must follow createBalloons: it walks the two lists that call filled, removes each rope from
     * the game loop and solver and each balloon from the scene and solver, then empties the lists
     * so a later createBalloons starts from nothing.
     */
    public final void removeBalloons() {
        // Detach tethers from physics engine and scene
        for (int i = 0; i < ropes.size(); i++) {
            GameLoop.getInstance().removeVehicle((Vehicle)ropes.get(i));
            ((RopeSegment)ropes.get(i)).addHull(balloons);
            ConstraintSolver.getInstance().removeCloth((ConvexMesh)ropes.get(i));
        }

        // Remove balloon objects from scene
        for (int i = 0; i < connectors.size(); i++) {
            balloons.removeSceneEntry(new NodeBinding((HeliModel)connectors.get(i), balloons.getSceneNode()));
            VehicleBase body = ((HeliModel)connectors.get(i)).getBody();
            // Only Primitive bodies are removed from the solver, matching the addRigidBody call
            // made at creation.
            if (body instanceof Primitive) {
                ConstraintSolver.getInstance().removeRigidBody((Primitive)body);
            }
        }

        ropes.clear();
        connectors.clear();

        // Re-enable self-collision
        ConstraintSolver.getInstance().setSelfCollision(true);
    }

    // Attach the tether end to the touched item
    @Override
    public final void handleContact(Rope tether, Listener item) {
        // Reads where the rope's free end is now, reattaches it at the item's point nearest to
        // that position and registers the rope with the item.
        System.out.println("connect");
        Point3f pos = new Point3f();
        tether.getEndPosition(pos);
        tether.attachEnd(item, ((PointSource)item).getNearest(pos));
        item.attachVehicle(tether, false);
    }

    // Release the tether end from the item
    @Override
    public final void handleCollision(RopeSegment tether, Listener item) {
        // Null listener and null point free the rope end; the item may be null, so its detach is
        // guarded.
        System.out.println("disconnect");
        tether.attachEnd((Listener)null, (Point3f)null);
        if (item != null) {
            item.detachVehicle(tether);
        }
    }

    /**
     * Returns the balloon body closest to (x, z) by the sum of absolute X and Z differences,
     * ignoring height, or null when no balloons exist. Only a strictly smaller distance replaces
     * the best, so ties keep the earlier balloon; e.g. bodies at (0,0) and (3,1) queried at (2,2)
     * score 4 and 2, so the second is returned.
     */
    public final Bead findNearest(float x, float z) {
        if (connectors.size() <= 0) {
            return null;
        }

        int idx = 0;
        float range = Math.abs(((HeliModel)connectors.get(0)).getBody().getPosition().getX() - x)
                    + Math.abs(((HeliModel)connectors.get(0)).getBody().getPosition().getZ() - z);

        int i = 1;
        while (i < connectors.size()) {
            float dist = Math.abs(((HeliModel)connectors.get(i)).getBody().getPosition().getX() - x)
                       + Math.abs(((HeliModel)connectors.get(i)).getBody().getPosition().getZ() - z);
            if (dist < range) {
                range = dist;
                idx = i;
            }
            i++;
        }

        return (Bead)((HeliModel)connectors.get(idx)).getBody();
    }
}
