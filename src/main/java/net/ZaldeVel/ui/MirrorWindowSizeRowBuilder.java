/*
 * Builds the mirror window size row, 22 pixels high times the scale: label, width field, " x ",
 * height field, from left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class MirrorWindowSizeRowBuilder extends PanelBuilder {
	
	SettingsListPanelBuilder parent;
	
	MirrorWindowSizeRowBuilder(final SettingsListPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
        height(((float)22)*MainApp.resolutionScale+"px");
        // The widths 50%, 20%, 10% and 20% add up to 100%, so changing one means adjusting
        // another.
        panel(new MirrorWindowSizeLabelPanelBuilder(this));
        panel(new MirrorWindowWidthPanelBuilder(this));
        panel(new MirrorWindowSeparatorPanelBuilder(this));
        panel(new MirrorWindowHeightPanelBuilder(this));
	}
}
