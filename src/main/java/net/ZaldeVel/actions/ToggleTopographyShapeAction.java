/*
 * Menu-only action that has the controller toggle its marker node, passing false.
 */
package net.ZaldeVel.actions;

public final class ToggleTopographyShapeAction extends BaseAction {
   public ToggleTopographyShapeAction() {
      super(true, false);
   }

   @Override
   public final String getLabel() {
      return "toggleTopographyShape";
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.toggleMarkerNode(false);
   }
}
