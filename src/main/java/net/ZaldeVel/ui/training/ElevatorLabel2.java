/*
 * Builds the black, left-aligned caption for the nick row, whose text is looked up under the key
 * "controlTorqueElevator" through the builder parent chain.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label displaying the word 'elevator'
 */
final class ElevatorLabel2 extends TextBuilder {

    private ElevatorLabelPanel parent;
    
    /**
     * Constructor, set text
     */
    ElevatorLabel2(ElevatorLabelPanel parent) {
        super();
        this.parent = parent;
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The chain runs through ElevatorLabelPanel, NickRowPanel2 and TorqueColumnBuilder, so
        // each must have its parent set before this label is built.
        text(this.parent.parent.parent.rowBuilder.contentBuilder.windowBuilder.popup.config.getText("controlTorqueElevator"));
    }
    
}
