/*
 * Drives one looping positional sound from CurveAttenuators evaluated against an EmitterState. The
 * constructor sorts the configured attenuators into additive and multiplicative lists by their
 * relative flag. Each update sums the additive outputs and multiplies in the others, then smooths
 * and clamps the volume and clamps the pitch. It pushes both, along with position and velocity, to
 * the inherited audio node. lastVolume carries the smoothing between calls, and reset clears it.
 */
package net.ZaldeVel.audio;

import com.jme3.math.Vector3f;

import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;

public final class EmitterSource extends SoundEffect
{
   private float pitch;
   private float volume;
   private float lastPitch;
   private float lastVolume;
   private Vector3f velocity;
   /**
    * Relative attenuators; their outputs are summed.
    */
   private Vector pitchAdditive = new Vector();
   /**
    * Non-relative attenuators; their outputs multiply the summed value.
    */
   private Vector pitchMultiplicative = new Vector();
   private Vector volumeAdditive = new Vector();
   private Vector volumeMultiplicative = new Vector();

   public EmitterSource(FlightSimulation app, EmitterSourceConfig desc)
   {
      super(app, desc.name, desc.volume);

      // Each configured entry lands in exactly one list, keeping its configured order; entries
      // must be CurveAttenuators or the cast fails.
      for (int i = 0; i < desc.pitchSamplers.size(); i++)
      {
         CurveAttenuator entry = (CurveAttenuator) desc.pitchSamplers.get(i);
         CurveAttenuator entryCopy = entry;
         CurveAttenuator entryAlias = entry;
         if (entry.relative)
         {
            pitchAdditive.add(entryCopy);
         }
         else
         {
            pitchMultiplicative.add(entryCopy);
         }
      }
      for (int i = 0; i < desc.volumeSamplers.size(); i++)
      {
         CurveAttenuator entry = (CurveAttenuator) desc.volumeSamplers.get(i);
         CurveAttenuator entryCopy = entry;
         CurveAttenuator entryAlias = entry;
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
      // The inherited audio node may be null, in which case this setup and all of update are
      // skipped.
      if (audio != null)
      {
         audio.setVolume(volumeScale * baseVolume * SoundDriver.getInstance().getMasterVolume());
         // Fixed attenuation distances, independent of the config.
         audio.setMaxDistance(100.0F);
         audio.setRefDistance(10.0F);
         audio.setPositional(true);
         audio.setReverbEnabled(false);
         audio.setLooping(true);
      }
   }
   public final void update(float[] positionValues, float[] velocityValues, EmitterState state, float gain)
   {
      if (audio != null)
      {
         pitch = 0.0F;
         // With no relative attenuators the product starts from 1, e.g. a single non-relative
         // factor of 1.2 gives pitch 1.2; with some, it starts from their sum.
         if (pitchAdditive.size() > 0)
         {
            for (int i = 0; i < pitchAdditive.size(); i++)
            {
               // compute is called exactly once per attenuator per update.
               pitch += ((CurveAttenuator) pitchAdditive.get(i)).compute(state);
            }
         }
         else
         {
            pitch = 1.0F;
         }
         for (int i = 0; i < pitchMultiplicative.size(); i++)
         {
            pitch *= ((CurveAttenuator) pitchMultiplicative.get(i)).compute(state);
         }
         volume = 0.0F;
         if (volumeAdditive.size() > 0)
         {
            for (int i = 0; i < volumeAdditive.size(); i++)
            {
               volume += ((CurveAttenuator) volumeAdditive.get(i)).compute(state);
            }
         }
         else
         {
            volume = 1.0F;
         }
         // gain scales the volume before the multiplicative factors; being a product, the order
         // does not change the result.
         volume *= gain;
         for (int i = 0; i < volumeMultiplicative.size(); i++)
         {
            volume *= ((CurveAttenuator) volumeMultiplicative.get(i)).compute(state);
         }

         // Moves volume 10% of the way from the previous call's value toward the new target, per
         // call rather than per second: from 0 toward a steady 1 it goes 0.1, 0.19, 0.271.
         float speed = 0.1F;
         volume = lastVolume + speed * (volume - lastVolume);
         // Clamping after smoothing keeps the stored lastVolume within 0..1.
         if (volume < 0.0F)
            volume = 0.0F;
         if (volume > 1.0F)
            volume = 1.0F;

         // Heard volume is volumeScale times smoothed volume times baseVolume times master volume.
         audio.setVolume(volumeScale * volume * baseVolume * SoundDriver.getInstance().getMasterVolume());

         // pitch is not smoothed here, only clamped
         if (pitch < 0.5F)
            pitch = 0.5F;
         if (pitch > 2.0F)
            pitch = 2.0F;

         audio.setPitch(pitch);
         // Both arrays need at least three entries, read as x, y, z.
         velocity.set(velocityValues[0], velocityValues[1], velocityValues[2]);
         audio.setVelocity(velocity);
         audio.setLocalTranslation(positionValues[0], positionValues[1], positionValues[2]);
         // Refreshes the node's world transform after the translation change.
         audio.updateGeometricState();

         lastPitch = pitch;
         lastVolume = volume;
      }
   }
   public final void reset()
   {
      // Clears the smoothing history, so the next updates fade volume in from zero again.
      pitch = 0.0F;
      volume = 0.0F;
      lastPitch = 0.0F;
      lastVolume = 0.0F;
   }
}
