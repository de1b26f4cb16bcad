/*
 * Builds the vertical content of the cargo window: section heading bars, label and drop-down rows,
 * and thin spacers, stacked in the order they are added, followed by one button row. Each child
 * receives this builder so it can climb the parent chain to CargoPopup for localized texts.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CargoPanelBuilder extends PanelBuilder
{
    final CargoWindowBuilder parent;

    CargoPanelBuilder(CargoWindowBuilder parent)
    {
        super();
        this.parent = parent;

        // With vertical layout, the call order below is the on-screen order from top to bottom, so
        // moving a line moves that row.
        this.childLayoutVertical();
        
		this.panel(new RopeDetailsBar(this));
        this.panel(new SpacerBelowHelixBar(this));
        this.panel(new RopeLengthRow(this));
        this.panel(new SpacerBelowRopeLength(this));
        this.panel(new RopeDetailsRow(this));
        this.panel(new RopeSettingsSpacerBuilder(this));
        this.panel(new RopeHookRowPanelBuilder(this));
        this.panel(new RopeSettingsBottomSpacerBuilder(this));
        this.panel(new ViewDirectionRowPanelBuilder(this));
        this.panel(new RopeSpacerPanel(this));
        this.panel(new RopeObjectDetailsBar(this));
        this.panel(new ObjectSpacerPanel(this));
        this.panel(new RopeObjectNumberRow(this));
        this.panel(new HeliportSpacerPanel(this));
        this.panel(new ObjectTypeRow(this));
        this.panel(new SpacerBelowObjectType(this));
        this.panel(new AreaRow(this));
        this.panel(new SpacerBelowArea(this));
        this.panel(new HelixBarPanel5(this));
        this.panel(new SpacerBelowHelixBarDetails(this));
        this.panel(new NumberHeliportsRow(this));
        this.panel(new SpacerBelowNumberHeliports(this));
        this.panel(new PositionStretchRow(this));
        this.panel(new SpacerBelowPositionStretch(this));
        this.panel(new HeliportTypeRow(this));
        this.panel(new SpacerBelowHeliportType(this));
        
        // readOnly is read from CargoPopup through the window builder. A read-only popup gets the
        // continue/stop row; otherwise it gets the start/close row.
        if (parent.parent.readOnly)
            this.panel(new ContinueStopTrainingRow(this));
        else
            this.panel(new StartCloseTrainingRow(this));
        
    }
}
