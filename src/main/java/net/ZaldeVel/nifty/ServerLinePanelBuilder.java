/*
 * Builds one server row, 20 scaled units tall, that can take mouse input and focus, with seven
 * text cells separated by six thin bars in the mid colour.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ServerLinePanelBuilder extends PanelBuilder {

    private ServerLineControlBuilder parent;

    ServerLinePanelBuilder(ServerLineControlBuilder parent) {
        this.parent = parent;

        childLayoutHorizontal();
        // The 704 units are exactly the sum of the children: cells 160+140+60+120+60+80+60=680
        // plus six separators of 4 give 24, so 704; resizing any child without changing this
        // breaks the fit.
        width((704f) * MainApp.resolutionScale + "px");
        height((20f) * MainApp.resolutionScale + "px");
        alignLeft();
        visibleToMouse(true);
        focusable(true);
        // Children are laid out left to right in the order they are added, so this order fixes the
        // column order: name, airport, pilots, IP, port, mode, private.
        panel(new NameCellPanelBuilder(this));
        panel(new NameSeparatorPanelBuilder(this));
        panel(new AirportCellPanelBuilder(this));
        panel(new AirportSeparatorPanelBuilder(this));
        panel(new PilotsCellPanelBuilder(this));
        panel(new PilotsSeparatorPanelBuilder(this));
        panel(new IpCellPanelBuilder(this));
        panel(new IpSeparatorPanelBuilder(this));
        panel(new PortCellPanelBuilder(this));
        panel(new LeftSeparatorPanelBuilder(this));
        panel(new ModeCellPanelBuilder(this));
        panel(new RightSeparatorPanelBuilder(this));
        panel(new PrivateCellPanelBuilder(this));
    }
}
