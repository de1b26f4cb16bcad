/*
 * Builds a non-focusable button 48% of the row wide, with height 22 and side margins 5, each
 * multiplied by the resolution scale. It matches the Cancel button so that both fit one row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkButtonBuilder3 extends ButtonBuilder {
    private ButtonRowPanelBuilder parent;
    
    OkButtonBuilder3(ButtonRowPanelBuilder parent, final String id, final String text) {
        super(id, text);
        this.parent = parent;
        width("48%");
        height((22 * MainApp.resolutionScale) + "px");
        marginLeft((5 * MainApp.resolutionScale) + "px");
        marginRight((5 * MainApp.resolutionScale) + "px");
        focusable(false);
    }
}
