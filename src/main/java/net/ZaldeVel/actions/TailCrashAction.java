/*
 * Under the label key tailCrash, calls the controller's startEngine; allowed in both menu and
 * flight.
 */
package net.ZaldeVel.actions;

public final class TailCrashAction extends BaseAction {
   public TailCrashAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "tailCrash";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.startEngine();
   }
}
