/*
 * Builds and drives a resizable Nifty popup in which the user picks one entry from a FileCatalog,
 * such as a helicopter, airport, scene or curve. The constructor builds the popup and its
 * scrolling list, preselects the entry that is in use, restores the filter state kept in static
 * fields and fills the list through refreshList. Filter, type and favorite callbacks change the
 * ModelFilter and call refreshList, which filters the catalog again, finds the previous selection
 * by file path and rebuilds the item controls. Choosing an item updates the preview image,
 * description and buttons. Confirming stores the favorites flag, closes the popup and hands the
 * chosen file to the CurveDataListener.
 */
package net.ZaldeVel.dialog;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.ImageRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.render.NiftyImage;
import de.lessvoid.nifty.render.NiftyRenderEngine;
import de.lessvoid.nifty.render.image.ImageMode;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.Iterator;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.FileCatalog;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.NameFilterList;
import net.ZaldeVel.ui.FlightCurveWindow;
import net.ZaldeVel.events.CurveDataListener;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.catalog.CategoryFilter;
import net.ZaldeVel.model.catalog.ModelEntry;
import net.ZaldeVel.model.catalog.ModelFilter;
import net.ZaldeVel.model.catalog.MultiPositionFilter;
import net.ZaldeVel.model.catalog.ResolutionFilter;
import net.ZaldeVel.model.catalog.WingspanFilter;
import net.ZaldeVel.nifty.FilterController;
import net.ZaldeVel.nifty.FilterControllerAirport;
import net.ZaldeVel.nifty.IntArrayListener;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.ControlListener;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.BooleanListener;
import net.ZaldeVel.nifty.ResolutionController;
import net.ZaldeVel.nifty.SelectionItemController;
import net.ZaldeVel.nifty.TypeController;
import net.ZaldeVel.nifty.TypeCallbacks;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.g.Paths;

/**
 * Implements the listener interfaces so that the item, filter and type controls built below can
 * call back into this popup.
 */
public final class LoadPopup extends ResizablePopupBase implements IntArrayListener, ControlListener, BooleanListener, TypeCallbacks {
   /**
    * Helicopter filter values shared by every instance, so they survive closing and reopening the
    * popup: index 0 is the model class, 1 the engine type and 2 the wingspan class, as written by
    * onValuesChanged and read back in the constructor.
    */
   private static int[] helicopterSettings = new int[3];
   /**
    * Single airport resolution filter value, also static, written by onValuesChanged and restored
    * in the constructor.
    */
   private static int[] airportSettings = new int[1];
   /** Catalog of the last entry loaded through this popup. */
   private static FileCatalog currentCatalog = null;
   /**
    * Last chosen type name for each kind of selection, indexed by selection.ordinal(); each slot
    * starts with the same default label and is overwritten by setTypeName.
    */
   private static String[] typeNames = new String[]{"All types", "All types", "All types", "All types", "All types", "All types", "All types"};
   /**
    * Decides the popup height, the filter class, how the current entry is preselected and which
    * favorites flag is read and stored.
    */
   SelectionType selection;
   private Screen screen;
   private Nifty nifty;
   private LoadButtonListener typeListener;
   private LoadWindowCloseListener windowListener;
   /**
    * Created once in the constructor; every later lookup of buttons and controls goes through this
    * element.
    */
   private Element popupElement = null;
   /**
    * Set to true by onRefresh just before the selection is confirmed.
    */
   boolean confirmed = false;
   boolean closing = false;
   /**
    * Re-entry guard for reset, whose rescan and refresh could otherwise run again from inside a
    * callback.
    */
   private boolean refreshing = false;
   /**
    * Parallel to entries: slot i holds the control built for entries[i], or null where that entry
    * is null.
    */
   SelectionItemController[] itemControls;
   Localizer translator;
   /**
    * The concrete class depends on selection, and in online client airport mode it is replaced by
    * a MultiPositionFilter.
    */
   private ModelFilter selectionSource;
   /**
    * Fallback preview image, loaded once on first need and reused for every entry without its own
    * preview.
    */
   private NiftyImage defaultImage = null;
   private CurveDataListener assetLoader;
   String loadKey;
   /**
    * Current filtered entries; selectedIndex and itemControls both index into this array.
    */
   ModelEntry[] entries;
   FlightSimulation launcher;
   FileCatalog settings;
   boolean hasSettings;
   /**
    * Capped at 8: a catalog with 12 categories gives 8, one with 5 gives 5.
    */
   int maxVisible;
   int selectedIndex = 0;
   /**
    * File name of the fallback preview image, looked up in the miscellaneous path.
    */
   private String previewFile;

   /**
    * Returns the live static array, so a caller that writes into it changes the filter values
    * restored on the next open.
    */
   public static int[] getHelicopterSettings() {
      return helicopterSettings;
   }

   public static int[] getAirportSettings() {
      return airportSettings;
   }

   /**
    * Uses mainApp as the loader and passes no curve window, so no BooleanListener is notified when
    * the popup closes.
    */
   public LoadPopup(FlightSimulation launcher, MainApp mainApp, String loadKey, FileCatalog catalog, NameFilterList favoriteList, SelectionType selection) {
      this(launcher, mainApp, loadKey, catalog, favoriteList, (FlightCurveWindow)null, selection);
   }

   public LoadPopup(FlightSimulation launcher, CurveDataListener loader, String loadKey, FileCatalog catalog, NameFilterList favoriteList, FlightCurveWindow curveWindow, SelectionType selection) {
      // Width is fixed at 950 scaled pixels and height starts at 460; with resolutionScale 1.5 the
      // width is 1425 pixels.
      super((int)(950.0F * MainApp.resolutionScale), (int)(460.0F * MainApp.resolutionScale), (int)(950.0F * MainApp.resolutionScale), (int)(950.0F * MainApp.resolutionScale), (int)(460.0F * MainApp.resolutionScale), (int)(460.0F * MainApp.resolutionScale), "popupLoad");
      this.screen = launcher.getScreen();
      this.nifty = launcher.getNifty();
      this.selection = selection;
      this.callback = curveWindow;
      // Height depends on the kind of selection: 460, 430, 380 or 350 pixels before scaling.
      if (selection == SelectionType.HELICOPTER_SELECTION) {
         this.height = (int)(460.0F * MainApp.resolutionScale);
      } else if (selection == SelectionType.AIRPORT_SELECTION) {
         this.height = (int)(430.0F * MainApp.resolutionScale);
      } else if (selection == SelectionType.SCENE_SELECTION) {
         this.height = (int)(380.0F * MainApp.resolutionScale);
      } else {
         this.height = (int)(350.0F * MainApp.resolutionScale);
      }

      this.previewFile = "preview.jpg";
      // The curves catalog uses its own fallback preview image.
      if (catalog.getRootPath().equals(Paths.getCurvesPath())) {
         this.previewFile = "curvepreview.jpg";
      }

      this.launcher = launcher;
      this.assetLoader = loader;
      this.loadKey = loadKey;
      this.settings = catalog;
      this.selection = selection;
      this.translator = LocalizationManager.getInstance().getLocalizer();
      this.favorites = favoriteList;
      // Helicopters are filtered by wingspan, engine and model class, airports by resolution,
      // everything else by category alone.
      if (selection == SelectionType.HELICOPTER_SELECTION) {
         this.selectionSource = new WingspanFilter(favoriteList);
      } else if (selection == SelectionType.AIRPORT_SELECTION) {
         this.selectionSource = new ResolutionFilter(favoriteList);
      } else {
         this.selectionSource = new CategoryFilter(favoriteList);
      }

      // Favorites can only be read or marked when a favorite list was passed in.
      this.hasSettings = false;
      if (favoriteList != null) {
         this.hasSettings = true;
      }

      this.maxVisible = Math.min(8, catalog.getCategories().length);
      // Loaded first so that the preselection below has entries to search.
      this.entries = this.loadEntries(this.selectionSource);
      boolean curves = this.settings.getRootPath().equals(Paths.getCurvesPath());
      if (this.popupElement == null) {
         // Registers a popup definition under the id plus "Builder", then creates the popup
         // instance with the plain id.
         PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
         popupBuilder.childLayoutAbsolute();
         popupBuilder.registerPopup(this.nifty);
         this.popupElement = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
      }

      String curvesFlag = String.valueOf(curves);
      if (this.element == null) {
         // The curves flag is handed to the window builder as a string.
         this.element = (new SelectionWindowBuilder(this, "windowLoad", this.loadKey, curvesFlag, false)).build(this.popupElement);
         PanelCreator listCreator = new PanelCreator();
         listCreator.setWidth("100%");
         // Only vertical scrolling is enabled; the panel is 300 by 230 scaled pixels and clips its
         // children.
         listCreator.setHeight(340.0F * MainApp.resolutionScale + "");
         listCreator.setChildLayout("vertical");
         Element listParent = this.popupElement.findElementById("listPanel");
         ScrollPanelBuilder scrollBuilder = new ScrollPanelBuilder("itemsScroll");
         scrollBuilder.width(300.0F * MainApp.resolutionScale + "px");
         scrollBuilder.height(230.0F * MainApp.resolutionScale + "px");
         scrollBuilder.childLayoutCenter();
         scrollBuilder.childClip(true);
         scrollBuilder.set("horizontal", "false");
         scrollBuilder.font(FontManager.getInstance().getFontName());
         scrollBuilder.focusable(false);
         scrollBuilder.set("vertical", "true");
         scrollBuilder.set("stepSizeY", 180.0F * MainApp.resolutionScale + "");
         scrollBuilder.set("stepSize", 20.0F * MainApp.resolutionScale + "");
         this.itemPanel = scrollBuilder.build(listParent);
         this.itemPanel.layoutElements();
         // Nifty's inner child root of the scroll panel, into which the list panel is placed so
         // that it scrolls.
         this.scrollChild = this.itemPanel.findElementById("#nifty-scrollpanel-child-root");
         PanelCreator itemCreator = new PanelCreator();
         itemCreator.setWidth(270.0F * MainApp.resolutionScale + "px");
         itemCreator.setHeight(230.0F * MainApp.resolutionScale + "px");
         itemCreator.setChildLayout("vertical");
         itemCreator.setChildClip("true");
         itemCreator.setFocusable("false");
         // The list panel holds one item control per entry; rebuildItems empties and refills it.
         this.listPanel = itemCreator.create(this.nifty, this.screen, this.scrollChild);
         this.itemPanel.layoutElements();
      }

      // preselect the entry that is currently in use
      this.selectedIndex = 0;
      if (this.selection == SelectionType.HELICOPTER_SELECTION) {
         HeliModel heli;
         int index = 0;
         if ((heli = this.launcher.getHelicopter()) != null) {
            String modelPath = heli.getModelPath();
            // Replaces the last four characters of the model path with ".xml", so
            // "models/heli1.j3o" becomes "models/heli1.xml", then takes the first entry whose path
            // ends with it; no match leaves index 0.
            String xmlName = modelPath.substring(0, modelPath.length() - 4) + ".xml";

            for (int i = 0; i < this.entries.length; ++i) {
               if (this.entries[i].filePath.endsWith(xmlName)) {
                  index = i;
                  break;
               }
            }
         }

         this.selectedIndex = index;
      } else if (this.selection == SelectionType.AIRPORT_SELECTION) {
         Sky airport;
         int index = 0;
         if ((airport = this.launcher.getAirport()) != null) {
            // Matches the airport by its sky name plus ".xml"; with no airport loaded the first
            // entry is chosen.
            String xmlName = airport.getSkyName() + ".xml";

            for (int i = 0; i < this.entries.length; ++i) {
               if (this.entries[i].filePath.endsWith(xmlName)) {
                  index = i;
                  break;
               }
            }
         }

         this.selectedIndex = index;
      } else if (this.selection == SelectionType.SCENE_SELECTION) {
         int index = 0;

         for (int i = 0; i < this.entries.length; ++i) {
            // Scenes are matched by a suffix of the last scene name stored in the settings.
            if (this.entries[i].filePath.endsWith(AppSettings2.getInstance().getLastSceneName())) {
               index = i;
               break;
            }
         }

         this.selectedIndex = index;
      }

      // The index found above refers to this list, which refreshList later searches by path to
      // keep the preselected entry.
      this.entries = this.loadEntries(this.selectionSource);
      TypeController typeController = this.popupElement.findControl("typeControl", TypeController.class);
      // Fills the type control with the catalog's categories and shows the type name last chosen
      // for this kind of selection.
      typeController.setTypes(this.settings.getCategories(), typeNames[this.selection.ordinal()]);
      typeController.setTypeObserver(this);
      FilterController filterController = this.popupElement.findControl("filterControl", FilterController.class);
      // The filter controls exist only in some window layouts, so each is null-checked before this
      // popup is registered as their observer.
      if (filterController != null) {
         filterController.setFilterObserver(this);
      }

      FilterControllerAirport airportFilterController = this.popupElement.findControl("filterControlAirport", FilterControllerAirport.class);
      if (airportFilterController != null) {
         airportFilterController.setFilterObserver(this);
      }

      this.typeListener = new LoadButtonListener(this);
      this.windowListener = new LoadWindowCloseListener(this);
      // All four buttons share one listener; closing the window goes to a separate listener.
      this.nifty.subscribe(this.screen, "loadButtonCancel", ButtonClickedEvent.class, this.typeListener);
      this.nifty.subscribe(this.screen, "loadButtonOk", ButtonClickedEvent.class, this.typeListener);
      this.nifty.subscribe(this.screen, "loadButtonEdit", ButtonClickedEvent.class, this.typeListener);
      this.nifty.subscribe(this.screen, "loadButtonWeb", ButtonClickedEvent.class, this.typeListener);
      this.nifty.subscribe(this.screen, "windowLoad", WindowClosedEvent.class, this.windowListener);
      // The popup is shown before the resolution control is looked up and set.
      PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
      ResolutionController resolutionController = this.popupElement.findControl("resolutionControl", ResolutionController.class);
      if (resolutionController != null) {
         // Restores the preferred resolution from the MainApp index that saveResolution writes
         // back on close.
         if (this.selection == SelectionType.AIRPORT_SELECTION) {
            resolutionController.setPreferredResolutionNumber(MainApp.mainAirportIndex);
         }

         if (this.selection == SelectionType.SCENE_SELECTION) {
            resolutionController.setPreferredResolutionNumber(MainApp.secondAirportIndex);
         }
      }

      // Buttons stay disabled until onValueChanged enables them for a selected entry.
      this.setButtonsEnabled(false);
      // Restores the static helicopter filter values and the stored type, then refreshes;
      // refreshList keeps the preselected entry by looking up its path in the new list.
      if (this.selection == SelectionType.HELICOPTER_SELECTION) {
         ((WingspanFilter)this.selectionSource).setModelClass(helicopterSettings[0]);
         ((WingspanFilter)this.selectionSource).setWingspanClass(helicopterSettings[2]);
         ((WingspanFilter)this.selectionSource).setEngineType(helicopterSettings[1]);
         this.selectionSource.setCategory(typeNames[this.selection.ordinal()]);
         this.refreshList();
      } else if (this.selection == SelectionType.AIRPORT_SELECTION && ModeManager.getInstance().getMode() != AppMode.ONLINE_CLIENT) {
         ((ResolutionFilter)this.selectionSource).setResolution(airportSettings[0]);
         this.refreshList();
      } else {
         if (this.selection == SelectionType.AIRPORT_SELECTION && ModeManager.getInstance().getMode() == AppMode.ONLINE_CLIENT) {
            // In online client airport mode only the launcher airport's multi-position entries are
            // listed; an empty position name is replaced by a fixed placeholder string.
            String positionName = launcher.getAirport().getMultiPosition().getName();
            if (positionName.length() <= 0) {
               positionName = "nonejkdhgjdhgf";
            }

            this.selectionSource = new MultiPositionFilter(positionName);
         }

         this.selectionSource.setCategory(typeNames[this.selection.ordinal()]);
         this.refreshList();
      }

      // Restores the favorites-only flag stored on the launcher for this kind of selection.
      switch (this.selection) {
         case AIRPORT_SELECTION:
            this.favorite = launcher.getLauncher().isAirportFavorite();
            break;
         case HELICOPTER_SELECTION:
            this.favorite = launcher.getLauncher().isHelicopterFavorite();
            break;
         case UTILITY_SELECTION:
            this.favorite = launcher.getLauncher().isUtilityFavorite();
            break;
         case SCENE_SELECTION:
            this.favorite = launcher.getLauncher().isSceneFavorite();
            break;
         case FLIGHT_SELECTION:
            this.favorite = launcher.getLauncher().isFlightFavorite();
            break;
         case CURVE_SELECTION:
            this.favorite = launcher.getLauncher().isCurveFavorite();
            break;
         case FLY_FUN_SELECTION:
            this.favorite = launcher.getLauncher().isFlyFunFavorite();
            break;
         default:
            break;
      }

      // Ticks the favorites option on the type control to match the restored flag.
      if (this.favorite) {
         TypeController favoritesController = this.popupElement.findControl("typeControl", TypeController.class);
         favoritesController.setFavorites(true);
      }

      this.scrollToSelected();
   }

   private ModelEntry[] loadEntries(ModelFilter filter) {
      return filter.filterModels(this.settings.getEntries());
   }

   /**
    * Writes the resolution choice back to the MainApp index that the constructor read, closes the
    * popup, and then tells the curve window, if any, through onToggled(true).
    */
   private void saveResolution(boolean changed) {
      ResolutionController controller;
      if ((controller = this.popupElement.findControl("resolutionControl", ResolutionController.class)) != null) {
         if (this.selection == SelectionType.AIRPORT_SELECTION) {
            MainApp.mainAirportIndex = controller.getPreferredResolutionNumber();
         }

         if (this.selection == SelectionType.SCENE_SELECTION) {
            MainApp.secondAirportIndex = controller.getPreferredResolutionNumber();
         }
      }

      PopupManager2.getInstance().closePopup(this.getId2());
      if (this.callback != null) {
         this.callback.onToggled(true);
      }

   }

   /**
    * Writes the favorites-only flag back to the launcher for this kind of selection, which the
    * constructor reads on the next open.
    */
   final void storeFavorite() {
      switch (this.selection) {
         case AIRPORT_SELECTION:
            this.launcher.getLauncher().setAirportFavorite(this.favorite);
            return;
         case HELICOPTER_SELECTION:
            this.launcher.getLauncher().setHelicopterFavorite(this.favorite);
            return;
         case UTILITY_SELECTION:
            this.launcher.getLauncher().setUtilityFavorite(this.favorite);
            break;
         case SCENE_SELECTION:
            this.launcher.getLauncher().setSceneFavorite(this.favorite);
            return;
         case FLIGHT_SELECTION:
            this.launcher.getLauncher().setFlightFavorite(this.favorite);
            return;
         case CURVE_SELECTION:
            this.launcher.getLauncher().setCurveFavorite(this.favorite);
            return;
         case FLY_FUN_SELECTION:
            this.launcher.getLauncher().setFlyFunFavorite(this.favorite);
            return;
         default:
            break;
      }

   }

   @Override
   public final void refresh() {
      CurveDataListener loader = this.assetLoader;
      this.saveResolution(true);
   }

   /**
    * Order matters: the favorites flag is stored and the popup closed before loading, and
    * currentCatalog is compared before it is replaced. When the catalog differs from the last one
    * loaded, MainApp.saveFlightTime runs before the load and MainApp.isAudioAvailable after it.
    */
   final void confirmSelection() {
      this.storeFavorite();
      ModelEntry entry;
      // An empty list, or an index past its end, reaches the info branch.
      if (this.selectedIndex < this.entries.length && (entry = this.entries[this.selectedIndex]) != null) {
         // On the first load currentCatalog is null, and equals(null) is false, so the catalog
         // counts as changed.
         this.saveResolution(!this.settings.equals(currentCatalog));
         if (!this.settings.equals(currentCatalog)) {
            this.launcher.getLauncher();
            MainApp.saveFlightTime();
         }

         CurveDataListener loader = this.assetLoader;
         ModelEntry selected = entry;
         // Hands the entry's file path, its folder and the catalog root to the loader.
         loader.loadSelection(entry.filePath, entry.getFolder(), this.settings.getRootPath());
         FileCatalog previous = currentCatalog;
         currentCatalog = this.settings;
         if (!this.settings.equals(previous)) {
            this.launcher.getLauncher();
            MainApp.isAudioAvailable();
            return;
         }
      } else {
         PopupManager.getInstance().showInfo(this.translator.translate("youdidntchoose"));
      }

   }

   /**
    * The OK button must exist in the layout; the edit button is optional.
    */
   private void setButtonsEnabled(boolean enabled) {
      Button okButton;
      (okButton = this.popupElement.findNiftyControl("loadButtonOk", Button.class)).setEnabled(enabled);
      Button editButton;
      if ((editButton = this.popupElement.findNiftyControl("loadButtonEdit", Button.class)) != null) {
         editButton.setEnabled(enabled);
      }

   }

   /**
    * Remembers the selected entry's path, filters again and restores the selection by exact path
    * match, falling back to index 0. For example, if "b.xml" was selected at index 3 and now sits
    * at index 1, selectedIndex becomes 1.
    */
   private void refreshList() {
      String previousPath = "";
      if (this.selectedIndex < this.entries.length && this.entries[this.selectedIndex] != null) {
         ModelEntry previous = this.entries[this.selectedIndex];
         previousPath = previous.filePath;
      }

      this.entries = this.loadEntries(this.selectionSource);
      this.selectedIndex = 0;

      for (int i = 0; i < this.entries.length; ++i) {
         ModelEntry current;
         if (this.entries[i] != null && (current = this.entries[i]).filePath.equals(previousPath)) {
            this.selectedIndex = i;
            break;
         }
      }

      // Items are rebuilt before scrolling, since scrollToSelected works on the new list.
      this.rebuildItems();
      this.scrollToSelected();
   }

   private BooleanListener callback;
   private Element itemPanel;
   private Element listPanel;
   private Element scrollChild;
   private NameFilterList favorites;
   private boolean favoriteUpdating;
   private boolean favorite = false;

   @Override
   public final void onValuesChanged(int[] values) {
      // only the filter matching the current selection type accepts the values
      try {
         WingspanFilter heliFilter;
         (heliFilter = (WingspanFilter)this.selectionSource).setModelClass(values[0]);
         heliFilter.setWingspanClass(values[2]);
         heliFilter.setEngineType(values[1]);
         helicopterSettings[0] = values[0];
         helicopterSettings[1] = values[1];
         helicopterSettings[2] = values[2];
      } catch (Exception e) {
      }

      try {
         ResolutionFilter airportFilter;
         (airportFilter = (ResolutionFilter)this.selectionSource).setResolution(values[0]);
         airportSettings[0] = values[0];
      } catch (Exception e) {
      }

      this.refreshList();
   }

   @Override
   public final void setTypeName(String typeName) {
      // Stored per kind of selection in the static array, so the constructor shows it again on the
      // next open.
      typeNames[this.selection.ordinal()] = typeName;
      this.selectionSource.setCategory(typeName);
      this.refreshList();
   }

   @Override
   public final void setLoadFavorites(boolean favoritesOnly) {
      // This flag is also what storeFavorite writes to the launcher on confirm.
      this.favorite = favoritesOnly;
      this.selectionSource.setFavoritesOnly(favoritesOnly);
      this.refreshList();
   }

   @Override
   public final void setFavorite(boolean isFavorite) {
      // Marks or unmarks the selected entry by model name, then refreshes because a favorites-only
      // filter may now drop or add it.
      ModelEntry entry = this.entries[this.selectedIndex];
      if (this.favorites != null) {
         this.favorites.setFavorite(entry.getModelName(), isFavorite);
      }

      this.refreshList();
   }

   @Override
   public final void reset() {
      // Rescans the catalog on disk before filtering again; the guard skips nested calls.
      if (!this.refreshing) {
         this.refreshing = true;
         this.settings.rescan();
         this.refreshList();
         this.refreshing = false;
      }
   }

   @Override
   public final void onToggled(boolean toggled) {
      this.reset();
   }

   private void rebuildItems() {
      // Old items are hidden, disabled and marked for removal, so they stop drawing and taking
      // input before Nifty removes them.
      Iterator iterator = this.listPanel.getChildren().iterator();

      while (iterator.hasNext()) {
         Element child;
         (child = (Element)iterator.next()).setVisible(false);
         child.disable();
         child.markForRemoval();
      }

      // Clears the static state held by SelectionItemController before new items are built.
      SelectionItemController.reset();
      this.itemControls = new SelectionItemController[this.entries.length];

      for (int i = 0; i < this.entries.length; ++i) {
         if (this.entries[i] != null) {
            ControlBuilder itemBuilder;
            (itemBuilder = new ControlBuilder("item." + i, "SelectionItemControl")).set("theName", this.entries[i].getModelName());
            Element item = itemBuilder.build(this.listPanel);
            this.itemControls[i] = item.getControl(SelectionItemController.class);
            this.itemControls[i].setItemKeyObserver(this);
         }
      }

      // Each row is 20 scaled pixels, so 15 entries at scale 1 give a 300 pixel panel.
      this.listPanel.setConstraintHeight(new SizeValue(this.entries.length * 20 * MainApp.resolutionScale + "px"));
      this.element.layoutElements();
      this.itemPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(0.0F);
      // Created with this popup, then the list is scrolled back to the top.
      new SelectionFocusTimer(this);
   }

   @Override
   public final void onValueChanged(int index) {
      // Called by the item controls with the index of the chosen item.
      this.selectedIndex = index;
      ModelEntry entry;
      if ((entry = this.entries[this.selectedIndex]) != null) {
         Button webButton = this.popupElement.findNiftyControl("loadButtonWeb", Button.class);
         String website;
         // A website shorter than three characters is replaced by a fixed default address.
         if ((website = entry.getWebsite()).length() < 3) {
            website = "http://www.flightsim.example";
         }

         webButton.setText(website);
         CheckBox favoriteBox;
         if ((favoriteBox = this.popupElement.findNiftyControl("#checkFavorite", CheckBox.class)) != null) {
            // The flag is raised only while the checkbox is set from code, and isFavoriteMode
            // reports it during that time.
            this.favoriteUpdating = true;
            favoriteBox.setChecked(this.favorites.isFavorite(entry.getModelName()));
            this.favoriteUpdating = false;
         }
      }

      int shownIndex = this.selectedIndex;
      ResolutionController resolutionController = this.popupElement.findControl("resolutionControl", ResolutionController.class);
      String typeText = "";
      if (resolutionController != null) {
         if (this.selection == SelectionType.AIRPORT_SELECTION) {
            ModelEntry airportEntry = this.entries[shownIndex];
            String description = this.translator.translate("airportType") + ": " + airportEntry.getFolder();
            if (airportEntry.isWindActive()) {
               description = description + " " + this.translator.translate("withWind");
            }

            if (airportEntry.hasTopography()) {
               description = description + " " + this.translator.translate("withCrashObjects");
            }

            String resolutions = description + " (";
            boolean separator = false;
            // Resolution flags are listed in the order L, M, HD, 4K and joined by spaces, so L and
            // HD alone give "(L HD)".
            if (airportEntry.getResolutions()[0]) {
               resolutions = resolutions + "L";
               separator = true;
            }

            if (airportEntry.getResolutions()[1]) {
               resolutions = resolutions + (separator ? " " : "") + "M";
               separator = true;
            }

            if (airportEntry.getResolutions()[2]) {
               resolutions = resolutions + (separator ? " " : "") + "HD";
               separator = true;
            }

            if (airportEntry.getResolutions()[3]) {
               resolutions = resolutions + (separator ? " " : "") + "4K";
            }

            typeText = resolutions + ")";
         }

         resolutionController.setTypeString(typeText);
      }

      // OK and edit are enabled only when SceneSelector accepts the entry's path.
      this.setButtonsEnabled(SceneSelector.selectFromPath(entry.filePath));
      ModelEntry preview = entry;
      Element imageElement = this.nifty.findPopupByName("popupLoad").findElementById("newSelectionControl#image");
      NiftyRenderEngine renderEngine = this.nifty.getRenderEngine();
      imageElement.getRenderer(ImageRenderer.class).setInset(0);
      if (preview == null) {
         imageElement.getRenderer(ImageRenderer.class).setImage((NiftyImage)null);
      } else {
         String previewPath = preview.getPreviewPath();
         // Splits the preview path at the second-to-last slash: "a/b/c/preview.jpg" gives folder
         // "a/b/" and file "c/preview.jpg"; with one slash the folder is empty and the file is the
         // whole path.
         int lastSlash = previewPath.lastIndexOf("/");
         NiftyImage image = null;
         if (lastSlash > 0) {
            int parentSlash = previewPath.substring(0, lastSlash).lastIndexOf("/");
            String folder = previewPath.substring(0, parentSlash + 1);
            String fileName = previewPath.substring(parentSlash + 1);
            // The folder is a locator only while the image loads, and the asset cache is cleared
            // afterwards, so each preview is read from disk.
            this.launcher.getAssetManager().registerLocator(folder, FileLocator.class);

            try {
               image = renderEngine.createImage(this.screen, fileName, false);
            } catch (Exception e) {
               image = null;
            }

            this.launcher.getAssetManager().unregisterLocator(folder, FileLocator.class);
            ((DesktopAssetManager)this.launcher.getAssetManager()).clearCache();
         }

         if (image == null) {
            if (this.defaultImage == null) {
               this.launcher.getAssetManager().registerLocator(Paths.getMiscellaneousPath(), FileLocator.class);
               this.defaultImage = renderEngine.createImage(this.screen, this.previewFile, false);
               this.launcher.getAssetManager().unregisterLocator(Paths.getMiscellaneousPath(), FileLocator.class);
            }

            image = this.defaultImage;
         }

         int imageHeight = image.getHeight();
         int imageWidth = image.getWidth();
         int cropHeight;
         int cropWidth;
         // crop to a 3 : 2.3 aspect ratio, centred horizontally and aligned to the bottom
         if (imageHeight > imageWidth / 3.0F * 2.3F) {
            cropHeight = (int)(imageWidth / 3.0F * 2.3F);
            cropWidth = imageWidth;
         } else {
            cropWidth = (int)(imageHeight * 3.0F / 2.3F);
            cropHeight = imageHeight;
         }

         ImageMode imageMode;
         (imageMode = image.getImageMode()).setParameters("subImage:" + (imageWidth - cropWidth) / 2 + "," + (imageHeight - cropHeight) + "," + cropWidth + "," + cropHeight);
         image.setImageMode(imageMode);
         imageElement.getRenderer(ImageRenderer.class).setImage(image);
      }

      ModelEntry info = entry;
      Element textElement = this.nifty.findPopupByName("popupLoad").findElementById("newSelectionControl#scrollText#text");
      // Shows version, description and author on separate lines, then lays out the text and
      // scrolls it back to the top.
      textElement.getRenderer(TextRenderer.class)
              .setText("Version: " + info.getVersion() + "\n" + info.getDescription() + "\nAuthor: " + info.getAuthor());
      textElement.layoutElements();
      ScrollPanel textPanel;
      (textPanel = this.nifty.findPopupByName("popupLoad").findNiftyControl("newSelectionControl#scrollText", ScrollPanel.class))
              .getHeight();
      textPanel.setVerticalPos(0.0F);
   }

   @Override
   public final void onOpen() {
      if (this.selectedIndex > 0) {
         --this.selectedIndex;
         this.itemControls[this.selectedIndex].setFocusFromExtern();
      }

      this.scrollToSelected();
   }

   @Override
   public final void onClose() {
      if (this.selectedIndex < this.entries.length - 1) {
         ++this.selectedIndex;
         this.itemControls[this.selectedIndex].setFocusFromExtern();
      }

      this.scrollToSelected();
   }

   @Override
   public final void onMessage(String key) {
      if (key != null && key.length() == 1 && this.entries.length > 0) {
         int target = -1;

         for (int i = 0; i < this.entries.length; ++i) {
            if (this.entries[i].getModelName().toUpperCase().compareTo(key) > 0) {
               target = i;
               break;
            }
         }

         if (target < 0) {
            target = this.entries.length - 1;
         }

         this.itemControls[target].setFocusFromExtern();
         this.scrollToSelected();
      }

   }

   private void scrollToSelected() {
      // Counts in rows of 20 scaled pixels and treats about 10.5 rows as visible. At scale 1 with
      // position 100, rows 5 to 15.5 are visible; index 20 scrolls to 190 and index 2 scrolls to
      // 40.
      float firstVisible = this.itemPanel.getNiftyControl(ScrollPanel.class).getVerticalPos() / (20.0F * MainApp.resolutionScale);
      float lastVisible = firstVisible + 10.5F;
      if (this.selectedIndex < firstVisible) {
         this.itemPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(this.selectedIndex * 20 * MainApp.resolutionScale);
      }

      if (this.selectedIndex > lastVisible) {
         this.itemPanel.getNiftyControl(ScrollPanel.class).setVerticalPos((this.selectedIndex - 10.5F) * 20.0F * MainApp.resolutionScale);
      }

   }

   @Override
   public final void onRefresh() {
      // Marks the popup as confirmed, then loads the selected entry.
      this.confirmed = true;
      this.confirmSelection();
   }

   @Override
   public final boolean isFavoriteMode() {
      // True only while onValueChanged sets the favorite checkbox from code.
      return this.favoriteUpdating;
   }
}
