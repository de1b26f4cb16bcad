/*
 * Builds the fourth horizontal row of flag buttons, for language indices 9 to 11. Each button's id
 * is "languageButton" plus its index, and its image name is "flag_", the language code, ".jpg".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.locale.LocalizationManager;

final class FourthFlagPanel extends PanelBuilder {

	private LanguagePanelBuilder languagePanel;
	
	FourthFlagPanel(LanguagePanelBuilder languagePanel) {
		
		super();
		
		this.languagePanel = languagePanel;
		
		childLayoutHorizontal();
		
		for (int i = 9; i < 12; i++) {
			// If building one button throws, that button is left out and the loop moves on to the
			// next index.
			try {
				String flagImage = "flag_" + LocalizationManager.getInstance().getLanguageCodeAt(i) + ".jpg";
				control(new FourthFlagButton(this,"languageButton" + i, flagImage));
			}
			catch (Exception e) {
				
			}
		}
		
	}
	
}
