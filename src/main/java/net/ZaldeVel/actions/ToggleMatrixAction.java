/*
 * Menu-only action that has the controller toggle its upper node, passing false.
 */
package net.ZaldeVel.actions;

public final class ToggleMatrixAction extends BaseAction {
   public ToggleMatrixAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleMatrix";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.toggleUpperNode(false);
   }
}
