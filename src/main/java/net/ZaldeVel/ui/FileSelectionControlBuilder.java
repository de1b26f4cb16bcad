/*
 * Builds the file selection control with the given id and content type, passing it the localized
 * cancel text and the popup's open button text, filter description and filter endings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class FileSelectionControlBuilder extends ControlBuilder {
    private FileSelectionPanel owner;

    FileSelectionControlBuilder(FileSelectionPanel owner, String id, String content) {
        super(id, content);
        this.owner = owner;
        set("textButtonCancel", owner.owner.owner.settings.translate("buttonCancel"));
        set("textButtonOpen", owner.owner.owner.textButtonOpen);
        set("filterText", owner.owner.owner.filterText);
        set("filterEnding", owner.owner.owner.filterEnding);
    }
}
