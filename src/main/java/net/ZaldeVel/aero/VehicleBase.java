/*
 * Models a rigid vehicle body for the simulator, built on the openmali math types. It holds a pose
 * (a position plus an orientation matrix whose columns are the body's right, up and forward axes
 * in world space), linear and angular velocity, and the skew matrices derived from them, and steps
 * them forward by a fixed time step in seconds. The constructor reads the XML config and passes it
 * to the subclass hook. initCollision then builds wheel contacts and a bounding radius from the
 * model's vertices. Subclasses push forces through applyForce and advance the pose with integrate,
 * while step, updateMotion and updatePlayback copy the pose onto the jME scene node. Playback and
 * remote-status paths set the pose directly instead.
 */
package net.ZaldeVel.aero;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import com.jme3.math.Quaternion;
import com.jme3.scene.Node;

import java.util.Vector;
import java.util.function.Consumer;

import net.ZaldeVel.hud.StickDisplay2;
import net.ZaldeVel.hud.WorldLabel;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.control.AnimationSequencer;
import net.ZaldeVel.control.PlaybackController;
import net.ZaldeVel.settings.SpeedSettings;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.chat.Attachment;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.rope.Chassis;
import net.ZaldeVel.rope.Hull;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.Wheel;
import net.ZaldeVel.playback.Playback;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.app.ListenerRegistry;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.training.TrainingManager;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public abstract class VehicleBase implements net.ZaldeVel.physics.RigidBody {
   private StickDisplay2 stickDisplay;
   private WorldLabel label;
   protected net.ZaldeVel.settings.XmlConfig2 config;
   private String description;
   protected String name;
   /**
    * Seconds per step: the constructor divides the millisecond step by 1000, so a step of 10 gives
    * 0.01.
    */
   protected float timeStep;
   /**
    * Inertia tensor; applyForce multiplies it by angularVelocity for the gyroscopic term, and
    * inverseInertia turns the summed torque into an angular velocity change.
    */
   protected Matrix3f inertia;
   protected Matrix3f inverseInertia;
   /**
    * Used in place of inertia and inverseInertia when applyForce is called with secondary set; the
    * first enters the gyroscopic product and the Alt one the inversion.
    */
   protected Matrix3f inverseTensorSecondary;
   protected Matrix3f inverseTensorSecondaryAlt;
   protected Vector3f position;
   protected Vector3f worldVelocity;
   /** The same object as worldVelocity, under the name the bodies use. */
   protected Vector3f velocity;
   /** The air velocity at the body, filled by the body's step. */
   protected Vector3f windVelocity = new Vector3f();
   protected Wheel wheel;
   private Vector3f acceleration;
   protected float mass;
   /**
    * Rotation from body to world: toWorldDirection multiplies by it and toLocalDirection by its
    * transpose, so column 0 is the right axis, column 1 up and column 2 forward.
    */
   protected Matrix3f orientation;
   /** The same object as orientation, under the name the bodies use. */
   protected Matrix3f rotation;
   protected Vector3f angularVelocity;
   private Vector3f localAngularVelocity;
   private Matrix3f localSkew;
   private Matrix3f worldSkew;
   /**
    * The velocity that updateWorldVelocity turns into worldVelocity through the orientation, and
    * the base that point velocities are added to.
    */
   protected Vector3f bodyVelocity;
   private Matrix3f tmpMatrix;
   /**
    * Set by applyForce to the x and z components of the last angular velocity change divided by
    * the time step, that is, the angular acceleration about those axes.
    */
   protected float angularRateX;
   protected float angularRateZ;
   /**
    * Set by applyForce to the applied force's y component per unit mass after rotating it into
    * body axes; verticalForce holds the same value taken along world y.
    */
   protected float verticalAcceleration;
   private float verticalForce;
   protected Vector3f scratchPosition;
   protected Vector3f scratchVelocity;
   private boolean floating;
   private boolean anchored;
   private boolean suspended;
   private boolean kinematic;
   /**
    * Scratch vectors shared by applyForce, computePointVelocity and getPointVelocity; results
    * written into them are overwritten by the next of these calls.
    */
   private Vector3f tmpForce;
   private Vector3f tmpVector;
   private Tuple3f tmpPoint;
   private final Vector3f forwardAxis = new Vector3f();
   private Node visualNode;
   protected Vector3f startPosition;
   /**
    * Cleared by setActive and resetIfInactive.
    */
   protected float residual;
   private float headingOffset;
   protected Vector3f origin;
   /**
    * Unit direction of the origin set by setOrigin in the x–z plane; the Alt pair holds the same
    * direction with z negated, used by computeLocalCoords for the sideways axis.
    */
   protected float dirX;
   protected float dirZ;
   protected float dirXAlt;
   protected float dirZAlt;
   protected float dirAngle;
   private Vector extraShapes;
   protected HeliModel model;
   protected ModelLookup lookup;
   private Vector contacts;
   protected Playback playback;
   protected Attachment attachment;
   protected boolean engaged;
   private float[] angles;
   /**
    * Radius of the sphere about the body origin that encloses the collision bounds; 0 until
    * initCollision computes it.
    */
   protected float extent;
   private Vector hulls;
   protected boolean active;
   protected Vector3f savedPosition;
   protected Vector3f savedVelocity;
   protected Matrix3f savedOrientation;
   protected boolean hasSaved;
   protected float savedSpeed;

   protected abstract void onConfigLoaded(net.ZaldeVel.settings.XmlConfig2 config);

   protected abstract void onUpdate(boolean onGround, int i1, int i2);

   protected abstract void onPlaybackUpdate();

   protected abstract boolean integrateMotion(long dt, long step);

   public abstract void advance(long delta);

   public abstract float getHeightOffset();

   public abstract void applyControls(ControlAxes controls);

   public abstract ControlAxes getControls();

   protected abstract void setGroundOffset(float offset);

   /**
    * Fields are filled before onConfigLoaded is called, because the hook runs inside this
    * constructor while subclass field initialisers have not yet run, so the hook must rely only on
    * what is set here. When sFile is null the hook receives a null config.
    */
   public VehicleBase(String sFile, int step, HeliModel model, boolean isKinematic, boolean isFloating, boolean isAnchored, boolean isSuspended) {
      this.config = null;
      this.description = "";
      this.engaged = false;
      this.angles = new float[]{0.0F, 0.0F, 0.0F};
      this.extraShapes = null;
      this.bodyVelocity = new Vector3f();
      this.tmpMatrix = new Matrix3f();
      this.scratchPosition = new Vector3f();
      this.scratchVelocity = new Vector3f();
      this.playback = null;
      this.attachment = null;
      this.tmpForce = new Vector3f();
      this.tmpVector = new Vector3f();
      this.tmpPoint = new Tuple3f();
      this.name = sFile;
      this.model = model;
      if (model != null) {
         this.lookup = model.getModel();
      }

      this.kinematic = isKinematic;
      this.floating = isFloating;
      this.anchored = isAnchored;
      this.suspended = isSuspended;
      this.position = new Vector3f();
      this.worldVelocity = new Vector3f();
      this.acceleration = new Vector3f();
      this.orientation = new Matrix3f(1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F);
      // velocity and rotation alias worldVelocity and orientation, so writing through either name
      // changes both.
      this.velocity = this.worldVelocity;
      this.rotation = this.orientation;
      this.startPosition = new Vector3f();
      this.origin = new Vector3f();
      this.angularVelocity = new Vector3f();
      this.worldSkew = new Matrix3f();
      this.localSkew = new Matrix3f();
      this.localAngularVelocity = new Vector3f();
      // Integer division is avoided by the cast; for example, step 16 gives 0.016 seconds.
      this.timeStep = (float)step / 1000.0F;
      this.active = false;
      this.savedPosition = new Vector3f();
      this.savedVelocity = new Vector3f(0.0F, 0.0F, 0.0F);
      this.savedOrientation = new Matrix3f(1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F);
      this.config = null;
      if (sFile != null) {
         this.config = new XmlConfig2(sFile);
      }

      this.onConfigLoaded(this.config);
      // These run after the hook, so a label or stick display set during onConfigLoaded is cleared
      // here.
      this.label = null;
      this.stickDisplay = null;
   }

   public final void updateVisual() {
      // Kinematic bodies get no stick display.
      if (!this.kinematic) {
         this.updateStickDisplay();
      }

   }

   public float getFlap() {
      return 0.0F;
   }

   public final void updateStickDisplay() {
      boolean fastMode = SpeedSettings.getInstance().isFastMode();
      if (this.stickDisplay == null || !fastMode) {
         if (this.stickDisplay != null || fastMode) {
            if (!fastMode) {
               this.stickDisplay.getRoot().removeFromParent();
               this.stickDisplay = null;
            } else if (!fastMode || this.getControls() != null) {
               this.stickDisplay = new StickDisplay2();
               this.model.attachChild(this.stickDisplay.getRoot());
            }

         }
      }
   }

   /**
    * Does nothing until updateStickDisplay has created a display.
    */
   public final void updateStickDisplayPosition() {
      if (this.stickDisplay != null) {
         this.stickDisplay.update(this.position, this.getControls());
      }

   }

   public final void setLabel(WorldLabel label) {
      this.label = label;
   }

   /**
    * The contact list is replaced on every call, but it is filled only for fully dynamic bodies
    * (not kinematic, floating, suspended or anchored); other bodies keep an empty list and an
    * extent of 0. Shapes from addExtraShapes count only if added before this call.
    */
   public final void initCollision(AnimationSequencer sequencerL, AnimationSequencer sequencerR) {
      this.contacts = new Vector();
      if (!this.kinematic && !this.floating && !this.suspended && !this.anchored) {
         if (this.hulls != null) {
            this.hulls.forEach((Consumer<Hull>) (hull) -> {
               hull.initialize(this.lookup.getScale(), this);
            });
         }

         // axis-aligned bounds of the model's vertices
         Vector pointList = this.lookup.collectVertices(this.extraShapes);
         float minX = Float.MAX_VALUE;
         // Starting maxima at the most negative float makes the first vertex set every bound; with
         // no vertices the bounds stay at the float extremes.
         float maxX = -3.4028235E38F;
         float minY = Float.MAX_VALUE;
         float maxY = -3.4028235E38F;
         float minZ = Float.MAX_VALUE;
         float maxZ = -3.4028235E38F;
         int size = pointList.size();

         for(int i = 0; i < size; ++i) {
            Point3f point = (Point3f)pointList.elementAt(i);
            if (point.getX() < minX) {
               minX = point.getX();
            }

            if (point.getX() > maxX) {
               maxX = point.getX();
            }

            if (point.getY() < minY) {
               minY = point.getY();
            }

            if (point.getY() > maxY) {
               maxY = point.getY();
            }

            if (point.getZ() < minZ) {
               minZ = point.getZ();
            }

            if (point.getZ() > maxZ) {
               maxZ = point.getZ();
            }
         }

         float[] bounds = new float[]{minX, maxX, minY, maxY, minZ, maxZ};
         // The loop below casts every entry of contacts to Wheel, so every collider addColliders
         // puts in must be a Wheel.
         this.lookup.addColliders(this, this.contacts, sequencerL, sequencerR);
         float[][] contactPoints = this.config.getWheelContactPoints();
         Wheel w;

         // Each config row is {x, y, z, radius} in model units. The wheel centre is raised by its
         // radius and everything is scaled; for example, the row {0.1, -0.2, 0.3, 0.05} at scale 2
         // gives a centre (0.2, -0.3, 0.6) and a radius of 0.1.
         if (contactPoints.length > 0) {
            float scale = this.lookup.getScale();

            for(int i = 0; i < contactPoints.length; ++i) {
               Tuple3f pos = new Tuple3f(contactPoints[i][0] * scale, (contactPoints[i][1] + contactPoints[i][3]) * scale, contactPoints[i][2] * scale);
               Vector3f dir = new Vector3f(0.0F, 0.0F, 1.0F);
               w = new Wheel(this, pos, dir, contactPoints[i][3] * scale, 0.0F, "Wheel", this.config);
               this.contacts.add(w);
            }
         }

         // the lowest wheel contact extends the bottom bound
         for(int i = 0; i < this.contacts.size(); ++i) {
            w = (Wheel)this.contacts.get(i);
            float y = w.getPosition().getY();
            // With the wheel above, y minus radius is -0.4; if that is lower than the vertex
            // minimum, it becomes the ground offset handed to setGroundOffset.
            if (y - w.getRadius() < bounds[2]) {
               bounds[2] = y - w.getRadius();
            }
         }

         this.setGroundOffset(bounds[2]);
         // Takes the larger absolute bound per axis and combines them as a vector length. For
         // example, x in [-1, 2], y in [-0.5, 0.3] and z in [-3, 1] give 2, 0.5 and 3, so the
         // extent is sqrt(13.25), about 3.64.
         float extentX = Math.abs(bounds[0]);
         if (Math.abs(bounds[1]) > extentX) {
            extentX = Math.abs(bounds[1]);
         }

         float extentY = Math.abs(bounds[2]);
         if (Math.abs(bounds[3]) > extentY) {
            extentY = Math.abs(bounds[3]);
         }

         float extentZ = Math.abs(bounds[4]);
         if (Math.abs(bounds[5]) > extentZ) {
            extentZ = Math.abs(bounds[5]);
         }

         this.extent = FastMath.sqrt(extentX * extentX + extentY * extentY + extentZ * extentZ);
      }
   }

   /**
    * Callers run this after every change to angularVelocity or orientation (integrate, applyForce,
    * reset), because integrate reads localSkew and getWorldSkew hands out worldSkew. Each matrix
    * is laid out so that multiplying it by v gives ω × v.
    */
   protected final void updateSkewMatrices() {
      // skew-symmetric cross-product matrices of the local and world angular velocity
      VectorMath.multiply(this.localAngularVelocity, this.orientation, (Tuple3f)this.angularVelocity);
      this.localSkew.set(0, 0, 0.0F);
      this.localSkew.set(0, 1, -this.localAngularVelocity.getValue(2));
      this.localSkew.set(0, 2, this.localAngularVelocity.getValue(1));
      this.localSkew.set(1, 0, this.localAngularVelocity.getValue(2));
      this.localSkew.set(1, 1, 0.0F);
      this.localSkew.set(1, 2, -this.localAngularVelocity.getValue(0));
      this.localSkew.set(2, 0, -this.localAngularVelocity.getValue(1));
      this.localSkew.set(2, 1, this.localAngularVelocity.getValue(0));
      this.localSkew.set(2, 2, 0.0F);
      this.worldSkew.set(0, 0, 0.0F);
      this.worldSkew.set(0, 1, -this.angularVelocity.getValue(2));
      this.worldSkew.set(0, 2, this.angularVelocity.getValue(1));
      this.worldSkew.set(1, 0, this.angularVelocity.getValue(2));
      this.worldSkew.set(1, 1, 0.0F);
      this.worldSkew.set(1, 2, -this.angularVelocity.getValue(0));
      this.worldSkew.set(2, 0, -this.angularVelocity.getValue(1));
      this.worldSkew.set(2, 1, this.angularVelocity.getValue(0));
      this.worldSkew.set(2, 2, 0.0F);
   }

   /**
    * dest = bodyVelocity + angularVelocity × localPoint. It overwrites tmpForce, so it must not
    * run in the middle of applyForce's use of that vector.
    */
   public final void computePointVelocity(Vector3f dest, Vector3f localPoint) {
      this.tmpForce.cross(this.angularVelocity, localPoint);
      dest.add(this.bodyVelocity, this.tmpForce);
   }

   /**
    * Same formula as computePointVelocity written out component by component. For example, ω = (0,
    * 1, 0) and p = (0, 0, 2) add (2, 0, 0) to bodyVelocity. The sum is then rotated into world
    * axes. out and localPoint may be the same tuple, since the sum goes through tmpPoint first.
    */
   public void getPointVelocity(Tuple3f out, Tuple3f localPoint) {
      Tuple3f pointVelocity = this.tmpPoint;
      pointVelocity.setX(this.bodyVelocity.getX() + this.angularVelocity.getY() * localPoint.getZ() - this.angularVelocity.getZ() * localPoint.getY());
      pointVelocity.setY(this.bodyVelocity.getY() + this.angularVelocity.getZ() * localPoint.getX() - this.angularVelocity.getX() * localPoint.getZ());
      pointVelocity.setZ(this.bodyVelocity.getZ() + this.angularVelocity.getX() * localPoint.getY() - this.angularVelocity.getY() * localPoint.getX());
      this.toWorldDirection(out, this.tmpPoint);
   }

   /**
    * Overwrites worldVelocity from bodyVelocity and the orientation, so a value written straight
    * into worldVelocity lasts only until the next call here.
    */
   protected final void updateWorldVelocity() {
      VectorMath.multiplyTranspose(this.bodyVelocity, this.orientation, this.worldVelocity);
   }

   /**
    * out = orientation × localPoint. out is zeroed before it is summed, so it must not be the same
    * tuple as localPoint.
    */
   public void toWorldDirection(Tuple3f out, Tuple3f localPoint) {
      for(int i = 0; i < 3; ++i) {
         out.setValue(i, 0.0F);

         for(int j = 0; j < 3; ++j) {
            out.addValue(i, this.orientation.get(i, j) * localPoint.getValue(j));
         }
      }

   }

   public final void multiplyOrientationInto(Matrix3f out, Matrix3f src) {
      out.mul(this.orientation, src);
   }

   /**
    * out = position + orientation × offset. out is set to the position first, so it must not be
    * the same tuple as offset.
    */
   public void toWorld(Tuple3f out, Tuple3f offset) {
      for(int i = 0; i < 3; ++i) {
         out.setValue(i, this.position.getValue(i));

         for(int j = 0; j < 3; ++j) {
            out.addValue(i, this.orientation.get(i, j) * offset.getValue(j));
         }
      }

   }

   /**
    * Multiplies by the transpose of the orientation, the inverse of toWorldDirection. out is
    * written one component at a time while localPoint is still read, so the two must not be the
    * same tuple.
    */
   public void toLocalDirection(Tuple3f out, Tuple3f localPoint) {
      out.setX(this.orientation.get(0, 0) * localPoint.getX() + this.orientation.get(1, 0) * localPoint.getY() + this.orientation.get(2, 0) * localPoint.getZ());
      out.setY(this.orientation.get(0, 1) * localPoint.getX() + this.orientation.get(1, 1) * localPoint.getY() + this.orientation.get(2, 1) * localPoint.getZ());
      out.setZ(this.orientation.get(0, 2) * localPoint.getX() + this.orientation.get(1, 2) * localPoint.getY() + this.orientation.get(2, 2) * localPoint.getZ());
   }

   /**
    * Inverse of toWorld: subtracts the position, then applies the transposed orientation. For the
    * same reason, out must not alias worldPoint.
    */
   public void toLocal(Tuple3f out, Tuple3f worldPoint) {
      out.setX(this.orientation.get(0, 0) * (worldPoint.getX() - this.position.getValue(0)) + this.orientation.get(1, 0) * (worldPoint.getY() - this.position.getValue(1)) + this.orientation.get(2, 0) * (worldPoint.getZ() - this.position.getValue(2)));
      out.setY(this.orientation.get(0, 1) * (worldPoint.getX() - this.position.getValue(0)) + this.orientation.get(1, 1) * (worldPoint.getY() - this.position.getValue(1)) + this.orientation.get(2, 1) * (worldPoint.getZ() - this.position.getValue(2)));
      out.setZ(this.orientation.get(0, 2) * (worldPoint.getX() - this.position.getValue(0)) + this.orientation.get(1, 2) * (worldPoint.getY() - this.position.getValue(1)) + this.orientation.get(2, 2) * (worldPoint.getZ() - this.position.getValue(2)));
   }

   public final void setVisualNode(Node visualNode) {
      this.visualNode = visualNode;
   }

   /**
    * Puts the body back at its spawn pose at rest.
    */
   public void reset() {
      this.orientation.setIdentity();
      this.position.set(this.getSpawnPosition());
      if (!this.kinematic) {
         // Drops the body onto the terrain below the spawn point and then shifts it by the
         // solver's clearance. For example, a terrain height of 10, a height offset of 1 and a
         // clearance of 0.5 give y = 9 and then 9 − 1.5 + 0.2 = 7.7. The second line reads the y
         // set by the first.
         this.position.setY(TriangleDebugRenderer.sampleHeight(this.position.getX(), this.position.getZ()) - this.getHeightOffset());
         float adjust = ConstraintSolver.getInstance().getMinClearance(this.position);
         this.position.setY(this.position.getY() - (adjust + this.getHeightOffset()) + 0.2F);
         if (((HudLayout)MainApp.getUtilities()).getCamera2().getCurrentPlane() != null) {
            ((HudLayout)MainApp.getUtilities()).getCamera2().getCurrentPlane().reset();
         }

         PlaybackController.getInstance();
         PlaybackController.requestPlaybackState(false);
      }

      this.worldVelocity.setZero();
      this.bodyVelocity.setZero();
      this.acceleration.setZero();
      this.angularVelocity.setZero();
      // Rebuilds the derived skew matrices and worldVelocity so they match the zeroed velocities.
      this.updateSkewMatrices();
      this.updateWorldVelocity();
      this.verticalAcceleration = 0.0F;
      this.verticalForce = 0.0F;
      this.model.updateAll(false);
      // The flag passed on is true only for fully dynamic bodies, the same test initCollision
      // uses.
      ListenerRegistry.getInstance().notifyListeners(!this.kinematic && !this.floating && !this.anchored && !this.suspended);
   }

   /**
    * The angle of the position about the world origin in the x–z plane, turned back a quarter turn
    * and shifted by headingOffset, is passed to VectorMath.rotateY. For example, a position at (0,
    * y, 5) gives atan2(0, 5) = 0 and a heading of −π/2 + headingOffset.
    */
   public final void updateHeading() {
      float lat;
      lat = FastMath.atan2(this.position.getX(), this.position.getZ());

      float heading = (float)((double)lat + (-1.5707963705062866D + (double)this.headingOffset));
      VectorMath.rotateY(this.orientation, heading);
   }

   public final void setActive(boolean active) {
      this.active = active;
      // Passing true clears residual whether the body is being activated or deactivated.
      this.resetIfInactive(true);
   }

   protected final void resetIfInactive(boolean force) {
      if (!this.active || force) {
         this.residual = 0.0F;
      }

   }

   /**
    * Explicit Euler step: the position moves by worldVelocity × timeStep, and the orientation adds
    * timeStep × localSkew × orientation. That additive update drifts away from a pure rotation,
    * which orthonormalize corrects before the derived values are refreshed.
    */
   public final void integrate() {
      this.position.addX(this.timeStep * this.worldVelocity.getX());
      this.position.addY(this.timeStep * this.worldVelocity.getY());
      this.position.addZ(this.timeStep * this.worldVelocity.getZ());
      this.tmpMatrix.mul(this.localSkew, this.orientation);
      this.tmpMatrix.mul(this.timeStep);
      this.orientation.add(this.tmpMatrix);
      VectorMath.orthonormalize(this.orientation);
      this.updateSkewMatrices();
      this.updateWorldVelocity();
   }

   /**
    * force is a world-space force. localOffset acts as a torque: it is added to the gyroscopic
    * term and multiplied by the inverse tensor. It is changed in place, so the caller's tuple
    * holds that sum afterwards. mass must be non-zero.
    */
   protected final void applyForce(Tuple3f force, Tuple3f localOffset, boolean secondary) {
      this.acceleration.setX(force.getX() / this.mass);
      this.acceleration.setY(force.getY() / this.mass);
      this.acceleration.setZ(force.getZ() / this.mass);
      // For example, mass 2, force (0, 10, 0) and timeStep 0.01 give an acceleration of 5 and a
      // velocity change of 0.05 upward.
      this.worldVelocity.addX(this.acceleration.getX() * this.timeStep);
      this.worldVelocity.addY(this.acceleration.getY() * this.timeStep);
      this.worldVelocity.addZ(this.acceleration.getZ() * this.timeStep);
      float length = this.worldVelocity.length();
      if (length > 170.0F) {
         // clamp the linear speed
         this.worldVelocity.scale(170.0F / length);
      }

      if (secondary) {
         // tmpForce becomes tensor × ω, and its cross product with ω is the gyroscopic term added
         // to the torque before inversion.
         VectorMath.multiply(this.tmpForce, this.inverseTensorSecondary, (Tuple3f)this.angularVelocity);
      } else {
         VectorMath.multiply(this.tmpForce, this.inertia, (Tuple3f)this.angularVelocity);
      }

      VectorMath.cross(this.tmpVector, this.tmpForce, this.angularVelocity);
      localOffset.add(this.tmpVector);
      if (secondary) {
         VectorMath.multiply(this.tmpForce, this.inverseTensorSecondaryAlt, localOffset);
      } else {
         VectorMath.multiply(this.tmpForce, this.inverseInertia, localOffset);
      }

      this.tmpForce.mul(this.timeStep);
      // tmpForce already holds Δω for this step, so dividing by timeStep recovers the angular
      // acceleration.
      this.angularRateX = this.tmpForce.getX() / this.timeStep;
      this.angularRateZ = this.tmpForce.getZ() / this.timeStep;
      this.angularVelocity.add(this.tmpForce);
      length = this.angularVelocity.length();
      if (length > 80.0F) {
         // clamp the angular speed
         this.angularVelocity.scale(80.0F / length);
      }

      this.updateSkewMatrices();
      this.updateWorldVelocity();
      this.verticalForce = force.getY() / this.mass;
      this.toLocalDirection(this.tmpForce, force);
      this.verticalAcceleration = this.tmpForce.getY() / this.mass;
   }

   protected final void applyForces(Vector3f force, Vector3f localPoint) {
      this.applyForce(force, localPoint, false);
   }

   /**
    * Runs the subclass update, then sets the playback state, then moves the scene node. visualNode
    * must have been set through setVisualNode before this runs.
    */
   public final void step(boolean onGround, int i1, int i2) {
      this.onUpdate(onGround, i1, i2);
      if (this.needsPauseRequest()) {
        PlaybackController.getInstance();
        PlaybackController.requestPlaybackState(true);
      }

      // A contact in the solver overrides the pause request made just above, because it
      // runs afterwards.
      if (this instanceof Chassis) {
         Chassis chassis = (Chassis)this;
         SegmentState state;
         if ((state = ConstraintSolver.getInstance().getRigidState(chassis)) != null && state.active) {
           PlaybackController.getInstance();
           PlaybackController.requestPlaybackState(false);
         }
      }

      this.applyTransform();
   }

   public void onPostStep() {
   }

   /**
    * Writes the orientation into the node's local rotation quaternion in place and then sets the
    * translation; it is shared by step, updatePlayback, updateMotion and setPlayback.
    */
   private void applyTransform() {
      Quaternion rot;
      (rot = this.visualNode.getLocalRotation()).fromRotationMatrix(this.orientation.get(0, 0), this.orientation.get(0, 1), this.orientation.get(0, 2), this.orientation.get(1, 0), this.orientation.get(1, 1), this.orientation.get(1, 2), this.orientation.get(2, 0), this.orientation.get(2, 1), this.orientation.get(2, 2));
      this.visualNode.setLocalTranslation(this.position.getX(), this.position.getY(), this.position.getZ());
   }

   /**
    * Returns the live vector, so a caller that changes it moves the body.
    */
   public final Vector3f getPosition() {
      return this.position;
   }

   protected final void setPosition(Vector3f position) {
      this.position.set(position);
   }

   /**
    * Moves the body at once as well as recording the start, and getSpawnPosition returns this same
    * vector unless overridden.
    */
   public void setStartPosition(float x, float y, float z) {
      this.startPosition.set(x, y, z);
      this.position.set(this.startPosition);
   }

   public final void setHeadingOffset(float heading) {
      this.headingOffset = heading;
   }

   /**
    * Stores the unit x–z direction towards (x, z) and its angle. For example, (3, 4) has length 5,
    * giving dirX 0.6, dirZ 0.8 and the Alt pair 0.6 and −0.8. At length 0 all four stay 0, so
    * computeLocalCoords then gives 0 for both coordinates.
    */
   public final void setOrigin(float x, float y, float z) {
      this.origin.set(x, y, z);
      this.dirZAlt = -z;
      this.dirXAlt = x;
      this.dirX = x;
      this.dirZ = z;
      float length;
      if ((length = FastMath.sqrt(x * x + z * z)) > 0.0F) {
         this.dirX /= length;
         this.dirZ /= length;
         this.dirZAlt /= length;
         this.dirXAlt /= length;
      }

      this.dirAngle = FastMath.atan2(this.dirZ, this.dirX);
   }

   public final Vector3f getStartPosition() {
      return this.startPosition;
   }

   /**
    * Returns the live matrix shared with rotation; changes made through it affect the simulation
    * directly.
    */
   public final Matrix3f getOrientation() {
      return this.orientation;
   }

   public final void setOrientation(Matrix3f orientation) {
      this.orientation.set(orientation);
   }

   public final Vector3f getWorldVelocity() {
      return this.worldVelocity;
   }

   public final void setWorldVelocity(Vector3f velocity) {
      this.worldVelocity.set(velocity);
   }

   public final Vector3f getAngularVelocity() {
      return this.angularVelocity;
   }

   public final void copyAngularVelocity(Vector3f dest) {
      dest.set(this.angularVelocity);
   }

   public final Matrix3f getWorldSkew() {
      return this.worldSkew;
   }

   public final Vector3f getBodyVelocity() {
      return this.bodyVelocity;
   }

   public final void copyBodyVelocity(Vector3f dest) {
      dest.set(this.bodyVelocity);
   }

   public final HeliModel getModel() {
      return this.model;
   }

   /**
    * playback must have been set by setPlayback before this is called.
    */
   public final void updatePlayback(long delta) {
      this.playback.update(delta);
      this.onPlaybackUpdate();
      this.applyTransform();
   }

   /**
    * Returns whatever the subclass integration reports, after the scene node and any label have
    * been moved to the new pose.
    */
   public final boolean updateMotion(long dt, long step) {
      boolean result = this.integrateMotion(dt, step);
      this.applyTransform();
      if (this.label != null) {
         this.label.followPoint(this.position);
      }

      return result;
   }

   /**
    * index 0, 1 or 2 selects x, y or z.
    */
   public final void nudgePosition(int index, float amount) {
      this.position.addValue(index, amount);
   }

   public final void setPositionComponent(int index, float value) {
      this.position.setValue(index, value);
   }

   public final void clearWorldVelocityComponent(int index, float value) {
      this.worldVelocity.setValue(index, 0.0F);
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final String getDescription() {
      return this.description;
   }

   /**
    * The saved copy is raised by 0.03 above the current position, and savedSpeed comes from the
    * subclass's getSpeed. Only bodies that are neither floating nor anchored pass their spawn x
    * and z to the training manager.
    */
   public final void saveState() {
      this.savedPosition.set(this.position);
      this.savedVelocity.set(this.worldVelocity);
      this.savedPosition.addY(0.03F);

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 3; ++col) {
            this.savedOrientation.set(row, col, this.orientation.get(row, col));
         }
      }

      this.savedSpeed = this.getSpeed();
      this.hasSaved = true;
      if (!this.floating && !this.anchored) {
         TrainingManager.getInstance().setStartPosition(this.getSpawnPosition().getX(), this.getSpawnPosition().getZ());
      }

   }

   public void update() {
   }

   public void onAfterStep() {
   }

   public boolean needsPauseRequest() {
      return false;
   }

   public final void copyOrientationTo(Matrix3f out) {
      out.set(this.orientation);
   }

   /**
    * Copies entry by entry, so the jME matrix ends up with the same row and column layout as the
    * orientation.
    */
   public final void copyOrientationToJme(com.jme3.math.Matrix3f out) {
      out.set(0, 0, this.orientation.get(0, 0));
      out.set(0, 1, this.orientation.get(0, 1));
      out.set(0, 2, this.orientation.get(0, 2));
      out.set(1, 0, this.orientation.get(1, 0));
      out.set(1, 1, this.orientation.get(1, 1));
      out.set(1, 2, this.orientation.get(1, 2));
      out.set(2, 0, this.orientation.get(2, 0));
      out.set(2, 1, this.orientation.get(2, 1));
      out.set(2, 2, this.orientation.get(2, 2));
   }

   public final Matrix3f getOrientationMatrix() {
      return this.orientation;
   }

   public void copyPositionTo(Tuple3f out) {
      out.set(this.position);
   }

   public final void copyPositionToJme(com.jme3.math.Vector3f out) {
      out.setX(this.position.getX());
      out.setY(this.position.getY());
      out.setZ(this.position.getZ());
   }

   /**
    * Column 0 of the orientation, the body's right axis in world coordinates; copyUpAxis reads
    * column 1.
    */
   public final void copyRightAxis(Vector3f out) {
      out.setX(this.orientation.get(0, 0));
      out.setY(this.orientation.get(1, 0));
      out.setZ(this.orientation.get(2, 0));
   }

   public final void copyWorldVelocity(Vector3f out) {
      out.set(this.worldVelocity);
   }

   public final void copyAcceleration(Vector3f out) {
      out.set(this.acceleration);
   }

   /**
    * reset runs first, clearing velocities and, for non-kinematic bodies, dropping the body to the
    * terrain. Then the recording's start pose overwrites position and orientation.
    */
   public final void setPlayback(Playback playback) {
      this.reset();
      this.playback = playback;
      Point3f pos = this.playback.getStartPosition();
      Matrix3f rot = this.playback.getStartRotation();
      this.position.set(pos);
      this.orientation.set(rot);
      this.applyTransform();
   }

   public String getInfoText() {
      return "";
   }

   public void setAttachment(Attachment attachment) {
   }

   public final boolean isFloating() {
      return this.floating;
   }

   public final boolean isAnchored() {
      return this.anchored;
   }

   /** Whether the body is moved by recorded or remote data instead of its own physics. */
   public final boolean isKinematic() {
      return this.kinematic;
   }

   /**
    * Valid only after initCollision has computed the extent.
    */
   public float getRadius() {
      return this.extent;
   }

   public boolean isEngaged() {
      return this.engaged;
   }

   /** Marks a recording as running; the status line then shows the recording time. */
   public final void setRecording(boolean recording) {
      this.engaged = recording;
   }

   public abstract boolean isCrashed();

   /** The body's forward (local z) axis in world coordinates; the vector is reused by each call. */
   public final Vector3f getForward() {
      this.forwardAxis.set(this.orientation.get(0, 2), this.orientation.get(1, 2), this.orientation.get(2, 2));
      return this.forwardAxis;
   }

   public final void copyUpAxis(Vector3f out) {
      out.setX(this.orientation.get(0, 1));
      out.setY(this.orientation.get(1, 1));
      out.setZ(this.orientation.get(2, 1));
   }

   public Vector3f getSpawnPosition() {
      return this.startPosition;
   }

   public float[] getAngles() {
      return this.angles;
   }

   public float getThrottleValue() {
      return 0.0F;
   }

   public abstract void applyFrame(ReplayFrame frame);

   public void setAngles(float[] angles) {
   }

   public boolean isSimulated() {
      return true;
   }

   /**
    * The live list built by initCollision; it is null before that call.
    */
   public final Vector getWheels() {
      return this.contacts;
   }

   public final XmlConfig2 getConfig() {
      return this.config;
   }

   /**
    * Accumulates across calls; only shapes added before initCollision affect the bounds.
    */
   public final void addExtraShapes(Vector shapes) {
      if (this.extraShapes == null) {
         this.extraShapes = new Vector();
      }

      this.extraShapes.addAll(shapes);
   }

   public final void setWheel(Wheel wheel) {
      this.wheel = wheel;
   }

   /** The wind at a world point. */
   public void getWindVelocity(Vector3f out, Vector3f worldPoint) {
      AircraftMotion.getInstance().computeForces(out, worldPoint);
   }

   /** The wind at the body, as its last step found it. */
   public void getWindVelocity(Vector3f out) {
      out.set(this.windVelocity);
   }

   /** The wind at the body, as its last step found it. */
   public Vector3f getWindVelocity() {
      return this.windVelocity;
   }

   /** The model's scale (the size the model was loaded at). */
   public final float getModelScale() {
      return this.lookup.getScale();
   }

   public final float getTimeStep() {
      return this.timeStep;
   }

   public float getMass() {
      return this.mass;
   }

   public final float getUpAxisY() {
      // The world y component of the up axis: 1 when upright, 0 on its side and −1 inverted.
      return this.orientation.m11();
   }

   /**
    * Magnitude of ω ignoring the y component; for example, (3, 9, 4) gives 5.
    */
   public final float getAngularSpeedXZ() {
      return FastMath.sqrt(this.angularVelocity.getX() * this.angularVelocity.getX() + this.angularVelocity.getZ() * this.angularVelocity.getZ());
   }

   /**
    * Fills three slots, so the array needs a length of at least 3. Slot 1 is the x–z offset from
    * the origin projected on the direction from setOrigin, slot 0 the perpendicular part, and slot
    * 2 dirAngle plus the heading of the body's right axis. For example, with origin direction
    * (0.6, 0.8) and offset (5, 0), slot 0 is −4 and slot 1 is 3.
    */
   public void computeLocalCoords(float[] fArray) {
      float dx = this.position.getX() - this.origin.getX();
      float dz = this.position.getZ() - this.origin.getZ();
      fArray[0] = this.dirZAlt * dx + this.dirXAlt * dz;
      fArray[1] = this.dirX * dx + this.dirZ * dz;
      fArray[2] = this.dirAngle + FastMath.atan2(this.orientation.m00(), this.orientation.m20());
   }

   public final float getHeightAboveOrigin() {
      return this.position.getY() - this.origin.getY();
   }

   /** Whether the skids (landing gear) are down; a body without retractable gear always has them down. */
   public boolean isSkidsDown() {
      return true;
   }

   /** Fills the control-surface outputs; a body without control surfaces leaves them as they are. */
   public void fillControls(float[] controls) {
   }

   /** Starts the engine (a body with a rotor spins it up); a body without one ignores it. */
   public void startEngine() {
   }

   /** Stops the engine; a body without one ignores it. */
   public void stopEngine() {
   }

   /** The model's hover training algorithm; -1 when the model gives none. */
   public int getHoverAlgorithm() {
      return -1;
   }

   public void setHoverAlgorithm(int index) {
   }

   /** The model's promenade training algorithm; -1 when the model gives none. */
   public int getPromenadeAlgorithm() {
      return -1;
   }

   public void setPromenadeAlgorithm(int index) {
   }

   /** The model's rescue training algorithm; -1 when the model gives none. */
   public int getRescueAlgorithm() {
      return -1;
   }

   public void setRescueAlgorithm(int index) {
   }

   /** Crashes the vehicle for the given reason; a body that cannot crash ignores it. */
   public void crash(int reason) {
   }

   /** Blend towards the next surface type in the solver's tables; a body without one gives 0. */
   public float getSurfaceBlend() {
      return 0.0F;
   }

   public float getDrag() {
      return 0.2F;
   }

   /**
    * The heading is the right axis's angle in the x–z plane minus the position's angle about the
    * world origin. The last argument is true only for Helicopter instances.
    */
   public final void recordPosition() {
      float x = this.position.getX();
      float z = this.position.getZ();
      float heading = FastMath.atan2(this.orientation.m00(), this.orientation.m20()) - FastMath.atan2(x, z);
      boolean paused = this instanceof Helicopter;
      ((HudLayout)MainApp.getUtilities()).getCamera2().getAirport().saveStartPosition(x, z, heading, paused);
   }

   /**
    * With a multi-position setup the pose is converted by that object, and this body's own
    * orientation is orthonormalized afterwards. Otherwise the nine matrix entries, the position
    * and the world velocity are copied field by field.
    */
   protected final void writeStatus(RemoteStatusMessage21 message) {
      if (((HudLayout)MainApp.getUtilities()).getCamera2().getAirport() != null && ((HudLayout)MainApp.getUtilities()).getCamera2().getAirport().hasMultiPosition()) {
         ((HudLayout)MainApp.getUtilities()).getCamera2().getAirport().getMultiPosition().toMessage(this.orientation, this.position, this.worldVelocity, message);
         VectorMath.orthonormalize(this.orientation);
      } else {
         message.rot00 = this.orientation.get(0, 0);
         message.rot01 = this.orientation.get(0, 1);
         message.rot02 = this.orientation.get(0, 2);
         message.rot10 = this.orientation.get(1, 0);
         message.rot11 = this.orientation.get(1, 1);
         message.rot12 = this.orientation.get(1, 2);
         message.rot20 = this.orientation.get(2, 0);
         message.rot21 = this.orientation.get(2, 1);
         message.rot22 = this.orientation.get(2, 2);
         message.posX = this.position.getX();
         message.posY = this.position.getY();
         message.posZ = this.position.getZ();
         message.velX = this.worldVelocity.getX();
         message.velY = this.worldVelocity.getY();
         message.velZ = this.worldVelocity.getZ();
      }
   }

   /**
    * Mirrors writeStatus. The orientation is orthonormalized on both paths, so the body keeps a
    * proper rotation whatever entries arrive.
    */
   protected final void readStatus(RemoteStatus p) {
      if (((HudLayout)MainApp.getUtilities()).getCamera2().getAirport() != null && ((HudLayout)MainApp.getUtilities()).getCamera2().getAirport().hasMultiPosition()) {
         ((HudLayout)MainApp.getUtilities()).getCamera2().getAirport().getMultiPosition().fromStatus(p, this.orientation, this.position, this.worldVelocity);
         VectorMath.orthonormalize(this.orientation);
      } else {
         this.orientation.set(0, 0, p.rot00);
         this.orientation.set(0, 1, p.rot01);
         this.orientation.set(0, 2, p.rot02);
         this.orientation.set(1, 0, p.rot10);
         this.orientation.set(1, 1, p.rot11);
         this.orientation.set(1, 2, p.rot12);
         this.orientation.set(2, 0, p.rot20);
         this.orientation.set(2, 1, p.rot21);
         this.orientation.set(2, 2, p.rot22);
         VectorMath.orthonormalize(this.orientation);
         this.position.setX(p.posX);
         this.position.setY(p.posY);
         this.position.setZ(p.posZ);
         this.worldVelocity.setX(p.velX);
         this.worldVelocity.setY(p.velY);
         this.worldVelocity.setZ(p.velZ);
      }

   }

   public final void setHulls(Vector hulls) {
      this.hulls = hulls;
   }

   public final Vector getHulls() {
      return this.hulls;
   }

   public float getSpeed() {
      return 0.0F;
   }

   public final void clearSavedSpeed(float s) {
      this.savedSpeed = 0.0F;
   }

   /**
    * Treats Sky.sessionCount as an angle in degrees that sets the horizontal direction.
    * Sky.instanceCount and Sky.gravityFactor act as percentages of s × Sky.gravity for the
    * horizontal and vertical parts. For example, gravity 9.81, s = 1, gravityFactor 100 and
    * instanceCount 0 give (0, −9.81, 0); instanceCount 10 at 90 degrees adds about −0.981 on z.
    */
   protected static void setGravityVector(Vector3f g, float s) {
      float xs = FastMath.cos(0.017453292F * Sky.sessionCount);
      float zs = FastMath.sin(0.017453292F * Sky.sessionCount);
      g.setX(-s * Sky.gravity * (0.01F * Sky.instanceCount) * xs);
      g.setY(-s * Sky.gravity * (0.01F * Sky.gravityFactor));
      g.setZ(-s * Sky.gravity * (0.01F * Sky.instanceCount) * zs);
   }
}
