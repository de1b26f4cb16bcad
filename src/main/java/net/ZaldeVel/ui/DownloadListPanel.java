package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DownloadListPanel extends PanelBuilder {

    private CameraSettingsLayout owner;

    DownloadListPanel(CameraSettingsLayout owner) {
        this.owner = owner;
        childLayoutVertical();
        alignLeft();
        marginLeft((10 * MainApp.resolutionScale) + "px");
        text(new CopyrightTextBuilder(this));
        text(new HeaderTextBuilder2(this));
    }
}
