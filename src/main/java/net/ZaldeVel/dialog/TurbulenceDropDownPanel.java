/*
 * Right quarter of the turbulence row; the drop-down id must match the dialog screen's lookups
 * that fill and read it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TurbulenceDropDownPanel extends PanelBuilder {
	private TurbulenceRow owner;

	TurbulenceDropDownPanel(TurbulenceRow owner) {
		this.owner = owner;
		
		width("25%");
		childLayoutVertical();
		control(new TurbulenceDropDown(this, "dropDownTurbulentZIndex"));
	}
}
