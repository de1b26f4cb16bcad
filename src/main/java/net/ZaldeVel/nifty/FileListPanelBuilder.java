/*
 * Builds the full-width panel that holds the #listFiles list box in the file selection body.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FileListPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private FileSelectionBodyPanelBuilder parent;
	
	FileListPanelBuilder(FileSelectionBodyPanelBuilder callingElement) {

		super();
		parent = callingElement;

		width("100%");
		// Centre layout places the single list box in the middle of this panel.
		childLayoutCenter();
	
        control(new FileListBoxBuilder(this, "#listFiles"));
	           
	};
}
