/*
 * Defines the download-row control, which binds DownloadController and has a single
 * DownloadRowPanelBuilder row as its layout.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class DownloadControlBuilder extends ControlDefinitionBuilder {

    private ControlDefinitionRegistry parent;

    DownloadControlBuilder(ControlDefinitionRegistry parent, String id) {
        super(id);
        this.parent = parent;

        // Nifty resolves the controller by this class name only when the control is loaded.
        controller("net.ZaldeVel.nifty.DownloadController");
        panel(new DownloadRowPanelBuilder(this));
    }
}
