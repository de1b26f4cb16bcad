/*
 * Builds the 30-high top row of the file selection body: the #rootDropBox drop-down followed by
 * the #directory field.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DirectoryRowPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private FileSelectionBodyPanelBuilder parent;
	
	DirectoryRowPanelBuilder(FileSelectionBodyPanelBuilder callingElement) {

		super();
		
		parent = callingElement;
		
		height(30.f * MainApp.resolutionScale + "px" );
		// Horizontal layout places the children left to right in the order they are added below.
		childLayoutHorizontal();

        control(new RootDropBoxBuilder(this, "#rootDropBox"));
        
		// The field is added second, so it appears to the right of the drop-down.
		control(new DirectoryFieldBuilder(this, "#directory"));
	        
	};
}
