/*
 * Has the controller toggle smoke, in menu or flight, whatever the input mode.
 */
package net.ZaldeVel.actions;

public final class ToggleSmokeAction extends BaseAction {
   public ToggleSmokeAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "toggleSmoke";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.toggleSmoke();
   }
}
