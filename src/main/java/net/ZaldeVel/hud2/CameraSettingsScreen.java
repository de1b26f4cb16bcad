/*
 * Builds the view menu as a main list whose rows follow KEYS. It adds radio submenus for each
 * view's model and zoom, a settings submenu for the second camera and a radio submenu for the VR
 * GUI placement. onPrepare creates every submenu, so it must run before onRefresh, build or any
 * setter, and onRefresh then fills in the translated labels. The setters move checkmarks and
 * selections; user checks go through applyCheck to SelectionManager, and VR GUI choices go through
 * selectSubmenu to ViewSettings.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.ui.CameraConfigPopup;

/**
 * View menu: per view the model it follows and its zoom level, the second camera with its
 * settings, the VR GUI placement, the camera configuration dialog and the flight path, dot and
 * pointer aids. The simulation keeps it as vrController to mirror states set elsewhere.
 */
public final class CameraSettingsScreen extends BaseScreen implements MenuListener {

   /**
    * Each row index equals the position of its key in KEYS and of the matching addChild call in
    * onPrepare, so all three must change together.
    */
   private static final int ROW_SECOND_CAMERA = 3;
   private static final int ROW_VIEW2_MODEL = 4;
   private static final int ROW_VIEW2_ZOOM = 5;
   private static final int ROW_VIEW2_SETTINGS = 6;
   private static final int ROW_VR_GUI = 8;
   private static final int ROW_CAMERA_CONFIG = 9;
   private static final int ROW_FLIGHT_PATH = 11;
   private static final int ROW_DOT = 12;
   private static final int ROW_POINTER = 13;
   /** Label keys by row; null marks a separator. */
   private static final String[] KEYS = {"view1Model", "view1Zoom", null, "secondCamera", "view2Model", "view2Zoom",
         "view2Settings", null, "vrGuiMode", "zoomCameraConfiguration", null, "showFlightPath", "showDot", "showPointer"};
   private static final String[] MODEL_KEYS = {"viewOwnModel", "viewPlaybackModel"};
   private static final String[] ZOOM_KEYS = {"zoomLevel0", "zoomLevel1", "zoomLevel2"};
   /** Rows of the second camera's settings; ids 2, 4, 5 and 6 do nothing in SettingsListener. */
   private static final String[] SETTINGS_KEYS = {"zoomIn", "zoomOut", null, "freezeView", null, null, null, "lockCamera"};
   /** VR GUI placements by the index MainApp.applyVrGuiMode reads: 0 observer, 1 camera, 2 camera level, 3 model. */
   private static final String[] VR_GUI_KEYS = {"vrGuiObserverAll", "vrGuiCamAll", "vrGuiCamAllSkipPitch", "vrGuiFollowModel"};

   /**
    * Indexed by view number 1 or 2; slot 0 stays null.
    */
   private ScreenController2[] modelMenus;
   private ScreenController2[] zoomMenus;
   private ScreenController2 settingsMenu;
   private ScreenController2 vrGuiMenu;

   public CameraSettingsScreen(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
   }

   /**
    * Row n gets the translation of keys[n]; null keys are skipped, so separator rows keep their
    * dashes.
    */
   private static void setLabels(ScreenController2 menu, String[] keys, net.ZaldeVel.locale.Localizer strings) {
      for(int row = 0; row < keys.length; ++row) {
         if(keys[row] != null) {
            menu.setLabel(row, strings.translate(keys[row]));
         }
      }
   }

   /** Adds one row per key: radio items or checkboxes; null keys become separators. */
   private static void addRows(ScreenController2 menu, String[] keys, boolean radio, boolean check) {
      for(int row = 0; row < keys.length; ++row) {
         if(keys[row] == null) {
            menu.addChild("-----------------", false, (ScreenController2)null);
         } else if(radio || check) {
            // A radio list with check false still takes this branch, so both radio and checkbox
            // lists get flagged rows; only plain lists use addChild.
            menu.addChildWithFlags("", true, (ScreenController2)null, check, false);
         } else {
            menu.addChild("", true, (ScreenController2)null);
         }
      }
   }

   @Override
   public final void onRefresh() {
      // The translator is fetched again on every refresh, so a change of language reaches every
      // label.
      this.controller = LocalizationManager.getInstance().getTranslator();
      setLabels(this.content, KEYS, this.controller);
      // Only views 1 and 2, the slots onPrepare fills.
      for(int view = 1; view <= 2; ++view) {
         setLabels(this.modelMenus[view], MODEL_KEYS, this.controller);
         setLabels(this.zoomMenus[view], ZOOM_KEYS, this.controller);
      }
      setLabels(this.settingsMenu, SETTINGS_KEYS, this.controller);
      setLabels(this.vrGuiMenu, VR_GUI_KEYS, this.controller);
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, false, this);
      // Size 3 lets the view number be the index directly; slot 0 is never created.
      this.modelMenus = new ScreenController2[3];
      this.zoomMenus = new ScreenController2[3];
      for(int view = 1; view <= 2; ++view) {
         this.modelMenus[view] = ControllerFactory.create(this.nifty, this.screen, true, this);
         addRows(this.modelMenus[view], MODEL_KEYS, true, false);
         // Each listener is given its view number, so both views share the same listener classes.
         this.modelMenus[view].setCallback(new ActionListener2(this, view));
         this.zoomMenus[view] = ControllerFactory.create(this.nifty, this.screen, true, this);
         addRows(this.zoomMenus[view], ZOOM_KEYS, true, false);
         this.zoomMenus[view].setCallback(new LevelListener(this, view));
      }
      this.settingsMenu = ControllerFactory.create(this.nifty, this.screen, false, this);
      // Built by hand instead of with addRows because only rows 3 (freezeView) and 7 (lockCamera)
      // are checkboxes; the other named rows are plain and the nulls are separators.
      for(int row = 0; row < SETTINGS_KEYS.length; ++row) {
         if(SETTINGS_KEYS[row] == null) {
            this.settingsMenu.addChild("-----------------", false, (ScreenController2)null);
         } else if(row == 3 || row == 7) {
            this.settingsMenu.addChildWithFlags("", true, (ScreenController2)null, true, false);
         } else {
            this.settingsMenu.addChild("", true, (ScreenController2)null);
         }
      }
      this.settingsMenu.setCallback(new SettingsListener(this));
      this.vrGuiMenu = ControllerFactory.create(this.nifty, this.screen, true, this);
      addRows(this.vrGuiMenu, VR_GUI_KEYS, true, false);
      this.vrGuiMenu.setCallback(new ForwardListener(this));

      // The rows follow KEYS; the submenus take the rows of their keys.
      this.content.addChild("", true, this.modelMenus[1]);
      this.content.addChild("", true, this.zoomMenus[1]);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      // Row 3, the second camera checkbox.
      this.content.addChildWithFlags("", true, (ScreenController2)null, true, false);
      this.content.addChild("", true, this.modelMenus[2]);
      this.content.addChild("", true, this.zoomMenus[2]);
      this.content.addChild("", true, this.settingsMenu);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      this.content.addChild("", true, this.vrGuiMenu);
      // Row 9, camera configuration: a plain row that itemClicked handles, with no submenu.
      this.content.addChild("", true, (ScreenController2)null);
      this.content.addChild("-----------------", false, (ScreenController2)null);
      // Rows 11 to 13 are the flight path, dot and pointer checkboxes that applyCheck handles.
      this.content.addChildWithFlags("", true, (ScreenController2)null, true, false);
      this.content.addChildWithFlags("", true, (ScreenController2)null, true, false);
      this.content.addChildWithFlags("", true, (ScreenController2)null, true, false);
      // The main list reports its clicks and checks to this screen; each submenu has its own
      // listener, set above.
      this.content.setCallback(this);
   }

   /** Marks the rows after the states they show. */
   public final void build() {
      setFlightPathVisible(TrainingSettings.getInstance().isFlightPathActive());
      setDotVisible(TrainingSettings.getInstance().isDotActive());
      setPointerVisible(TrainingSettings.getInstance().isPointerIsActive());
      // The stored VR GUI index selects the row of the same number, since VR_GUI_KEYS follows that
      // index.
      this.vrGuiMenu.select(ViewSettings.getInstance().getVrGuiIndex());
   }

   public final void initialize() {
      onRefresh();
   }

   /** Chosen from the VR GUI submenu: the placement of the GUI in VR. */
   public final void selectSubmenu(int id) {
      // Ids outside 0..3 are ignored; a valid id is stored in ViewSettings and applied at once
      // only in VR mode.
      if(id >= 0 && id < VR_GUI_KEYS.length) {
         ViewSettings.getInstance().setVrGuiIndex(id);
         if(this.app.isVrMode()) {
            this.app.applyVrGuiMode();
         }
      }
   }

   /** Selects the zoom level of a view; its listener sets it on the camera. */
   public final void setViewDepth(int view, int level) {
      // Levels outside 0..2 are ignored; view must be 1 or 2, the slots onPrepare fills.
      if(level >= 0 && level < ZOOM_KEYS.length) {
         this.zoomMenus[view].select(level);
      }
   }

   /**
    * Forwards to setViewDepth with the same bounds.
    */
   public final void setDeepView(int view, int level) {
      setViewDepth(view, level);
   }

   public final void setSplitScreen(boolean enabled) {
      this.content.setCheckedAt(ROW_SECOND_CAMERA, enabled);
   }

   /** Marks the second view as frozen; the first view has no row for it. */
   public final void setViewActive(int view, boolean active) {
      if(view == 2) {
         // Row 3 of the settings submenu is the freezeView checkbox.
         this.settingsMenu.setCheckedAt(3, active);
      }
   }

   /** In VR there is no second camera, so its rows are off and the VR GUI row is on. */
   public final void showVrLayout() {
      // Disables the four second-camera rows (3 to 6) and enables row 8; showDesktopLayout does
      // the exact reverse.
      this.content.setEnabledAt(ROW_SECOND_CAMERA, false);
      this.content.setEnabledAt(ROW_VIEW2_MODEL, false);
      this.content.setEnabledAt(ROW_VIEW2_ZOOM, false);
      this.content.setEnabledAt(ROW_VIEW2_SETTINGS, false);
      this.content.setEnabledAt(ROW_VR_GUI, true);
   }

   public final void showDesktopLayout() {
      this.content.setEnabledAt(ROW_SECOND_CAMERA, true);
      this.content.setEnabledAt(ROW_VIEW2_MODEL, true);
      this.content.setEnabledAt(ROW_VIEW2_ZOOM, true);
      this.content.setEnabledAt(ROW_VIEW2_SETTINGS, true);
      this.content.setEnabledAt(ROW_VR_GUI, false);
   }

   public final void setFlightPathVisible(boolean visible) {
      this.content.setCheckedAt(ROW_FLIGHT_PATH, visible);
   }

   /**
    * Another name for setFlightPathVisible.
    */
   public final void setFlightPathActive(boolean active) {
      setFlightPathVisible(active);
   }

   public final void setDotVisible(boolean visible) {
      this.content.setCheckedAt(ROW_DOT, visible);
   }

   /**
    * Sets only the dot row's checkmark, through setDotVisible.
    */
   public final void setEnabled(boolean dotShown) {
      setDotVisible(dotShown);
   }

   public final void setPointerVisible(boolean visible) {
      this.content.setCheckedAt(ROW_POINTER, visible);
   }

   @Override
   public final void itemClicked(int item) {
      // Only the camera configuration row acts on a click; the other rows either hold submenus or
      // are checkboxes handled by applyCheck.
      if(item == ROW_CAMERA_CONFIG) {
         // The simulation is paused before the dialog is created.
         ModeToggle.getInstance().pause();
         new CameraConfigPopup(this.options);
      }
   }

   private void applyCheck(int item, boolean on) {
      // Each of the four checkbox rows maps to one SelectionManager option; for example, checking
      // row 12 calls setOptionB(true). A check on any other row does nothing.
      if(item == ROW_SECOND_CAMERA) {
         SelectionManager.getInstance().setOptionG(on);
      } else if(item == ROW_FLIGHT_PATH) {
         SelectionManager.getInstance().setOption(on);
      } else if(item == ROW_DOT) {
         SelectionManager.getInstance().setOptionB(on);
      } else if(item == ROW_POINTER) {
         SelectionManager.getInstance().setOptionD(on);
      }
   }

   @Override
   public final void itemChecked(int item) {
      applyCheck(item, true);
   }

   @Override
   public final void itemUnchecked(int item) {
      applyCheck(item, false);
   }

   @Override
   public final int getSize() {
      // Width is measured over the translations of all five key arrays, the submenus included.
      return translatedMenuWidth(KEYS, MODEL_KEYS, ZOOM_KEYS, SETTINGS_KEYS, VR_GUI_KEYS);
   }
}
