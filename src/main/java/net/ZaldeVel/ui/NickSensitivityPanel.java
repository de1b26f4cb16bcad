package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Column of 24% width that holds the nick sensitivity drop down, stacked vertically.
 */
final class NickSensitivityPanel extends PanelBuilder {

    /** A reference to UI element this element is positoned in. */
    private SettingsRowBuilder parent; 

    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    NickSensitivityPanel(final SettingsRowBuilder parent){
        super();

        // store a reference to the parent panel
        this.parent = parent; 

        // configure css elements
        width("24%");
        // The vertical child layout gives the single drop down the column's full width.
        childLayoutVertical();

        // add child elements
        control(new NickSensitivityDropDown(this, "dropDownNickSensitivity")); 
    }
}
