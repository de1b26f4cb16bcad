/*
 * Builds the right-aligned bottom bar of the popup. It holds the Start, Skip, OK and Cancel
 * buttons in that order, each labelled from the popup's text provider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickButtonBarBuilder extends PanelBuilder
{
    private QuickPanelBuilder parent;

    QuickButtonBarBuilder(QuickPanelBuilder parent)
    {
        super();
        // The field is not used for the lookups below, which go through the constructor argument
        // instead.
        this.parent = parent;

        // panel settings
        height(30 * MainApp.resolutionScale  + "px");
        childLayoutHorizontal();
        alignRight();

        // bottom buttons
        this.control(new QuickStartButtonBuilder(this, "quickButtonButtonStart", parent.window.owner.textProvider.getText("quickButtonStart")));
        this.control(new QuickSkipButtonBuilder(this, "quickButtonButtonSkip", parent.window.owner.textProvider.getText("quickButtonSkip")));
        this.control(new QuickOkButtonBuilder(this, "quickButtonButtonOk", parent.window.owner.textProvider.getText("buttonOK")));
        this.control(new QuickCancelButtonBuilder(this, "quickButtonButtonCancel", parent.window.owner.textProvider.getText("buttonCancel")));
    }
}
