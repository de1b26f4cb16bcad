/*
 * Defines the server-line control, which Nifty binds to ServerLineController by class name and
 * whose layout is a single ServerLinePanelBuilder row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class ServerLineControlBuilder extends ControlDefinitionBuilder {

    private ControlDefinitionRegistry parent;

    ServerLineControlBuilder(ControlDefinitionRegistry parent, String id) {
        super(id);
        this.parent = parent;

        controller("net.ZaldeVel.nifty.ServerLineController");
        panel(new ServerLinePanelBuilder(this));
    }
}
