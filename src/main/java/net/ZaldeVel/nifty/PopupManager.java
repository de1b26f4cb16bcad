package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.tools.SizeValue;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.FadeOutTimer;
import net.ZaldeVel.control.ProgressTimer;
import net.ZaldeVel.hud2.MainApp;

/**
 * Lazily created singleton that owns the single welcome popup and its progress bar.
 */
public final class PopupManager {
    
    private static PopupManager instance;
    private FlightSimulation screen = null;
    private WelcomePanel popup = null;
    private Element popupElement;		
    // set once the popup has been shown
    private boolean shown;
    
    private PopupManager() {
    }
    
    /**
     * Only the first call binds a screen and registers the popup; later calls do nothing.
     */
    public final void bindScreen(FlightSimulation bindingScreen) {
        if (screen == null){
            screen = bindingScreen;
			PopupBuilder popupBuilder;
			(popupBuilder = new PopupBuilder("popupBuilderDemo")).id("popupBuilderDemo");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(screen.getNifty());
            // Registration must happen before this call, because the popup is created by the id
            // just registered.
            popupElement = screen.getNifty().createPopupWithId("popupBuilderDemo", "popupBuilderDemo");
        }
    }
    
    /**
     * Not synchronized; two threads calling this at the same time could each create an instance.
     */
    public static PopupManager getInstance () {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }
    
    /**
     * Does nothing while a popup is already open, so at most one WelcomePanel exists at a time.
     */
    public final void showPopup(){
        if (popup != null) { return; }
        
        shown = true;
		
		// Needs bindScreen to have run first; screen and popupElement are null until then.
		popup = new WelcomePanel(screen, popupElement);
		       
		popup.panel.show();
		PopupManager2.getInstance().showPopup(screen.getScreen(), "popupBuilderDemo", null);
		new ProgressTimer(MainApp.defaultFrameRate);
    }
	
	public static void reportState(){
		new FadeOutTimer(MainApp.defaultWindowHeight);
	}
	
    /**
     * Does nothing when no popup is open, e.g. when the timer ends after the OK button hid it.
     */
    public final void hidePopup(){
		if (popup == null) { return; }
		popup.panel.hide();
        popup.panel.markForRemoval();
        PopupManager2.getInstance().closePopup("popupBuilderDemo");
        // Clearing the field allows a later showPopup to open a new panel.
        popup = null;
		new FadeOutTimer(MainApp.defaultWindowHeight);
    }
    
    /**
     * The OK button of the popup: calls hidePopup once showPopup has set shown.
     */
    public final void hideIfUnshown() {
		if (shown) { this.hidePopup(); }
    }
    
    // w is a percentage; the bar is kept slightly below full width
    public final void setPopupWidth(final float w) {
        if (popup != null) {
            
            // Truncates toward zero: w = 50 gives 49%, w = 100 gives 98%.
            popup.progressBar.setConstraintWidth(new SizeValue((int)(w * 0.98f) + "%"));
            // Re-layouts the parent so the new width shows without waiting for another layout
            // pass.
            popup.progressBar.getParent().layoutElements();
        }
    }

}
