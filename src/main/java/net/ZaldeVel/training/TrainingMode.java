/*
 * Runs a cargo exercise, which onEnter refuses while multiplayer is active. onEnter spawns
 * objectCount cargo models on a ring beyond the helicopter, hangs one rope from a hook point on
 * the helicopter's body and places heliportCount heliport triggers around it. Models go into
 * spawnedObjects, the solver and the scene; the rope goes into attachments, the solver and the
 * game loop. As the rope's observer, handleContact hooks the rope's end to a touched body and
 * handleCollision lets it go. onExit undoes every registration and clears both lists.
 */
package net.ZaldeVel.training;

import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.ab.balloon.CargoPopup;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.ContactHandler;
import net.ZaldeVel.rope.ConvexMesh;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.Selector;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class TrainingMode implements TrainingCallback, FlightMode, ContactHandler {

    private boolean active;
    private float speed;
    private float weight;
    private float radius;
    private int spawnIndex;
    private int objectType;
    private int segments;
    private int objectCount;
    private float massScale;
    private int heliportCount;
    private float offset;
    private int heliportType;
    private int groupId;
    private int sizeLevel;

    private FlightSimulation helicopter;

    /**
     * Cargo and heliport models, kept so that onExit can unregister them and resetState can reset
     * them.
     */
    private Vector spawnedObjects;
    /**
     * Ropes created by onEnter; each entry adds exactly one.
     */
    private Vector attachments;
    /**
     * The helicopter's view while the exercise runs, null otherwise; the rope is bound to it.
     */
    private VehicleBase attachedObject;

    /**
     * Rope lengths in the order of the settings; the cargo length setting indexes this array, so
     * index 2 gives 1.5.
     */
    private String[] speedOptions;

    public TrainingMode() {
        this.weight = 200.0f;
        this.radius = 0.03f;
        this.massScale = 1.0f;
        this.spawnedObjects = new Vector();
        this.attachments = new Vector();
        this.attachedObject = null;
        this.speedOptions = new String[] { "0.5", "1", "1.5", "2", "3", "4", "5" };
        this.active = false;
        this.loadSettings();
    }

    public final void setHelicopter(FlightSimulation helicopter) {
        this.helicopter = helicopter;
    }

    @Override
    public final void showPopup(FlightSimulation helicopter) {
        if (helicopter.getHelicopter() == null) {
            PopupManager.getInstance().showError("No helicopter selected");
            return;
        }
        ModeToggle.getInstance().lock();
        // The popup gets the drive-mode state, and the helicopter's view must be a PointSource for
        // this cast.
        new CargoPopup(helicopter, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_DRIVE), this, (PointSource)helicopter.getHelicopter().getView(), this.speedOptions);
    }

    private void loadSettings() {
        // An index outside 0 to 6 throws ArrayIndexOutOfBoundsException here.
        this.speed = Float.parseFloat(this.speedOptions[TrainingSettings.getInstance().getCargoLength()]);
        this.objectType = TrainingSettings.getInstance().getCargoObjectType();
        // The setting counts from zero, so 0 spawns one object.
        this.objectCount = TrainingSettings.getInstance().getCargoNumberObjects() + 1;
        this.spawnIndex = TrainingSettings.getInstance().getCargoHookPosition();
        this.sizeLevel = TrainingSettings.getInstance().getCargoArea();
        int detailLevel = TrainingSettings.getInstance().getCargoDetails();
        this.groupId = TrainingSettings.getInstance().getCargoAutomatic();
        // Detail 0 uses one segment, detail 1 adds one per 0.2 of length and detail 2 one per 0.1,
        // so a length of 1 gives 6 or 11 segments. Other values leave segments as they were.
        switch (detailLevel) {
            case 0: {
                this.segments = 1;
                break;
            }
            case 1: {
                this.segments = 1 + (int)(this.speed / 0.2);
                break;
            }
            case 2: {
                this.segments = 1 + (int)(this.speed / 0.1);
            }
        }
        this.heliportCount = TrainingSettings.getInstance().getCargoNumberHeliport();
        // Example: area 2 gives 2.0, which scales the body's horizontal position when placing
        // heliports.
        this.offset = TrainingSettings.getInstance().getCargoArea() * 0.5f + 1.0f;
        this.heliportType = TrainingSettings.getInstance().getCargoHeliportType();
    }

    @Override
    public final void applyForces() {
    }

    @Override
    public final void handleContact(Rope cloth, Listener vehicle) {
        Point3f attachPoint = new Point3f();
        // The nearest point on the touched body to the rope's end becomes the hook point. The body
        // is then registered with false, while the helicopter's own hook in onEnter uses true.
        cloth.getEndPosition(attachPoint);
        cloth.attachEnd(vehicle, ((PointSource)vehicle).getNearest(attachPoint));
        vehicle.attachVehicle(cloth, false);
        TrainingManager.getInstance().checkIdle();
    }

    @Override
    public final void handleCollision(RopeSegment cloth, Listener vehicle) {
        // The end is cleared even without a listener; only a real listener is detached and has the
        // action time marked.
        cloth.attachEnd((Listener)null, (Point3f)null);
        if (vehicle != null) {
            vehicle.detachVehicle(cloth);
            TrainingManager.getInstance().markActionTime();
        }
    }

    public final void refreshAttachment() {
        // Acts only while active and with a helicopter. It releases the load of the first rope
        // bound to the helicopter, then stops.
        if (!this.active || this.attachedObject == null) return;
        Iterator<RopeSegment> iterator = this.attachments.iterator();
        while (iterator.hasNext()) {
            RopeSegment cloth = iterator.next();
            if (cloth.getListener() != this.attachedObject) continue;
            this.handleCollision(cloth, cloth.getEndAttachment());
            break;
        }
    }

    @Override
    public final boolean onEnter() {
        RopeSegment cloth;
        Primitive physicsBody;
        int bodyIndex;
        // Multiplayer refuses the exercise: onExit clears any leftover state and false is
        // returned.
        if (MultiplayerManager.getInstance().isActive()) {
            this.onExit();
            return false;
        }
        this.active = true;
        // Existing flight models are removed before any cargo is spawned.
        this.helicopter.deleteFlightModels();
        boolean success = true;
        HeliModel helicopter;
        if ((helicopter = this.helicopter.getHelicopter()) != null) {
            this.attachedObject = helicopter.getView();
            String config = "";
            String prefix = "";
            String heliportPath = "";
            // Object type picks the model and a massScale that multiplies the rope's weight and
            // radius. An unknown type leaves the path empty and massScale at its previous value.
            switch (this.objectType) {
                case 0: {
                    config = "DynamicBall/DynamicBall03m04kg/DynamicBall03m04kg.obj";
                    prefix = "DynamicBall";
                    this.massScale = 0.4f;
                    break;
                }
                case 1: {
                    config = "DynamicBall/DynamicBall03m2kg/DynamicBall03m2kg.obj";
                    prefix = "DynamicBall";
                    this.massScale = 2.0f;
                    break;
                }
                case 2: {
                    config = "DynamicBall/DynamicBall06m04kg/DynamicBall06m04kg.obj";
                    prefix = "DynamicBall";
                    this.massScale = 4.0f;
                    break;
                }
                case 3: {
                    config = "DynamicBox/DynamicBox03m05kg/DynamicBox03m05kg.obj";
                    prefix = "DynamicBox";
                    this.massScale = 0.5f;
                    break;
                }
                case 4: {
                    config = "DynamicBox/DynamicBox03m3kg/DynamicBox03m3kg.obj";
                    prefix = "DynamicBox";
                    this.massScale = 3.0f;
                    break;
                }
                case 5: {
                    config = "DynamicBall/DynamicBall02m01kg/DynamicBall02m01kg.obj";
                    prefix = "DynamicBall";
                    this.massScale = 0.1f;
                }
            }
            // Heliport type 0 or 1 picks the model; other values leave the path empty.
            switch (this.heliportType) {
                case 0: {
                    heliportPath = "ActiveHeliport/ActiveHeliport1_5m/ActiveHeliport1_5m.obj";
                    break;
                }
                case 1: {
                    heliportPath = "ActiveHeliport/ActiveHeliport2m/ActiveHeliport2m.obj";
                }
            }
            // The automatic cargo setting is handed to the solver as its collision mode.
            ConstraintSolver.getInstance().setCollisionMode(this.groupId);
            Vector3f direction = this.attachedObject.getPosition();
            physicsBody = (Primitive)this.attachedObject;
            int objectIndex = 0;
            // Spread the cargo objects on a circle beyond the helicopter, seen from the origin
            while (objectIndex < this.objectCount) {
                Primitive physicsPrim;
                HeliModel model = ModelFactory.createModel(config, Paths.resolveSubModelFile(config), prefix, true, this.helicopter, false, false);
                this.spawnedObjects.add(model);
                physicsPrim = (Primitive)model.getView();
                // Objects sit at evenly spaced angles shifted by half a step, so 4 objects land at
                // π/4, 3π/4, 5π/4 and 7π/4.
                float angleX = 6.2831855f * (objectIndex + 0.5f) / this.objectCount;
                // Ring radius is 2 plus the area setting, for example 3 for area 1.
                float spawnDistance = 2 + this.sizeLevel;
                float spawnX = FastMath.cos(angleX) * spawnDistance;
                float spawnZ = FastMath.sin(angleX) * spawnDistance;
                float originX = direction.getX();
                float originZ = direction.getZ();
                // The body's position is flattened to the ground plane and stretched to its own
                // length plus area plus 1; a body straight above the origin gives zero here and
                // divides by zero.
                float normalizedDist = FastMath.sqrt(originX * originX + originZ * originZ);
                // Example: a body at x 3, z 4 with area 1 has distance 5, stretched to 7, so the
                // ring centre is x 4.2, z 5.6.
                float spawnOffset = normalizedDist + this.sizeLevel + 1.0f;
                originX = originX * spawnOffset / normalizedDist;
                originZ = originZ * spawnOffset / normalizedDist;
                // The height comes from the terrain at the final x and z.
                Point3f spawnPosition = new Point3f(originX + spawnX, TriangleDebugRenderer.sampleHeight(originX + spawnX, originZ + spawnZ), originZ + spawnZ);
                spawnPosition.subY(ConstraintSolver.getInstance().getMinClearance(spawnPosition) + model.getView().getHeightOffset());
                model.getView().setStartPosition(spawnPosition.getX(), spawnPosition.getY(), spawnPosition.getZ());
                ConstraintSolver.getInstance().addObject(physicsPrim);
                model.updateAll(true);
                this.helicopter.addSceneEntry(new NodeBinding(model, this.helicopter.getHudNode()));
                ++objectIndex;
            }
            float ropeLength = 0.1f * this.speed;
            // Weight and radius are the defaults times massScale, so type 1 gives 400 and 0.06.
            Rope rope = new Rope(ropeLength, this.speed, this.weight * this.massScale, this.radius * this.massScale, this.segments, 1, 2, 1.0f / 200.0f, false);
            cloth = rope;
            rope.addObserver(this);
            ConstraintSolver.getInstance().addCloth((ConvexMesh)cloth);
            this.attachments.add(cloth);
            // The rope's start is bound to hook point spawnIndex on the helicopter body, and the
            // body registers the rope with true.
            cloth.bindListener((Listener)physicsBody, (Tuple3f)((PointSource)physicsBody).getPoint2(this.spawnIndex));
            ((Listener)physicsBody).attachVehicle(cloth, true);
            // The game loop steps the rope's points; the constraint solver gives it contact.
            GameLoop.getInstance().addVehicle(cloth);
            cloth.attachMesh(this.helicopter, this.helicopter.getHudNode());
            this.attachedObject.reset();
            bodyIndex = 0;
            while (bodyIndex < this.heliportCount) {
                HeliModel model = ModelFactory.createModel(heliportPath, Paths.resolveSubModelFile(heliportPath), "ActiveHeliport", true, this.helicopter, false, false);
                // Heliports go right, left and behind relative to the body's position; counts above 3 leave
                // extra ones at their default position.
                switch (bodyIndex) {
                    case 0: {
                        // With offset 2 and the body at x 3, z 4, the three heliports go to (8,
                        // −6), (−8, 6) and (−6, −8) in x and z, each 0.002 above the sampled
                        // terrain.
                        model.getView().setStartPosition(this.offset * direction.getZ(), 0.002f + TriangleDebugRenderer.sampleHeight(this.offset * direction.getZ(), -this.offset * direction.getX()), -this.offset * direction.getX());
                        break;
                    }
                    case 1: {
                        model.getView().setStartPosition(-this.offset * direction.getZ(), 0.002f + TriangleDebugRenderer.sampleHeight(-this.offset * direction.getZ(), this.offset * direction.getX()), this.offset * direction.getX());
                        break;
                    }
                    case 2: {
                        model.getView().setStartPosition(-this.offset * direction.getX(), 0.002f + TriangleDebugRenderer.sampleHeight(-this.offset * direction.getX(), -this.offset * direction.getZ()), -this.offset * direction.getZ());
                    }
                }
                this.spawnedObjects.add(model);
                // Heliports join the solver as triggers rather than as objects.
                ConstraintSolver.getInstance().addTrigger((Selector)model.getView());
                this.helicopter.addSceneEntry(new NodeBinding(model, this.helicopter.getHudNode()));
                ++bodyIndex;
            }
        } else {
            success = false;
        }
        // Only a missing helicopter makes success false; drive mode is then switched off before
        // the cleanup.
        if (!success) {
            TrainingManager.getInstance().setMode(TrainingManager.MODE_DRIVE, false);
            this.onExit();
            return false;
        }
        ModeManager.getInstance().setMode(AppMode.TRAINING_WITH_OBJECTS);
        FlightModeManager.getInstance().setMode(net.ZaldeVel.mode.FlightMode.CARGO);
        return true;
    }

    @Override
    public final void onExit() {
        int i = 0;
        this.active = false;
        // Each rope, in this order, leaves the game loop, has addHull called with the simulation,
        // and leaves the solver.
        while (i < this.attachments.size()) {
            GameLoop.getInstance().removeVehicle((Vehicle)this.attachments.get(i));
            ((RopeSegment)this.attachments.get(i)).addHull(this.helicopter);
            ConstraintSolver.getInstance().removeCloth((ConvexMesh)this.attachments.get(i));
            ++i;
        }
        i = 0;
        while (i < this.spawnedObjects.size()) {
            this.helicopter.removeSceneEntry(new NodeBinding(this.spawnedObjects.get(i), this.helicopter.getHudNode()));
            VehicleBase body;
            // A model's view is unregistered by kind: as an object if it is a Primitive, as a
            // trigger if it is a Selector.
            if ((body = ((HeliModel)this.spawnedObjects.get(i)).getView()) instanceof Primitive) {
                ConstraintSolver.getInstance().removeObject((Primitive)body);
            }
            if (body instanceof Selector) {
                ConstraintSolver.getInstance().removeTrigger((Selector)body);
            }
            ++i;
        }
        if (this.attachedObject != null) {
            Primitive attachedBody = (Primitive)this.attachedObject;
            // Only the first rope is detached from the helicopter body, matching the single rope
            // that onEnter adds.
            if (this.attachments.size() > 0) {
                ((Listener)attachedBody).detachVehicle((Vehicle)this.attachments.get(0));
            }
        }
        this.attachedObject = null;
        this.attachments.clear();
        this.spawnedObjects.clear();
        ModeManager.getInstance().clearMode(AppMode.TRAINING_WITH_OBJECTS);
        FlightModeManager.getInstance().refreshMode(net.ZaldeVel.mode.FlightMode.CARGO);
    }

    @Override
    public final void resetState() {
        // Each spawned view is reset, then any load is released, and only then does each rope's
        // finish run.
        int i = 0;
        while (i < this.spawnedObjects.size()) {
            ((HeliModel)this.spawnedObjects.get(i)).getView().reset();
            ++i;
        }
        this.refreshAttachment();
        i = 0;
        while (i < this.attachments.size()) {
            ((RopeSegment)this.attachments.get(i)).finish();
            ++i;
        }
    }

    @Override
    public final void onStart() {
        this.active = false;
        this.loadSettings();
        // Forces drive mode, requests a pause and resets the helicopter's view; onClose switches
        // drive mode off and resets the view the same way.
        TrainingManager.getInstance().forceMode(TrainingManager.MODE_DRIVE);
        GameLoop.getInstance().requestPause();
        if (this.helicopter.getHelicopter() != null) {
            this.helicopter.getHelicopter().getView().reset();
        }
    }

    @Override
    public final void onClose() {
        this.active = false;
        TrainingManager.getInstance().setMode(TrainingManager.MODE_DRIVE, this.active);
        if (this.helicopter.getHelicopter() != null) {
            this.helicopter.getHelicopter().getView().reset();
        }
    }
}
