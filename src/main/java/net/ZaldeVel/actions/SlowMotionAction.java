/*
 * Flight-only action that sets the slow-motion percent to the level fixed at construction; the
 * level ends the label key, so level 50 gives slowMotion50.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.SlowMotion;

public final class SlowMotionAction extends BaseAction {
   private int level;

   public SlowMotionAction(int level) {
      super(false, true);
      this.level = level;
   }

   @Override
   public final String getLabel() {
      return "slowMotion" + this.level;
   }

   @Override
   public final void execute(int inputMode) {
      SlowMotion.getInstance().setPercent(this.level);
   }
}
