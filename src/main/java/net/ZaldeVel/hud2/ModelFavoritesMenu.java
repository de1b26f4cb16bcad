/*
 * Lists favourite model names and loads the chosen model's scene file when one is clicked.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;
import java.util.Vector;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;

public final class ModelFavoritesMenu extends ListMenuScreen {
   public ModelFavoritesMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen, Vector entries, int size, String title) {
      super(app, simulation, nifty, screen, entries, 16, title);
   }

   @Override
   public final void itemClicked(int index) {
      String model = (String)super.items.get(index);
      String[] candidates = new String[]{Paths.getModelsPath() + "helicopter/" + model + "/" + model + ".xml", Paths.getModelsPath() + "plane/" + model + "/" + model + ".xml"};
      String path = null;

      // Tries the helicopter folder before the plane folder, each as models path plus kind, name
      // and name.xml; the first file that exists is used.
      for(int i = 0; i < candidates.length; ++i) {
         File file;
         if ((file = new File(candidates[i])).exists()) {
            path = candidates[i];
            break;
         }
      }

      // If neither file exists the click does nothing. Otherwise the simulation is paused and
      // flight time is saved before loadScene, and it is resumed and released afterwards.
      if (path != null) {
         ModeToggle.getInstance().pause();
         MainApp.saveFlightTime();
         super.app.loadScene(path, false);
         MainApp.isAudioAvailable();
         ModeToggle.getInstance().resume();
         ModeToggle.getInstance().release();
      }

   }
}
