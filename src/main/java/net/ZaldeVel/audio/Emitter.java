/*
 * Declares what an emitter implementation must provide: per-element geometry looked up by index,
 * whole-emitter tail motion, scalar rates, flags, counts, angles and an orientation matrix.
 */
package net.ZaldeVel.audio;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Read-only view of one sound emitter's geometry and motion; copyVelocity is the only method that writes (into its argument).
 */
public interface Emitter
{
   /**
    * Vectors and the matrix here are openmali vecmath2 types, not the jME Vector3f that the sound
    * sources use.
    */
   Vector3f getPoint(int index);
   Vector3f getNormal(int index);
   Vector3f getTangent(int index);

   float getWeight(int index);
   float getRadius(int index);

   Vector3f getTailPosition();
   Vector3f getTailVelocity();
   Vector3f getTailAngularVelocity();

   float getStallRate();
   float getTailSaturation();
   float getPropellerRate();
   float getDensity();

   boolean isSoundEngaged();
   boolean isMoving();

   int getIndex(int index);
   int getCount();
   int getSize();

   float getScale();
   float getRotorStallRatio();

   Vector3f getDirection();

   void copyVelocity(Vector3f position);

   float getHeight5();

   Matrix3f getOrientation();

   float getSoundAngle();

   int getFrameCount();

   float getPitchAngle();
   float getYawAngle();

   Vector3f getForward();
}
