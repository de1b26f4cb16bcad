/*
 * Passes its fixed level to SlowMotion.togglePercent, in menu or flight; the level ends the label
 * key, so 25 gives toggleSlowMotion25.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.SlowMotion;

public final class ToggleSlowMotionAction extends BaseAction {
   private int level;

   public ToggleSlowMotionAction(int level) {
      super(true, true);
      this.level = level;
   }

   @Override
   public final String getLabel() {
      return "toggleSlowMotion" + this.level;
   }

   @Override
   public final void execute(int inputMode) {
      SlowMotion.getInstance().togglePercent(this.level);
   }
}
