/*
 * Computes the width of the start-position submenu from its two translated labels, each padded
 * with "XXX". getSize takes the translator and stores it into the owning menu's controller field
 * before using it.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;

public final class StartPositionWidthProvider implements SizeProvider {
   private SceneMenu menu;

   protected StartPositionWidthProvider(SceneMenu menu) {
      this.menu = menu;
   }

   @Override
   public final int getSize() {
      this.menu.controller = LocalizationManager.getInstance().getTranslator();
      float maxWidth = 30.0F;
      String[] labels;
      int count = (labels = new String[]{this.menu.controller.translate("startPositionHelicopter") + "XXX", this.menu.controller.translate("startPositionPlane") + "XXX"}).length;

      for(int index = 0; index < count; ++index) {
         float width;
         if((width = FontManager.getInstance().getTextWidth(labels[index])) > maxWidth) {
            maxWidth = width;
         }
      }

      // Width starts at 30. For example, a widest label of 80.2 rounds up to 81, about 1.2 times
      // that is 97.2, and the cast truncates it to 97.
      return (int)(Math.ceil((double)maxWidth) * 1.2000000476837158D);
   }
}
