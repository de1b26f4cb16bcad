/*
 * Menu-only action that passes the input mode to toggleView on one of two slot singletons.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.Slot1Action;
import net.ZaldeVel.app.Slot2Action;

public final class ToggleViewAction extends BaseAction {
   private int viewIndex;

   public ToggleViewAction(int viewIndex) {
      super(true, false);
      this.viewIndex = viewIndex;
   }

   @Override
   public final String getLabel() {
      return "toggleView" + (this.viewIndex > 1?"2":"");
   }

   @Override
   public final void execute(int inputMode) {
      // Index 1 picks Slot1Action, and any other value, including 0, goes to Slot2Action. The
      // label adds the suffix 2 only for indexes above 1.
      if(this.viewIndex == 1) {
         Slot1Action.getInstance().toggleView(inputMode);
      } else {
         Slot2Action.getInstance().toggleView(inputMode);
      }
   }
}
