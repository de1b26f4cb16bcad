/*
 * Forwards clicks from the font-size list to OptionsMenu.setLanguage with the clicked position,
 * and ignores check events.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.nifty.MenuListener;

public final class OptionsMenuListener implements MenuListener {
   /**
    * The owning menu, set once at construction.
    */
   private OptionsMenu menu;

   protected OptionsMenuListener(OptionsMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void itemClicked(int index) {
      this.menu.setLanguage(index);
   }

   @Override
   public final void itemChecked(int index) {
   }

   @Override
   public final void itemUnchecked(int index) {
   }
}
