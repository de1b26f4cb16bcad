/*
 * Configures a full-width, left-aligned Nifty text field with the given id, using the shared font
 * name and the input mapping class "net.ZaldeVel.nifty.InputMappingAll" for key handling.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

final class NameFieldBuilder extends TextFieldBuilder  { 
	
	private NameRowPanelBuilder owner;
	
	NameFieldBuilder(NameRowPanelBuilder owner, final String id){
		super(id);
		this.owner = owner;

		alignLeft();
		textHAlignLeft();
        inputMapping("net.ZaldeVel.nifty.InputMappingAll");
        font(FontManager.getInstance().getFontName());
        width("100%");
	}
}
