/*
 * Builds the 47%-wide dynamic ring column by stacking its header, spacers and option rows
 * vertically, passing this column to each child as its parent.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The column specifying how dynamic rings should behave
 * 
 */
final class DynamicColumn extends PanelBuilder {
	
	RingRowPanelBuilder parent;
	
	DynamicColumn(RingRowPanelBuilder parent) {
		super();
		// Set before any child is built, since the header and label texts reach the ring menu
		// config through this field.
		this.parent = parent;
		width("47%");
		childLayoutVertical();
		// Fixed height, for example "1050.0px" at scale 1.5, independent of how many rows follow.
		height(700.0F * MainApp.resolutionScale + "px");
		
		// Under the vertical layout, the order of these calls is the top-to-bottom order on
		// screen, so moving a line moves that row.
		panel(new DynamicHeaderPanel(this));
		panel(new DynamicColumnBottomSpacerPanel(this));
		panel(new ActiveRow(this));
		panel(new ActiveSpacer(this));
		panel(new SizeHeaderBar(this));
		panel(new SizeSpacer(this));
		panel(new SizeRow(this));
		panel(new TransparencySpacer(this));
		panel(new TransparencyHeaderBar(this));
		panel(new DynamicTopSpacerPanel(this));
		panel(new DynamicTransparencyRowPanel(this));
		panel(new DynamicTransparencySpacerPanel(this));
		panel(new DynamicColorRowPanel(this));
		panel(new DynamicKindTopSpacerPanel(this));
		panel(new DynamicKindRowPanel(this));
		panel(new DynamicThresholdTopSpacerPanel(this));
		panel(new DynamicThresholdHeaderPanel(this));
		panel(new DynamicThresholdBottomSpacerPanel(this));
		panel(new DynamicThresholdRowPanel(this));
		panel(new DynamicFadeTopSpacerPanel(this));
		panel(new DynamicFadeHeaderPanel(this));
		panel(new DynamicFadeBottomSpacerPanel(this));
		panel(new DynamicFadeRowPanel(this));
		panel(new FadeInSpacer(this));
		panel(new FadeOutHeaderBar(this));
		panel(new FadeOutSpacer(this));
		panel(new FadeOutRow(this));
		panel(new FilterSpacer(this));
		panel(new FilterHeaderBar(this));
		panel(new RingSpacer(this));
		panel(new FilterSliderRow(this));
	}
}
