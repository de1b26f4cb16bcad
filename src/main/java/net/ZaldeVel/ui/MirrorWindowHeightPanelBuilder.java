/*
 * Height cell of the mirror window size row. It is 20% wide and holds the text field
 * textMirrorWindowHeight, which starts empty.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MirrorWindowHeightPanelBuilder extends PanelBuilder {
	
	private MirrorWindowSizeRowBuilder parent;
	
	MirrorWindowHeightPanelBuilder(final MirrorWindowSizeRowBuilder parent) {
		this.parent = parent;
		width("20%");
        childLayoutVertical();
        control(new MirrorWindowHeightFieldBuilder(this, "textMirrorWindowHeight", ""));
	}
}
