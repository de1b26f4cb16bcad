/*
 * Quarter-width, padded cell of the nick row holding the "me" checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel containing the checkbox for self made training
 */
final class NickMeCheckboxPanel extends PanelBuilder {

    private NickRowPanel2 parent;
    
    /**
     * Constructor
     */
    NickMeCheckboxPanel(NickRowPanel2 parent) {
        super();
        this.parent = parent;
        // Sits between the 50% caption and the 25% HeliX cell, so the three widths add up to 100%.
        width("25%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        // "checkBoxNickMe" becomes the checkbox's element id.
        control(new NickMeCheckbox2(this, "checkBoxNickMe"));
    }
    
}
