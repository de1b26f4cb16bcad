/*
 * Panel taking 20% of its row width; it stacks vertically the checkbox with id
 * "checkBoxOnlineCollision".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OnlineCollisionCheckCell extends PanelBuilder {
	
	private OnlineCollisionRow parent;
	
	OnlineCollisionCheckCell(OnlineCollisionRow parent) 
	{
        this.parent = parent;

        width("20%");
        childLayoutVertical();
        
        control(new OnlineCollisionCheckBox(this, "checkBoxOnlineCollision"));
	        

    }
}
