/*
 * Builds the options submenu: ordering, language and font size, the manual, web pages, content
 * downloads, activation, news and about. onPrepare creates a font-size list with its own
 * OptionsMenuListener and a main list of twenty-two entries, with the font list nested under the
 * font-size entry. onRefresh labels the main entries at offsets from baseIndex and disables the
 * download entries. itemClicked maps the same offsets to browser links, popups and downloads.
 * getSize sets the menu width from the widest of a set of label strings.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.StatisticsPopup;
import net.ZaldeVel.dialog.UpdatePopup;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ui.AboutPopup;
import net.ZaldeVel.ui.DownloadPopup;
import net.ZaldeVel.ui.LanguagePopup;

import utils.BrowserLaunch;

public final class OptionsMenu extends BaseScreen implements MenuListener {
   /**
    * The list of font-size choices; its clicks go to fontSizeListener rather than to this class's
    * itemClicked.
    */
   private ScreenController2 fontSizeList;
   // index of the language entry; the later entries are placed relative to it
   private static int baseIndex = 2;
   /**
    * A separate listener, so a click at position 0 of the font list is not taken for entry 0 of
    * the main list.
    */
   private OptionsMenuListener fontSizeListener;

   public OptionsMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
   }

   @Override
   public final void onRefresh() {
      super.controller = LocalizationManager.getInstance().getStrings();
      super.content.setLabel(0, super.controller.getString("orderMenu"));
      super.content.setLabel(baseIndex, super.controller.getString("language"));
      super.content.setLabel(baseIndex + 1, super.controller.getString("fontSize"));
      super.content.setLabel(baseIndex + 3, super.controller.getString("userManual"));
      // These three entries use fixed text rather than localized strings.
      super.content.setLabel(baseIndex + 5, "FlightSim Homepage");
      super.content.setLabel(baseIndex + 6, "FlightSim Forum");
      super.content.setLabel(baseIndex + 7, "FlightSim on Facebook");
      super.content.setLabel(baseIndex + 9, super.controller.getString("lookForNewHelicopters"));
      super.content.setLabel(baseIndex + 10, super.controller.getString("lookForNewAirports"));
      super.content.setLabel(baseIndex + 11, super.controller.getString("lookForNewScenes"));
      super.content.setLabel(baseIndex + 12, super.controller.getString("lookForNewUtils"));
      super.content.setLabel(baseIndex + 13, super.controller.getString("lookForNewFlights"));
      super.content.setLabel(baseIndex + 15, super.controller.getString("activateFullVersion"));
      super.content.setLabel(baseIndex + 17, super.controller.getString("news"));
      super.content.setLabel(baseIndex + 19, super.controller.getString("about"));
      // With baseIndex 2, indices 11 to 15 are baseIndex plus 9 to 13, the five download entries.
      super.content.setEnabledAt(11, false);
      super.content.setEnabledAt(12, false);
      super.content.setEnabledAt(13, false);
      super.content.setEnabledAt(14, false);
      super.content.setEnabledAt(15, false);
   }

   @Override
   protected final void onPrepare() {
      // Created with this class as listener, but setCallback below hands its clicks to
      // fontSizeListener.
      this.fontSizeList = ControllerFactory.create(super.nifty, super.screen, false, this);
      this.fontSizeList.addChild("16", true, null);
      this.fontSizeList.addChild("18", true, null);
      this.fontSizeList.addChild("24", true, null);
      this.fontSizeList.addChild("28", true, null);
      this.fontSizeList.addChild("32 (4k)", true, null);
      this.fontSizeList.addChild("36 (4k)", true, null);
      this.fontSizeListener = new OptionsMenuListener(this);
      this.fontSizeList.setCallback(this.fontSizeListener);
      // With baseIndex 2 the positions are 0 order, 2 language, 3 font size, 5 manual, 7 to 9 web
      // pages, 11 to 15 downloads, 17 activation, 19 news and 21 about; the dashed rows at 1, 4,
      // 6, 10, 16, 18 and 20 are separators.
      super.content = ControllerFactory.create(super.nifty, super.screen, false, this);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      // Attaches the font-size list as the child of this entry.
      super.content.addChild("", true, this.fontSizeList);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.addChild("-----------------", false, null);
      super.content.addChild("", true, null);
      super.content.setCallback(this);
   }

   /**
    * Receives the clicked position in the font-size list, so 0 stands for "16" and 5 for "36
    * (4k)", and passes it on as the requested size before showing the restart notice.
    */
   protected final void setLanguage(int size) {
      FontManager.getInstance().setRequestedSize(size);
      PopupManager.getInstance().showInfo(super.controller.getString("restartRequired"));
   }

   @Override
   public final void itemClicked(int index) {
      String url;
      // The branches compare index minus baseIndex with the offsets used in onRefresh; for example
      // a click at 7 gives offset 5.
      if (index - baseIndex == 5) {
         BrowserLaunch.openURL("https://www.flightsim.example");
      } else if (index - baseIndex == 6) {
         BrowserLaunch.openURL("https://forum.flightsim.example");
      } else if (index - baseIndex == 7) {
         BrowserLaunch.openURL("https://www.facebook.com/flightsimexample");
      } else if (index == 0 && baseIndex == 2) {
         url = "https://www.flightsim.example/cms/register/";
         if (LocalizationManager.getInstance().isGerman()) {
            url = "https://www.flightsim.example/cms/de/registrieren/";
         }

         BrowserLaunch.openURL(url);
      } else if (index - baseIndex == 3) {
         // The manual link also switches to the German edition when the German locale is active.
         url = "https://help11.flightsim.example/UsersManualV11.pdf";
         if (LocalizationManager.getInstance().isGerman()) {
            url = "https://help11.flightsim.example/BedienungsanleitungV11.pdf";
         }

         BrowserLaunch.openURL(url);
      } else if (index - baseIndex == 0) {
         ModeToggle.getInstance().pause();
         new LanguagePopup(super.options);
      } else if (index - baseIndex == 9) {
         ModeToggle.getInstance().pause();
         // Each download entry passes its own type number, 0 to 4, together with the matching
         // writer list from the app.
         new DownloadPopup(null, super.options, 0, super.app.getHeliWriters(), true, true);
      } else if (index - baseIndex == 10) {
         ModeToggle.getInstance().pause();
         new DownloadPopup(null, super.options, 1, super.app.getAirportWriters(), true, true);
      } else if (index - baseIndex == 11) {
         ModeToggle.getInstance().pause();
         new DownloadPopup(null, super.options, 2, super.app.getLayoutWriters(), true, true);
      } else if (index - baseIndex == 12) {
         ModeToggle.getInstance().pause();
         new DownloadPopup(null, super.options, 3, super.app.getMiscWriters(), true, true);
      } else if (index - baseIndex == 13) {
         ModeToggle.getInstance().pause();
         new DownloadPopup(null, super.options, 4, super.app.getStateWriters(), true, true);
      } else if (index - baseIndex == 19) {
         this.showAbout();
      } else if (index - baseIndex == 17) {
         ModeToggle.getInstance().pause();
         new StatisticsPopup(super.options, 2);
      } else if (index - baseIndex == 15) {
         // Checks the license, then shows UpdatePopup if activation, an update or a content update
         // is pending, and otherwise shows a short info message.
         ActivationState state = ActivationState.getInstance();
         MainApp.checkLicense();
         MainApp.getUtilities();
         state.activationRequested = true;
         if (ActivationState.getInstance().activationRequested || ActivationState.getInstance().updateAvailable || ActivationState.getInstance().contentUpdateAvailable) {
            ModeToggle.getInstance().pause();
            new UpdatePopup(super.options, "");
         } else {
            PopupManager.getInstance().showInfo("This version is up to date");
         }
      }

   }

   @Override
   public final void itemChecked(int index) {
   }

   @Override
   public final void itemUnchecked(int index) {
   }

   /**
    * Public so that code outside the menu can also open the about popup; it pauses first like the
    * other popups.
    */
   public final void showAbout() {
      ModeToggle.getInstance().pause();
      new AboutPopup(super.options);
   }

   @Override
   public final int getSize() {
      // Besides the menu's own labels this measures lookAndFeel and the language names, so the
      // width fits any of them; the floor of 100 applies before rounding up and adding a fifth.
      super.controller = LocalizationManager.getInstance().getStrings();
      String[] labels = new String[]{super.controller.getString("orderMenu"), super.controller.getString("userManual"), super.controller.getString("lookForNewHelicopters"), super.controller.getString("lookForNewAirports"), super.controller.getString("lookForNewScenes"), super.controller.getString("lookForNewUtils"), super.controller.getString("lookForNewFlights"), super.controller.getString("activateFullVersion"), super.controller.getString("about"), super.controller.getString("news"), super.controller.getString("language"), super.controller.getString("lookAndFeel"), super.controller.getString("english"), super.controller.getString("german"), super.controller.getString("french"), super.controller.getString("norwegian"), super.controller.getString("czech"), super.controller.getString("polish"), super.controller.getString("italian"), super.controller.getString("japanese"), super.controller.getString("russian"), super.controller.getString("spanish")};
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
