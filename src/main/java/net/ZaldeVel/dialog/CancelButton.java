/*
 * Builds the right-aligned Cancel button from the given id and caption at 180 × 22 scaled px, with
 * 5 px margins on each side, taking 190 scaled px across.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class CancelButton extends ButtonBuilder {
    private ButtonRow owner;

    CancelButton(ButtonRow owner, String controlName, String text) {
        super(controlName, text);

        this.owner = owner;
        alignRight();
        width(180f * resolutionScale + "px");
        height(22f * resolutionScale + "px");
        marginLeft(5f * resolutionScale + "px");
        marginRight(5f * resolutionScale + "px");
    }
}
