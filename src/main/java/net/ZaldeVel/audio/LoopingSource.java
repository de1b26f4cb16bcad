/*
 * Positional sound whose pitch and volume follow targets the caller passes to each update, instead
 * of computed samplers. update scales the pitch target's distance from 1 by the sensitivity and
 * eases pitch toward it at a caller-given rate. It eases volume halfway toward its target, clamps
 * both, and applies them with position and velocity to the audio node.
 */
package net.ZaldeVel.audio;

import com.jme3.math.Vector3f;

import net.ZaldeVel.app.FlightSimulation;

public final class LoopingSource extends SoundEffect
{
   private float pitch;
   private float volume;
   private float pitchSensitivity;
   private float minPitch;
   private float maxPitch;
   private Vector3f velocity;

   public LoopingSource(FlightSimulation sim, String name, boolean loop, float volume, float sensitivity, float minPitch, float maxPitch)
   {
      super(sim, name, volume);

      this.pitchSensitivity = sensitivity;
      this.minPitch = minPitch;
      this.maxPitch = maxPitch;
      this.pitch = 0.0F;
      this.volume = 0.0F;

      this.velocity = new Vector3f();
      if (audio != null)
      {
         // Here volume is the constructor argument, which shadows the field just set to 0 and is
         // also what super received.
         audio.setVolume(volumeScale * volume * SoundDriver.getInstance().getMasterVolume());
         audio.setMaxDistance(100.0F);
         audio.setRefDistance(10.0F);
         audio.setPositional(true);
         audio.setReverbEnabled(false);
         if (loop)
            audio.setLooping(true);
      }
   }
   public final void setPosition(float[] position)
   {
      if (audio != null)
      {
         audio.setLocalTranslation(position[0], position[1], position[2]);
         audio.updateGeometricState();
      }
   }
   public final void setMaxDistance(float distance)
   {
      if (audio != null)
         audio.setMaxDistance(100.0F);
   }
   public final void setRefDistance(float distance)
   {
      if (audio != null)
         audio.setRefDistance(10.0F);
   }
   public final void update(float[] position, float[] velocity, float volume, float pitch, float pitchRatio)
   {
      if (audio != null)
      {
         // Sensitivity scales the deviation from 1: pitch 1.4 with sensitivity 0.5 gives a target
         // of 1.2.
         float pitchTarget = 1.0F + (pitch - 1.0F) * pitchSensitivity;
         float pitchResponse = 0.1F;
         // pitchRatio / 0.1 is the fraction of the gap closed per call: with pitch 1.0 and target
         // 1.2, a ratio of 0.05 gives 1.1, and 0.1 reaches the target in one call.
         this.pitch += pitchRatio / pitchResponse * (pitchTarget - this.pitch);
         // The configured range applies first; the fixed 0.5..2 clamp below narrows it further
         // where it is wider.
         if (this.pitch < minPitch)
            this.pitch = minPitch;
         if (this.pitch > maxPitch)
            this.pitch = maxPitch;

         float volumeResponse = 0.5F;
         // Volume closes half the gap each call: from 0 toward a steady 1 it goes 0.5, 0.75,
         // 0.875.
         this.volume += volumeResponse * (volume - this.volume);
         if (this.volume < 0.0F)
            this.volume = 0.0F;
         else if (this.volume > 1.0F)
            this.volume = 1.0F;


         // Heard volume multiplies the eased volume by volumeScale, baseVolume and master volume.
         audio.setVolume(volumeScale * this.volume * baseVolume * SoundDriver.getInstance().getMasterVolume());

         if (this.pitch < 0.5F)
            this.pitch = 0.5F;
         if (this.pitch > 2.0F)
            this.pitch = 2.0F;

         audio.setPitch(this.pitch);
         // Both arrays need at least three entries each, read as x, y, z.
         this.velocity.set(velocity[0], velocity[1], velocity[2]);
         audio.setVelocity(this.velocity);
         audio.setLocalTranslation(position[0], position[1], position[2]);
         audio.updateGeometricState();
      }
   }
   public final void reset()
   {
      // After a reset the first update eases pitch up from zero, so the clamps lift it to their
      // lower bound until it catches up.
      this.pitch = 0.0F;
      this.volume = 0.0F;
   }

   /** The pitch set by the last update. */
   public final float getPitch()
   {
      return this.pitch;
   }
}
