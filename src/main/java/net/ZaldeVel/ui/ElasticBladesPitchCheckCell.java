/*
 * Panel taking 20% of its row width; it stacks vertically the checkbox with id
 * "checkBoxElasticBladesPitch".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ElasticBladesPitchCheckCell extends PanelBuilder {
	
	private ElasticBladesPitchRow parent;
	
	ElasticBladesPitchCheckCell(ElasticBladesPitchRow parent) 
	{
        this.parent = parent;

        width("20%");
        childLayoutVertical();
        
        control(new ElasticBladesPitchCheckBox(this, "checkBoxElasticBladesPitch"));
	}

}
