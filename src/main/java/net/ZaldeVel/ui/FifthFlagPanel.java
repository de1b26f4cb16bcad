/*
 * Builds one horizontal row of flag buttons for language indices 12 to 14. Each button gets the id
 * "languageButton" plus its index and the image "flag_" plus that language's code plus ".jpg".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.locale.LocalizationManager;

final class FifthFlagPanel extends PanelBuilder {

	private LanguagePanelBuilder languagePanel;
	
	FifthFlagPanel(LanguagePanelBuilder languagePanel) {
		
		super();
		
		this.languagePanel = languagePanel;
		
		childLayoutHorizontal();
		
		for (int i = 12; i < 15; i++) {
			// If building one button throws, that button is left out and the loop goes on to the
			// next index.
			try {
				String flagImage = "flag_" + LocalizationManager.getInstance().getLanguageCodeAt(i) + ".jpg";
				control(new FifthFlagButton(this,"languageButton" + i, flagImage));
			}
			catch (Exception e) {
				
			}
		}
		
	}
	
}
