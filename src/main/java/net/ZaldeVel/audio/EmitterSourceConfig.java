/*
 * Mutable settings read by EmitterSource: its name, base volume, and pitch and volume lists that
 * must hold CurveAttenuator entries.
 */
package net.ZaldeVel.audio;

import java.util.Vector;

public final class EmitterSourceConfig
{
   public String name;
   public float volume;
   public float pitch;
   public float spread;
   public Vector pitchSamplers;
   public Vector volumeSamplers;
   public int channels;

   public EmitterSourceConfig()
   {
      pitchSamplers = new Vector();
      volumeSamplers = new Vector();
   }
}
