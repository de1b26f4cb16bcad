/*
 * Builds the in-game pause menu as one list of rows and maps each row index to a simulation
 * action. onPrepare creates the list with blank placeholder rows and dashed separator rows.
 * onRefresh later fills the placeholders with translated labels, and itemClicked dispatches clicks
 * by the same indices, so all three must agree on positions. The fullscreen row and its separator
 * exist only when MainApp.isMac is false. getSize reports a width large enough for the longest
 * translated label.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.training.TrainingManager;

public final class GameMenu extends BaseScreen implements MenuListener {
   public GameMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
   }

   @Override
   public final void onRefresh() {
      // The translator is fetched again on every refresh, so labels always come from the
      // translator current at that moment.
      this.controller = LocalizationManager.getInstance().getTranslator();
      // Indices 2, 7, 11 and 13 are separators and keep their dashes; only placeholder rows
      // receive text.
      this.content.setLabel(0, this.controller.translate("pause"));
      this.content.setLabel(1, this.controller.translate("resume"));
      this.content.setLabel(3, this.controller.translate("resetHelicopter"));
      this.content.setLabel(4, this.controller.translate("removeHelicopter"));
      this.content.setLabel(5, this.controller.translate("removeUtilities"));
      this.content.setLabel(6, this.controller.translate("resetScene"));
      this.content.setLabel(8, this.controller.translate("storePosMenu"));
      this.content.setLabel(9, this.controller.translate("setFavoriteStartPosition"));
      this.content.setLabel(10, this.controller.translate("clearFavoriteStartPosition"));
      this.content.setLabel(12, this.controller.translate("gonzalez"));
      // Row 14 is labelled under the same guard that adds it in onPrepare, so only a row that was
      // actually added gets a label.
      if(!MainApp.isMac) {
         this.content.setLabel(14, this.controller.translate("toggleFullscreen"));
      }

   }

   @Override
   protected final void onPrepare() {
      // The list is created before any row is added. The order must stay: 0 pause, 1 resume, 2
      // separator, 3 to 6 reset and remove actions, 7 separator, 8 to 10 position actions, 11
      // separator, 12 one action, then on non-Mac 13 separator and 14 fullscreen.
      this.content = ControllerFactory.create(this.nifty, this.screen, false, this);
      // Placeholder rows start empty and are passed true, while separator rows are passed false;
      // their text comes later from onRefresh.
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      if(!MainApp.isMac) {
         this.content.addChild("-----------------", false, (ScreenController2)null);
         this.content.addChild("", true, (ScreenController2)null);
      }

      // Registers this instance so that clicks reach itemClicked with the row index.
      this.content.setCallback(this);
   }

   @Override
   public final void itemClicked(int item) {
      // Separator indices 2, 7, 11 and 13 have no branch, so clicking them does nothing.
      if(item == 0) {
         ModeToggle.getInstance().pause(2);
      } else if(item == 1) {
         ModeToggle.getInstance().resume();
      } else if(item == 3) {
         this.options.showModels();
      } else if(item == 6) {
         SelectionManager.getInstance().resetView();
      } else if(item == 4) {
         // Both removal actions stop all training modes before the helicopter or the flight models
         // are unloaded.
         TrainingManager.getInstance().stopAllModes();
         this.options.unloadHelicopter();
      } else if(item == 5) {
         TrainingManager.getInstance().stopAllModes();
         this.options.deleteFlightModels();
      } else if(item == 8) {
         this.options.storeStartPosition();
      } else if(item == 9) {
         this.options.storeFavoritePosition();
      } else if(item == 10) {
         this.options.clearFavoritePosition();
      } else if(item == 12) {
         this.options.displayHelper.applyDefaults();
      } else if(item == 14) {
         SelectionManager.getInstance().checkBusy();
      }

   }

   @Override
   public final void itemChecked(int item) {
   }

   @Override
   public final void itemUnchecked(int item) {
   }

   @Override
   public final int getSize() {
      // Every label is measured, including toggleFullscreen even on Mac, so the width is the same
      // on every platform.
      this.controller = LocalizationManager.getInstance().getTranslator();
      float maxWidth = 100.0F;
      String[] labels;
      int count = (labels = new String[]{this.controller.translate("pause"), this.controller.translate("resume"), this.controller.translate("resetHelicopter"), this.controller.translate("removeHelicopter"), this.controller.translate("removeUtilities"), this.controller.translate("resetScene"), this.controller.translate("storePosMenu"), this.controller.translate("setFavoriteStartPosition"), this.controller.translate("clearFavoriteStartPosition"), this.controller.translate("gonzalez"), this.controller.translate("toggleFullscreen")}).length;

      for(int index = 0; index < count; ++index) {
         float width;
         // The widest label wins, starting from a floor of 100 so that short labels still give a
         // usable menu width.
         if((width = FontManager.getInstance().getTextWidth(labels[index])) > maxWidth) {
            maxWidth = width;
         }
      }

      // Rounds the widest width up and adds about 20 percent. For example, 143.4 becomes 144, then
      // 172.8, and the int cast truncates that to 172.
      return (int)(Math.ceil((double)maxWidth) * 1.2000000476837158D);
   }
}
