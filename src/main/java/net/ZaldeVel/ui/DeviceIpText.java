package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * this text builder creates the translated label text of the IP row.
 */
final class DeviceIpText extends TextBuilder {

    private DeviceLabelPanel owner;

    DeviceIpText(DeviceLabelPanel owner) {
        this.owner = owner;
        height((22 * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Walks up three owners to reach the window context, so the text resolves only when this
        // is built inside a DeviceRowPanel of a DeviceSelectionContent.
        text(owner.owner.owner.window.popup.config.translate("IPtext"));
    }
}
