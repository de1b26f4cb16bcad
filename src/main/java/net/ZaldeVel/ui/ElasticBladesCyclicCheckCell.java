/*
 * Panel taking 20% of its row width; it stacks vertically the checkbox with id
 * "checkBoxElasticBladesCyclic".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ElasticBladesCyclicCheckCell extends PanelBuilder {
	
	private ElasticBladesCyclicRow parent;
	
	ElasticBladesCyclicCheckCell(ElasticBladesCyclicRow parent) 
	{
        this.parent = parent;

        width("20%");
        childLayoutVertical();
        
        control(new ElasticBladesCyclicCheckBox(this, "checkBoxElasticBladesCyclic"));
	}

}
