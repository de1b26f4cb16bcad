/*
 * Panel taking 20% of its row width; it stacks vertically the checkbox with id
 * "checkBoxDynamicBladeNormals".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicBladeNormalsCheckCell extends PanelBuilder {
	
	private DynamicBladeNormalsRow parent;
	
	DynamicBladeNormalsCheckCell(DynamicBladeNormalsRow parent) 
	{
        this.parent = parent;

        width("20%");
        childLayoutVertical();
        
        control(new DynamicBladeNormalsCheckBox(this, "checkBoxDynamicBladeNormals"));
	        
	}

}
