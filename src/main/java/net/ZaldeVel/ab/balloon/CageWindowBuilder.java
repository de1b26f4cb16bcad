/*
 * Builds the cage window at the popup's size and centers it in the host's root element.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

//Window layout
final class CageWindowBuilder extends WindowBuilder
{
    CagePopup owner;

    CageWindowBuilder(CagePopup pOwner,final String pId, final String pTitle)
    {
        super(pId, pTitle);
        owner = pOwner;
        set("revert","false");
        set("drop","false");
        set("hideOnClose","true");
        focusable(false);
        // Centering example: with a root 1280 wide and a popup 320 wide, x is 640 - 160 = 480.
        x(owner.host.getRootElement().getWidth() / 2 - owner.width / 2 +"px");
        y(owner.host.getRootElement().getHeight() / 2 - owner.height / 2 +"px");
        width(owner.width + "px");
        height(owner.height +"px");
        // owner must already hold host, width, height and strings, because CageContentPanel and
        // its children read them.
        panel(new CageContentPanel(this));
    }
}
