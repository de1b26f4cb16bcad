/*
 * Passes 1.0 to the controller's helicopter setting, with the flag true only when the input mode
 * is 0.
 */
package net.ZaldeVel.actions;

public final class SmokeOnAction extends BaseAction {
   public SmokeOnAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "smokeOn";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.setHelicopterSetting(1.0F, inputMode == 0);
   }
}
