/*
 * Sets up and tears down a training exercise with three parts: baskets placed on the terrain
 * around the helicopter, a cluster of dynamic balls, and a rope hung from the helicopter whose
 * free end can be hooked onto other bodies and released. loadSettings turns TrainingSettings
 * values into counts and scales, both at construction and in onStart, and onEnter builds the
 * objects from those values. onEnter registers each object with the ConstraintSolver, the scene
 * and, for the rope, the GameLoop, and records it in one of three vectors. onExit walks those
 * vectors to undo every registration, then clears them. handleContact and handleCollision attach
 * and detach the rope end; releaseSelected and resetState detach through handleCollision, and the
 * trainingActive flag limits when releaseSelected may act.
 */
package net.ZaldeVel.training;

import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.ContactHandler;
import net.ZaldeVel.rope.ConvexMesh;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.RopeState;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.terrain.PointObject;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ab.balloon.BasketPopup;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class BallTrainingScenario implements TrainingCallback, net.ZaldeVel.training.FlightMode, ContactHandler {
    /**
     * Holds the HeliModel of every ball created in onEnter; onExit removes their scene entries and
     * solver objects, then clears the vector.
     */
    private Vector balls;
    /**
     * Holds the RopeSegment instances; onExit detaches the helicopter from element 0, so that
     * element must be the rope bound to the helicopter.
     */
    private Vector ropes;
    /**
     * Holds the PointObject baskets, which are registered with the solver as meshes.
     */
    private Vector points;

    private int segmentCount;
    private int ballCount;
    private int pointCount;
    private int sizeIndex;
    private int ballWeight;

    /**
     * Passed to ConstraintSolver.setCollisionMode when onEnter starts building the scene.
     */
    private int hookIndex;

    private float speedFactor;
    private float stiffness;
    private float damping;
    private float radiusScale;
    private float ballMass;

    /**
     * Index handed to getPoint2 on the helicopter body to pick where the rope is bound.
     */
    private int attachIndex;
    private boolean trainingActive;
    private VehicleBase selected;
    private FlightSimulation scene;
    /**
     * Parsed as floats in loadSettings, and the basket-length setting indexes it, so that setting
     * must lie in 0..6.
     */
    private String[] speedLabels;

    public BallTrainingScenario() {
        this.stiffness = 200.0F;
        this.damping = 0.03F;
        this.balls = new Vector();
        this.ropes = new Vector();
        this.points = new Vector();
        this.selected = null;
        // Passed to BasketPopup as well, so the popup and loadSettings share the same seven
        // choices.
        this.speedLabels = new String[] { "0.5", "1", "1.5", "2", "3", "4", "5" };
        this.trainingActive = false;
        this.loadSettings();
    }

    public final void setScene(final FlightSimulation flightSimulation) {
        this.scene = flightSimulation;
    }

    @Override
    public final void showPopup(final FlightSimulation flightSimulation) {
        if (flightSimulation.getHelicopter() == null) {
            PopupManager.getInstance().showError("No helicopter selected");
            return;
        }
        ModeToggle.getInstance().lock();
        // The popup gets this object as its TrainingCallback, which lets it drive onStart, onEnter
        // and onClose.
        new BasketPopup(flightSimulation, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SHOOT), this, (PointSource)flightSimulation.getHelicopter().getBody(), this.speedLabels);
    }

    private void loadSettings() {
        // Throws NumberFormatException or ArrayIndexOutOfBoundsException if the stored index falls
        // outside the label table.
        this.speedFactor = Float.parseFloat(this.speedLabels[TrainingSettings.getInstance().getBasketLength()]);
        this.ballCount = TrainingSettings.getInstance().getBasketNumberObjects() + 1;
        this.attachIndex = TrainingSettings.getInstance().getBasketHookPosition();
        final int basketDetails = TrainingSettings.getInstance().getBasketDetails();
        this.hookIndex = TrainingSettings.getInstance().getBasketAutomatic();
        // More detail means more rope segments, roughly one every 0.2 or 0.1 units of speedFactor;
        // with speedFactor 0.5, case 1 gives 1 + (int)2.5 = 3 segments. Any other value leaves
        // segmentCount at its previous value.
        switch (basketDetails) {
        case 0:
            this.segmentCount = 1;
            break;
        case 1:
            this.segmentCount = 1 + (int)(this.speedFactor / 0.2);
            break;
        case 2:
            this.segmentCount = 1 + (int)(this.speedFactor / 0.1);
            break;
        }
        // At least two baskets, since two is added to the stored count.
        this.pointCount = TrainingSettings.getInstance().getBasketNumberBasket() + 2;
        this.ballWeight = TrainingSettings.getInstance().getBasketObjectType();
        this.radiusScale = 1.0F + TrainingSettings.getInstance().getBasketPosition() * 0.5F;
        this.sizeIndex = TrainingSettings.getInstance().getBasketBasketType();
        // Basket type 0 allows at most 8 balls; other types take the configured count unchanged.
        if (this.sizeIndex == 0 && this.ballCount > 8) {
            this.ballCount = 8;
        }
    }

    @Override
    public final void onExit() {
        this.trainingActive = false;
        // Each rope leaves the game loop and the solver before the vectors are cleared below, so
        // the simulation cannot keep stepping a rope that onEnter would replace.
        for (int i = 0; i < this.ropes.size(); ++i) {
            GameLoop.getInstance().removeVehicle((Vehicle)this.ropes.get(i));
            ((RopeSegment)this.ropes.get(i)).addHull(this.scene);
            ConstraintSolver.getInstance().removeCloth((ConvexMesh) this.ropes.get(i));
        }
        for (int j = 0; j < this.balls.size(); ++j) {
            this.scene.removeSceneEntry(new NodeBinding(this.balls.get(j), this.scene.getHudNode()));
            final VehicleBase body;
            // Only bodies that are Primitive were added to the solver, so only those are removed.
            if ((body = ((HeliModel)this.balls.get(j)).getBody()) instanceof Primitive) {
                ConstraintSolver.getInstance().removeObject((Primitive)body);
            }
        }
        if (this.selected != null) {
            final Primitive primitive = (Primitive)this.selected;
            // The detach must come before ropes.clear(), because it needs the rope still held at
            // index 0.
            if (this.ropes.size() > 0) {
                ((Listener)primitive).detachVehicle((Vehicle)this.ropes.get(0));
            }
        }
        for (int k = 0; k < this.points.size(); ++k) {
            this.scene.removeSceneEntry(new NodeBinding(((PointObject)this.points.get(k)).getNode(), this.scene.getHudNode()));
            ConstraintSolver.getInstance().removeMesh((RopeState)this.points.get(k));
        }
        this.selected = null;
        this.ropes.clear();
        this.points.clear();
        this.balls.clear();
        // The app mode set in onEnter is cleared and the BASKET flight mode is refreshed, so
        // calling onExit after a failed or aborted onEnter still leaves the modes consistent.
        ModeManager.getInstance().clearMode(AppMode.TRAINING_WITH_OBJECTS);
        FlightModeManager.getInstance().refreshMode(FlightMode.BASKET);
    }

    @Override
    public final boolean onEnter() {
        // Multiplayer sessions refuse the exercise; onExit runs first so no state from an earlier
        // run survives.
        if (MultiplayerManager.getInstance().isActive()) {
            this.onExit();
            return false;
        }
        this.trainingActive = true;
        this.scene.deleteFlightModels();
        ModeManager.getInstance().setMode(AppMode.TRAINING_WITH_OBJECTS);
        boolean created = true;
        final HeliModel helicopter;
        // Everything is built from the helicopter, so with no helicopter nothing is created and
        // the failure branch below runs.
        if ((helicopter = this.scene.getHelicopter()) != null) {
            this.selected = helicopter.getBody();
            final String modelPath;
            // Ball weight 0 chooses the 0.4 kg model; any other value chooses the 2 kg one, and
            // ballMass later scales the rope's stiffness and damping.
            if (this.ballWeight == 0) {
                modelPath = "DynamicBall/DynamicBall03m04kg/DynamicBall03m04kg.obj";
                this.ballMass = 0.4F;
            } else {
                modelPath = "DynamicBall/DynamicBall03m2kg/DynamicBall03m2kg.obj";
                this.ballMass = 2.0F;
            }
            final String modelName = "DynamicBall";
            ConstraintSolver.getInstance().setCollisionMode(this.hookIndex);
            final Vector3f position = this.selected.getPosition();
            final Primitive primitive = (Primitive)this.selected;
            final float x = position.getX();
            final float z = position.getZ();
            // (dirX, dirZ) is the unit horizontal direction from the world origin to the
            // helicopter, and distance is 60% of that horizontal range; a helicopter at (10, y, 0)
            // gives dir (1, 0) and distance 6.
            final float sqrt = FastMath.sqrt(x * x + z * z);
            final float dirX = x / sqrt;
            final float dirZ = z / sqrt;
            final float distance = sqrt * 0.6f;
            float offsetX = 0.0f;
            float offsetZ = 0.0f;
            // baskets are placed beside and ahead of the helicopter
            for (int i = 0; i < this.pointCount; ++i) {
                // Basket 0 sits to one side of the origin-to-helicopter line, basket 1 mirrors it,
                // and basket 2 lies further out along the line; for the example above with
                // radiusScale 1 the offsets are (0, -6), (0, 6) and (6, 0). Baskets from index 3
                // on keep basket 2's offset.
                switch (i) {
                case 0:
                    offsetX = distance * this.radiusScale * dirZ;
                    offsetZ = -distance * this.radiusScale * dirX;
                    break;
                case 1:
                    offsetX = -distance * this.radiusScale * dirZ;
                    offsetZ = distance * this.radiusScale * dirX;
                    break;
                case 2:
                    offsetX = distance * this.radiusScale * dirX;
                    offsetZ = distance * this.radiusScale * dirZ;
                    break;
                }
                final Point3f point3f;
                (point3f = new Point3f(x + offsetX, TriangleDebugRenderer.sampleHeight(x + offsetX, z + offsetZ), z + offsetZ)).subY(ConstraintSolver.getInstance().getMinClearance(point3f));
                final PointObject basket;
                this.points.add(basket = new PointObject(this.scene, point3f.getX(), point3f.getY(), point3f.getZ(), this.sizeIndex));
                ConstraintSolver.getInstance().addMesh(basket);
                this.scene.addSceneEntry(new NodeBinding(basket.getNode(), this.scene.getHudNode()));
            }
            // The balls cluster around basket 0's horizontal position.
            final float startX = x + distance * this.radiusScale * dirZ;
            final float startZ = z - distance * this.radiusScale * dirX;
            for (int j = 0; j < this.ballCount; ++j) {
                final HeliModel heliModel = ModelFactory.createModel(modelPath, Paths.resolveSubModelFile(modelPath), modelName, true, this.scene, false, false);
                this.balls.add(heliModel);
                final Primitive body = (Primitive)heliModel.getBody();
                // balls from the sixth on form a second, raised and rotated ring
                float angleOffset = 0.0f;
                float heightOffset = 0.0f;
                if (j > 4) {
                    angleOffset = 0.62831855f;
                    heightOffset = 0.5f;
                }
                // The angle works out to 2πj/5, plus 0.1257 rad for the second ring, so five balls
                // sit 72° apart on a circle of radius 0.3.
                final float ringX = FastMath.cos((angleOffset + 6.2831855f * j) * 0.2f) * 0.3f;
                final float ringZ = FastMath.sin((angleOffset + 6.2831855f * j) * 0.2f) * 0.3f;
                final Point3f point3f2;
                (point3f2 = new Point3f(startX + ringX, TriangleDebugRenderer.sampleHeight(startX + ringX, startZ + ringZ) + heightOffset, startZ + ringZ)).subY(ConstraintSolver.getInstance().getMinClearance(point3f2) + heliModel.getBody().getHeightOffset());
                heliModel.getBody().setStartPosition(point3f2.getX(), point3f2.getY(), point3f2.getZ());
                ConstraintSolver.getInstance().addObject(body);
                heliModel.updateAll(true);
                this.scene.addSceneEntry(new NodeBinding(heliModel, this.scene.getHudNode()));
            }
            // Stiffness and damping grow with ball mass: a 2 kg ball gives 400 and 0.06, a 0.4 kg
            // ball gives 80 and 0.012.
            final RopeSegment rope = new Rope(0.1F * this.speedFactor, this.speedFactor, this.stiffness * this.ballMass, this.damping * this.ballMass, this.segmentCount, 1, 2, 0.005F, false);
            ((Rope)rope).addObserver(this);
            ConstraintSolver.getInstance().addCloth((ConvexMesh) rope);
            this.ropes.add(rope);
            // One end of the rope is bound to the helicopter at attachIndex, and the helicopter is
            // told that the rope hangs from it.
            rope.bindListener((Listener)primitive, (Tuple3f)((PointSource)primitive).getPoint2(this.attachIndex));
            ((Listener)primitive).attachVehicle(rope, true);
            GameLoop.getInstance().addVehicle(rope);
            rope.attachMesh(this.scene, this.scene.getHudNode());
            // The helicopter body is reset after the rope is attached, so it starts the exercise
            // from its rest state with the rope on.
            this.selected.reset();
        }
        else {
            created = false;
        }
        if (!created) {
            // Shoot mode is switched off, so the manager does not keep treating a failed exercise
            // as active.
            TrainingManager.getInstance().setMode(TrainingManager.MODE_SHOOT, false);
            this.onExit();
            return false;
        }
        FlightModeManager.getInstance().setMode(FlightMode.BASKET);
        return true;
    }

    @Override
    public final void resetState() {
        // Ball bodies go back to their start positions first; then any hooked rope end is
        // released, and each rope finishes.
        for (int i = 0; i < this.balls.size(); ++i) {
            ((HeliModel)this.balls.get(i)).getBody().reset();
        }
        this.releaseSelected();
        for (int j = 0; j < this.ropes.size(); ++j) {
            ((RopeSegment)this.ropes.get(j)).finish();
        }
    }

    @Override
    public final void applyForces() {
    }

    @Override
    public final void handleContact(final Rope rope, final Listener listener) {
        final Point3f point3f = new Point3f();
        rope.getEndPosition(point3f);
        rope.attachEnd(listener, ((PointSource)listener).getNearest(point3f));
        listener.attachVehicle(rope, false);
        TrainingManager.getInstance().checkIdle();
    }

    @Override
    public final void handleCollision(final RopeSegment ropeSegment, final Listener vehicle) {
        // The end is always unhooked; the listener is told and the action time is logged only when
        // there was a listener.
        ropeSegment.attachEnd(null, null);
        if (vehicle != null) {
            vehicle.detachVehicle(ropeSegment);
            TrainingManager.getInstance().markActionTime();
        }
    }

    public final void releaseSelected() {
        // Only the first rope bound to the helicopter is released, and nothing happens while
        // training is inactive.
        if (this.trainingActive && this.selected != null) {
            final Iterator iterator = this.ropes.iterator();
            while (iterator.hasNext()) {
                final RopeSegment ropeSegment;
                if ((ropeSegment = (RopeSegment)iterator.next()).getListener() == this.selected) {
                    this.handleCollision(ropeSegment, ropeSegment.getEndAttachment());
                    return;
                }
            }
        }
    }

    @Override
    public final void onStart() {
        // Settings are reloaded so that the next onEnter uses any values changed in the popup, and
        // the game loop is asked to pause while the exercise is configured.
        this.trainingActive = false;
        this.loadSettings();
        TrainingManager.getInstance().forceMode(TrainingManager.MODE_SHOOT);
        GameLoop.getInstance().requestPause();
        if (this.scene.getHelicopter() != null) {
            this.scene.getHelicopter().getBody().reset();
        }
    }

    @Override
    public final void onClose() {
        this.trainingActive = false;
        // trainingActive was just set to false, so shoot mode is always turned off here.
        TrainingManager.getInstance().setMode(TrainingManager.MODE_SHOOT, this.trainingActive);
        if (this.scene.getHelicopter() != null) {
            this.scene.getHelicopter().getBody().reset();
        }
    }
}
