/*
 * Builds the top menu bar of the heads-up display and wires its nine submenus into it. onPrepare
 * creates every submenu, picks a bar height from the GUI camera height, adds each submenu's
 * content as one child of a PopupMenu, then labels the bar and all submenus and publishes four of
 * them on the shared options object. As a SizeListener, newSize moves the bar between the same two
 * heights when the screen is resized. onRefresh can be called again to reload the bar labels from
 * LocalizationManager.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.PopupMenu;
import net.ZaldeVel.nifty.ScreenSizeController;
import net.ZaldeVel.nifty.SizeListener;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.app.FlightSimulation;

public final class HeliInfo extends BaseScreen implements SizeListener {
   /**
    * The nine submenus, each created in onPrepare; bar position 0 holds simulationMenu and
    * position 8 holds optionsMenu, in the order the children are added.
    */
   private SceneMenu simulationMenu;
   private MainMenuScreen configurationMenu;
   private RecordPlayMenu recordPlayMenu;
   private MultiplayerMenu multiplayerMenu;
   private TrainingScreen trainingMenu;
   private HudMenu hudMenu;
   private CameraSettingsScreen viewMenu;
   private GameMenu shortcutsMenu;
   private OptionsMenu optionsMenu;
   public HeliInfo(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
      // Registers for size changes here in the constructor, before onPrepare has built content,
      // which is why newSize checks content for null.
      ScreenSizeController.getInstance().registerObserver(this);
   }

   @Override
   protected final void onPrepare() {
      this.simulationMenu = new SceneMenu(super.app, super.options, super.nifty, super.screen);
      this.configurationMenu = new MainMenuScreen(super.app, super.options, super.nifty, super.screen);
      this.recordPlayMenu = new RecordPlayMenu(super.app, super.options, super.nifty, super.screen);
      this.multiplayerMenu = new MultiplayerMenu(super.app, super.options, super.nifty, super.screen);
      this.trainingMenu = new TrainingScreen(super.app, super.options, super.nifty, super.screen);
      this.hudMenu = new HudMenu(super.app, super.options, super.nifty, super.screen);
      this.viewMenu = new CameraSettingsScreen(super.app, super.options, super.nifty, super.screen);
      this.shortcutsMenu = new GameMenu(super.app, super.options, super.nifty, super.screen);
      this.optionsMenu = new OptionsMenu(super.app, super.options, super.nifty, super.screen);
      // With a maximum display height of 1080, a GUI camera height of 1060 or more selects the
      // 40-pixel bar; anything lower keeps 20.
      int menuHeight = 20;
      int height;
      // taller menu bar when the view is about as high as the screen
      if ((height = super.options.getGuiViewPort().getCamera().getHeight()) >= ViewSettings.getInstance().getMaxDisplayHeight() - 20) {
         menuHeight = 40;
      }

      // The bar height is scaled by MainApp.resolutionScale, so 40 at a scale of 1.5 becomes 60.
      super.content = new PopupMenu(super.nifty, super.screen, 0, (int)(menuHeight * MainApp.resolutionScale), true, 1, this);
      // The order of these nine children fixes the index of each one, and onRefresh sets labels by
      // those same indices 0 to 8.
      super.content.addChild("", true, this.simulationMenu.getContent());
      super.content.addChild("", true, this.configurationMenu.getContent());
      super.content.addChild("", true, this.recordPlayMenu.getContent());
      super.content.addChild("", true, this.multiplayerMenu.getContent());
      super.content.addChild("", true, this.trainingMenu.getContent());
      super.content.addChild("", true, this.hudMenu.getContent());
      super.content.addChild("", true, this.viewMenu.getContent());
      super.content.addChild("", true, this.shortcutsMenu.getContent());
      super.content.addChild("", true, this.optionsMenu.getContent());
      // Labels are filled in only after prepare: first the bar's own by onRefresh, then each
      // submenu's through its own onRefresh.
      super.content.prepare();
      this.onRefresh();
      this.simulationMenu.onRefresh();
      this.configurationMenu.onRefresh();
      this.recordPlayMenu.onRefresh();
      this.multiplayerMenu.onRefresh();
      this.trainingMenu.onRefresh();
      this.hudMenu.onRefresh();
      this.viewMenu.onRefresh();
      this.shortcutsMenu.onRefresh();
      this.optionsMenu.onRefresh();
      // Hands four submenus to the shared options object so that other code can reach them through
      // these fields.
      super.options.cameraTracker = this.simulationMenu;
      super.options.displayHelper = this.hudMenu;
      super.options.vrController = this.viewMenu;
      super.options.statsHelper = this.optionsMenu;
      // The simulation menu is moved to the helicopter's grid cell only when a helicopter is
      // already loaded.
      if (super.options.getHelicopter() != null) {
         this.simulationMenu.applyStartPosition(super.options.getHelicopter().gridX, super.options.getHelicopter().gridY, super.options.getHelicopter());
      }

   }

   @Override
   public final void onRefresh() {
      // Re-reads the current string table each time, so calling this after a language change
      // relabels the bar.
      super.controller = LocalizationManager.getInstance().getStrings();
      super.content.setLabel(0, super.controller.getString("simulation"));
      super.content.setLabel(1, super.controller.getString("configuration"));
      super.content.setLabel(2, super.controller.getString("recordPlay"));
      super.content.setLabel(3, super.controller.getString("multiplayer"));
      super.content.setLabel(4, super.controller.getString("training"));
      super.content.setLabel(5, super.controller.getString("menuHud"));
      super.content.setLabel(6, super.controller.getString("view"));
      super.content.setLabel(7, super.controller.getString("shortcuts"));
      super.content.setLabel(8, super.controller.getString("menuOptions"));
   }

   @Override
   public final void newSize(int newWidth, int newHeight, int oldWidth, int oldHeight) {
      // Width comes from the GUI camera, but the height test uses newHeight with the same
      // threshold as onPrepare, maximum display height minus 20; at a scale of 1 the bar sits at y
      // 40 or 20.
      int width = super.options.getGuiViewPort().getCamera().getWidth();
      if (super.content != null) {
         if (newHeight >= ViewSettings.getInstance().getMaxDisplayHeight() - 20) {
            super.content.setPosition(0, (int)(40.0F * MainApp.resolutionScale), width);
         } else {
            super.content.setPosition(0, (int)(20.0F * MainApp.resolutionScale), width);
         }
      }

   }

   /**
    * The bar reports 0, while the submenus return a width computed from their labels.
    */
   @Override
   public final int getSize() {
      return 0;
   }

   /**
    * Returns the position PopupMenu currently holds, so after a resize it reflects the latest
    * setPosition; content exists only once onPrepare has run.
    */
   public final int getContentY() {
      return super.content.getPosY();
   }
}
