/*
 * Body of the playback thread: play blocks until the track ends, then the player is closed and the
 * singleton notified so it can loop. On a decoder error it logs and closes without notifying, so
 * no loop follows.
 */
package net.ZaldeVel.audio;

import javazoom.jl.decoder.JavaLayerException;

import net.ZaldeVel.nifty.ConsoleLog;

final class PlaybackTask implements Runnable
{
   private MusicPlayer2 owner;

   PlaybackTask(MusicPlayer2 owner)
   {
      this.owner = owner;
   }
   @Override
   public final void run()
   {
      if (this.owner.player != null)
         try
         {
            this.owner.player.play();
            this.owner.closePlayer();
            MusicPlayer2.getInstance().onPlaybackFinished();
         }
      catch (JavaLayerException e)
      {
         ConsoleLog.getInstance().addLine("Problem playing audio: " + e);
         this.owner.closePlayer();
      }
   }
}
