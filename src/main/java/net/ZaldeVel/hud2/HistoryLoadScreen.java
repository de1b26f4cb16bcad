/*
 * Loads a scene from the history submenu by passing the clicked row's path to MainApp.loadScene.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;

/**
 * History of the models flown; a click loads the model again.
 */
public final class HistoryLoadScreen extends HistoryMenuScreen {

   HistoryLoadScreen(MainApp application, FlightSimulation options, Nifty nifty, Screen screen, RecentList models, int row) {
      super(application, options, nifty, screen, models, row);
   }

   @Override
   public final void itemClicked(int index) {
      // An empty history still shows one disabled fallback row at index 0; this check keeps a
      // click on it from reaching getPath.
      if(index < this.history.size()) {
         this.app.loadScene(this.history.getPath(index), false);
      }
   }
}
