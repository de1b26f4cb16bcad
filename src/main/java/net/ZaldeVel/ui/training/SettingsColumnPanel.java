/*
 * Stacks the settings column at full width, top to bottom in call order: title bar, details,
 * hover, helix bar, promenade and reverse rows, with a spacer panel between each pair.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsColumnPanel extends PanelBuilder {
	SettingsOuterPanel owner;


	SettingsColumnPanel(SettingsOuterPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.focusable(false);
		this.childLayoutVertical();
		this.width("100%");

        // HelixTitleText and ReverseLabel read this panel's owner while they are built, so owner
        // is assigned before these calls.
        this.panel(new HelixTitleBarPanel(this));
		this.panel(new TitleSpacerPanel(this));
        this.panel(new DetailsRowPanel(this));
        this.panel(new HeightSpacerPanelBuilder(this));
        this.panel(new HoverRowPanelBuilder(this));
        this.panel(new RowSpacerPanelBuilder(this));
		this.panel(new HelixBarPanelBuilder(this));
        this.panel(new ColumnSpacerPanelBuilder(this));
        this.panel(new PromenadeRowPanelBuilder(this));
        this.panel(new ReverseSpacerPanel(this));
        this.panel(new ReverseRowPanel(this));

	}
	
}
