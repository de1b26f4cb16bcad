/*
 * Stacks the file selection rows from top to bottom: directory row, file list, a 6-high separator,
 * file type row and file open row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FileSelectionBodyPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private FileSelectionPanelBuilder parent;
	
	FileSelectionBodyPanelBuilder(FileSelectionPanelBuilder callingElement) {

		super();
		
		parent = callingElement;
		
		// In a vertical layout the order of the panel() calls below is the on-screen order from
		// top to bottom.
		childLayoutVertical();
		focusable(false);
	        
        panel(new DirectoryRowPanelBuilder(this));
        
        panel(new FileListPanelBuilder(this));
        
        // The separator adds a gap between the list and the file type row.
        panel(new SeparatorPanelBuilder2(this));
        
        panel(new FileTypeRowPanelBuilder(this));

        panel(new FileOpenRowPanelBuilder(this));
        
	};
}
