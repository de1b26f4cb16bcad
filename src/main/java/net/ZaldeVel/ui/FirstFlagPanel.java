/*
 * Builds the first horizontal row of flag buttons, for language indices 0 to 2. Each button's id
 * is "languageButton" plus the index, and its image is "flag_" plus the language code plus ".jpg".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.locale.LocalizationManager;

final class FirstFlagPanel extends PanelBuilder {

	private LanguagePanelBuilder languagePanel;
	
	FirstFlagPanel(LanguagePanelBuilder languagePanel) {
		
		super();
		
		this.languagePanel = languagePanel;
		
		childLayoutHorizontal();
		
		for (int i = 0; i < 3; i++) {
			// If building one button throws, that button is left out and the loop continues with
			// the next index.
			try {
				String flagImage = "flag_" + LocalizationManager.getInstance().getLanguageCodeAt(i) + ".jpg";
				control(new FirstFlagButton(this,"languageButton" + i, flagImage));
			}
			catch (Exception e) {
				
			}
		}
		
	}
	
}
