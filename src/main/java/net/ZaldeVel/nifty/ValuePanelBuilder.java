/*
 * Builds the cell of an XML edit row that holds the editable value, 440 scaled units wide, and
 * puts in it a text field with the control-relative id #value.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ValuePanelBuilder extends PanelBuilder {

    private XmlEditPanelBuilder parent;

    ValuePanelBuilder(XmlEditPanelBuilder parent) {
        this.parent = parent;

        width((440f) * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        control(new ValueTextFieldBuilder(this, "#value"));
    }
}
