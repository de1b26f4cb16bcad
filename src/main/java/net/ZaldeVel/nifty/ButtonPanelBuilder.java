/*
 * Builds a square horizontal panel, 25 scaled pixels on each side, that holds a left and a right
 * indicator panel side by side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonPanelBuilder extends PanelBuilder {
    private ButtonControlBuilder parent;

    ButtonPanelBuilder(ButtonControlBuilder parent) {
        this.parent = parent;

        this.childLayoutHorizontal();
        this.width(25*MainApp.resolutionScale+"px");
        this.height(25*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.visibleToMouse(false);
        this.focusable(false);
        
        // Horizontal layout follows call order, so #panelLeft sits before #panelRight.
        this.panel(new LeftIndicatorPanelBuilder(this, "#panelLeft"));
        this.panel(new RightIndicatorPanelBuilder(this, "#panelRight"));
    }
}
