/*
 * Mutable settings for a ModulatedSource: its sound name, base volume, and pitch and volume
 * sampler lists, created empty so a loader can append Sampler entries.
 */
package net.ZaldeVel.audio;

import java.util.Vector;

public final class ModulatedSourceConfig
{
   public String soundName;
   public boolean loop;
   public float baseVolume;
   public float minVolume;
   public float maxVolume;
   public Vector pitchSamplers;
   public Vector volumeSamplers;
   public int channels;

   public ModulatedSourceConfig()
   {
      pitchSamplers = new Vector();
      volumeSamplers = new Vector();
   }
}
