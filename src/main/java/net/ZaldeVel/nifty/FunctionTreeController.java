package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.hud2.MainApp;

/**
 * The tree of functions in the button assignment dialog: one heading per function group and a
 * "TreeController" row per function, whose id ends in ".row.column" (row in the group, group
 * index). A click on a row tells the listener; applySelection marks the row of a function.
 */
public final class FunctionTreeController {

	private static FunctionTreeController instance;
	private Element panel;
	private Element scroll;
	private Element window;
	private Element popup;
	private SelectionListener listener;
	private String[] labels;
	/** Row element of each function index. */
	private final HashMap rows = new HashMap();
	private Element selected;

	private FunctionTreeController() {
	}

	public static FunctionTreeController getInstance() {
		if (instance == null) {
			instance = new FunctionTreeController();
		}
		return instance;
	}

	public void setElements(Element panel, Element scroll, Element window, Element popup) {
		this.panel = panel;
		this.scroll = scroll;
		this.window = window;
		this.popup = popup;
	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	/** Builds the tree anew from the function labels, indexed by function index. */
	public void load(String[] labels) {
		this.labels = labels;
		// Cleared first, so no element from the old tree stays in rows or stays marked.
		this.rows.clear();
		this.selected = null;
		// Old rows are only marked here and removed by Nifty later; the new rows are built next to
		// them meanwhile.
		for (Element child : panel.getChildren()) {
			child.markForRemoval();
		}
		Vector groups = FunctionRegistry.getInstance().getSecondaryGroups();
		Vector names = FunctionRegistry.getInstance().getSecondaryGroupNames();
		for (int column = 0; column < groups.size(); column++) {
			TextBuilder heading = new TextBuilder();
			heading.text(net.ZaldeVel.locale.LocalizationManager.getInstance().getTranslator().translate(String.valueOf(names.get(column))));
			heading.font(FontManager.getInstance().getFontName());
			heading.color(NiftyTheme.blueAccentColor);
			heading.height(20 * MainApp.resolutionScale + "px");
			heading.alignLeft();
			heading.textHAlignLeft();
			heading.build(panel);
			Vector group = (Vector) groups.get(column);
			for (int row = 0; row < group.size(); row++) {
				int function = ((Integer) group.get(row)).intValue();
				// Id is "functiontree.row.column", with rows counted from 0 inside each group;
				// e.g. the third function of group 1 gets "functiontree.2.1".
				ControlBuilder builder = new ControlBuilder("functiontree." + row + "." + column, "TreeController");
				// labels needs an entry for every function index in the groups, or this throws.
				builder.set("function", labels[function]);
				builder.set("padding", 20 * MainApp.resolutionScale + "px");
				// Keyed by the boxed function index; onRowClicked and applySelection look it up
				// the same way.
				rows.put(function, builder.build(panel));
			}
		}
		// Layout runs after all rows exist, so row positions are known for scrolling.
		panel.layoutElements();
	}

	/** Called by a row: tells the listener the group (column), row and label. */
	public void onRowClicked(int row, int column) {
		// row and column must name a row built by load, and the registry groups must be the same
		// as they were then.
		Vector group = (Vector) FunctionRegistry.getInstance().getSecondaryGroups().get(column);
		int function = ((Integer) group.get(row)).intValue();
		// Marked before the listener is told, so the new selection already shows.
		mark((Element) rows.get(function));
		if (listener != null) {
			listener.selectItem(column, row, labels[function]);
		}
	}

	/** Marks the row of the function and scrolls it into view; an unknown index clears the mark. */
	public void applySelection(int functionIndex) {
		Element row = (Element) rows.get(functionIndex);
		mark(row);
		if (row != null && scroll != null) {
			ScrollPanel scrollPanel = scroll.getNiftyControl(ScrollPanel.class);
			if (scrollPanel != null) {
				// Distance of the row from the top of the content; e.g. a row at y 340 in a panel
				// at 100 scrolls to 240.
				scrollPanel.setVerticalPos(row.getY() - panel.getY());
			}
		}
	}

	private void mark(Element row) {
		// Removes the old mark by setting a null colour.
		if (selected != null && selected.getRenderer(PanelRenderer.class) != null) {
			selected.getRenderer(PanelRenderer.class).setBackgroundColor(null);
		}
		selected = row;
		// A null row leaves nothing marked.
		if (row != null && row.getRenderer(PanelRenderer.class) != null) {
			row.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.blueAccentColor);
		}
	}
}
