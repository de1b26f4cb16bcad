/*
 * Models a rigid box collider whose size comes from the model's bounds. initShape derives half
 * extents, a copy enlarged by 5%, a bounding radius, a solid-box inertia tensor and a 12-edge
 * index list. Collision queries work in the box's local frame. locateLocal and getPenetration turn
 * a local point into per-axis overlaps and a unit push direction, containsLocal tests strict
 * inclusion, and intersectSegment tests a start point and direction against the faces and edges
 * facing it. Stiffness, damping and friction come from configuration, while the motion, control
 * and playback hooks are empty here and subclasses supply the update.
 */
package net.ZaldeVel.physics.box;

import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.rope.Collider;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public class BoxBody extends VehicleBase implements Collider {
   /**
    * Half extents scaled by 1.05; they give the outer bounds in containsLocal and locateLocal, the
    * bounding radius and the inertia.
    */
   float[] halfSize = new float[3];
   /**
    * Unscaled half extents taken from the model bounds; the faces in getCorners, locateLocal's
    * depths and the segment tests use these.
    */
   float[] halfExtentsBase = new float[3];
   /**
    * Twice halfSize, the full scaled size per axis; locateLocal drops overlaps deeper than
    * dampingFactor times this.
    */
   private float[] doubleExtents = new float[3];
   /**
    * Radius of the sphere through the scaled corners; getRadius and intersectSegment's early
    * reject use it.
    */
   float boundingRadius;
   private float stiffness;
   private float viscosity;
   private float viscosityTangential;
   private Vector3f unusedVector = new Vector3f();
   private Vector3f[] corners = new Vector3f[8];
   private int[] cornerIndices;
   private Tuple3f tmpTuple = new Tuple3f();
   private Point3f localPoint = new Point3f();
   private Vector3f localDirection = new Vector3f();
   /**
    * Package-visible accumulator; AttachedBoxBody fills it with local torque on each update.
    */
   Vector3f force = new Vector3f();
   private Vector3f unusedTemp = new Vector3f();
   /**
    * Fraction of the full scaled size beyond which locateLocal discards an axis overlap.
    */
   private final float dampingFactor = .2F;
   private final float extentScale = 1.05F;

   public BoxBody(String name, int id, HeliModel model) {
      super(name, id, model, true, false, false, false);
   }

   protected void initShape() {
      // Bounds are read as min/max pairs per axis: indices 0-1 for x, 2-3 for y and 4-5 for z.
      float[] vertices = this.model.getBounds();
      // For example, x bounds from -1 to 3 give a half extent of 2, a halfSize of 2.1 and a
      // doubleExtents of 4.2.
      this.halfExtentsBase[0] = (vertices[1] - vertices[0]) / 2.0F;
      this.halfExtentsBase[1] = (vertices[3] - vertices[2]) / 2.0F;
      this.halfExtentsBase[2] = (vertices[5] - vertices[4]) / 2.0F;

      for(int j = 0; j < 3; ++j) {
         this.halfSize[j] = this.halfExtentsBase[j] * 1.05F;
         this.doubleExtents[j] = this.halfSize[j] * 2.0F;
      }

      // For example, halfSize (2.1, 1.05, 1.05) gives a radius of about 2.57.
      this.boundingRadius = FastMath.sqrt(this.halfSize[0] * this.halfSize[0] + this.halfSize[1] * this.halfSize[1] + this.halfSize[2] * this.halfSize[2]);
      this.inertia = new Matrix3f();
      this.inertia.setZero();
      // Solid-box moments are m/3·(b² + c²) with the other two half sizes b and c, and they use
      // the mass that is set when this runs.
      this.inertia.set(0, 0, 0.3333F * this.mass * (this.halfSize[1] * this.halfSize[1] + this.halfSize[2] * this.halfSize[2]));
      this.inertia.set(1, 1, 0.3333F * this.mass * (this.halfSize[0] * this.halfSize[0] + this.halfSize[2] * this.halfSize[2]));
      this.inertia.set(2, 2, 0.3333F * this.mass * (this.halfSize[0] * this.halfSize[0] + this.halfSize[1] * this.halfSize[1]));
      this.inverseInertia = new Matrix3f();
      this.inverseInertia.invert(this.inertia);

      for(int j = 0; j < 8; ++j) {
         this.corners[j] = new Vector3f(0.5F * ((float)(j & 1) - 1.0F) * this.halfExtentsBase[0], 0.5F * (float)(j & 2) * this.halfExtentsBase[1], 0.5F * (float)((j & 4) >> 1) * this.halfExtentsBase[2]);
      }

      // Twelve corner-index pairs, one per box edge. Each pair differs in exactly one bit, which
      // matches getCorners, where bit 0 picks x, bit 1 picks y and bit 2 picks z, so (0, 4) is an
      // edge along z.
      this.cornerIndices = new int[24];
      this.cornerIndices[0] = 0;
      this.cornerIndices[1] = 1;
      this.cornerIndices[2] = 2;
      this.cornerIndices[3] = 3;
      this.cornerIndices[4] = 0;
      this.cornerIndices[5] = 2;
      this.cornerIndices[6] = 1;
      this.cornerIndices[7] = 3;
      this.cornerIndices[8] = 4;
      this.cornerIndices[9] = 5;
      this.cornerIndices[10] = 6;
      this.cornerIndices[11] = 7;
      this.cornerIndices[12] = 4;
      this.cornerIndices[13] = 6;
      this.cornerIndices[14] = 5;
      this.cornerIndices[15] = 7;
      this.cornerIndices[16] = 0;
      this.cornerIndices[17] = 4;
      this.cornerIndices[18] = 1;
      this.cornerIndices[19] = 5;
      this.cornerIndices[20] = 2;
      this.cornerIndices[21] = 6;
      this.cornerIndices[22] = 3;
      this.cornerIndices[23] = 7;
   }

   @Override
   public void onConfigLoaded(XmlConfig2 config) {
      // A fresh zero array replaces the base extents, so they stay zero until initShape runs
      // again.
      this.halfExtentsBase = new float[3];
      // Missing keys fall back to 1000 for mass and 0.5 for each of the three contact parameters.
      this.mass = config.getFloat("mass", false, 1000.0F);
      this.viscosity = config.getFloat("Viscosity", false, 0.5F);
      this.viscosityTangential = config.getFloat("ViscosityTangential", false, 0.5F);
      this.stiffness = config.getFloat("Stiffness", false, 0.5F);
   }

   @Override
   public final float getHeightOffset() {
      // Negative unscaled half height: a box whose model bounds run from 0 to 2 on y returns -1.
      return -this.halfExtentsBase[1];
   }

   @Override
   public final void applyControls(ControlAxes contactListener) {
   }

   @Override
   public final ControlAxes getControls() {
      // Returns null because box bodies take no control input.
      return null;
   }

   @Override
   public void onUpdate(boolean poked, int substeps, int maxSubsteps) {
   }

   @Override
   public final void setGroundOffset(float timeStep) {
   }

   @Override
   protected final void onPlaybackUpdate() {
   }

   @Override
   protected final boolean integrateMotion(long startTime, long endTime) {
      // Reports no integration for any time span.
      return false;
   }

   @Override
   public final void advance(long timestamp) {
   }

   @Override
   public final float getRadius() {
      return this.boundingRadius;
   }

   @Override
   public final void getCenter(Tuple3f destPoint) {
      destPoint.set(this.position);
   }

   @Override
   public final void getCorners(Vector3f[] sides) {
      // Bits 0, 1 and 2 of j choose the sign on x, y and z, so j = 5 (binary 101) gives (+hx, -hy,
      // +hz). The offset uses the unscaled extents, is rotated by the rotation matrix and is added
      // to the position. The array must hold eight existing vectors, which are overwritten in
      // place.
      for(int j = 0; j < 8; ++j) {
         float rx = this.halfSize[0];
         float ry = this.halfSize[1];
         float rz = this.halfSize[2];
         float dx = this.halfExtentsBase[0] * (float)(2 * (j & 1) - 1);
         float dy = this.halfExtentsBase[1] * (float)(2 * ((j & 2) >> 1) - 1);
         float dz = this.halfExtentsBase[2] * (float)(2 * ((j & 4) >> 2) - 1);
         sides[j].setX(this.position.getX() + dx * this.rotation.get(0, 0) + dy * this.rotation.get(0, 1) + dz * this.rotation.get(0, 2));
         sides[j].setY(this.position.getY() + dx * this.rotation.get(1, 0) + dy * this.rotation.get(1, 1) + dz * this.rotation.get(1, 2));
         sides[j].setZ(this.position.getZ() + dx * this.rotation.get(2, 0) + dy * this.rotation.get(2, 1) + dz * this.rotation.get(2, 2));
      }

   }

   @Override
   public final int[] getEdges() {
      // Returns the shared array itself, so any change a caller makes alters the edge list for all
      // later callers.
      return this.cornerIndices;
   }

   @Override
   public final boolean locateLocal(Vector3f rayOrigin, float[] overlap, int[] orientation) {
      // Takes a point that is already in the local frame. For each axis it rejects a point beyond
      // the scaled box, then records the depth below the unscaled face on the point's side and
      // that side's sign.
      if (rayOrigin.getX() > 0.0F) {
         if (rayOrigin.getX() > this.halfSize[0]) {
            return false;
         }

         overlap[0] = this.halfExtentsBase[0] - rayOrigin.getX();
         orientation[0] = 1;
      } else {
         if (rayOrigin.getX() < -this.halfSize[0]) {
            return false;
         }

         overlap[0] = rayOrigin.getX() + this.halfExtentsBase[0];
         orientation[0] = -1;
      }

      if (rayOrigin.getY() > 0.0F) {
         if (rayOrigin.getY() > this.halfSize[1]) {
            return false;
         }

         overlap[1] = this.halfExtentsBase[1] - rayOrigin.getY();
         orientation[1] = 1;
      } else {
         if (rayOrigin.getY() < -this.halfSize[1]) {
            return false;
         }

         overlap[1] = rayOrigin.getY() + this.halfExtentsBase[1];
         orientation[1] = -1;
      }

      if (rayOrigin.getZ() > 0.0F) {
         if (rayOrigin.getZ() > this.halfSize[2]) {
            return false;
         }

         overlap[2] = this.halfExtentsBase[2] - rayOrigin.getZ();
         orientation[2] = 1;
      } else {
         if (rayOrigin.getZ() < -this.halfSize[2]) {
            return false;
         }

         overlap[2] = rayOrigin.getZ() + this.halfExtentsBase[2];
         orientation[2] = -1;
      }

      // Depths above dampingFactor times the full size, which is 0.4 of halfSize, count as deep
      // inside and are dropped. With a base half extent of 1 on x (halfSize 1.05, cutoff 0.42), x
      // = 0.9 keeps 0.1, while x = 0.3 gives 0.7 and is zeroed.
      if (overlap[0] > this.doubleExtents[0] * this.dampingFactor) {
         overlap[0] = 0.0F;
      }

      if (overlap[1] > this.doubleExtents[1] * this.dampingFactor) {
         overlap[1] = 0.0F;
      }

      if (overlap[2] > this.doubleExtents[2] * this.dampingFactor) {
         overlap[2] = 0.0F;
      }

      // A point in the 5% shell between the unscaled face and halfSize has a negative depth, e.g.
      // x = 1.02 gives -0.02, and is zeroed.
      if (overlap[0] < 0.0F) {
         overlap[0] = 0.0F;
      }

      if (overlap[1] < 0.0F) {
         overlap[1] = 0.0F;
      }

      if (overlap[2] < 0.0F) {
         overlap[2] = 0.0F;
      }

      // There is no contact only when all three axes were dropped.
      if (overlap[0] + overlap[1] + overlap[2] <= 0.0F) {
         return false;
      }

      return true;
   }

   @Override
   public final float getPenetration(float[] penetration, int[] side, Vector3f outNormal) {
      // Combines the per-axis depths and signs into one vector: depths (0.1, 0, 0.2) with sides
      // (1, 1, -1) give (0.1, 0, -0.2), a length of about 0.224 and a unit normal of about (0.447,
      // 0, -0.894).
      outNormal.setX(penetration[0] * (float)side[0]);
      outNormal.setY(penetration[1] * (float)side[1]);
      outNormal.setZ(penetration[2] * (float)side[2]);
      float distance;
      // A zero vector returns 0 and leaves outNormal at zero instead of dividing by zero.
      if ((distance = outNormal.length()) <= 0.0F) {
         return 0.0F;
      } else {
         outNormal.mul(1.0F / distance);
         return distance;
      }
   }

   @Override
   public final boolean containsLocal(Vector3f relative) {
      // Bounds are strict against the scaled halfSize, so a point exactly on a face counts as
      // outside. A coordinate of zero takes the else branch and passes for any positive size.
      if (relative.getX() > 0.0F) {
         if (relative.getX() >= this.halfSize[0]) {
            return false;
         }
      } else if (relative.getX() <= -this.halfSize[0]) {
         return false;
      }

      if (relative.getY() > 0.0F) {
         if (relative.getY() >= this.halfSize[1]) {
            return false;
         }
      } else if (relative.getY() <= -this.halfSize[1]) {
         return false;
      }

      if (relative.getZ() > 0.0F) {
         if (relative.getZ() >= this.halfSize[2]) {
            return false;
         }
      } else if (relative.getZ() <= -this.halfSize[2]) {
         return false;
      }

      return true;
   }

   @Override
   public final float getStiffness() {
      return this.stiffness;
   }

   @Override
   public final float getDamping() {
      return this.viscosity;
   }

   @Override
   public final float getFriction() {
      return this.viscosityTangential;
   }

   @Override
   public final float[] getHalfExtents() {
      // Returns the internal array, not a copy.
      return this.halfSize;
   }

   @Override
   public final boolean intersectSegment(Vector3f start, Vector3f end, float length) {
      // start is treated as a point and goes through toLocal, while end is treated as a direction
      // and goes through toLocalDirection.
      this.toLocal(this.localPoint, start);
      // Rejects a start that lies farther than length plus the bounding radius from the centre,
      // since (L + R)² = L² + 2RL + R²; with R = 2 and L = 3, any start farther than 5 is skipped.
      if (this.localPoint.getX() * this.localPoint.getX() + this.localPoint.getY() * this.localPoint.getY() + this.localPoint.getZ() * this.localPoint.getZ() > length * length + 2.0F * this.boundingRadius * length + this.boundingRadius * this.boundingRadius) {
         return false;
      } else {
         this.toLocalDirection((Tuple3f)this.localDirection, (Tuple3f)end);
         // On each axis only the face on the start point's side is tested, in x, y, z order, and
         // the first hit returns true.
         if (this.localPoint.getX() > 0.0F) {
            if (this.rayHitsFaceX(this.halfExtentsBase[0], length)) {
               return true;
            }
         } else if (this.rayHitsFaceX(-this.halfExtentsBase[0], length)) {
            return true;
         }

         if (this.localPoint.getY() > 0.0F) {
            if (this.rayHitsFaceY(this.halfExtentsBase[1], length)) {
               return true;
            }
         } else if (this.rayHitsFaceY(-this.halfExtentsBase[1], length)) {
            return true;
         }

         if (this.localPoint.getZ() > 0.0F) {
            if (this.rayHitsFaceZ(this.halfExtentsBase[2], length)) {
               return true;
            }
         } else if (this.rayHitsFaceZ(-this.halfExtentsBase[2], length)) {
            return true;
         }

         return false;
      }
   }

   /**
    * Reads localPoint and localDirection, so intersectSegment must set them first.
    */
   private boolean rayHitsFaceX(float faceX, float maxLength) {
      float denominator;
      // A direction whose squared y and z parts sum below 1e-4 counts as a miss on this face.
      if ((denominator = this.localDirection.getY() * this.localDirection.getY() + this.localDirection.getZ() * this.localDirection.getZ()) < 1.0E-4F) {
         return false;
      } else {
         // The candidate on the plane x = faceX is chosen so that its offset from the start is
         // perpendicular to the direction: substituting gives (faceX - px)·dx + hitY·dx·(dy² +
         // dz²) = 0.
         float hitY = -(faceX - this.localPoint.getX()) / denominator;
         float y = this.localPoint.getY() + hitY * this.localDirection.getX() * this.localDirection.getY();
         float z = this.localPoint.getZ() + hitY * this.localDirection.getX() * this.localDirection.getZ();
         // A candidate farther than maxLength from the start is a miss, and one strictly inside
         // the unscaled face rectangle is a hit.
         if ((faceX - this.localPoint.getX()) * (faceX - this.localPoint.getX()) + (y - this.localPoint.getY()) * (y - this.localPoint.getY()) + (z - this.localPoint.getZ()) * (z - this.localPoint.getZ()) > maxLength * maxLength) {
            return false;
         } else if (y < this.halfExtentsBase[1] && y > -this.halfExtentsBase[1] && z < this.halfExtentsBase[2] && z > -this.halfExtentsBase[2]) {
            return true;
         } else {
            // Otherwise the two edges where this face meets y = ±half height are tried. z is
            // solved so that (edge point - start)·direction = 0, and a hit needs z inside the
            // face's z range and a distance under maxLength. The variable named xCoord holds that
            // z value.
            if (Math.abs(this.localDirection.getZ()) > 1.0E-4F) {
               float xCoord;
               if ((xCoord = this.localPoint.getZ() - ((faceX - this.localPoint.getX()) * this.localDirection.getX() + (this.halfExtentsBase[1] - this.localPoint.getY()) * this.localDirection.getY()) / this.localDirection.getZ()) > -this.halfExtentsBase[2] && xCoord < this.halfExtentsBase[2] && (xCoord - this.localPoint.getZ()) * (xCoord - this.localPoint.getZ()) + (this.halfExtentsBase[1] - this.localPoint.getY()) * (this.halfExtentsBase[1] - this.localPoint.getY()) + (faceX - this.localPoint.getX()) * (faceX - this.localPoint.getX()) < maxLength * maxLength) {
                  return true;
               }

               if ((xCoord = this.localPoint.getZ() - ((faceX - this.localPoint.getX()) * this.localDirection.getX() + (-this.halfExtentsBase[1] - this.localPoint.getY()) * this.localDirection.getY()) / this.localDirection.getZ()) > -this.halfExtentsBase[2] && xCoord < this.halfExtentsBase[2] && (xCoord - this.localPoint.getZ()) * (xCoord - this.localPoint.getZ()) + (this.halfExtentsBase[1] + this.localPoint.getY()) * (this.halfExtentsBase[1] + this.localPoint.getY()) + (faceX - this.localPoint.getX()) * (faceX - this.localPoint.getX()) < maxLength * maxLength) {
                  return true;
               }
            }

            // The same test for the edges at z = ±half depth, this time solving for y.
            if (Math.abs(this.localDirection.getY()) > 1.0E-4F) {
               float zCoord;
               if ((zCoord = this.localPoint.getY() - ((faceX - this.localPoint.getX()) * this.localDirection.getX() + (this.halfExtentsBase[2] - this.localPoint.getZ()) * this.localDirection.getZ()) / this.localDirection.getY()) > -this.halfExtentsBase[1] && zCoord < this.halfExtentsBase[1] && (zCoord - this.localPoint.getY()) * (zCoord - this.localPoint.getY()) + (this.halfExtentsBase[2] - this.localPoint.getZ()) * (this.halfExtentsBase[2] - this.localPoint.getZ()) + (faceX - this.localPoint.getX()) * (faceX - this.localPoint.getX()) < maxLength * maxLength) {
                  return true;
               }

               if ((zCoord = this.localPoint.getY() - ((faceX - this.localPoint.getX()) * this.localDirection.getX() + (-this.halfExtentsBase[2] - this.localPoint.getZ()) * this.localDirection.getZ()) / this.localDirection.getY()) > -this.halfExtentsBase[1] && zCoord < this.halfExtentsBase[1] && (zCoord - this.localPoint.getY()) * (zCoord - this.localPoint.getY()) + (this.halfExtentsBase[2] + this.localPoint.getZ()) * (this.halfExtentsBase[2] + this.localPoint.getZ()) + (faceX - this.localPoint.getX()) * (faceX - this.localPoint.getX()) < maxLength * maxLength) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Mirrors rayHitsFaceX with y as the face axis: the plane candidate is tested first, then the
    * edges at x = ±half width (solving for z) and z = ±half depth (solving for x).
    */
   private boolean rayHitsFaceY(float faceY, float maxLength) {
      float denominator;
      if ((denominator = this.localDirection.getX() * this.localDirection.getX() + this.localDirection.getZ() * this.localDirection.getZ()) < 1.0E-4F) {
         return false;
      } else {
         float hitY = -(faceY - this.localPoint.getY()) / denominator;
         float x = this.localPoint.getX() + hitY * this.localDirection.getY() * this.localDirection.getX();
         float z = this.localPoint.getZ() + hitY * this.localDirection.getY() * this.localDirection.getZ();
         if ((x - this.localPoint.getX()) * (x - this.localPoint.getX()) + (faceY - this.localPoint.getY()) * (faceY - this.localPoint.getY()) + (z - this.localPoint.getZ()) * (z - this.localPoint.getZ()) > maxLength * maxLength) {
            return false;
         } else if (x < this.halfExtentsBase[0] && x > -this.halfExtentsBase[0] && z < this.halfExtentsBase[2] && z > -this.halfExtentsBase[2]) {
            return true;
         } else {
            if (Math.abs(this.localDirection.getZ()) > 1.0E-4F) {
               float xCoord;
               if ((xCoord = this.localPoint.getZ() - ((faceY - this.localPoint.getY()) * this.localDirection.getY() + (this.halfExtentsBase[0] - this.localPoint.getX()) * this.localDirection.getX()) / this.localDirection.getZ()) > -this.halfExtentsBase[2] && xCoord < this.halfExtentsBase[2] && (xCoord - this.localPoint.getZ()) * (xCoord - this.localPoint.getZ()) + (this.halfExtentsBase[0] - this.localPoint.getX()) * (this.halfExtentsBase[0] - this.localPoint.getX()) + (faceY - this.localPoint.getY()) * (faceY - this.localPoint.getY()) < maxLength * maxLength) {
                  return true;
               }

               if ((xCoord = this.localPoint.getZ() - ((faceY - this.localPoint.getY()) * this.localDirection.getY() + (-this.halfExtentsBase[0] - this.localPoint.getX()) * this.localDirection.getX()) / this.localDirection.getZ()) > -this.halfExtentsBase[2] && xCoord < this.halfExtentsBase[2] && (xCoord - this.localPoint.getZ()) * (xCoord - this.localPoint.getZ()) + (this.halfExtentsBase[0] + this.localPoint.getX()) * (this.halfExtentsBase[0] + this.localPoint.getX()) + (faceY - this.localPoint.getY()) * (faceY - this.localPoint.getY()) < maxLength * maxLength) {
                  return true;
               }
            }

            if (Math.abs(this.localDirection.getX()) > 1.0E-4F) {
               float yCoord;
               if ((yCoord = this.localPoint.getX() - ((faceY - this.localPoint.getY()) * this.localDirection.getY() + (this.halfExtentsBase[2] - this.localPoint.getZ()) * this.localDirection.getZ()) / this.localDirection.getX()) > -this.halfExtentsBase[0] && yCoord < this.halfExtentsBase[0] && (yCoord - this.localPoint.getX()) * (yCoord - this.localPoint.getX()) + (this.halfExtentsBase[2] - this.localPoint.getZ()) * (this.halfExtentsBase[2] - this.localPoint.getZ()) + (faceY - this.localPoint.getY()) * (faceY - this.localPoint.getY()) < maxLength * maxLength) {
                  return true;
               }

               if ((yCoord = this.localPoint.getX() - ((faceY - this.localPoint.getY()) * this.localDirection.getY() + (-this.halfExtentsBase[2] - this.localPoint.getZ()) * this.localDirection.getZ()) / this.localDirection.getX()) > -this.halfExtentsBase[0] && yCoord < this.halfExtentsBase[0] && (yCoord - this.localPoint.getX()) * (yCoord - this.localPoint.getX()) + (this.halfExtentsBase[2] + this.localPoint.getZ()) * (this.halfExtentsBase[2] + this.localPoint.getZ()) + (faceY - this.localPoint.getY()) * (faceY - this.localPoint.getY()) < maxLength * maxLength) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   /**
    * Mirrors rayHitsFaceX with z as the face axis: the plane candidate is tested first, then the
    * edges at y = ±half height (solving for x) and x = ±half width (solving for y).
    */
   private boolean rayHitsFaceZ(float faceZ, float maxLength) {
      float denominator;
      if ((denominator = this.localDirection.getX() * this.localDirection.getX() + this.localDirection.getY() * this.localDirection.getY()) < 1.0E-4F) {
         return false;
      } else {
         float hitZ = -(faceZ - this.localPoint.getZ()) / denominator;
         float x = this.localPoint.getX() + hitZ * this.localDirection.getZ() * this.localDirection.getX();
         float y = this.localPoint.getY() + hitZ * this.localDirection.getZ() * this.localDirection.getY();
         if ((x - this.localPoint.getX()) * (x - this.localPoint.getX()) + (y - this.localPoint.getY()) * (y - this.localPoint.getY()) + (faceZ - this.localPoint.getZ()) * (faceZ - this.localPoint.getZ()) > maxLength * maxLength) {
            return false;
         } else if (x < this.halfExtentsBase[0] && x > -this.halfExtentsBase[0] && y < this.halfExtentsBase[1] && y > -this.halfExtentsBase[1]) {
            return true;
         } else {
            if (Math.abs(this.localDirection.getX()) > 1.0E-4F) {
               float yCoord;
               if ((yCoord = this.localPoint.getX() - ((faceZ - this.localPoint.getZ()) * this.localDirection.getZ() + (this.halfExtentsBase[1] - this.localPoint.getY()) * this.localDirection.getY()) / this.localDirection.getX()) > -this.halfExtentsBase[0] && yCoord < this.halfExtentsBase[0] && (yCoord - this.localPoint.getX()) * (yCoord - this.localPoint.getX()) + (this.halfExtentsBase[1] - this.localPoint.getY()) * (this.halfExtentsBase[1] - this.localPoint.getY()) + (faceZ - this.localPoint.getZ()) * (faceZ - this.localPoint.getZ()) < maxLength * maxLength) {
                  return true;
               }

               if ((yCoord = this.localPoint.getX() - ((faceZ - this.localPoint.getZ()) * this.localDirection.getZ() + (-this.halfExtentsBase[1] - this.localPoint.getY()) * this.localDirection.getY()) / this.localDirection.getX()) > -this.halfExtentsBase[0] && yCoord < this.halfExtentsBase[0] && (yCoord - this.localPoint.getX()) * (yCoord - this.localPoint.getX()) + (this.halfExtentsBase[1] + this.localPoint.getY()) * (this.halfExtentsBase[1] + this.localPoint.getY()) + (faceZ - this.localPoint.getZ()) * (faceZ - this.localPoint.getZ()) < maxLength * maxLength) {
                  return true;
               }
            }

            if (Math.abs(this.localDirection.getY()) > 1.0E-4F) {
               float xCoord;
               if ((xCoord = this.localPoint.getY() - ((faceZ - this.localPoint.getZ()) * this.localDirection.getZ() + (this.halfExtentsBase[0] - this.localPoint.getX()) * this.localDirection.getX()) / this.localDirection.getY()) > -this.halfExtentsBase[1] && xCoord < this.halfExtentsBase[1] && (xCoord - this.localPoint.getY()) * (xCoord - this.localPoint.getY()) + (this.halfExtentsBase[0] - this.localPoint.getX()) * (this.halfExtentsBase[0] - this.localPoint.getX()) + (faceZ - this.localPoint.getZ()) * (faceZ - this.localPoint.getZ()) < maxLength * maxLength) {
                  return true;
               }

               if ((xCoord = this.localPoint.getY() - ((faceZ - this.localPoint.getZ()) * this.localDirection.getZ() + (-this.halfExtentsBase[0] - this.localPoint.getX()) * this.localDirection.getX()) / this.localDirection.getY()) > -this.halfExtentsBase[1] && xCoord < this.halfExtentsBase[1] && (xCoord - this.localPoint.getY()) * (xCoord - this.localPoint.getY()) + (this.halfExtentsBase[0] + this.localPoint.getX()) * (this.halfExtentsBase[0] + this.localPoint.getX()) + (faceZ - this.localPoint.getZ()) * (faceZ - this.localPoint.getZ()) < maxLength * maxLength) {
                  return true;
               }
            }

            return false;
         }
      }
   }

   @Override
   public final float getMass() {
      return this.mass;
   }

   @Override
   public final boolean isCrashed() {
      // A box body never reports a crash.
      return false;
   }

   @Override
   public final void applyFrame(ReplayFrame replayFrame) {
   }

}
