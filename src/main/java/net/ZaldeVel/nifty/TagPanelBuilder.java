/*
 * Builds the clipping cell of an XML edit row that holds the tag text, 200 scaled units wide, so
 * 300.0px at a resolutionScale of 1.5.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TagPanelBuilder extends PanelBuilder {

    private XmlEditPanelBuilder parent;

    TagPanelBuilder(XmlEditPanelBuilder parent) {
        this.parent = parent;

        width((200f) * MainApp.resolutionScale + "px");
        childLayoutHorizontal();
        childClip(true);
        text(new TagTextBuilder(this));
    }
}
