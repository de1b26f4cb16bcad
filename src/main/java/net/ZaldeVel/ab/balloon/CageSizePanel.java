/*
 * Builds the left half of the cage size row: a horizontal panel 50% wide, padded 10 scaled pixels
 * on each side, holding CageSizeLabel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CageSizePanel extends PanelBuilder
{
    CageSizeRowPanel parent;

    CageSizePanel(CageSizeRowPanel rowPanel)
    {
    	super();
    	// Assigned before the label is built because the label's constructor reads this field.
    	this.parent = rowPanel;

        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");
        
        this.text(new CageSizeLabel(this));
    }
}
