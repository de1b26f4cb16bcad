/*
 * Shows a small popup for entering the application window's width and height. The constructor
 * builds the popup and its window, shows it, and fills the two text fields with the current size
 * from AppSettings2. It then subscribes SizeDialogButtonListener to OK and Cancel and
 * SizeDialogCloseListener to the window closing, and focuses OK. onConfirm applies the typed size
 * through the host.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainMenuScreen;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.app.FlightSimulation;

public final class SizePopup extends ResizablePopupBase {
   private Screen screen;
   private Nifty nifty;
   FlightSimulation host;
   net.ZaldeVel.locale.Localizer textProvider;
   private SizeDialogButtonListener buttonListener;
   private SizeDialogCloseListener windowListener;
   Element popupElement = null;
   /**
    * Set to true only by onConfirm, and only after both fields parse.
    */
   boolean saved = false;
   MainMenuScreen callback;

   public SizePopup(FlightSimulation host, MainMenuScreen callback) {
      // The popup is 280px by 150px scaled; at resolutionScale 2 that is 560 by 300.
      super((int)(280.0F * resolutionScale), (int)(150.0F * resolutionScale), (int)(280.0F * resolutionScale), (int)(280.0F * resolutionScale), (int)(150.0F * resolutionScale), (int)(150.0F * resolutionScale), "popupSize");
      this.popupElement = null;
      this.host = host;
      this.screen = host.getScreen();
      this.nifty = host.getNifty();
      this.textProvider = LocalizationManager.getInstance().getLocalizer();
      this.callback = callback;
      // popupElement was just set to null, so this branch always runs. The popup definition is
      // registered under getId2() + "Builder" and instanced under getId2().
      if(this.popupElement == null) {
         PopupBuilder popupBuilder;
         (popupBuilder = new PopupBuilder(this.getId2() + "Builder")).childLayoutAbsolute();
         popupBuilder.registerPopup(this.nifty);
         this.popupElement = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
      }

      if(this.element == null) {
         this.element = (new SizeWindowBuilder(this, "windowSize", this.textProvider.getText("windowSize"))).build(this.popupElement);
      }

      // The popup is shown first, then both fields are found by id under popupElement.
      net.ZaldeVel.nifty.PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
      TextField widthField;
      (widthField = this.popupElement.findNiftyControl("textWidth", TextField.class)).setText("" + AppSettings2.getInstance().getWindowWidth());
      TextField heightField;
      (heightField = this.popupElement.findNiftyControl("textHeight", TextField.class)).setText("" + AppSettings2.getInstance().getWindowHeight());
      this.buttonListener = new SizeDialogButtonListener(this);
      this.windowListener = new SizeDialogCloseListener(this);
      this.nifty.subscribe(this.screen, "sizeButtonCancel", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "sizeButtonOk", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "windowSize", WindowClosedEvent.class, this.windowListener);
      // OK gets focus once construction has finished.
      this.focusButtonLater("sizeButtonOk");
   }

   @Override
   public final void refresh() {
      net.ZaldeVel.nifty.PopupManager2.getInstance().closePopup(this.getId2());
   }

   /**
    * OK: the typed width and height become the window size (the window is rebuilt); a field that
    * is not a whole number leaves the popup open.
    */
   final void onConfirm() {
      int width, height;
      try {
         // trim lets " 1280 " parse as 1280. A blank field or "12.5" throws, and the method
         // returns with saved still false.
         width = Integer.parseInt(this.popupElement.findNiftyControl("textWidth", TextField.class).getRealText().trim());
         height = Integer.parseInt(this.popupElement.findNiftyControl("textHeight", TextField.class).getRealText().trim());
      } catch (NumberFormatException e) {
         return;
      }
      // saved is set and the popup closed before the host rebuilds the window with the new size.
      this.saved = true;
      this.refresh();
      this.host.setWindowLayoutSettings(width, height, false, true);
   }
}
