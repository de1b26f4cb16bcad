/*
 * Calls the controller's pauseHelicopter under the label key toggleAnimation, in menu or flight.
 */
package net.ZaldeVel.actions;

public final class ToggleAnimationAction extends BaseAction {
   public ToggleAnimationAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "toggleAnimation";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.pauseHelicopter();
   }
}
