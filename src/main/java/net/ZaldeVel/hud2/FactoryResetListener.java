/*
 * Deletes the application and user-files directories and ends the process once a confirmation
 * prompt answers yes. A no answer changes nothing.
 */
package net.ZaldeVel.hud2;

import java.io.File;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.nifty.BooleanListener2;

final class FactoryResetListener implements BooleanListener2 {
   private SceneMenu menu;

   FactoryResetListener(SceneMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onChanged(Boolean confirmed) {
      if(confirmed.booleanValue()) {
         FileUtils.deleteRecursively(new File(Paths.getApplicationPath()));
         FileUtils.deleteRecursively(new File(Paths.getUserFilesPath()));
         System.exit(0);
      }

   }
}
