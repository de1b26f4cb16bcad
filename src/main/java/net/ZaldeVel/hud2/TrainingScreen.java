/*
 * Builds the training menu from two label-key tables laid end to end and turns a clicked row index
 * into a TrainingManager call or a configuration popup. onPrepare must run before onRefresh: it
 * creates every row with an empty label, and onRefresh then fills the labels from the current
 * translator. Separator rows keep their dashes because onRefresh skips null keys. keyAt,
 * onPrepare, onRefresh and itemClicked all use the same row numbering, so changing either table
 * shifts the indices that itemClicked tests. Check and uncheck callbacks do nothing.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.ab.balloon.DotSettingsPopup;
import net.ZaldeVel.ab.balloon.FlightPathPopup;
import net.ZaldeVel.ab.balloon.MusicPopup;
import net.ZaldeVel.ab.balloon.PointerDialog;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.ui.FixedStickPopup;
import net.ZaldeVel.ui.training.RescuePopup;
import net.ZaldeVel.ui.training.RingConfigPopup;

/**
 * Training menu: the first rows open the popup of each training mode of TrainingManager (row =
 * mode index), then a row stops the running training, then the training aids.
 */
public final class TrainingScreen extends BaseScreen implements MenuListener {

   /** Label keys of the modes, by TrainingManager mode index. */
   private static final String[] MODE_KEYS = {"trainingHover", "trainingAutorotation", "trainingBalloon", "trainingCargo",
         "trainingLasso", "trainingCage", "trainingBasket", "trainingReaction", "trainingZoom", "trainingPromenade",
         "trainingLoopBack", "trainingTorque", "trainingEmergency", "trainingPromenadePlane", "trainingSpin", "trainingReplay"};
   /** Label keys of the rows after the modes; null marks a separator. */
   private static final String[] AID_KEYS = {null, "stopTraining", null, "flightPathConfiguration", "dotConfiguration",
         "pointerConfiguration", "fixedStickConfiguration", "ringConfiguration", "rescueConfiguration", "musicConfiguration"};

   public TrainingScreen(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
   }

   private static String keyAt(int row) {
      // Rows below MODE_KEYS.length index the modes, and later rows are offset into AID_KEYS; with
      // 16 modes, row 17 gives AID_KEYS[1], "stopTraining". A row of 26 or more would overrun
      // AID_KEYS.
      return row < MODE_KEYS.length ? MODE_KEYS[row] : AID_KEYS[row - MODE_KEYS.length];
   }

   @Override
   public final void onRefresh() {
      // The translator is fetched on each refresh, so a language change shows up at the next
      // refresh.
      this.controller = LocalizationManager.getInstance().getTranslator();
      for(int row = 0; row < MODE_KEYS.length + AID_KEYS.length; ++row) {
         if(keyAt(row) != null) {
            this.content.setLabel(row, this.controller.translate(keyAt(row)));
         }
      }
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, false, this);
      for(int row = 0; row < MODE_KEYS.length + AID_KEYS.length; ++row) {
         if(keyAt(row) != null) {
            // Labelled rows start blank and get their text in onRefresh.
            this.content.addChild("", true, (ScreenController2)null);
         } else {
            // Separators take the flag false, unlike the labelled rows.
            this.content.addChild("-----------------", false, (ScreenController2)null);
         }
      }
      this.content.setCallback(this);
   }

   @Override
   public final void itemClicked(int item) {
      if(item >= 0 && item < MODE_KEYS.length) {
         // The mode's own popup pauses as it needs and starts the training from its buttons.
         TrainingManager.getInstance().sendToHandler(item, this.options);
         return;
      }
      // Converts the row to an AID_KEYS index; for example, item 19 gives aid 3, the flight path
      // popup. Separators at aid 0 and 2 match no branch, so clicking them does nothing.
      int aid = item - MODE_KEYS.length;
      if(aid == 1) {
         TrainingManager.getInstance().stopActiveModes();
      } else if(aid >= 3 && aid < AID_KEYS.length) {
         // Only the configuration popups (aid 3 to 9) pause first; stopping the training does not
         // pause.
         ModeToggle.getInstance().pause();
         if(aid == 3) {
            new FlightPathPopup(this.options);
         } else if(aid == 4) {
            new DotSettingsPopup(this.options);
         } else if(aid == 5) {
            new PointerDialog(this.options);
         } else if(aid == 6) {
            new FixedStickPopup(this.options);
         } else if(aid == 7) {
            new RingConfigPopup(this.options);
         } else if(aid == 8) {
            new RescuePopup(this.options);
         } else {
            new MusicPopup(this.options);
         }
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
      // The width is measured over the translated labels of both tables.
      return translatedMenuWidth(MODE_KEYS, AID_KEYS);
   }
}
