/*
 * Builds a vertical panel holding the control with id fileSelector, the id the file popup uses to
 * find it and attach itself as observer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FileSelectionPanel extends PanelBuilder {
    FileSelectionWindowBuilder owner;

    FileSelectionPanel(FileSelectionWindowBuilder owner) {
        this.owner = owner;
        childLayoutVertical();
        control(new FileSelectionControlBuilder(this, "fileSelector", "FileSelectionControl"));
    }
}
