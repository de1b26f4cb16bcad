/*
 * Lowers the slow-motion percent by a step of 10 on each call, in menu or flight, whatever the
 * input mode.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.SlowMotion;

public final class SlowMotionDecreaseAction extends BaseAction {
   public SlowMotionDecreaseAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "slowMotionDecrease";
   }

   @Override
   public final void execute(int inputMode) {
      SlowMotion.getInstance().adjustPercent(-10);
   }
}
