package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * A Nifty UI control class.
 */
final class CollectivePitchControl extends ControlBuilder {

    private ControllerPanelBuilder parent;

    /**
     * Creates the UI element.
     * @param parent        The parent panel.
     */
    CollectivePitchControl(ControllerPanelBuilder parent, String id, String name) {
        super(id, name);
        this.parent = parent;
        // The axis name comes from the localizer of the parent's window popup, so that chain must
        // be built before this control is.
        this.set("axisName", parent.window.owner.strings.getString("collectivePitch"));
    }
    
}
