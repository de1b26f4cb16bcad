/*
 * Builds the header text of the position dialog. It is left-aligned and black, 20 px tall with 4
 * px left padding at scale 1, and uses the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HeaderTextBuilder extends TextBuilder
{
    private HeaderPanelBuilder parent;

    HeaderTextBuilder(final HeaderPanelBuilder parent) {
        super();
        this.parent = parent;
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20.0f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.paddingLeft(4.0f * MainApp.resolutionScale + "px");
        this.color(Color.BLACK);
        // Four parent steps reach the popup: the header panel, the content panel, the window
        // builder, and then PositionPopup, whose Localizer supplies the translated title.
        this.text(parent.parent.parent.parent.configuration.translate("position"));
    }
}
