/*
 * Builds the third horizontal row of flag buttons, for language indices 6 to 8. Each button's id
 * is "languageButton" plus its index, and its image name is "flag_", the language code, ".jpg".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.locale.LocalizationManager;

final class ThirdFlagPanel extends PanelBuilder {

	private LanguagePanelBuilder languagePanel;
	
	ThirdFlagPanel(LanguagePanelBuilder languagePanel) {
		
		super();
		
		this.languagePanel = languagePanel;
		
		childLayoutHorizontal();
		
		for (int i = 6; i < 9; i++) {
			// If building one button throws, that button is left out and the loop goes on to the
			// next index.
			try {
				String flagImage = "flag_" + LocalizationManager.getInstance().getLanguageCodeAt(i) + ".jpg";
				control(new ThirdFlagButton(this,"languageButton" + i, flagImage));
			}
			catch (Exception e) {
				
			}
		}
		
	}
	
}
