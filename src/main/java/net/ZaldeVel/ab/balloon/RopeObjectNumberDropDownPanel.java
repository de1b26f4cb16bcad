/*
 * Builds the right 40% of the object count row: a vertical panel holding the drop-down with id
 * "dropDownNumberObjects", which CargoPopup and CargoButtonListener look up.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeObjectNumberDropDownPanel extends PanelBuilder
{
    private RopeObjectNumberRow parent;

	RopeObjectNumberDropDownPanel(RopeObjectNumberRow rowPanel)
    {
    	super();
        this.parent = rowPanel;

        this.width("40%");
        this.childLayoutVertical();
        
        this.control(new RopeObjectNumberDropDown(this, "dropDownNumberObjects"));
    }
}
