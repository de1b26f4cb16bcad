/*
 * Configures a focusable button with the given id and label, 22 scaled pixels tall, whose star
 * width shares spare row space with other star-width siblings.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GenericButtonBuilder extends ButtonBuilder {
    private AutorotationButtonsPanel parent;

    GenericButtonBuilder(AutorotationButtonsPanel parent, String id, String buttonText) {
        super(id, buttonText);
        this.parent = parent;
        focusable(true);
        width("*");
        height(22.0F * MainApp.resolutionScale +"px");
    }
}
