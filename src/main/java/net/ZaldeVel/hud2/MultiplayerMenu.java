/*
 * Builds the multiplayer submenu and keeps its entries in step with the application mode.
 * onPrepare lays out thirteen entries, onRefresh labels them by position, and onModeChanged,
 * called through ModeManager, enables the session actions only while the app runs as online client
 * or server. Clicks go to MultiplayerManager or open the server and join popups. The player-name
 * and spectator entries act as toggles through itemChecked and itemUnchecked. getSize works out
 * the menu width from the widest label.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.ServerPopup;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.control.DelayedTrigger;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeListener;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ui.JoinSessionPopup;

public final class MultiplayerMenu extends BaseScreen implements MenuListener, ModeListener {
   /**
    * Holds the update task that was added for the spectator entry, or null when none is
    * registered.
    */
   private DelayedTrigger spectatorListener = null;

   public MultiplayerMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
      // Subscribes to mode changes so that onModeChanged can enable or disable entries.
      ModeManager.getInstance().addListener(this);
   }

   @Override
   public final void onRefresh() {
      // Indices 2, 7, 9 and 11 are separators and get no label; entry 5 is also ticked from the
      // stored player-name setting for the current VR mode.
      super.controller = LocalizationManager.getInstance().getStrings();
      super.content.setLabel(0, super.controller.getString("startServer"));
      super.content.setLabel(1, super.controller.getString("joinSession"));
      super.content.setLabel(3, super.controller.getString("showInfo"));
      super.content.setLabel(4, super.controller.getString("showChat"));
      super.content.setLabel(5, super.controller.getString("showPlayerName"));
      super.content.setLabel(6, super.controller.getString("spectatorMode"));
      super.content.setLabel(8, super.controller.getString("reloadRemote"));
      super.content.setLabel(10, super.controller.getString("disconnect"));
      super.content.setLabel(12, super.controller.getString("sendSceneDescription"));
      super.content.setCheckedAt(5, AppSettings2.getInstance().isShowPlayerNames(MainApp.getUtilities().isVrMode()));
   }

   @Override
   protected final void onPrepare() {
      // Positions are 0 start server, 1 join, 3 info, 4 chat, 5 player names, 6 spectator, 8
      // reload, 10 disconnect and 12 scene description; the dashed rows are separators.
      super.content = ControllerFactory.create(super.nifty, super.screen, false, this);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      // Entries 5 and 6 are added with extra flags, and they are the only entries itemChecked and
      // itemUnchecked act on.
      super.content.addChildWithFlags("", true, null, true, false);
      super.content.addChildWithFlags("", true, null, true, false);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.setCallback(this);
   }

   @Override
   public final void onModeChanged(AppMode mode) {
      // Offline, joining is the only entry enabled among those set here; entry 0 is never changed
      // by this method.
      if (mode != AppMode.ONLINE_CLIENT && mode != AppMode.ONLINE_SERVER) {
         super.content.setEnabledAt(1, true);
         super.content.setEnabledAt(3, false);
         super.content.setEnabledAt(4, false);
         super.content.setEnabledAt(5, false);
         super.content.setEnabledAt(6, false);
         super.content.setEnabledAt(8, false);
         super.content.setEnabledAt(10, false);
         super.content.setEnabledAt(12, false);
      } else {
         // Online, joining is switched off and the session entries on, but sending the scene
         // description is enabled only for the server.
         boolean isServer = mode == AppMode.ONLINE_SERVER;
         super.content.setEnabledAt(1, false);
         super.content.setEnabledAt(3, true);
         super.content.setEnabledAt(4, true);
         super.content.setEnabledAt(5, true);
         super.content.setEnabledAt(6, true);
         super.content.setEnabledAt(8, true);
         super.content.setEnabledAt(10, true);
         super.content.setEnabledAt(12, isServer);
      }
   }

   @Override
   public final void itemClicked(int index) {
      if (index == 0) {
         // Both popups open with the simulation paused first. Joining is refused with an error
         // while a session is already active.
         ModeToggle.getInstance().pause();
         new ServerPopup(super.options);
      } else if (index == 1) {
         ModeToggle.getInstance().pause();
         if (MultiplayerManager.getInstance().isActive()) {
            PopupManager.getInstance().showError(super.controller.getString("clientAlreadyConnected"));
         } else {
            new JoinSessionPopup(super.options);
         }
      } else if (index == 10) {
         if (MultiplayerManager.getInstance().isActive()) {
            MultiplayerManager.getInstance().stopWithConfirm("MP22");
         }
      } else if (index == 3) {
         MultiplayerManager.getInstance().refreshStatusReporter();
      } else if (index == 4) {
         MultiplayerManager.getInstance().flushChatLog();
      } else if (index == 8) {
         MultiplayerManager.getInstance().requestPlayerList();
      } else if (index == 12) {
         MultiplayerManager.getInstance().sendSceneDescription();
      }

   }

   @Override
   public final void itemChecked(int index) {
      // Stores the choice separately for VR and non-VR mode, then refreshes the player actors so
      // the change shows at once.
      if (index == 5) {
         AppSettings2.getInstance().setShowPlayerNames(true, MainApp.getUtilities().isVrMode());
         MultiplayerManager.getInstance().refreshPlayerActors();
      }

      // The null check keeps a repeated check from adding a second update task to the game loop.
      if (index == 6 && this.spectatorListener == null) {
         this.spectatorListener = new DelayedTrigger();
         GameLoop.getInstance().addUpdateTask(this.spectatorListener);
      }

   }

   @Override
   public final void itemUnchecked(int index) {
      if (index == 5) {
         AppSettings2.getInstance().setShowPlayerNames(false, MainApp.getUtilities().isVrMode());
         MultiplayerManager.getInstance().refreshPlayerActors();
      }

      // Removes the task from the game loop and drops the reference, so a later check creates a
      // fresh one.
      if (index == 6 && this.spectatorListener != null) {
         GameLoop.getInstance().removeCheck(this.spectatorListener);
         this.spectatorListener = null;
      }

   }

   @Override
   public final int getSize() {
      super.controller = LocalizationManager.getInstance().getStrings();
      String[] labels = new String[]{super.controller.getString("startServer"), super.controller.getString("joinSession"), super.controller.getString("showInfo"), super.controller.getString("showPlayerName"), super.controller.getString("spectatorMode"), super.controller.getString("reloadRemote"), super.controller.getString("stopServer"), super.controller.getString("disconnect"), super.controller.getString("sendSceneDescription")};
      // The width has a floor of 100 and is then rounded up and enlarged by a fifth: a widest
      // label of 130.4 gives ceil 131, times 1.2 is 157.2, and the cast makes 157.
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
