/*
 * Same pipeline as EmitterSource, but driven by Samplers evaluated against the ListenerState
 * passed to update, and with pitch smoothed as well as volume. The constructor splits samplers by
 * their relative flag into additive and multiplicative lists. update sums the additive outputs, or
 * starts at 1 if there are none, and multiplies in the rest. It eases both values 10% toward their
 * targets from lastPitch and lastVolume, clamps them, and applies them with position and velocity
 * to the audio node.
 */
package net.ZaldeVel.audio;

import com.jme3.math.Vector3f;

import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;

public final class ModulatedSource extends SoundEffect
{
   private float pitch;
   private float volume;
   private float lastPitch;
   private float lastVolume;
   private Vector3f velocity;
   private Vector pitchAdditive = new Vector();
   private Vector pitchMultiplicative = new Vector();
   private Vector volumeAdditive = new Vector();
   private Vector volumeMultiplicative = new Vector();
   private ListenerState state = new ListenerState();

   public ModulatedSource(FlightSimulation simulation, ModulatedSourceConfig config)
   {
      super(simulation, config.soundName, config.baseVolume);

      // Entries must be Sampler instances; each goes to exactly one list, keeping configured
      // order.
      for (int i = 0; i < config.pitchSamplers.size(); i++)
      {
         Sampler entry = (Sampler) config.pitchSamplers.get(i);
         Sampler entryCopy = entry;
         Sampler entryAlias = entry;
         if (entry.relative)
         {
            pitchAdditive.add(entryCopy);
         }
         else
         {
            pitchMultiplicative.add(entryCopy);
         }
      }
      for (int i = 0; i < config.volumeSamplers.size(); i++)
      {
         Sampler entry = (Sampler) config.volumeSamplers.get(i);
         Sampler entryCopy = entry;
         Sampler entryAlias = entry;
         if (entry.relative)
         {
            volumeAdditive.add(entryCopy);
         }
         else
         {
            volumeMultiplicative.add(entryCopy);
         }
      }

      pitch = 0.0F;
      volume = 0.0F;
      lastPitch = 0.0F;
      lastVolume = 0.0F;
      velocity = new Vector3f();
      // audio may be null; then nothing is configured here and update does nothing.
      if (audio != null)
      {
         audio.setVolume(volumeScale * baseVolume * SoundDriver.getInstance().getMasterVolume());
         audio.setMaxDistance(100.0F);
         audio.setRefDistance(10.0F);
         audio.setPositional(true);
         audio.setReverbEnabled(false);
         audio.setLooping(true);
      }
   }
   public final void update(float[] positionValues, float[] velocityValues, float gain, ListenerState listener)
   {
      if (audio != null)
      {
         // Every sampler's sample runs exactly once per update, which matters because Sampler
         // keeps window, hold and peak state that advances on each call.
         pitch = 0.0F;
         if (pitchAdditive.size() > 0)
         {
            for (int i = 0; i < pitchAdditive.size(); i++)
            {
               pitch += ((Sampler) pitchAdditive.get(i)).sample(listener);
            }
         }
         else
         {
            // With no relative samplers, start from 1 so the multiplicative factors scale a
            // neutral pitch.
            pitch = 1.0F;
         }
         for (int i = 0; i < pitchMultiplicative.size(); i++)
         {
            pitch *= ((Sampler) pitchMultiplicative.get(i)).sample(listener);
         }
         volume = 0.0F;
         if (volumeAdditive.size() > 0)
         {
            for (int i = 0; i < volumeAdditive.size(); i++)
            {
               volume += ((Sampler) volumeAdditive.get(i)).sample(listener);
            }
         }
         else
         {
            volume = 1.0F;
         }
         // gain applies to volume only, never to pitch.
         volume *= gain;
         for (int i = 0; i < volumeMultiplicative.size(); i++)
         {
            volume *= ((Sampler) volumeMultiplicative.get(i)).sample(listener);
         }

         float speed = 0.1F;
         // 10% per call: after reset with a steady target of 1, volume goes 0.1, 0.19, 0.271.
         volume = lastVolume + speed * (volume - lastVolume);
         if (volume < 0.0F)
            volume = 0.0F;
         if (volume > 1.0F)
            volume = 1.0F;

         // Heard volume multiplies the smoothed value by volumeScale, baseVolume and master
         // volume.
         audio.setVolume(volumeScale * volume * baseVolume * SoundDriver.getInstance().getMasterVolume());

         // Same easing for pitch, but the clamp below feeds back: after reset toward 1 the first
         // call gives 0.1, which is clamped to 0.5 and stored, so the next gives 0.55.
         pitch = lastPitch + speed * (pitch - lastPitch);

         if (pitch < 0.5F)
            pitch = 0.5F;
         if (pitch > 2.0F)
            pitch = 2.0F;

         audio.setPitch(pitch);
         // positionValues and velocityValues need at least three entries each.
         velocity.set(velocityValues[0], velocityValues[1], velocityValues[2]);
         audio.setVelocity(velocity);
         audio.setLocalTranslation(positionValues[0], positionValues[1], positionValues[2]);
         audio.updateGeometricState();

         // Stored after clamping, so the next call eases from what was actually applied.
         lastPitch = pitch;
         lastVolume = volume;
      }
   }
   public final void reset()
   {
      // Zeroing the history makes the next updates fade in from silence, with pitch starting at
      // the 0.5 floor.
      pitch = 0.0F;
      volume = 0.0F;
      lastPitch = 0.0F;
      lastVolume = 0.0F;
   }
}
