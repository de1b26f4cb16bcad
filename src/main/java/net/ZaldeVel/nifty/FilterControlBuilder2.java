/*
 * Defines a Nifty control driven by FilterControllerAirport, with Nifty's MenuInputMapping for key
 * input and one FilterPanelBuilder2 panel as its layout.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class FilterControlBuilder2 extends ControlDefinitionBuilder {
    private ControlDefinitionRegistry owner;

    FilterControlBuilder2(ControlDefinitionRegistry owner, String id) {
        super(id);

        this.owner = owner;

        // Both classes are given by full name as strings.
        this.controller("net.ZaldeVel.nifty.FilterControllerAirport");
        this.inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");

        this.panel(new FilterPanelBuilder2(this));
    }
}
