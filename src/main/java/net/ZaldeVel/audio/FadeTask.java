/*
 * Countdown on its own thread that starts music playback when it expires. run ticks every 100 ms,
 * subtracting 0.1 s, and once the count reaches zero while still running it calls openAndPlay on
 * the singleton and ends. resetTimer restarts the count; cancel ends the loop without playing.
 */
package net.ZaldeVel.audio;

import java.util.concurrent.atomic.AtomicBoolean;

final class FadeTask implements Runnable
{
   private float remainingSeconds;
   private AtomicBoolean running;
   private MusicPlayer2 owner;

   public FadeTask(MusicPlayer2 owner, boolean immediate)
   {
      this.owner = owner;
      this.running = new AtomicBoolean(true);
      if (immediate)
      {
         // Immediate start fires after about 0.2 s; otherwise the wait is fadeSeconds + 1, e.g. 4
         // s for a setting of 3.
         this.remainingSeconds = 0.2F;
         return;
      }
      this.remainingSeconds = (owner.fadeSeconds + 1);
   }
   public final synchronized void resetTimer()
   {
      this.remainingSeconds = (this.owner.fadeSeconds + 1);
   }
   public final synchronized void cancel()
   {
      this.running.set(false);
   }
   @Override
   public final void run()
   {
      while (this.running.get())
      {
         try
         {
            Thread.sleep(100L);
         }
         catch (InterruptedException e)
         {
            // An interrupt restarts the full countdown instead of ending the task.
            this.remainingSeconds = (this.owner.fadeSeconds + 1);
         }
         this.remainingSeconds -= 0.1F;
         if ((this.remainingSeconds <= 0.0F) && (this.running.get()))
         {
            MusicPlayer2.openAndPlay(MusicPlayer2.getInstance());
            this.running.set(false);
         }
      }
   }
}
