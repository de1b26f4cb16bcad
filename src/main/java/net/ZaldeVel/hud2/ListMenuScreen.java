/*
 * Builds a flat submenu from a Vector of names, with one enabled row per name, and keeps only the
 * help row translated on refresh. Clicks are left to the subclass, and check events are ignored.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;

/**
 * Submenu listing names (the favourites); the subclass loads the clicked one. An empty list shows
 * one disabled row with the text of the help key.
 */
public abstract class ListMenuScreen extends BaseScreen implements MenuListener {

   protected Vector items;
   private final String help;

   protected ListMenuScreen(MainApp application, FlightSimulation options, Nifty nifty, Screen screen, Vector items, int row, String help) {
      super(application, options, nifty, screen);
      // A null list is treated as empty, so the help row appears and getSize measures no names.
      this.items = items != null ? items : new Vector();
      this.help = help;
      if(this.items.isEmpty()) {
         // The help row is disabled and sits at row 0, the row onRefresh relabels.
         this.content.addChild(LocalizationManager.getInstance().getTranslator().translate(help), false, (ScreenController2)null);
      }
      for(int i = 0; i < this.items.size(); ++i) {
         this.content.addChild((String)this.items.get(i), true, (ScreenController2)null);
      }
   }

   @Override
   public final void onRefresh() {
      // Item names are shown as given and never translated; only the help row follows a change of
      // language.
      if(this.items.isEmpty()) {
         this.content.setLabel(0, LocalizationManager.getInstance().getTranslator().translate(this.help));
      }
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, false, this);
      this.content.setCallback(this);
   }

   @Override
   public final void itemChecked(int index) {
   }

   @Override
   public final void itemUnchecked(int index) {
   }

   @Override
   public final int getSize() {
      return menuWidth(this.items != null ? this.items : new Vector());
   }
}
