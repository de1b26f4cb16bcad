/*
 * Stacks the window's content vertically: the column row, a spacer and the button bar. The window
 * builder is kept in a final field.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WindowContentBuilder extends PanelBuilder {

    final ButtonWindowBuilder window;

    WindowContentBuilder(ButtonWindowBuilder window) {
        this.window = window;

        childLayoutVertical();

        panel(new ColumnsPanelBuilder(this));
        panel(new SidebarSpacerPanelBuilder(this));
        panel(new ButtonBarPanelBuilder(this));
    }
}
