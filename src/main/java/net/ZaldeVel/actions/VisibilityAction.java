/*
 * Shows, hides or toggles a HUD target. The mode's word is put before the given label to form the
 * key, so label Map with show gives showMap.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud.HudVisibilityTarget;

public final class VisibilityAction extends BaseAction {
   private String label;
   private VisibilityMode mode;
   private HudVisibilityTarget target;

   public VisibilityAction(String label, VisibilityMode mode, HudVisibilityTarget target) {
      // A toggle action is allowed only in the menu, while show and hide are allowed only in
      // flight.
      super(mode == VisibilityMode.toggle, mode != VisibilityMode.toggle);
      this.label = label;
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final String getLabel() {
      switch(this.mode) {
         case toggle:
            return "toggle" + this.label;
         case show:
            return "show" + this.label;
         default:
            return "hide" + this.label;
      }
   }

   @Override
   public final void execute(int inputMode) {
      switch(this.mode) {
         case show:
            this.target.start();
            return;
         case toggle:
            this.target.requestStop();
            return;
         // hide falls through to the empty default, so only stop runs.
         case hide:
            this.target.stop();
         default:
      }
   }
}
