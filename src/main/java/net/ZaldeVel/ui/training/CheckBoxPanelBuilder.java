package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * panel that wraps the checkbox instance
 */
final class CheckBoxPanelBuilder
extends PanelBuilder {
	
	/**
	 * settings row builder that builds this panel
	 */
	private SettingsRowBuilder		parent;
	
	
	CheckBoxPanelBuilder(SettingsRowBuilder parent){
		this.parent				= parent;
		width("50%");
		childLayoutVertical();
		// The checkbox sits in a column that takes half of the settings row's width.
		control(new RingCheckboxBuilder(this,"checkBoxOnlyHeightFixed"));
	}

}
