/*
 * Width cell of the mirror window size row. It is 20% wide and holds the text field
 * textMirrorWindowWidth, which starts empty.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MirrorWindowWidthPanelBuilder extends PanelBuilder {
	
	private MirrorWindowSizeRowBuilder parent;
	
	MirrorWindowWidthPanelBuilder(final MirrorWindowSizeRowBuilder parent) {
		this.parent = parent;
		width("20%");
        childLayoutVertical();
        control(new MirrorWindowWidthFieldBuilder(this, "textMirrorWindowWidth", ""));
	}
}
