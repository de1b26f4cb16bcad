/*
 * Panel taking 40% of the crash-seconds row width; it stacks vertically the drop-down with id
 * "dropDownCrashSeconds".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CrashSecondsDropDownCell extends PanelBuilder {
	
	private CrashSecondsRow parent;
	
	CrashSecondsDropDownCell(CrashSecondsRow parent) 
	{
        this.parent = parent;

        width("40%");
        childLayoutVertical();
        
        control(new CrashSecondsDropDown(this, "dropDownCrashSeconds"));
	        
	}

}
