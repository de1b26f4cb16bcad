package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the Ring scene's "Active" checkbox
 * 
 */
final class ActiveCheckboxPanel extends PanelBuilder {
	
	private RingKindRowBuilder parent;
	
	ActiveCheckboxPanel(RingKindRowBuilder row) {
		this.parent = row;
		width("50%");
		childLayoutVertical();
		// The id "checkBoxStaticActive" is how the control is found at runtime; renaming it breaks
		// lookups.
		control(new ActiveCheckbox(this, "checkBoxStaticActive"));
	}
}
