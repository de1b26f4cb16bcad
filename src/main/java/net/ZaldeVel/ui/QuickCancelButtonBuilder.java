/*
 * Builds the Cancel button of the bottom bar, 150 by 22 scaled pixels, with 5 scaled pixels of
 * margin on each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickCancelButtonBuilder extends ButtonBuilder
{
    private QuickButtonBarBuilder parent;

    QuickCancelButtonBuilder(QuickButtonBarBuilder parent, String id, String label)
    {
        super(id, label);
        this.parent = parent;
        alignRight();
        width(150 * MainApp.resolutionScale  + "px");
        height(22 * MainApp.resolutionScale  + "px");
        marginLeft(5 * MainApp.resolutionScale + "px");
        marginRight(5 * MainApp.resolutionScale + "px");
        // Of the four bar buttons, this is the only one that takes no focus.
        focusable(false);
    }
}
