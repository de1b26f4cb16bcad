package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.display.ScreenSettings.resolutionScale;

final class CommPortSpacer extends PanelBuilder {
    private ServerPanelBuilder owner;

    CommPortSpacer(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutCenter();
        height(6f * resolutionScale + "px");
    }
}
