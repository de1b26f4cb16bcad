/*
 * Builds the record and playback submenu for loading and saving a flight, recording, playing and
 * the playback control panel. onPrepare lays out seven entries with separators at 2 and 5, and
 * onRefresh labels them. onModeChanged, driven by ModeManager, enables the entries according to
 * the mode. Clicks are routed by index to flight selection, the video speed panel, the simulation
 * state or the save popup, and getSize gives the width from the widest label.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeListener;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ui.AskSavePopup;
import net.ZaldeVel.ui.GameMode;

public final class RecordPlayMenu extends BaseScreen implements MenuListener, ModeListener {
   public RecordPlayMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
      // Subscribes to mode changes so that onModeChanged can switch entries on and off.
      ModeManager.getInstance().addListener(this);
   }

   @Override
   public final void onRefresh() {
      super.controller = LocalizationManager.getInstance().getStrings();
      // Positions 2 and 5 are separators and get no label.
      super.content.setLabel(0, super.controller.getString("loadFlight"));
      super.content.setLabel(1, super.controller.getString("saveFlight"));
      super.content.setLabel(3, super.controller.getString("recordStop"));
      super.content.setLabel(4, super.controller.getString("playStop"));
      super.content.setLabel(6, super.controller.getString("playControl"));
   }

   @Override
   protected final void onPrepare() {
      super.content = ControllerFactory.create(super.nifty, super.screen, false, this);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.setCallback(this);
   }

   @Override
   public final void itemClicked(int index) {
      // The branches match the positions set in onPrepare; clicks on separators fall through and
      // do nothing.
      if (index == 0) {
         SelectionManager.getInstance().openFlightSelection();
      } else if (index == 6) {
         VideoManager.getInstance().showSpeedPanel();
      } else if (index == 4) {
         FlightSimulation.applySystemState(false, false);
      } else if (index == 3) {
         FlightSimulation.clearSystemState();
      } else if (index == 1) {
         ModeToggle.getInstance().pause();
         // Saving opens AskSavePopup for a flight part, with the simulation paused first.
         new AskSavePopup(super.options, GameMode.FLIGHT_PART, super.app);
      }

   }

   @Override
   public final void itemChecked(int index) {
   }

   @Override
   public final void itemUnchecked(int index) {
   }

   @Override
   public final void onModeChanged(AppMode mode) {
      // In VIDEO mode every entry is enabled. In other offline modes only load and record stay
      // available. Online, all five entries are disabled.
      if (mode == AppMode.VIDEO) {
         super.content.setEnabledAt(0, true);
         super.content.setEnabledAt(1, true);
         super.content.setEnabledAt(6, true);
         super.content.setEnabledAt(4, true);
         super.content.setEnabledAt(3, true);
      } else if (mode != AppMode.ONLINE_CLIENT && mode != AppMode.ONLINE_SERVER) {
         super.content.setEnabledAt(0, true);
         super.content.setEnabledAt(1, false);
         super.content.setEnabledAt(4, false);
         super.content.setEnabledAt(6, false);
         super.content.setEnabledAt(3, true);
      } else {
         super.content.setEnabledAt(0, false);
         super.content.setEnabledAt(1, false);
         super.content.setEnabledAt(4, false);
         super.content.setEnabledAt(6, false);
         super.content.setEnabledAt(3, false);
      }

   }

   @Override
   public final int getSize() {
      super.controller = LocalizationManager.getInstance().getStrings();
      String[] labels = new String[]{super.controller.getString("loadFlight"), super.controller.getString("saveFlight"), super.controller.getString("recordStop"), super.controller.getString("playStop"), super.controller.getString("playControl")};
      // Same sizing as the other submenus: at least 100, rounded up, then multiplied by 1.2, so a
      // widest label of 100 or less gives 120.
      float maxWidth = 100.0F;

      for(int i = 0; i < labels.length; ++i) {
         float width;
         if ((width = FontManager.getInstance().getTextWidth(labels[i])) > maxWidth) {
            maxWidth = width;
         }
      }

      return (int)(Math.ceil(maxWidth) * 1.2F);
   }
}
