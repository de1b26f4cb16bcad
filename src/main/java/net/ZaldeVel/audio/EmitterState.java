/*
 * Plain mutable bundle of values handed to each CurveAttenuator's compute call.
 */
package net.ZaldeVel.audio;

import org.openmali.vecmath2.Vector3f;

public final class EmitterState
{
   public float speed;
   public float axisValue;
   public float translation;
   public float distance;
   public Vector3f velocity;
}
