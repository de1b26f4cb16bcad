/*
 * Stacks the popup content vertically: the two prompt lines, a gap, the checkbox and toolbar row,
 * a second gap and the button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StickPanelBuilder extends PanelBuilder
{

    StickPanelBuilder(StickWindowBuilder window)
    {
        super();
        // Stored first, because the children reach the popup and its bundle through window.
        this.window = window;
        childLayoutVertical();
        panel(new StickTextPanelBuilder(this));
        panel(new StickBottomGapBuilder(this));
        panel(new StickButtonRowBuilder(this));
        panel(new ButtonRowGapPanel(this));
        panel(new ButtonRowPanel(this));
    }

    final StickWindowBuilder window;
}
