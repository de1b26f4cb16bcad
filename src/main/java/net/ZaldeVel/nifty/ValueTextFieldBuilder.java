/*
 * Builds the text field for the value in an XML edit row, 440 by 20 scaled units, the same width
 * as its cell, with black text, 4 scaled units of padding on the left and 10 on the right.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ValueTextFieldBuilder extends TextFieldBuilder {

    private ValuePanelBuilder parent;

    ValueTextFieldBuilder(ValuePanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        // At a resolutionScale of 1.5 this yields "660.0px", the same value as the
        // ValuePanelBuilder cell, so the field fills its cell exactly.
        width((440f) * MainApp.resolutionScale + "px");
        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        paddingLeft((4f) * MainApp.resolutionScale + "px");
        paddingRight((10f) * MainApp.resolutionScale + "px");
    }
}
