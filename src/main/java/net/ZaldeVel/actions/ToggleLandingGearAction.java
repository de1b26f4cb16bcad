package net.ZaldeVel.actions;

/**
 * The label reads "toggleLandingGear", but the call made is resetHelicopter.
 */
public final class ToggleLandingGearAction extends BaseAction {
   public ToggleLandingGearAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "toggleLandingGear";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.resetHelicopter();
   }
}
