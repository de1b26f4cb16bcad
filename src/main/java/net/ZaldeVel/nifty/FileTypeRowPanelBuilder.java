/*
 * Builds the full-width, 25-high file type row: the #fileTypeDropBox list followed by the
 * #buttonCancel button.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FileTypeRowPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private FileSelectionBodyPanelBuilder parent;
	
	FileTypeRowPanelBuilder(FileSelectionBodyPanelBuilder callingElement) {

		super();
		parent = callingElement;
		width("100%");
		height(25.f * MainApp.resolutionScale + "px" );
		// Horizontal layout places the list left of the button.
		childLayoutHorizontal();
	
        control(new FileTypeDropBoxBuilder(this, "#fileTypeDropBox"));
        
		// The $ caption is filled by Nifty from the textButtonCancel parameter.
		control(new CancelButtonBuilder(this, "#buttonCancel", "$textButtonCancel"));


	       
	};
}
