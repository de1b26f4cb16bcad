/*
 * Menu-only action that has the controller cycle its view mode under the key toggleStatusDisplay.
 */
package net.ZaldeVel.actions;

public final class ToggleStatusDisplayAction extends BaseAction {
   public ToggleStatusDisplayAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleStatusDisplay";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.cycleViewMode();
   }
}
