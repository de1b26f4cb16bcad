/*
 * Builds the full-width, 25-high bottom row of the file selection body: the #filename field
 * followed by the #buttonOpen button.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FileOpenRowPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private FileSelectionBodyPanelBuilder parent;
	
	FileOpenRowPanelBuilder(FileSelectionBodyPanelBuilder callingElement) {

		super();
		parent = callingElement;
		width("100%");
		height(25.f * MainApp.resolutionScale + "px" );
		// Horizontal layout keeps the field left of the button, in the order added.
		childLayoutHorizontal();
	
        control(new FileNameFieldBuilder(this, "#filename"));
        
		// The $ caption is filled by Nifty from the textButtonOpen parameter.
		control(new OpenButtonBuilder(this, "#buttonOpen", "$textButtonOpen"));

	       
	};
}
