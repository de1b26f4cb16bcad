/*
 * The 10% wide cell between the width and height fields of the mirror window size row; it holds
 * the separator text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MirrorWindowSeparatorPanelBuilder extends PanelBuilder {
	
	private MirrorWindowSizeRowBuilder parent;
	
	MirrorWindowSeparatorPanelBuilder(final MirrorWindowSizeRowBuilder parent) {
		this.parent = parent;
		width("10%");
        childLayoutVertical();
        text(new MirrorWindowSeparatorTextBuilder(this));
	}
}
