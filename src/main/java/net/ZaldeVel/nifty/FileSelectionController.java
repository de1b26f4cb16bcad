/*
 * Runs a file-chooser popup named "popupFile". init fills the root and file-type drop-downs and
 * subscribes listener objects, each built with this controller, to the popup's list, drop-downs,
 * buttons, window and text fields. newDirectory refills the file list for currentDirectory.
 * newFile puts a chosen name into the filename field and enables Open. open and cancel report the
 * outcome to the FileSelectionCallback at most once, then close the popup through PopupManager2.
 * bind must run before init, because init uses the stored Nifty and Screen.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;
import de.lessvoid.nifty.controls.ListBox;
import de.lessvoid.nifty.controls.ListBoxSelectionChangedEvent;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;

public class FileSelectionController extends ChangeNotifier implements Controller {
	
	Nifty nifty;
	private Screen screen;
	String controllerId;
	/**
	 * Directory whose contents the list shows. open resolves the typed filename against it.
	 */
	File currentDirectory;
	/**
	 * Entries listed for currentDirectory, in the same order as the list items that follow any
	 * ".." entry. Null when listFiles fails.
	 */
	File directoryFiles[]; 
	File rootDirectories[]; 
	private String filterText;
	/**
	 * Read from the "filterEnding" parameter and kept package-visible. Unlike filterText, it is
	 * never placed in a control here.
	 */
	String filterEnding;
	private FileSelectionCallback fileSelectorObserver;
	ListBoxSelectionChangedEvent lastSelectionEvent = null;
	private FileListSelectionListener listListener;
	private FileButtonListener buttonListener;
	private FileTypeSelectionListener dropDownListener;
	private WindowCloseListener windowClosedListener;
	private FileInputListener inputListener;
	
	/**
	 * Set by the first open or cancel and never cleared in this class, so any later open or cancel
	 * on the same instance does nothing.
	 */
	private boolean closed = false;

	public FileSelectionController() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
		this.nifty = nifty;
		this.screen = screen;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void init(Parameters parameters) {
		// skip re-initialisation for the same id
		if (!parameters.get("id").equalsIgnoreCase(controllerId)) {
			// set default values
			controllerId = parameters.get("id");
			// On the first call controllerId is null and equalsIgnoreCase(null) is false, so the
			// block runs. After that, only an id that differs in more than letter case reloads
			// these values.
			filterText = parameters.get("filterText");
			filterEnding = parameters.get("filterEnding");

			// call the list file roots
			rootDirectories = File.listRoots();
			
			// get the drop down
			Element popup = null;
			// Control ids inside the popup are the controller id plus "#" plus a fixed suffix, for
			// example "<id>#rootDropBox".
			if ((popup = nifty.findPopupByName("popupFile")) != null) {
				DropDown<String> dropRootBox = popup.findNiftyControl(controllerId + "#rootDropBox", DropDown.class);
				// check if we found the popup and the dropbox
				if (dropRootBox != null) {
					// clear the list if not empty
					if (!dropRootBox.getItems().isEmpty()) {
						// Clearing first means a re-init with a new id does not append a second
						// set of roots.
						dropRootBox.removeAllItems(dropRootBox.getItems());
					}

					// pass the the paths of the roots to the dropinlist
					if (dropRootBox.getItems().size() == 0) {
						// Each root becomes one entry, by absolute path and in listRoots order, so
						// entry index i matches rootDirectories[i].
						for (int i = 0; i < rootDirectories.length; i++) {
							dropRootBox.addItem(rootDirectories[i].getAbsolutePath());
						}
					}
					dropRootBox.getElement().layoutElements();
				}
			}

			// prepare filechooser dropbox
			DropDown<String> dropBox = nifty.findPopupByName("popupFile")
					.findNiftyControl(controllerId + "#fileTypeDropBox", DropDown.class);
			if (dropBox != null) {
				if (!dropBox.getItems().isEmpty())
					dropBox.removeAllItems(dropBox.getItems());
				dropBox.addItem(filterText);
				dropBox.addItem("all files (*.*)");
				// Index 0 is filterText, which newDirectory treats as "apply ExtensionFileFilter".
				// Index 1 lists everything.
				dropBox.selectItemByIndex(0);
				dropBox.getElement().layoutElements();
			}

			// Each listener is created and subscribed once per instance. A later init with another
			// id re-reads the parameters but leaves these subscriptions on the first id's
			// controls.
			if (listListener == null) {
				listListener = new FileListSelectionListener(this);
				nifty.subscribe(screen, controllerId + "#listFiles", ListBoxSelectionChangedEvent.class, listListener);
			}

			if (dropDownListener == null) {
				dropDownListener = new FileTypeSelectionListener(this);
				nifty.subscribe(screen, controllerId + "#fileTypeDropBox", DropDownSelectionChangedEvent.class, dropDownListener);
				nifty.subscribe(screen, controllerId + "#rootDropBox", DropDownSelectionChangedEvent.class, dropDownListener);
			}

			if (buttonListener == null) {
				buttonListener = new FileButtonListener(this);
				nifty.subscribe(screen, controllerId + "#buttonCancel", ButtonClickedEvent.class, buttonListener);
				nifty.subscribe(screen, controllerId + "#buttonOpen", ButtonClickedEvent.class, buttonListener);
			}
			
			if (windowClosedListener == null) {
				windowClosedListener = new WindowCloseListener(this);
				// The window id has no controller prefix, so every instance listens to the same
				// "windowFile" element.
				nifty.subscribe(screen, "windowFile", WindowClosedEvent.class, windowClosedListener);
			}
			
			if (inputListener == null){
				inputListener = new FileInputListener(this);
				nifty.subscribe(screen, controllerId + "#directory", NiftyInputEvent.class, inputListener);
				nifty.subscribe(screen, controllerId + "#filename", NiftyInputEvent.class, inputListener);
			}
		}
	}

	/**
	 * Present custom input events. This is for expert usages.
	 * @param inputEvent
	 *            The event consumed.
	 * @return <code>true</code> when the event is consumed, otherwise
	 *         <code>false</code>.
	 */
	@Override
	public boolean inputEvent(final NiftyInputEvent inputEvent) {
		// Every input event is reported as consumed, whatever its kind.
		return true;
	}

	/**
	 * @param hasFocus The element get the focus.
	 */
	@Override
	public void onFocus(final boolean hasFocus) {
	}

	@Override
	public void onStartScreen() {
	}

	@Override
	public void onEndScreen() {
	}

	/**
	 * is called when a new directory will be set
	 * 
	 * @param newDirectory
	 *            the new directory
	 */
	public void newDirectory(final File newDirectory) {

		// set the new directory and file
		this.currentDirectory = newDirectory;

		// update the interface
		TextField field = nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#directory", TextField.class);
		field.setText(currentDirectory.getAbsolutePath());

		field = nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#filename", TextField.class);
		// The filename is cleared and Open is disabled, so a file must be picked again in the new
		// directory.
		field.setText("");

		Button open = nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#buttonOpen", Button.class);
		open.setEnabled(false);

		ListBox<String> list = ((ListBox<String>) nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#listFiles", ListBox.class));
		list.removeAllItems(list.getItems());
		// ".." is added only when the absolute path has a parent, so a filesystem root shows no
		// ".." entry.
		if (this.currentDirectory.getAbsoluteFile().getParentFile()!=null) list.addItem("..");
		
		DropDown<String> pulldown = (DropDown<String>) nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#fileTypeDropBox", DropDown.class);

		// check if we apply the filefilter
		if (pulldown.getSelectedIndex() == 0) {
			// use our filefilter
			directoryFiles = this.currentDirectory.listFiles(new ExtensionFileFilter(this));
		} else {
			// or use all files
			directoryFiles = this.currentDirectory.listFiles();
		}

		// listFiles returns null when the path is not a readable directory. The list then holds at
		// most "..".
		if (directoryFiles != null) {

			// add the content
			for (int i = 0; i < directoryFiles.length; i++) {
				// Only names are shown. With ".." present, list item i+1 corresponds to
				// directoryFiles[i].
				list.addItem(directoryFiles[i].getName());
			}
		}

		// unselect all items
		list.selectItemByIndex(-1);
	}

	/**
	 * is called when a new file will be set
	 * 
	 * @param newFile
	 *            the new file
	 */
	protected void newFile(final File newFile) {
		TextField field = nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#filename", TextField.class);
		field.setText(newFile.getName());

		Button open = nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#buttonOpen", Button.class);
		// Open becomes usable only after a file has been chosen.
		open.setEnabled(true);
	}

	protected void open(){
		if (!closed){
			closed = true;
			TextField field = nifty.findPopupByName("popupFile").findNiftyControl(controllerId + "#filename", TextField.class);
			// getRealText is trimmed, so a name of only spaces counts as empty and is reported
			// like a cancel.
			final String filename = field.getRealText().trim();
			if (filename.length() > 0) {
				// The name is resolved against currentDirectory, so directory "/home/u" and
				// "a.txt" give "/home/u/a.txt".
				final File selected = new File(currentDirectory, filename);
				if (fileSelectorObserver != null) {
					fileSelectorObserver.onFilesChosen(true, currentDirectory, selected);
				}
			} else {
				if (fileSelectorObserver != null) {
					fileSelectorObserver.onFilesChosen(false, null, null);
				}
			}
			// The popup closes after the callback has run, whichever branch was taken.
			close();
		}
	}
	
	protected void cancel(){
		if (!closed){
			closed = true;
			if (fileSelectorObserver != null) {
				fileSelectorObserver.onFilesChosen(false, null, null);
			}
			close();
		}
	}
	
	/**
	 * set the filechooser handler
	 * 
	 * @param fileSelectorObserver
	 *            the handler for the new data
	 */
	public void setFileSelectorObserver(FileSelectionCallback fileSelectorObserver) {
		this.fileSelectorObserver = fileSelectorObserver;
	}

	private void close(){
		// Closing goes through the PopupManager2 singleton by popup name, not through this
		// controller's Nifty.
		PopupManager2.getInstance().closePopup("popupFile");
	}

	public void setDirectory(final File directory) {
		// A null directory is ignored, leaving the list and fields unchanged.
		if (directory != null) {
			newDirectory(directory);
		}
	}
}
