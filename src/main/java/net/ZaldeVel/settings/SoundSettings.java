/*
 * Holds the sound options in one shared instance loaded from SoundSettings.xml in the application
 * directory. The constructor reads every value once, and the getters return the cached fields.
 * setAll and setGlobalSoundOn update the fields and then rewrite every key through saveAll. setAll
 * also passes the command and beep volumes straight to their players so they take effect at once.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.audio.BeepPlayer;
import net.ZaldeVel.audio.EngineSoundPlayer;
import net.ZaldeVel.g.Paths;

public final class SoundSettings extends XmlConfig
{
   //
   // ******************** Instance Variables ****************************************************
   //
   private boolean globalSoundOn;
   private boolean modelSoundOn;
   private boolean ambientSoundOn;
   private boolean commandSoundOn;
   private boolean beepSoundOn;

   /**
    * Volumes are integers treated as percentages: setAll multiplies command and beep volume by
    * 0.01 before passing them on, so 80 becomes 0.8f.
    */
   private int globalVolume;
   private int modelVolume;
   private int ambientVolume;
   private int commandVolume;
   private int beepVolume;
   private float dopplerFactor;

   /**
    * The constructor always overwrites this 100 with getInt using a fallback of 10, so the
    * initializer value never survives construction.
    */
   private int remoteModelGainFactor = 100;


   //
   // ******************** Static Variables *******************************************************
   //
   private static SoundSettings instance = null;


   //
   // ******************** Constructor ************************************************************
   //
   private SoundSettings()
   {
      super(Paths.getApplicationPath() + "SoundSettings.xml");

      // Fallbacks used when a key is absent: global and model sound on at volume 95, ambient off
      // at 50, command off at 100, beep on at 100, and a doppler factor of 1.0.
      globalSoundOn = getBoolean("GlobalSoundOn", true);
      modelSoundOn  = getBoolean("ModelSoundOn", true);

      globalVolume  = getInt("GlobalVolume", false, 95);
      modelVolume   = getInt("ModelVolume", false, 95);

      ambientSoundOn = getBoolean("AmbientSoundOn", false);
      commandSoundOn = getBoolean("CommandSoundOn", false);
      beepSoundOn    = getBoolean("BeepSoundOn", true);

      ambientVolume = getInt("AmbientVolume", false, 50);
      commandVolume = getInt("CommandVolume", false, 100);
      beepVolume    = getInt("BeepVolume", false, 100);

      dopplerFactor = getFloat("DopplerFactor", false, 1.f);

      remoteModelGainFactor = getInt("RemoteModelGainFactor", false, 10);

   }// SoundSettings()


   //
   // ******************** Public Methods *********************************************************
   //
   public static SoundSettings getInstance()
   {
      if (instance == null)
         instance = new SoundSettings();

      return instance;

   }// getInstance()


   /**
    * Writes every field back under the same key the constructor reads, then saves, so the file
    * holds the full set of values rather than only the one that changed.
    */
   private void saveAll()
   {
      setChildText("GlobalSoundOn", "" + globalSoundOn);
      setChildText("ModelSoundOn", "" + modelSoundOn);
      setChildText("AmbientSoundOn", "" + ambientSoundOn);
      setChildText("CommandSoundOn", "" + commandSoundOn);
      setChildText("BeepSoundOn", "" + beepSoundOn);

      setChildText("AmbientVolume", "" + ambientVolume);
      setChildText("DopplerFactor", "" + dopplerFactor);
      setChildText("CommandVolume", "" + commandVolume);
      setChildText("GlobalVolume", "" + globalVolume);
      setChildText("ModelVolume", "" + modelVolume);
      setChildText("BeepVolume", "" + beepVolume);
      setChildText("RemoteModelGainFactor", "" + remoteModelGainFactor);

      save();

   }// saveAll()


   public final void setAll(final boolean globalSoundOn_,
                            final boolean modelSoundOn_,
                            final boolean ambientSoundOn_,
                            final boolean commandSoundOn_,
                            final boolean beepSoundOn_,
                            final int globalVolume_,
                            final int modelVolume_,
                            final int ambientVolume_,
                            final int commandVolume_,
                            final int beepVolume_,
                            final int remoteModelGainFactor_,
                            final float dopplerFactor_)
   {
      // store
      this.globalSoundOn = globalSoundOn_;
      this.modelSoundOn = modelSoundOn_;
      this.ambientSoundOn = ambientSoundOn_;
      this.commandSoundOn = commandSoundOn_;
      this.beepSoundOn = beepSoundOn_;

      this.globalVolume = globalVolume_;
      this.modelVolume = modelVolume_;
      this.ambientVolume = ambientVolume_;
      this.commandVolume = commandVolume_;
      this.dopplerFactor = dopplerFactor_;
      this.beepVolume = beepVolume_;
      this.remoteModelGainFactor = remoteModelGainFactor_;

      // command sound
      final EngineSoundPlayer soundPlayer = EngineSoundPlayer.getInstance();
      // Command volume reaches EngineSoundPlayer.setVolume2 as a fraction, for example 0.01f * 60
      // = 0.6f; global, model, ambient and doppler values are only stored here and not passed to
      // any player.
      soundPlayer.setVolume2(0.01f * commandVolume_);

      // beep sound
      final BeepPlayer beepPlayer = BeepPlayer.getInstance();
      // The beep player receives both the scaled volume and the on flag, so 100 and true become
      // (1.0f, true).
      beepPlayer.setBeepVolume(0.01f * beepVolume_, beepSoundOn_);

      // store in config
      saveAll();

   }// setAll()


   public final void setGlobalSoundOn(final boolean globalSoundOn_)
   {
      // Changes only the flag, yet saveAll still rewrites every key and the file; unlike setAll,
      // this method notifies no player.
      this.globalSoundOn = globalSoundOn_;

      saveAll();

   }// setGlobalSoundOn()


   /**
    * Getters return the cached fields; nothing rereads the XML after construction.
    */
   public final boolean getGlobalSoundOn()
   {
      return globalSoundOn;
   }


   public final int getGlobalVolume()
   {
      return globalVolume;
   }


   public final boolean getModelSoundOn()
   {
      return modelSoundOn;
   }


   public final int getModelVolume()
   {
      return modelVolume;
   }


   public final boolean getAmbientSoundOn()
   {
      return ambientSoundOn;
   }


   public final int getAmbientVolume()
   {
      return ambientVolume;
   }


   public final float getDopplerFactor()
   {
      return dopplerFactor;
   }


   public final int getCommandVolume()
   {
      return commandVolume;
   }


   public final boolean getCommandSoundOn()
   {
      return commandSoundOn;
   }


   public final int getRemoteModelGainFactor()
   {
      return remoteModelGainFactor;
   }


   public final int getBeepVolume()
   {
      return beepVolume;
   }


   public final boolean getBeepSoundOn()
   {
      return beepSoundOn;
   }

}// class SoundSettings
