/*
 * Simulates a box-shaped load hung from rope segments. Rope segments register through
 * attachVehicle and are stored with a flag for the end they hold. Each onUpdate first integrates,
 * then rebuilds a world-space force and a local-space torque from nothing. It sums each segment's
 * force and torque, adds quadratic air drag, gravity, a wind term and any active contact reported
 * by the ConstraintSolver singleton, then passes both to applyForces. initShape must run after the
 * base extents are known, because the drag area and the top and bottom attach points come from
 * them.
 */
package net.ZaldeVel.physics.box;

import java.util.HashMap;
import java.util.Iterator;

import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.MatrixMxNf;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;
import org.openmali.vecmath2.VectorNf;

public final class AttachedBoxBody extends BoxBody implements Listener, PointSource {
   /**
    * Squared bounding radius, used as the reference area in every drag term.
    */
   private float radiusSquared;
   /**
    * Drag coefficient read from the "Cw" key, 1 when the key is absent.
    */
   private float dragCoefficient;
   private Vector3f attachForceTmp = new Vector3f();
   private Vector3f tmpOffset = new Vector3f();
   private Vector3f tmpNormal = new Vector3f();
   private Vector3f tmpTangent = new Vector3f();
   private Vector3f tmpRelative = new Vector3f();
   private Vector3f tmpLever = new Vector3f();
   private Vector3f tmpImpulse = new Vector3f();
   private Vector3f tmpAxis = new Vector3f();
   private Vector3f[] tmpPoints = new Vector3f[8];
   /**
    * Maps each attached RopeSegment to a Boolean that picks which of its force methods this body
    * calls; keys are unique, so each segment is summed once per update.
    */
   private HashMap constraints = new HashMap();
   private Vector3f accumulatedForce = new Vector3f();
   private Vector3f accumulatedTorque = new Vector3f();
   private Point3f attachPointA = new Point3f();
   private Point3f attachPointB = new Point3f();
   private MatrixMxNf massMatrix = new MatrixMxNf(6, 6);
   private MatrixMxNf stiffnessMatrix = new MatrixMxNf(6, 6);
   private VectorNf velocityVector = new VectorNf(6);
   private VectorNf forceVector = new VectorNf(6);
   private VectorNf tmpVector = new VectorNf(6);

   public AttachedBoxBody(String tag, int id, HeliModel parentModel) {
      super(tag, 1, parentModel);
      this.accumulatedForce = new Vector3f();
      this.accumulatedTorque = new Vector3f();
      this.attachPointA = new Point3f();
      this.attachPointB = new Point3f();
      // initShape runs here so the extents, drag area and attach points exist before the first
      // update.
      this.initShape();
   }

   @Override
   protected final void initShape() {
      super.initShape();
      // With a bounding radius of 2 the drag area becomes 4.
      this.radiusSquared = this.boundingRadius * this.boundingRadius;
      // Attach points sit at the centres of the top and bottom faces of the unscaled box, e.g. (0,
      // 1.5, 0) and (0, -1.5, 0) for a half height of 1.5.
      this.attachPointA.set(0.0F, this.halfExtentsBase[1], 0.0F);
      this.attachPointB.set(0.0F, -this.halfExtentsBase[1], 0.0F);
   }

   @Override
   public final void onConfigLoaded(XmlConfig2 config) {
      super.onConfigLoaded(config);
      this.dragCoefficient = config.getFloat("Cw", false, 1.0F);
   }

   @Override
   public final void onUpdate(boolean poked, int substeps, int maxSubsteps) {
      // The accumulators are cleared only after integrate and are rebuilt in full on every call;
      // attachForceTmp collects world force and force collects local torque.
      this.integrate();
      this.attachForceTmp.setZero();
      this.force.setZero();
      Iterator iterator;
      // Rope totals are summed and read only when at least one segment is attached.
      if ((iterator = this.constraints.keySet().iterator()).hasNext()) {
         this.accumulatedForce.setZero();
         this.accumulatedTorque.setZero();

         while(iterator.hasNext()) {
            RopeSegment segment;
            boolean atStart;
            // A true flag calls applyForces and false calls applyForces2; both add into the same
            // world-space totals.
            if (atStart = (Boolean)this.constraints.get(segment = (RopeSegment)iterator.next())) {
               segment.applyForces(this.accumulatedForce, this.accumulatedTorque);
            } else {
               segment.applyForces2(this.accumulatedForce, this.accumulatedTorque);
            }
         }

         this.attachForceTmp.set(this.accumulatedForce);
         // The summed world torque is rotated into the body frame and stored in force, which from
         // here on carries torque.
         this.toLocalDirection((Tuple3f)this.force, (Tuple3f)this.accumulatedTorque);
      }

      // Drag per axis is -|v|·v·airDensity·radiusSquared·Cw, so it always opposes that velocity
      // component: v.x = 2 with radiusSquared 4 and Cw 1 gives -16·airDensity.
      this.attachForceTmp.addX(-Math.abs(this.velocity.getX()) * this.velocity.getX() * Sky.airDensity * this.radiusSquared * this.dragCoefficient);
      // Gravity acts on y alone, as -mass·gravity, alongside the y drag.
      this.attachForceTmp.addY(-this.mass * Sky.gravity - Math.abs(this.velocity.getY()) * this.velocity.getY() * Sky.airDensity * this.radiusSquared * this.dragCoefficient);
      this.attachForceTmp.addZ(-Math.abs(this.velocity.getZ()) * this.velocity.getZ() * Sky.airDensity * this.radiusSquared * this.dragCoefficient);
      // The wind terms are scaled by 10 and the same drag factor, and are subtracted from the
      // torque accumulator.
      this.force.subX(10.0F * this.windVelocity.getX() * Sky.airDensity * this.radiusSquared * this.dragCoefficient);
      this.force.subY(10.0F * this.windVelocity.getY() * Sky.airDensity * this.radiusSquared * this.dragCoefficient);
      this.force.subZ(10.0F * this.windVelocity.getZ() * Sky.airDensity * this.radiusSquared * this.dragCoefficient);
      SegmentState rigidState;
      // When the solver reports a contact, its terms are added in world space for force
      // and rotated into local space for torque.
      if ((rigidState = ConstraintSolver.getInstance().getRigidState(this)) != null && rigidState.active) {
         this.attachForceTmp.add(rigidState.force);
         this.attachForceTmp.add(rigidState.dampingForce);
         VectorMath.addMultiplyTranspose(this.force, this.rotation, rigidState.torque);
         VectorMath.addMultiplyTranspose(this.force, this.rotation, rigidState.dampingTorque);
      }

      // The second argument is the local torque built above.
      this.applyForces(this.attachForceTmp, this.force);
   }

   @Override
   public final void attachVehicle(Vehicle vehicle, boolean atStart) {
      if (vehicle instanceof RopeSegment) {
         RopeSegment constraint;
         // A segment that is already attached keeps its first end flag and repeat calls are
         // ignored; vehicles that are not rope segments are never stored.
         if (this.constraints.containsKey(constraint = (RopeSegment)vehicle)) {
            return;
         }

         this.constraints.put(constraint, atStart);
      }

   }

   @Override
   public final void detachVehicle(Vehicle vehicle) {
      // Vehicles that were never attached are ignored.
      if (this.constraints.containsKey(vehicle)) {
         this.constraints.remove(vehicle);
      }

   }

   @Override
   public final int getCount3() {
      return 2;
   }

   @Override
   public final Point3f getPoint2(int index) {
      // Any index other than 0 returns the bottom point, so an index past the two that getCount3
      // reports does not fail.
      return index == 0 ? this.attachPointA : this.attachPointB;
   }

   @Override
   public final String getName2(int index) {
      // Both attach points have an empty name.
      return "";
   }

   @Override
   public final Point3f getNearest(Point3f worldPos) {
      // Returns a new point in local coordinates, not world ones. Each axis snaps to +halfSize,
      // -halfSize or 0, depending on whether the coordinate lies beyond a quarter of the scaled
      // size: with halfSize 2, x = 1.5 becomes 2 and x = 0.8 becomes 0.
      Point3f localPos = new Point3f();
      this.toLocal(localPos, worldPos);
      if (2.0F * localPos.getX() > this.halfSize[0]) {
         localPos.setX(this.halfSize[0]);
      } else if (2.0F * localPos.getX() < -this.halfSize[0]) {
         localPos.setX(-this.halfSize[0]);
      } else {
         localPos.setX(0.0F);
      }

      if (2.0F * localPos.getY() > this.halfSize[1]) {
         localPos.setY(this.halfSize[1]);
      } else if (2.0F * localPos.getY() < -this.halfSize[1]) {
         localPos.setY(-this.halfSize[1]);
      } else {
         localPos.setY(0.0F);
      }

      if (2.0F * localPos.getZ() > this.halfSize[2]) {
         localPos.setZ(this.halfSize[2]);
      } else if (2.0F * localPos.getZ() < -this.halfSize[2]) {
         localPos.setZ(-this.halfSize[2]);
      } else {
         localPos.setZ(0.0F);
      }

      return localPos;
   }

}
