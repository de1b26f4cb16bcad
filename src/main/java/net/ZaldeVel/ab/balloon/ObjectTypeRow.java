/*
 * Builds the object type row, 22 pixels times resolutionScale high: caption panel first, then
 * drop-down panel, together filling the width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectTypeRow extends PanelBuilder {

	CargoPanelBuilder owner;

	ObjectTypeRow(CargoPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new ObjectTypeLabelPanel(this));
		panel(new ObjectTypeDropDownPanel(this));

	}
}
