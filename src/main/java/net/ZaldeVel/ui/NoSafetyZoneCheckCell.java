/*
 * Panel taking 20% of its row width; it stacks vertically the checkbox with id
 * "checkBoxNoSafetyZone".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NoSafetyZoneCheckCell extends PanelBuilder {
	
	private NoSafetyZoneRow parent;
	
	NoSafetyZoneCheckCell(NoSafetyZoneRow parent) 
	{
        this.parent = parent;

        width("20%");
        childLayoutVertical();
        
        control(new NoSafetyZoneCheckBox(this, "checkBoxNoSafetyZone"));
	        
    }
}
