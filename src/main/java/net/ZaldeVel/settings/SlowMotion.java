/*
 * Holds the current slow-motion percentage in memory, in one shared instance that starts at 100.
 * Each setter that runs passes the resulting value to GameLoop.applyFrameRate and shows it through
 * MessageOverlay; nothing is saved to disk.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.hud.MessageOverlay;

public final class SlowMotion
{
   //
   // ******************** Instance Variables ****************************************************
   //
   private int percent = 100;


   //
   // ******************** Static Variables *******************************************************
   //
   private static SlowMotion instance = null;


   //
   // ******************** Constructor ************************************************************
   //
   private SlowMotion()
   {
   }// SlowMotion()


   //
   // ******************** Public Methods *********************************************************
   //
   public static SlowMotion getInstance()
   {
      if (instance == null)
         instance = new SlowMotion();

      return instance;

   }// getInstance()


   //
   // ******************** Public Methods *********************************************************
   //
   public final int getPercent()
   {
      return percent;

   }// getPercent()


   public final void setPercent(final int percent)
   {
      // Setting the value already in place does nothing, so there is no frame-rate call and no
      // message; unlike adjustPercent, this method does not clamp the value.
      if (percent != this.percent)
      {
         this.percent = percent;
         GameLoop.getInstance().applyFrameRate(this.percent);

         final MessageOverlay messageOverlay = MessageOverlay.getInstance();
         messageOverlay.show("Slow Motion: " + this.percent + "%", true);
      }

   }// setPercent()


   public final void togglePercent(final int percent)
   {
      // Calling twice with the same argument returns to the start: at 100, togglePercent(25) gives
      // 25, and a second togglePercent(25) gives 100 again.
      if (this.percent == percent)
         this.percent = 100;
      else
         this.percent = percent;

      GameLoop.getInstance().applyFrameRate(this.percent);

      final MessageOverlay messageOverlay = MessageOverlay.getInstance();
      messageOverlay.show("Slow Motion: " + this.percent + "%", true);

   }// togglePercent()


   public final void adjustPercent(final int update)
   {
      // At a limit, a step further out returns early with no message, so at 150 an update of +10
      // changes nothing.
      if (this.percent >= 150 && update > 0)
         return;
      if (this.percent <= 10  && update < 0)
         return;

      this.percent += update;
      // Clamps the result to 10..150, so 145 + 10 = 155 becomes 150 and 15 - 10 = 5 becomes 10.
      this.percent = Math.max(this.percent, 10);
      this.percent = Math.min(this.percent, 150);

      GameLoop.getInstance().applyFrameRate(this.percent);

      final MessageOverlay messageOverlay = MessageOverlay.getInstance();
      messageOverlay.show("Slow Motion: " + this.percent + "%", true);

   }// adjustPercent()

}// class SlowMotion
