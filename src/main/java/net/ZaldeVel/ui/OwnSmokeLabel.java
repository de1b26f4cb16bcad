/*
 * Black, left-aligned label 22 scaled pixels high in the FontManager font, whose text is the
 * "smokeOwnHeli" string, reached through owner, two parent links and then six more owner links.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class OwnSmokeLabel extends TextBuilder {
    private SettingLabelCell owner;

    OwnSmokeLabel(SettingLabelCell owner) {
        super();
        this.owner = owner;
        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(this.owner.parent.parent.owner.owner.owner.owner.owner.owner.strings.getText("smokeOwnHeli"));
    }

}
