/*
 * Shows a popup for choosing a language and offers setLocale for changing the language index. The
 * constructor sizes the popup from the language count. It then subscribes one button handler to
 * every languageButton id and a close handler to the window's close event. Next it builds the
 * popup element and the window when they are still null, shows the popup through PopupManager2 and
 * moves focus to the first button. setLocale always ends in refresh, even when setting the index
 * throws, and refresh closes the popup by its id.
 */
package net.ZaldeVel.ui;

import com.jme3.asset.plugins.FileLocator;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;

public final class LanguagePopup extends ResizablePopupBase {
	
	private Screen screen;
	private Nifty nifty;
	FlightSimulation application;
	private LanguageButtonHandler languageButtonListener;
	private LanguageWindowCloseHandler windowClosedListener;
	
	private Element popupElement = null;
	
	public LanguagePopup(final FlightSimulation application) {
		// The height grows by 108 base pixels when there are more than 12 languages. At scale 1.0,
		// 12 languages give 435 and 13 give 543. The int cast drops fractions, so at scale 1.25
		// with 12 languages the height is 543.75, which becomes 543.
		super(
				(int)(MainApp.resolutionScale*460),
				(int)(MainApp.resolutionScale*(
						435 + (
								LocalizationManager.getInstance().getLanguageCount() > 12 ?
										108 : 0
						)
				)),
				"popupLanguage"
		);
		
		this.application = application;
		
		screen = application.getScreen();
		
		final LanguagePopup parent = this;
		
		nifty = application.getNifty();
		
		application.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
		languageButtonListener = new LanguageButtonHandler(parent);
		windowClosedListener = new LanguageWindowCloseHandler(parent);
		
		// One subscription per language, for the ids languageButton0 up to
		// languageButton(count-1), all sharing one handler. With 3 languages the ids are
		// languageButton0, languageButton1 and languageButton2.
		for(int i = 0; i < LocalizationManager.getInstance().getLanguageCount(); i++) {
			nifty.subscribe(screen, "languageButton"+i, ButtonClickedEvent.class, languageButtonListener);
		}
		
		nifty.subscribe(screen, "windowLanguages", WindowClosedEvent.class, windowClosedListener);
		
		if(popupElement == null) {
			final PopupBuilder builder = new PopupBuilder(getId2()+"Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(parent.nifty);
			popupElement = parent.nifty.createPopupWithId(getId2()+"Builder", getId2());
		}
		
		if(element == null) {
			element = new LanguageWindowBuilder(parent,"windowLanguages","Language Selection").build(popupElement);
		}
		
		PopupManager2.getInstance().showPopup(screen, getId2(), this);
		// Focus goes to languageButton0, the first id subscribed above.
		focusButtonLater("languageButton0");
	}
	
	@Override
	public final void refresh() {
		PopupManager2.getInstance().closePopup(getId2());
	}
	
	void setLocale(final int languageIndex) {
		try {
			LocalizationManager.getInstance().setLanguageIndex(languageIndex);
		} catch(final Exception e) {
			// errors are ignored, the popup is closed either way
		}
		refresh();
	}
}
