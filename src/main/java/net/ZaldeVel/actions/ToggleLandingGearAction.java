package net.ZaldeVel.actions;

/**
 * Runs the landing gear of the flown model the other way (in when it is out, out when it is in).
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
      net.ZaldeVel.model.HeliModel helicopter = this.controller.getHelicopter();
      if (helicopter != null && helicopter.getLandingGear() != null) {
         helicopter.getLandingGear().togglePlayback();
      }
   }
}
