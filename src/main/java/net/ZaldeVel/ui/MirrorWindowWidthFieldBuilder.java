/*
 * Sets up the field for the mirror window width the same way as the height field: right-aligned,
 * the full width of its 20% cell, 22 pixels high times the scale, with black text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class MirrorWindowWidthFieldBuilder extends TextFieldBuilder {
	
	private MirrorWindowWidthPanelBuilder parent;
	MirrorWindowWidthFieldBuilder(final MirrorWindowWidthPanelBuilder parent, final String id, final String defaultText) {
			super(id, defaultText);
			this.parent = parent;
			height(((float)22)*MainApp.resolutionScale+"px");
			alignRight();
            textHAlignRight();
            // Keyboard input is handled by the class named in this string, which Nifty loads by
            // name at runtime, so the name must stay in step with that class.
            inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
            font(FontManager.getInstance().getFontName());
            width("100%");
            color(Color.BLACK);
	}
}
