/*
 * Label cell of the own-smoke row: 80% wide, padded 10 scaled pixels per side, holding an
 * OwnSmokeLabel built from this cell.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SettingLabelCell extends PanelBuilder {

	SettingRow parent;
	
	SettingLabelCell(SettingRow parent) 
	{
		this.parent = parent;
		
        width("80%");

        childLayoutHorizontal();

        paddingLeft(10 * MainApp.resolutionScale +"px");
        paddingRight(10 * MainApp.resolutionScale +"px");
        	
        text(new OwnSmokeLabel(this));
	}

}
