package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A 1% gap between columns of a settings row; it only sets a width.
 */
final class NickSensitivitySpacer extends PanelBuilder {

    /** A reference to UI element this element is positoned in. */
    private SettingsRowBuilder parent; 

    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    NickSensitivitySpacer(final SettingsRowBuilder parent){
        // This spacer has no children, so the parent is only stored.
        super();

        // store a reference to the parent panel
        this.parent = parent; 

        // configure css elements
        width("1%");
    }
}
