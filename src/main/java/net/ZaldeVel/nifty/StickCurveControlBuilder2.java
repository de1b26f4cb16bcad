/*
 * Defines a Nifty control whose controller and input mapping are named by their full class names,
 * with its content taken from a ControllerPanelBuilder panel. Because the names are strings,
 * renaming those classes also requires changing the strings.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class StickCurveControlBuilder2 extends ControlDefinitionBuilder {

    private ControlDefinitionRegistry parent;

    StickCurveControlBuilder2(ControlDefinitionRegistry controlDefinitionRegistry, String id) {
        super(id);

        this.parent = controlDefinitionRegistry;

        this.controller("net.ZaldeVel.nifty.StickCurveController");
        inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");

        ControllerPanelBuilder controllerPanelBuilder = new ControllerPanelBuilder(this);
        panel(controllerPanelBuilder);
    }
}
