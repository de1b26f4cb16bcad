/*
 * Singleton MP3 player configured from TrainingSettings that starts playback after a delay. When
 * focus becomes active with the player enabled, autostart on and a file set, onStateChanged starts
 * a FadeTask countdown, or restarts one already pending. When the countdown expires, openAndPlay
 * reads the whole file, builds a JLayer Player and runs a PlaybackTask on its own thread.
 * onPlaybackFinished then either marks playback inactive or, when looping, starts a short
 * countdown to play again. A non-null fadeTask means a countdown is pending and a non-null player
 * means a track is loaded.
 */
package net.ZaldeVel.audio;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

import javazoom.jl.player.FactoryRegistry;
import javazoom.jl.player.Player;

import net.ZaldeVel.app.FocusListener;
import net.ZaldeVel.app.ListenerRegistry;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.TrainingSettings;

public final class MusicPlayer2 implements FocusListener
{
   /**
    * Null when the configured file name is shorter than three characters, otherwise directory +
    * "/" + name.
    */
   String musicPath;
   /**
    * FadeTask waits fadeSeconds + 1 seconds before playing.
    */
   int fadeSeconds;
   private boolean looping;
   private boolean playOnEvent;
   private boolean enabled;
   /**
    * Package-private so FadeTask and PlaybackTask can read them; openAndPlay clears the fade pair
    * once the countdown has fired.
    */
   Thread fadeThread = null;
   FadeTask fadeTask = null;
   Player player = null;
   PlaybackTask playbackTask = null;
   Thread playbackThread = null;
   /**
    * Set by stop so the following finish callback does not loop; cleared at the end of every
    * finish callback.
    */
   private boolean stopRequested = false;
   private static MusicPlayer2 instance = null;

   /**
    * Drops all playback references; when no player exists it only clears them.
    */
   protected final void closePlayer()
   {
      if (player != null)
         player.close();
      player = null;
      playbackTask = null;
      playbackThread = null;
   }

   /**
    * Stores itself as the instance; getInstance then loads settings and registers the listener.
    */
   private MusicPlayer2()
   {
      MusicPlayer2.instance = this;
   }

   /**
    * The first call also reads settings and registers with ListenerRegistry so onStateChanged
    * starts receiving focus changes.
    */
   public static MusicPlayer2 getInstance()
   {
      if (MusicPlayer2.instance == null)
      {
         MusicPlayer2.instance = new MusicPlayer2();
         MusicPlayer2.instance.loadSettings();

         ListenerRegistry.getInstance().addListener(MusicPlayer2.instance);
      }
      return MusicPlayer2.instance;
   }

   private void loadSettings()
   {
      String musicDirectory = TrainingSettings.getInstance().getMp3PlayerDirectory();
      musicPath = TrainingSettings.getInstance().getMp3PlayerFileName();
      if (musicPath.length() < 3)
         musicPath = null;
      else
         musicPath = (musicDirectory + "/" + musicPath);
      fadeSeconds = TrainingSettings.getInstance().getMp3PauseBeforePlay();
      looping = TrainingSettings.getInstance().isMp3PlayEndless();
      playOnEvent = TrainingSettings.getInstance().isMp3IsAutostartActive();
      enabled = TrainingSettings.getInstance().isMp3IsActive();
   }

   @Override
   public final void onStateChanged(boolean active)
   {
      // All three flags and a file path are required. A pending countdown is restarted, which
      // postpones playback; otherwise any current player is closed and a full-length countdown
      // begins.
      if ((active) && (enabled) && (playOnEvent))
         if (musicPath != null)
            if (fadeTask != null)
            {
               fadeTask.resetTimer();
            }
            else
            {
               closePlayer();
               startThread(false);
            }
   }
   private void startThread(boolean immediate)
   {
      fadeTask = new FadeTask(this, immediate);
      fadeThread = new Thread(fadeTask);
      fadeThread.start();
   }
   /**
    * Called by PlaybackTask after a track ends normally. Looping restarts after the short
    * immediate countdown, but only if no countdown is already pending.
    */
   final synchronized void onPlaybackFinished()
   {
      player = null;
      playbackThread = null;
      if ((!looping) || (stopRequested))
      {
         TrainingSettings.getInstance().setMp3IsActive(false);
      }
      else if ((fadeTask == null) && (fadeThread == null))
      {
         startThread(true);
      }
      stopRequested = false;
   }
   /**
    * Does nothing to playback while a countdown is pending; otherwise closes any current player
    * and replays after about 0.2 s. Either way the active setting becomes true.
    */
   public final synchronized void play()
   {
      if ((fadeTask == null) && (fadeThread == null))
      {
         closePlayer();
         startThread(true);
      }
      TrainingSettings.getInstance().setMp3IsActive(true);
   }
   /**
    * Cancels a pending countdown, and if a player exists, flags the stop so the finish callback
    * will not loop, then closes it.
    */
   public final synchronized void stop()
   {
      if (fadeTask != null)
      {
         fadeTask.cancel();
         fadeTask = null;
         fadeThread = null;
      }
      if (player != null)
      {
         stopRequested = true;
         closePlayer();
      }
      TrainingSettings.getInstance().setMp3IsActive(false);
   }
   /**
    * Rereads every setting; a countdown already running keeps its remaining time until it is
    * reset.
    */
   public final void refreshSettings()
   {
      loadSettings();
   }

   // loads the whole music file into memory and starts the playback thread
   static void openAndPlay(MusicPlayer2 musicPlayer)
   {
      // Runs on the fade thread; clearing the fade pair first lets play and onStateChanged start a
      // new countdown later.
      musicPlayer.fadeTask = null;
      musicPlayer.fadeThread = null;

      ByteArrayInputStream stream = null;
      try
      {
         // The file length is cast to int and the whole file is read into one array, so memory use
         // grows with file size.
         int length = (int) new File(musicPlayer.musicPath).length();
         BufferedInputStream input = new BufferedInputStream(new FileInputStream(new File(musicPlayer.musicPath)), length * 10);
         try
         {
            byte[] data = new byte[length];
            input.read(data, 0, length);
            stream = new ByteArrayInputStream(data, 0, length);
         }
         finally
         {
            input.close();
         }
      }
      catch (Exception e)
      {
         // Read failures are reported through ConsoleLog with the configured path.
         ConsoleLog.getInstance().addLine("Problems opening music file " + musicPlayer.musicPath);
         musicPlayer.player = null;
         musicPlayer.playbackThread = null;
         musicPlayer.playbackTask = null;
      }
      try
      {
         // The Player opens the default audio device from JLayer's system registry; if this fails
         // the error is logged and no thread starts.
         musicPlayer.player = new Player(stream, FactoryRegistry.systemRegistry().createAudioDevice());
         musicPlayer.playbackTask = new PlaybackTask(musicPlayer);
      }
      catch (Exception e)
      {
         musicPlayer.player = null;
         musicPlayer.playbackTask = null;
         musicPlayer.playbackThread = null;
         ConsoleLog.getInstance().addLine(e.toString());
         return;
      }
      musicPlayer.playbackThread = new Thread(musicPlayer.playbackTask);
      // Priority 10 is Thread.MAX_PRIORITY.
      musicPlayer.playbackThread.setPriority(10);
      musicPlayer.playbackThread.start();
   }
}
