/*
 * Lists track surfaces in a menu whose check events pass the row index to selectPlane. A
 * translated none entry always comes first, so index 0 is none and surfaces start at 1.
 * populateTracks rebuilds the rows and trackNames together, keeping both in the same order.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.Vector;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.app.FlightSimulation;

public final class TrackMenu extends BaseScreen implements MenuListener {
   private Vector trackNames = new Vector();

   public TrackMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
      // populateTracks works on content, so content must already exist when the constructor runs
      // it.
      this.populateTracks();
   }

   @Override
   public final void itemClicked(int item) {
   }

   @Override
   public final void itemChecked(int item) {
      this.options.selectPlane(item);
   }

   @Override
   public final void itemUnchecked(int item) {
   }

   @Override
   public final void onRefresh() {
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, true, this);
      this.content.setCallback(this);
   }

   public final void populateTracks() {
      Vector surfaces = this.options.getSurfaces();
      // Rows and names are cleared before adding, so repeated calls never duplicate entries; a
      // null or empty surface list leaves only the none row.
      this.content.reset();
      this.trackNames.clear();
      this.content.addChild(LocalizationManager.getInstance().getTranslator().translate("menuTracksNone"), true, (ScreenController2)null);
      this.trackNames.add(LocalizationManager.getInstance().getTranslator().translate("menuTracksNone"));
      if(surfaces != null && surfaces.size() > 0) {
         for(String name : (Vector<String>)surfaces) {
            this.content.addChild(name, true, (ScreenController2)null);
            this.trackNames.add(name);
         }

      }
   }

   @Override
   public final int getSize() {
      // Fixed width scaled by the resolution; for example, a scale of 1.5 gives 300.
      return (int)(200.0F * MainApp.resolutionScale);
   }
}
