/*
 * Builds the vertical body of the position window. From top to bottom it holds the header bar,
 * then the X, Y and Z rows separated by 6 px spacers, then a 16 px spacer and the OK/Cancel row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PositionContentBuilder extends PanelBuilder
{
    final PositionWindowBuilder parent;

    PositionContentBuilder(final PositionWindowBuilder parent) {
        super();
        this.parent = parent;
        // Children stack in the order they are added. At scale 1 the rows and spacers below the
        // header add up to 122 px.
        this.childLayoutVertical();
        this.panel(new HeaderPanelBuilder(this));
        this.panel(new HeaderSpacerBuilder(this));
        this.panel(new XRowBuilder(this));
        this.panel(new XRowSpacerBuilder(this));
        this.panel(new YRowBuilder(this));
        this.panel(new YRowSpacerBuilder(this));
        this.panel(new ZRowBuilder(this));
        this.panel(new BottomSpacerBuilder2(this));
        this.panel(new ButtonRowBuilder3(this));
    }
}
