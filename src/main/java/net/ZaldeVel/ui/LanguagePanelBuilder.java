/*
 * Stacks the flag rows vertically. The four rows for language indices 0 to 11 are always added,
 * and the fifth row, for indices 12 to 14, only when more than twelve languages exist.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.locale.LocalizationManager;

final class LanguagePanelBuilder extends PanelBuilder {

	private LanguageWindowBuilder builder;
	
	LanguagePanelBuilder(LanguageWindowBuilder builder) {
		
		super();

		this.builder = builder;
		
		childLayoutVertical();
		
		panel(new FirstFlagPanel(this));
		panel(new SecondFlagPanel(this));
		panel(new ThirdFlagPanel(this));
		panel(new FourthFlagPanel(this));
		// With exactly twelve languages, for example, the fifth row is left out.
		if (LocalizationManager.getInstance().getLanguageCount() > 12)
			panel(new FifthFlagPanel(this));
		
	}
	
}
