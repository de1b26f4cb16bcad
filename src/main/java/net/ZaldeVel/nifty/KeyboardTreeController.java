package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.elements.Element;
import java.util.Vector;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

/**
 * The key assignment list of the keyboard dialog: per function group a translated heading, per
 * function a row holding its key field ("KeyboardInputControl", the function's label and its key
 * under the Function and Key headers; a click focuses it). Rows are numbered in group order, as
 * the dialog's keyIndexes are.
 */
public final class KeyboardTreeController {

	private static KeyboardTreeController instance;
	private Element panel;
	private Element scroll;
	private Element window;
	private Element popup;
	private KeyboardInputController[] inputs;
	private ValueListener listener;
	/**
	 * Empty until load, so scrollToRow ignores every row before then.
	 */
	private Element[] rowElements = new Element[0];

	private KeyboardTreeController() {
	}

	public static KeyboardTreeController getInstance() {
		if (instance == null) {
			instance = new KeyboardTreeController();
		}
		return instance;
	}

	public void setElements(Element panel, Element scroll, Element window, Element popup) {
		this.panel = panel;
		this.scroll = scroll;
		this.window = window;
		this.popup = popup;
	}

	/**
	 * Builds one row per function of the primary groups and fills inputs with the rows' key
	 * controllers, each showing its assigned key and reporting to the listener.
	 */
	public void load(int[] assignments, KeyboardInputController[] inputs, ValueListener listener, int[] indexes) {
		this.inputs = inputs;
		this.listener = listener;
		// Sized to match inputs; indexes must map every function of the groups to a row below
		// inputs.length.
		this.rowElements = new Element[inputs.length];
		// Old rows are only marked for removal; rowElements has already been replaced, so
		// scrolling never reaches them.
		for (Element child : panel.getChildren()) {
			child.markForRemoval();
		}
		String[] labels = FunctionRegistry.getInstance().getFunctionLabels();
		Vector groups = FunctionRegistry.getInstance().getPrimaryGroups();
		Vector names = FunctionRegistry.getInstance().getPrimaryGroupNames();
		for (int column = 0; column < groups.size(); column++) {
			TextBuilder heading = new TextBuilder();
			heading.text(LocalizationManager.getInstance().getTranslator().translate(String.valueOf(names.get(column))));
			heading.font(FontManager.getInstance().getFontName());
			heading.color(NiftyTheme.blueAccentColor);
			heading.height(20 * MainApp.resolutionScale + "px");
			heading.alignLeft();
			heading.textHAlignLeft();
			heading.build(panel);
			Vector group = (Vector) groups.get(column);
			for (int j = 0; j < group.size(); j++) {
				int function = ((Integer) group.get(j)).intValue();
				// The row number comes from indexes, not from loop order, so rows match the
				// dialog's keyIndexes.
				int row = indexes[function];
				// "keyrow.N" and "keyinput.N" share the same N, e.g. "keyinput.4" sits in
				// "keyrow.4".
				PanelBuilder line = new PanelBuilder("keyrow." + row);
				line.childLayoutHorizontal();
				line.width("100%");
				line.height(20 * MainApp.resolutionScale + "px");
				Element rowElement = line.build(panel);
				ControlBuilder field = new ControlBuilder("keyinput." + row, "KeyboardInputControl");
				field.set("function", labels[function]);
				field.visibleToMouse(true);
				Element key = field.build(rowElement);
				KeyboardInputController input = key.getControl(KeyboardInputController.class);
				input.setIndex(row);
				input.setKeyObserver(listener);
				// assignments is indexed by row, like inputs.
				input.setKey(assignments[row]);
				// The caller's array is filled in place, so the caller holds the controllers after
				// load.
				inputs[row] = input;
				rowElements[row] = rowElement;
			}
		}
		// Layout runs after all rows exist, so scrollToRow reads final positions.
		panel.layoutElements();
	}

	/** A click on a function's label puts the focus on its key field. */
	public void onRowClicked(int row, int column) {
		// Rows that load did not build, and calls made before load, are ignored.
		if (inputs != null && row >= 0 && row < inputs.length && inputs[row] != null) {
			inputs[row].setFocusFromExtern();
			if (listener != null) {
				// The listener is told after the focus moves, with the row number.
				listener.onStep(row);
			}
		}
	}

	/** Scrolls so that the row is at the top of the visible part; an unknown row does nothing. */
	public void scrollToRow(int row) {
		if (row < 0 || row >= rowElements.length || rowElements[row] == null || scroll == null) {
			return;
		}
		ScrollPanel scrollPanel = scroll.getNiftyControl(ScrollPanel.class);
		if (scrollPanel != null) {
			// Offset from the top of the content; e.g. a row at y 500 in a panel at 120 scrolls to
			// 380.
			scrollPanel.setVerticalPos(rowElements[row].getY() - panel.getY());
		}
	}
}
