package net.ZaldeVel.audio;

import org.openmali.vecmath2.Vector3f;

/**
 * Per-frame inputs of the modulated engine sounds: filled by the vehicle's sound set, read by the
 * {@link Sampler} curves.
 */
public final class ListenerState
{
   /** Frame time in seconds. */
   public float deltaTime;
   /** Value the sampler's range gate is checked against. */
   public float distance;
   /** Velocity vector of the sounding part (blade tangent or tail). */
   public Vector3f velocity;
   public Vector3f vecB;
   public float rpm;
   public float tiltCosine;
   public float angularSpeed;
   public float brake;
   public float slip;
   public float steering;
   public float throttle;
   public float position;
   public float forwardSpeed;
   public float radius;
   public float weight;
   /**
    * Read by StallSound as its curve input.
    */
   public float mass;
   public float density;
   /**
    * Read by SignedTailSound as its curve input.
    */
   public float speed;
   public float drag;
   public float heightAboveGround;
   public float pitchAngle;
   public float yawAngle;
   public float verticalAccel;
}
