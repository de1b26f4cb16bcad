/*
 * Menu-only action, not allowed in flight, that toggles the controller's GUI scene.
 */
package net.ZaldeVel.actions;

public final class ToggleAllHudsAction extends BaseAction {
   public ToggleAllHudsAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleAllHuds";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.toggleGuiScene();
   }
}
