/*
 * Defines a Nifty control whose controller is named by a string and whose whole layout is one
 * ButtonPanelBuilder panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class ButtonControlBuilder extends ControlDefinitionBuilder {
    private ControlDefinitionRegistry owner;

    ButtonControlBuilder(ControlDefinitionRegistry owner, String id) {
        super(id);

        this.owner = owner;

        // Renaming or moving that controller class means changing this string as well.
        this.controller("net.ZaldeVel.nifty.ButtonOutputController");
        
        this.panel(new ButtonPanelBuilder(this));
    }
}
