/*
 * Deletes the controller settings directory and ends the process when a confirmation prompt
 * answers yes. A no answer leaves everything as it is.
 */
package net.ZaldeVel.hud2;

import java.io.File;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.nifty.BooleanListener2;

final class ResetConfirmListener implements BooleanListener2 {
   private SceneMenu menu;

   ResetConfirmListener(SceneMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onChanged(Boolean confirmed) {
      if(confirmed.booleanValue()) {
         FileUtils.deleteRecursively(new File(Paths.getControllerPath()));
         System.exit(0);
      }

   }
}
