package net.ZaldeVel.actions;

/**
 * The index goes to the launcher unchanged; only the label collapses every index above 1 to the
 * suffix "2".
 */
public final class ToggleHeliScreenPositionAction extends BaseAction {
   private int positionIndex;

   public ToggleHeliScreenPositionAction(int positionIndex) {
      super(true, true);
      this.positionIndex = positionIndex;
   }

   @Override
   public final String getLabel() {
      return "toggleHeliOnScreenPosition" + (this.positionIndex > 1?"2":"");
   }

   @Override
   public final void execute(int inputMode) {
      this.controller.getLauncher().toggleScreenPosition(this.positionIndex);
   }
}
