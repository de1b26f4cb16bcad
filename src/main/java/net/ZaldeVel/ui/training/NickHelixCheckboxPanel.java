/*
 * Quarter-width, padded cell of the nick row holding the HeliX checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Panel containing the checkbox for HeliX made training
 */
final class NickHelixCheckboxPanel extends PanelBuilder {

    private NickRowPanel2 parent;
    
    /**
     * Constructor
     */
    NickHelixCheckboxPanel(NickRowPanel2 parent) {
        super();
        this.parent = parent;
        // Together with the 50% elevator caption and the 25% "me" cell, this fills 100% of the
        // nick row.
        width("25%");
        childLayoutHorizontal();
        paddingLeft(Float.toString(10f * MainApp.resolutionScale) + "px");
        paddingRight(Float.toString(10f * MainApp.resolutionScale) + "px");
        // "checkBoxNickHelix" becomes the checkbox's element id.
        control(new NickHelixCheckbox2(this, "checkBoxNickHelix"));
    }
    
}
