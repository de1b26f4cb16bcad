/*
 * Builds the second horizontal row of flag buttons, for language indices 3 to 5. Each button's id
 * is "languageButton" plus the index, and its image is "flag_" plus the language code plus ".jpg".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.locale.LocalizationManager;

final class SecondFlagPanel extends PanelBuilder {

	private LanguagePanelBuilder languagePanel;
	
	SecondFlagPanel(LanguagePanelBuilder languagePanel) {
		
		super();
		
		this.languagePanel = languagePanel;
		
		childLayoutHorizontal();
		
		for (int i = 3; i < 6; i++) {
			// If building one button throws, that button is left out and the remaining indices are
			// still tried.
			try {
				String flagImage = "flag_" + LocalizationManager.getInstance().getLanguageCodeAt(i) + ".jpg";
				control(new SecondFlagButton(this,"languageButton" + i, flagImage));
			}
			catch (Exception e) {
				
			}
		}
		
	}
	
}
