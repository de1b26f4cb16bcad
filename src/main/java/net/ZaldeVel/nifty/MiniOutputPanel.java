/*
 * Singleton that builds and drives a scrolling Nifty list of mini output rows, one for each stick
 * with positive total gain and one for each enabled button. bind resets the panel and supplies the
 * parent elements, value sink and configs, and must run before initControls builds the rows. The
 * stick and button entry vectors then hold one ControlEntry per row. update reads the simulation
 * driver into the controllers and forwards the selected value to the sink. select and
 * applyHighlight recolor the chosen row, and relayout shows active rows while collapsing inactive
 * ones. PanelRefreshThread calls update and select on the render thread.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.tools.Color;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.Vector;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.ui.ButtonConfigPopup;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.app.FlightSimulation;

/**
 * Singleton panel displaying mini stick output controllers
 */
public final class MiniOutputPanel {
    /**
     * At most one refresh thread exists. startRefresh creates one only when this is null, and
     * reset and stopRefresh clear its running flag so it ends after its current pass.
     */
    private PanelRefreshThread refreshThread = null;

    private Element listParent;
    private Element listElement;
    private Element layoutElement;
    private Element panelElement;

    /**
     * The selection is the pair (selectedKind, selectedIndex). The kind is "Stick", "Button" or
     * "none", and the index is a row position within stickEntries or buttonEntries, not a slot
     * index.
     */
    int selectedIndex = 0;
    String selectedKind = "none";

    // Input source for axis and button values
    private FlightSimulation inputSource = ((HudLayout)MainApp.getUtilities()).getCamera2();

    /**
     * The update loops cast each element to MiniStickOutputController.
     */
    Vector stickControls;
    Vector buttonControls;

    // Axis and button slots
    private AnalogChannel[] stickInfos;
    /**
     * Button slots, indexed through buttonIndices by list row.
     */
    private IndexedSlot[] buttonInfos;

    // Optional external listener for the selected control value
    private ValueListener2 valueSink;

    /**
     * Created lazily on the first getInstance call and kept for the rest of the run.
     */
    private static MiniOutputPanel instance;

    /**
     * Return the singleton instance, creating it if needed
     */
    public static MiniOutputPanel getInstance() {
        if (instance == null) {
            instance = new MiniOutputPanel();
        }
        return instance;
    }

    /**
     * Hard-reset fields, stopping thread if necessary
     */
    private void reset() {
        // Drops every element reference and clears the selection so a later bind starts from an
        // empty panel.
        listParent = null;
        listElement = null;
        layoutElement = null;
        panelElement = null;
        // The thread is stopped only through its flag, so it may still finish one pass after this.
        if (refreshThread != null) {
            refreshThread.running = false;
        }
        refreshThread = null;
        
        this.stickControls = null;
        this.buttonControls = null;
        
        // update and getSelected dereference these, so they must be set again by bind and
        // initControls before use.
        this.stickConfigs = null;
        this.stickIndices = null;
        this.buttonIndices = null;

        this.selectedKind = "none";
        this.selectedIndex = 0;
    }

    /**
     * Calls reset first, then stores the Nifty elements, uses the popup as the value sink and
     * keeps the config arrays that update reads through stickConfigs.
     */
    public final void bind(final ButtonConfigPopup popup, final Element listParent, final Element listElement, final Element layoutElement, final Element panelElement, net.ZaldeVel.control.channel.Channel[] stickConfigs, net.ZaldeVel.control.channel.Toggle[] buttonConfigs) {
    	reset();

        this.listParent = listParent;
        this.listElement = listElement;
        this.layoutElement = layoutElement;
        this.panelElement = panelElement;
        this.valueSink = popup;

        this.stickConfigs = stickConfigs;
        this.buttonConfigs = buttonConfigs;
    }

    /*
     * The private constructor for the singleton.
     */
    private MiniOutputPanel() {
        // Starts with every field cleared, as after reset.
        this.reset();
    }

    /**
     * Read axis and button values from the input source and update associated
     * controls and the connected sink with polled values
     */
    public final void update() {
        // Reading is skipped while no simulation driver is present, but the sink below is still
        // fed from the controllers' last values.
        CameraSettings currentSource;

        if ((currentSource = inputSource.getSimulationDriver()) != null) {

            // Read and store axis values
            for (int i = 0, size = stickControls.size(); i < size; i++) {
                // Maps list row i to its position in stickInfos, then to the driver's axis index,
                // which also selects the channel config.
                int index = (Integer)stickIndices.get(i);
                int dIdx = stickInfos[index].index;

                // The value shown is the channel's processed output, not the raw axis reading.
                float valueJustRead = this.stickConfigs[dIdx].readOutput(currentSource, dIdx);
                
                ((MiniStickOutputController)stickControls.get(i)).setValue(valueJustRead);
            }

            // Read and store button values
            for (int i = 0, size = buttonControls.size(); i < size; i++) {
            	// Buttons show the raw button state, looked up through the same row-to-slot
            	// mapping.
            	float value = currentSource.getButtonState(this.buttonInfos[(Integer)this.buttonIndices.get(i)].index);
                ((MiniStickOutputController)buttonControls.get(i)).setValue(value);
            }
        }

        // Send selected control's value to an optional connected sink
        if (valueSink != null) {
            // Kinds are compared ignoring case, so "stick" matches too.
            if (selectedKind.equalsIgnoreCase("Stick")) {
                float selectedStickValue = ((MiniStickOutputController)stickControls.get(selectedIndex)).getValue();
                this.valueSink.onFloatValue(selectedStickValue);
            } else if (selectedKind.equalsIgnoreCase("Button")) {
                float selectedButtonValue = ((MiniStickOutputController)buttonControls.get(selectedIndex)).getValue();
                this.valueSink.onFloatValue(selectedButtonValue);
            }
        }
    }

    /**
     * stickConfigs is filled by bind; initControls reads its own parameters of the same name.
     */
    private net.ZaldeVel.control.channel.Channel[] stickConfigs;
    private net.ZaldeVel.control.channel.Toggle[] buttonConfigs;
    private Vector stickIndices;
    private Vector buttonIndices;

    /**
     * Rebuilds the rows from scratch. It creates fresh vectors, adds one Nifty control per
     * qualifying stick and then per enabled button, sizes the list, scrolls it to the top, selects
     * the first active row and lays everything out.
     */
    public final void initControls(AnalogChannel[] sticks, IndexedSlot[] buttons, net.ZaldeVel.control.channel.Channel[] stickConfigs, net.ZaldeVel.control.channel.Toggle[] buttonConfigs) {
        this.stickInfos = sticks;
        this.buttonInfos = buttons;
        this.stickControls = new Vector();
        this.buttonControls = new Vector();
        this.stickIndices = new Vector();
        this.buttonIndices = new Vector();

        // These entry vectors drive visibility, selection and the refresh thread's change
        // detection.
        this.stickEntries = new Vector();
        this.buttonEntries = new Vector(); // List of entries for visibility toggling

        // Used here only for the axis and button names shown as row titles.
        CameraSettings currentSource = inputSource.getSimulationDriver();
        
        // j counts only the rows created. Element ids therefore run Stick.0, Stick.1 and so on
        // with no gaps, matching the ids that applyHighlight and select build from selectedIndex.
        int j = 0;
        int num = stickInfos.length;

    	for (int i = 0; i < num; i++) {
    		// A stick gets a row only when its upper plus lower gain is positive. For example,
    		// upper 0.5 and lower 0 qualifies, while both 0 does not.
    		if (stickConfigs[sticks[i].index].getUpperGain() + stickConfigs[sticks[i].index].getLowerGain() > 0) {
    			ControlEntry entry = new ControlEntry(this);
    			
    			ControlBuilder builder = new ControlBuilder("MiniStickOutputController.Stick." + j, "MiniStickOutputController");

    			// Records the stickInfos position for row j, which is what update, applyHighlight
    			// and getSelected use to find the slot.
    			this.stickIndices.add(i);

                builder.set("title", currentSource.getAxisName(sticks[i].index));
                // Padding scales with the resolution; a scale of 1.5 gives "15.0px".
                builder.set("padding", (10.0f * MainApp.resolutionScale) + "px");
                builder.visibleToMouse(true);
                
                entry.element = builder.build(listParent);
                // Stick rows start inactive and so hidden; only select, activateAll or
                // syncFromConfig reveal them.
                entry.active = false;
                entry.listIndex = j;
                entry.configIndex = i;

                listElement.addChild(entry.element);

                this.stickEntries.add(entry);
                
                j++;
    		}
    	}
    	
        num = buttonInfos.length;
        // k keeps the stick row count for the height calculation, and j restarts so button ids
        // also begin at 0.
        int k = j;
        j = 0;
    	
        for (int i = 0; i < num; i++) {
    		// Button configs are indexed by list position i, while the name comes from the slot's
    		// own index.
    		if (buttonConfigs[i].isEnabled()) {
    			ControlEntry entry = new ControlEntry(this);
    			
    			ControlBuilder builder = new ControlBuilder("MiniStickOutputController.Button." + j, "MiniStickOutputController");

    			this.buttonIndices.add(i);

                builder.set("title", currentSource.getButtonName(buttons[i].index));
                builder.set("padding", (10.0f * MainApp.resolutionScale) + "px");
                builder.visibleToMouse(true);

                entry.element = builder.build(listParent);
                // Button rows take their initial visibility from the slot's active flag.
                entry.active = buttonInfos[i].isActive();
                entry.listIndex = j;
                entry.configIndex = i;
                
                listElement.addChild(entry.element);

                this.buttonEntries.add(entry);
                
                j++;
    		}
        }

        // Set the parent panel height to the total of the content
        listParent.setConstraintHeight(new SizeValue(((k + j) * 50 * MainApp.resolutionScale) + "px"));

        // The height set just above is 50 px per row, scaled. For example, 3 sticks and 2 buttons
        // at scale 1.0 give 250px.
        this.layoutElement.layoutElements();

        // Reset scroller vertical position
        this.listElement.getNiftyControl(ScrollPanel.class).setVerticalPos(0.0f);

        // Select the first available active item if any
        selectFirstActive();

        // Lay out all elements for consistent sizing
        this.relayout();
    }

    // Helper to select and highlight the first active control found
    private void selectFirstActive() {
        // Sticks are searched before buttons, and the first active row wins and is highlighted.
        for (int i = 0; i < this.stickEntries.size(); i++) {
            ControlEntry entry = (ControlEntry)this.stickEntries.get(i);
            if (entry.active) {
                this.selectedIndex = i;
                this.selectedKind = "Stick";
                this.applyHighlight();
                return;
            }
        }

        for (int i = 0; i < this.buttonEntries.size(); i++) {
            ControlEntry entry = (ControlEntry)this.buttonEntries.get(i);
            if (entry.active) {
                this.selectedIndex = i;
                this.selectedKind = "Button";
                this.applyHighlight();
                return;
            }
        }

        // Reset displays if everything is inactive
        DoublePercentageTitle diffTitle = this.panelElement.findControl("id0", DoublePercentageTitle.class);

        if (diffTitle != null) {
            Element nameElement = this.panelElement.findElementById("id0#name");
            if (nameElement != null) {
                nameElement.<TextRenderer>getRenderer(TextRenderer.class).setText("");
            }

            diffTitle.setValue(0.0f);
        }
    }

    // Helper to check selection against active items
    private void clearIfInactive() {
        // Falls back to the first active row when the selected row is hidden. If none is active,
        // selectFirstActive clears the detail display.
        if (this.selectedKind.equalsIgnoreCase("Stick")) {
            ControlEntry entry = (ControlEntry)this.stickEntries.get(this.selectedIndex);
            if (!entry.active) {
                // Setting "none" first means a failed search leaves nothing selected.
                this.selectedKind = "none";
                this.selectFirstActive(); return;
            }
        } else if (this.selectedKind.equalsIgnoreCase("Button")) {
            ControlEntry entry = (ControlEntry)this.buttonEntries.get(this.selectedIndex);
            if (!entry.active) {
                this.selectedKind = "none";
                this.selectFirstActive(); return;
            }
        } 
    }

    /**
     * Set visibility and layout geometry for active and inactive controls, check the selection and re-layout
     */
    final void relayout() {
        // Active rows are shown at 50 px scaled. Inactive rows are hidden and set to 0px so they
        // take no space in the list.
        for (int i = 0; i < this.stickEntries.size(); i++) {
            ControlEntry entry = (ControlEntry)this.stickEntries.get(i);
            if (entry.active) {
                entry.element.setVisible(true);
                entry.element.setConstraintHeight(new SizeValue((50f * MainApp.resolutionScale) + "px"));
            } else {
                entry.element.setVisible(false);
                entry.element.setConstraintHeight(new SizeValue("0px"));
            }
        }

        for (int i = 0; i < this.buttonEntries.size(); i++) {
            ControlEntry entry = (ControlEntry)this.buttonEntries.get(i);
            if (entry.active) {
                entry.element.setVisible(true);
                entry.element.setConstraintHeight(new SizeValue((50f * MainApp.resolutionScale) + "px"));
            } else {
                entry.element.setVisible(false);
                entry.element.setConstraintHeight(new SizeValue("0px"));
            }
        }

        // Runs after visibility is updated so that a selected row which was just hidden gives up
        // the selection.
        clearIfInactive();
        
        // Layout runs last so the new heights are applied in one pass.
        this.layoutElement.layoutElements();
    }

    /**
     * Repeated calls while a thread is running do nothing.
     */
    public final void startRefresh() {
        if (refreshThread == null) {
            refreshThread = new PanelRefreshThread(this);
            refreshThread.start();
        }
    }

    /**
     * The reference is dropped even when the thread is still sleeping; a later startRefresh
     * creates a new thread.
     */
    public final void stopRefresh() {
        if (refreshThread != null) {
            refreshThread.running = false;
        }
        refreshThread = null;
    }

    /**
     * Refresh values, highlight the selected control and pass its slot value to the sink
     */
    private void applyHighlight() {
        // Refreshes the controllers first so the sink receives current values.
        update();

        // The id is built the same way as in initControls, for example
        // "MiniStickOutputController.Stick.2#name", so selectedIndex must be a row number.
        Element nameElement = this.panelElement.findElementById("MiniStickOutputController." + this.selectedKind + "." + this.selectedIndex + "#name");
        if (nameElement != null) {
        	// The highlight colors the row panel that contains the name, not the text.
        	Element superElement = nameElement.getParent();
        	superElement.<PanelRenderer>getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.lightBlueColor);
        }

        Element barElement = this.panelElement.findElementById("MiniStickOutputController." + this.selectedKind + "." + this.selectedIndex + "#bar");
        if (barElement != null) {
		    barElement.getRenderer(PanelRenderer.class).setBackgroundColor(new Color("#f008")); // red, half alpha
        }

        // The popup receives the row title and then the raw driver value. For sticks this is the
        // axis reading rather than the channel output shown in the bar.
        if (this.valueSink != null) {
            // The selected switch's name goes first: the popup loads its slot into the function sliders.
            this.valueSink.onStringValue(nameElement != null ? nameElement.getRenderer(TextRenderer.class).getOriginalText() : "");
            CameraSettings driver = this.inputSource.getSimulationDriver();
            if (driver != null) {
                this.valueSink.onFloatValue(this.selectedKind.equalsIgnoreCase("Stick") ? driver.getAxisValue(this.stickInfos[(Integer)this.stickIndices.get(this.selectedIndex)].index) : driver.getButtonState(this.buttonInfos[(Integer)this.buttonIndices.get(this.selectedIndex)].index));
            }
        }
    }
    
    /**
     * Set selection flags and highlight the selected index; restore the colors of a previous selection
     */
    public final void select(String kind, int index) {
        // The old row's colors are restored only when the selection actually changes, so
        // reselecting the same row keeps its highlight.
        if (index != this.selectedIndex || !kind.equalsIgnoreCase(this.selectedKind)) {
			// Set last selected back to default colors
			Element lastNameElement = this.panelElement.findElementById("MiniStickOutputController." + this.selectedKind + "." + this.selectedIndex + "#name");
			if (lastNameElement != null) {
	            Element superElement = lastNameElement.getParent();
		        superElement.<PanelRenderer>getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.midColor);
			}

			Element barElement = this.panelElement.findElementById("MiniStickOutputController." + this.selectedKind + "." + this.selectedIndex + "#bar");
			if (barElement != null) {
		        barElement.getRenderer(PanelRenderer.class).setBackgroundColor(new Color(NiftyTheme.blueHex));
			}
		}

        // Selecting a row also makes it active, so a hidden row becomes visible on the next
        // relayout.
        if (kind.equalsIgnoreCase("Stick")) {
            ((ControlEntry)this.stickEntries.get(index)).active = true;
        }
        if (kind.equalsIgnoreCase("Button")) {
            ((ControlEntry)this.buttonEntries.get(index)).active = true;
        }

        this.selectedIndex = index;
        this.selectedKind = kind;

        // applyHighlight also calls update and notifies the sink.
        this.applyHighlight();
    }

    /**
     * Set all active controls to inactive and visually remove them
     */
    public final void deactivateAll() {
        // Marks every row inactive. relayout then hides them and clears the selection.
        for (int i = 0; i < this.stickEntries.size(); i++) {
            ((ControlEntry)this.stickEntries.get(i)).active = false;
        }
        
        for (int i = 0; i < this.buttonEntries.size(); i++) {
            ((ControlEntry)this.buttonEntries.get(i)).active = false;
        }
        
        this.relayout(); 
    }

    /**
     * Set all inactive controls to active and visually make them appear
     */
    public final void activateAll() {
        // Marks every row active, and relayout then shows each at full height.
        for (int i = 0; i < this.stickEntries.size(); i++) {
            ((ControlEntry)this.stickEntries.get(i)).active = true;
        }
        
        for (int i = 0; i < this.buttonEntries.size(); i++) {
            ((ControlEntry)this.buttonEntries.get(i)).active = true;
        }
        
        this.relayout();
    }

    /**
     * Set each control's active flag from its slot and re-layout
     */
    public final void syncFromConfig() {
    	MiniOutputPanel p = this;

        for (int i = 0; i < p.stickEntries.size(); i++) {
            ControlEntry entry = (ControlEntry)p.stickEntries.get(i);

            // configIndex is the row's position in stickInfos, set in initControls, so the slot's
            // active flag drives the row.
            entry.active = p.stickInfos[entry.configIndex].isActive();
        }
        
        for (int i = 0; i < p.buttonEntries.size(); i++) {
            ControlEntry entry = (ControlEntry)p.buttonEntries.get(i);

            entry.active = p.buttonInfos[entry.configIndex].isActive();
        }
        
        // relayout also clears a selection whose row is now inactive.
        p.relayout(); 
    }


    /**
     * One ControlEntry per created row, in row order. PanelRefreshThread reads these directly.
     */
    Vector stickEntries;
    Vector buttonEntries;
    
    /**
     * Return the currently selected axis/button slot, or null if nothing is selected
     */
    public final net.ZaldeVel.input.SwitchSlot getSelected() {
        // Resolves the selected row back to its slot through the index vectors.
        if (selectedKind.equalsIgnoreCase("Stick")) {
            return stickInfos[(Integer)stickIndices.get(selectedIndex)];
        }
        if (selectedKind.equalsIgnoreCase("Button")) {
            return buttonInfos[(Integer)buttonIndices.get(selectedIndex)];
        }
        // Returned when the kind is "none" or any other unknown value.
        return null;
    }
}
