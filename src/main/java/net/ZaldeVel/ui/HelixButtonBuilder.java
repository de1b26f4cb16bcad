/*
 * Configures a button from an id and a label at 48% width, with a fixed 22-pixel height and
 * 5-pixel side margins; it is not focusable and, unlike its sibling builders, does not scale with
 * resolution.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class HelixButtonBuilder extends ButtonBuilder {
    private AskControllerButtonsPanel parent;


    HelixButtonBuilder(AskControllerButtonsPanel askControllerButtonsPanel, String string, String string2) {
        super(string,string2);
        this.parent = askControllerButtonsPanel;
        {
            this.width("48%");
            this.height("22px");
            this.marginLeft("5px");
            this.marginRight("5px");
            this.focusable(false);

            ;
        }
    }
}
