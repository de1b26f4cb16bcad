/*
 * Builds the main scene menu as a 23-row list whose rows either trigger actions or open submenus
 * for airports, models, tracks, start and pilot positions, history and favorites. onPrepare
 * creates the submenus and rows and fills the static headerTexts with key-binding hints. onRefresh
 * writes translated labels plus those hints into the placeholder rows, and itemClicked dispatches
 * by row index, so all three share one row layout. As a ModeListener, it enables or disables
 * selection rows when the application mode changes. Other code installs rebuilt submenus at fixed
 * rows through applySelection and rebuildTextureMenu, and drives selections through
 * cycleSelection, trimStartPositions and applyStartPosition.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.input.KeyMapper;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeListener;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.ColorShapes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.MaterialShapes;
import net.ZaldeVel.model.TextureShapes;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.ui.AskSavePopup;
import net.ZaldeVel.ui.GameMode;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;

public final class SceneMenu extends BaseScreen implements MenuListener, ModeListener {
   /**
    * Static, so the key hints are shared by every SceneMenu and keep their last value across
    * rebuilds. The slots are 0 airport, 1 helicopter, 2 scene and 3 utility selection, following
    * the order of functionNames in onPrepare.
    */
   private static String[] headerTexts = new String[]{"", "", "", ""};
   private RecentFolderSelector airportMenu;
   private HistoryLoadScreen modelMenu;
   private SceneSelector airportFavoritesMenu;
   private ModelFavoritesMenu modelFavoritesMenu;
   /**
    * Replaced on each applySelection call; its content occupies row 11.
    */
   private ItemScreen selectionMenu;
   private TrackMenu trackMenu;
   private PositionMenu helicopterStartMenu;
   private PositionMenu planeStartMenu;
   private PilotPositionMenu presetMenu;
   private ScreenController2 startPositionMenu;
   private SubModelMenuScreen trackListMenu;
   /**
    * These three hold the shape sets last passed to applySelection; cycleSelection walks them in
    * the order airport, texture, color.
    */
   MaterialShapes colorSelection;
   TextureShapes textureSelection;
   ColorShapes airportSelection;

   public SceneMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
      // Registering in the constructor means onModeChanged can be called for any later mode
      // change.
      ModeManager.getInstance().addListener(this);
   }

   @Override
   public final void onRefresh() {
      this.controller = LocalizationManager.getInstance().getTranslator();
      // Row 2 takes headerTexts[3] and row 4 takes headerTexts[2] because the hint array follows
      // the order of functionNames, not the row order.
      this.content.setLabel(0, this.controller.translate("airportSelection") + headerTexts[0]);
      this.content.setLabel(1, this.controller.translate("modelSelection") + headerTexts[1]);
      this.content.setLabel(2, this.controller.translate("utilitySelection") + headerTexts[3]);
      this.content.setLabel(4, this.controller.translate("sceneSelection") + headerTexts[2]);
      this.content.setLabel(5, this.controller.translate("menuTracks"));
      this.content.setLabel(7, this.controller.translate("startPosition"));
      this.content.setLabel(8, this.controller.translate("pilotPosition"));
      this.content.setLabel(10, this.controller.translate("menuType"));
      this.content.setLabel(11, this.controller.translate("Coloring"));
      this.content.setLabel(13, this.controller.translate("airportHistory"));
      this.content.setLabel(14, this.controller.translate("helicopterHistory"));
      // Rows 15 and 16 use fixed English text instead of a translation key.
      this.content.setLabel(15, "Airport Favorites");
      this.content.setLabel(16, "Models Favorites");
      this.content.setLabel(18, this.controller.translate("terminal"));
      this.content.setLabel(19, this.controller.translate("resetController"));
      this.content.setLabel(20, this.controller.translate("factorySettings"));
      this.content.setLabel(22, this.controller.translate("exitProgram"));
      // The submenus are refreshed after this menu's own labels; they are created in onPrepare, so
      // this step needs onPrepare to have run.
      this.airportMenu.onRefresh();
      this.modelMenu.onRefresh();
      this.airportFavoritesMenu.onRefresh();
      this.modelFavoritesMenu.onRefresh();
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, false, this);
      // Each submenu receives the index of the row it is attached to below (13 here), so changing
      // the row layout means changing these numbers as well.
      this.airportMenu = new RecentFolderSelector(this.app, this.options, this.nifty, this.screen, this.app.airportList, 13);
      this.app.airportList.setListener(this.airportMenu);
      this.modelMenu = new HistoryLoadScreen(this.app, this.options, this.nifty, this.screen, this.app.heliList, 14);
      this.app.heliList.setListener(this.modelMenu);
      this.trackMenu = new TrackMenu(this.app, this.options, this.nifty, this.screen);
      this.helicopterStartMenu = new PositionMenu(this.app, this.options, this.nifty, this.screen, 7, false, 0);
      this.planeStartMenu = new PositionMenu(this.app, this.options, this.nifty, this.screen, 7, true, 1);
      // The helicopter and plane position menus refer to each other through parent.
      this.helicopterStartMenu.parent = this.planeStartMenu;
      this.planeStartMenu.parent = this.helicopterStartMenu;
      // The start-position submenu is a plain list of two entries, helicopter and plane, each
      // opening a PositionMenu; its width comes from StartPositionWidthProvider.
      this.startPositionMenu = ControllerFactory.create(this.nifty, this.screen, false, new StartPositionWidthProvider(this));
      this.startPositionMenu.addChild(this.controller.translate("startPositionHelicopter"), true, this.helicopterStartMenu.getContent());
      this.startPositionMenu.addChild(this.controller.translate("startPositionPlane"), true, this.planeStartMenu.getContent());
      this.presetMenu = new PilotPositionMenu(this.app, this.options, this.nifty, this.screen, 8);
      this.airportFavoritesMenu = new SceneSelector(this.app, this.options, this.nifty, this.screen, this.app.getAirportWriterNames(), 15, "airportFav");
      this.modelFavoritesMenu = new ModelFavoritesMenu(this.app, this.options, this.nifty, this.screen, this.app.getHeliWriterNames(), 16, "modelsFav");
      this.trackListMenu = new SubModelMenuScreen(this.app, this.options, this.nifty, this.screen, 10);
      // Row layout: 0 to 2 selection, 3 separator, 4 scene, 5 tracks, 6 separator, 7 start
      // position, 8 pilot position, 9 separator, 10 and 11, 12 separator, 13 to 16 history and
      // favorites, 17 separator, 18 to 20, 21 separator, 22. onRefresh, itemClicked, onModeChanged
      // and the setChildAt calls all rely on these indices.
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, this.trackMenu.getContent());
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, this.startPositionMenu);
      // The pilot-position row is passed true only when the preset menu holds at least one item.
      this.content.addChild("", this.presetMenu.getItemCount() > 0, this.presetMenu.getContent());
      this.content.addChild("-----------------", false, (ScreenController2)null);
      // Rows 10 and 11 are added with extra flags; applySelection later replaces row 11 with the
      // selection menu.
      this.content.addChildWithFlags("", true, (ScreenController2)null, false, true);
      this.content.addChildWithFlags("", true, (ScreenController2)null, false, true);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, this.airportMenu.getContent());
      this.content.addChild("", true, this.modelMenu.getContent());
      this.content.addChild("", true, this.airportFavoritesMenu.getContent());
      this.content.addChild("", true, this.modelFavoritesMenu.getContent());
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, (ScreenController2)null);
      this.content.setCallback(this);

      // Show the bound key next to the selection entries that have a shortcut.
      String[] functionNames = new String[]{"airportSelection", "helicopterSelection", "sceneSelection", "utilitySelection"};
      int[] functionIds = new int[functionNames.length];

      for(int index = 0; index < functionNames.length; ++index) {
         functionIds[index] = FunctionRegistry.getInstance().indexOf(functionNames[index]);
      }

      CameraSettings driver;
      HashMap bindings;
      // Without a simulation driver or a bindings map, headerTexts keep whatever values they
      // already had.
      if((driver = this.options.getSimulationDriver()) != null && (bindings = driver.getFunctionIndices()) != null) {
         // Each binding maps a key code to a function index. When that index matches a selection
         // function, the key's name becomes that slot's hint. If several keys match one function,
         // the entry iterated last wins, and HashMap iteration order is unspecified.
         for(Map.Entry entry : (Set<Map.Entry>)bindings.entrySet()) {
            for(int index = 0; index < functionNames.length; ++index) {
               if(((Integer)entry.getValue()).intValue() == functionIds[index]) {
                  KeyMapper.getInstance();
                  headerTexts[index] = "    [" + KeyMapper.getKeyName(((Integer)entry.getKey()).intValue()) + "]";
               }
            }
         }
      }
   }

   @Override
   public final void itemClicked(int item) {
      // Dispatches by the row indices built in onPrepare; indices with no branch, such as
      // separators and submenu rows, do nothing here.
      if(item == 22) {
         this.app.updateLinkState();
      } else if(item == 0) {
         SelectionManager.getInstance().openAirportSelection();
      } else if(item == 4) {
         SelectionManager.getInstance().openSceneSelection();
      } else if(item == 1) {
         SelectionManager.getInstance().openModelSelection();
      } else if(item == 2) {
         SelectionManager.getInstance().openUtilitySelection();
      } else if(item == 5) {
         // The save, controller-reset and factory-reset actions suspend the mode toggle before
         // opening their dialogs; both reset prompts end the process if confirmed.
         ModeToggle.getInstance().suspend();
         new AskSavePopup(this.options, GameMode.SCENE, this.app);
      } else if(item == 19) {
         ModeToggle.getInstance().suspend();
         PopupManager.getInstance().showPrompt(LocalizationManager.getInstance().getTranslator().translate("sureForControllerReset"), new ResetConfirmListener(this));
      } else if(item == 20) {
         ModeToggle.getInstance().suspend();
         PopupManager.getInstance().showPrompt(LocalizationManager.getInstance().getTranslator().translate("sureForFactorySettings"), new FactoryResetListener(this));
      } else if(item == 18) {
         ConsoleLog.getInstance().setPanel(this.options);
         ConsoleLog.getInstance().show();
      }

   }

   @Override
   public final void itemChecked(int item) {
   }

   @Override
   public final void itemUnchecked(int item) {
   }

   /**
    * visible controls rows 2 and 4, row 0 is enabled when either flag is set, and row 5 stays
    * enabled in every case.
    */
   private void updateToggles(boolean visible, boolean debug) {
      this.content.setEnabledAt(0, visible | debug);
      this.content.setEnabledAt(4, visible);
      this.content.setEnabledAt(5, true);
      this.content.setEnabledAt(2, visible);
   }

   @Override
   public final void onModeChanged(AppMode mode) {
      // An online client disables rows 2 and 4 and keeps airport selection only if the airport has
      // multiple positions. A server enables all four rows, training with objects leaves only row
      // 0 enabled, and any other mode enables all four.
      if(mode == AppMode.ONLINE_CLIENT) {
         this.updateToggles(false, this.options.getAirport().hasMultiPosition());
      } else if(mode == AppMode.ONLINE_SERVER) {
         this.updateToggles(true, false);
      } else if(mode == AppMode.TRAINING_WITH_OBJECTS) {
         this.content.setEnabledAt(0, true);
         this.content.setEnabledAt(4, false);
         this.content.setEnabledAt(5, false);
         this.content.setEnabledAt(2, false);
      } else {
         this.content.setEnabledAt(0, true);
         this.content.setEnabledAt(4, true);
         this.content.setEnabledAt(5, true);
         this.content.setEnabledAt(2, true);
      }

   }

   public final void applySelection(ColorShapes airportShapes, TextureShapes textureShapes, MaterialShapes colorShapes) {
      // The old selection menu's content is cleared before the reference is overwritten.
      if(this.selectionMenu != null) {
         this.selectionMenu.getContent().reset();
      }

      this.airportSelection = airportShapes;
      this.textureSelection = textureShapes;
      this.colorSelection = colorShapes;
      this.selectionMenu = new ItemScreen(airportShapes, textureShapes, colorShapes, this.app, this.options, this.nifty, this.screen);
      ScreenController2 menuContent = this.selectionMenu.getContent();
      // The new menu goes into row 11, and the list is prepared again before any values are pushed
      // into it.
      this.content.setChildAt(11, menuContent);
      this.content.prepare();
      int index;
      // Each non-null shape set copies its current selection, one per base item, into the new
      // menu; a null set is skipped and its part is left unset.
      if(this.airportSelection != null) {
         for(index = 0; index < this.airportSelection.getBaseCount(); ++index) {
            int value = this.airportSelection.getSelection(index);
            this.selectionMenu.setFirstValue(index, value);
         }
      }

      if(this.textureSelection != null) {
         for(index = 0; index < this.textureSelection.getBaseCount(); ++index) {
            int value = this.textureSelection.getSelection(index);
            this.selectionMenu.setSecondValue(index, value);
         }
      }

      if(this.colorSelection != null) {
         for(index = 0; index < this.colorSelection.getBaseCount(); ++index) {
            int value = this.colorSelection.getSelection(index);
            this.selectionMenu.setThirdValue(index, value);
         }
      }

   }

   /**
    * index is a flat position across the three sets: airport items first, then texture, then
    * color. With 3 airport and 2 texture items, index 4 maps to texture item 1 and index 5 to
    * color item 0. A null set counts as zero items, and an index past all sets does nothing.
    * Writes go to the selectionMenu created by applySelection.
    */
   public final void cycleSelection(int index) {
      int airportCount = 0;
      if(this.airportSelection != null) {
         if(index < this.airportSelection.getBaseCount()) {
            int value = this.airportSelection.getSelection(index);
            // Advances to the next variant and wraps to 0 at the variant count of this item's
            // shape; with 3 variants, value 2 becomes 0.
            ++value;
            if(value >= this.airportSelection.getVariantCount(this.airportSelection.getShapeId(index))) {
               value = 0;
            }

            this.selectionMenu.setFirstValue(index, value);
            return;
         }

         airportCount = this.airportSelection.getBaseCount();
      }

      // Only the airport items already skipped are subtracted, so textureIndex is relative to the
      // texture set.
      int textureIndex = index - airportCount;
      int textureCount = 0;
      if(this.textureSelection != null) {
         if(textureIndex < this.textureSelection.getBaseCount()) {
            int value = this.textureSelection.getSelection(textureIndex);
            ++value;
            if(value >= this.textureSelection.getVariantCount(this.textureSelection.getShapeId(textureIndex))) {
               value = 0;
            }

            this.selectionMenu.setSecondValue(textureIndex, value);
            return;
         }

         textureCount = this.textureSelection.getBaseCount();
      }

      int colorIndex = textureIndex - textureCount;
      if(this.colorSelection != null && colorIndex < this.colorSelection.getBaseCount()) {
         int value = this.colorSelection.getSelection(colorIndex);
         ++value;
         if(value >= this.colorSelection.getVariantCount(this.colorSelection.getShapeId(colorIndex))) {
            value = 0;
         }

         this.selectionMenu.setThirdValue(colorIndex, value);
      }
   }

   /**
    * Each menu is null-checked, so a call before onPrepare has built them does nothing.
    */
   public final void refreshStartMenus() {
      if(this.helicopterStartMenu != null) {
         this.helicopterStartMenu.refresh();
      }

      if(this.planeStartMenu != null) {
         this.planeStartMenu.refresh();
      }

   }

   /**
    * Replaces the track submenu at row 5 with a fresh TrackMenu, resetting the old content first.
    * populateTracks runs again on the new menu, but it clears rows and names before adding, so no
    * entries are duplicated.
    */
   public final void rebuildTextureMenu() {
      this.trackMenu.getContent().reset();
      this.trackMenu = new TrackMenu(this.app, this.options, this.nifty, this.screen);
      this.trackMenu.populateTracks();
      ScreenController2 menuContent = this.trackMenu.getContent();
      this.content.setChildAt(5, menuContent);

      // A failure while preparing is written to the console, and the method still goes on to
      // select an item.
      try {
         this.content.prepare();
      } catch (Exception ex) {
         ConsoleLog.getInstance().addLine("Problems in TexturerMenu");
      }

      // Row 1, the first surface after the none entry, is selected when the menu has more than one
      // item; otherwise row 0 is selected.
      int selected = 0;
      if(this.trackMenu.getItemCount() > 1) {
         selected = 1;
      }

      this.trackMenu.getContent().select(selected);
   }

   @Override
   public final int getSize() {
      // Sizes the menu from sixteen translated or fixed labels, some padded with "XXX". Width
      // starts at 100, and the result is the ceiling times about 1.2; for example, 150.2 gives
      // 151, then 181.
      this.controller = LocalizationManager.getInstance().getTranslator();
      float maxWidth = 100.0F;
      String[] labels;
      int count = (labels = new String[]{this.controller.translate("airportSelection") + "XXX", this.controller.translate("helicopterSelection") + "XXX", this.controller.translate("utilitySelection") + "XXX", this.controller.translate("sceneSelection") + "XXX", this.controller.translate("saveSveneAs"), this.controller.translate("startPosition") + "XXX", this.controller.translate("pilotPosition") + "XXX", this.controller.translate("Coloring"), this.controller.translate("Texturing"), this.controller.translate("airportHistory"), this.controller.translate("helicopterHistory"), "Airports Favorites", "Models Favorites", this.controller.translate("terminal"), this.controller.translate("factorySettings"), this.controller.translate("exitProgram")}).length;

      for(int index = 0; index < count; ++index) {
         float width;
         if((width = FontManager.getInstance().getTextWidth(labels[index])) > maxWidth) {
            maxWidth = width;
         }
      }

      return (int)(Math.ceil((double)maxWidth) * 1.2000000476837158D);
   }

   /**
    * Returns null until onPrepare has built the submenu.
    */
   public final ScreenController2 getStartPositionMenu() {
      return this.startPositionMenu;
   }

   public final void refreshPresetMenu() {
      if(this.presetMenu != null) {
         this.presetMenu.refresh();
      }

   }

   /**
    * A negative menuIndex or a pointIndex below -2 is ignored. menuIndex 0 selects the helicopter
    * menu and any positive value the plane menu; -2 and -1 pass through as point indices.
    */
   public final void applyStartPosition(int menuIndex, int pointIndex, HeliModel model) {
      if(menuIndex >= 0 && pointIndex >= -2) {
         if(menuIndex == 0) {
            this.helicopterStartMenu.applyPoint(pointIndex, model);
         } else {
            this.planeStartMenu.applyPoint(pointIndex, model);
         }

      }
   }

   /**
    * Clears the checks in both position menus, then selects row positionIndex + 2 in the chosen
    * menu only if it has that many rows; for example, positionIndex 0 selects row 2 and needs at
    * least three items.
    */
   public final void trimStartPositions(short positionIndex, boolean plane) {
      this.helicopterStartMenu.content.uncheckAll();
      this.planeStartMenu.content.uncheckAll();
      if(plane) {
         if(this.planeStartMenu.content.getItemCount() > positionIndex + 2) {
            this.planeStartMenu.content.select(positionIndex + 2);
         }

      } else {
         if(this.helicopterStartMenu.content.getItemCount() > positionIndex + 2) {
            this.helicopterStartMenu.content.select(positionIndex + 2);
         }

      }
   }

   /**
    * Forwards the track list and selected index to the submenu created with index 10.
    */
   public final void setTracks(Vector tracks, int selected) {
      this.trackListMenu.showSubmodels(tracks, selected);
   }
}
