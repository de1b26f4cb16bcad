/*
 * Stacks the emergency dialog's content vertically in the order the panels are added. The heading
 * bar comes first, then a run of row and spacer panels that ends with the view-direction row, and
 * last one button row picked by mode.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class EmergencyContentPanelBuilder extends PanelBuilder
{
    /**
     * This field is final and package-private; child builders follow it to the window builder and
     * on to EmergencyPopup.
     */
    final EmergencyWindowBuilder owner;

    EmergencyContentPanelBuilder(final EmergencyWindowBuilder owner)
    {
        super();

        this.owner = owner;

        this.childLayoutVertical();

        this.panel(new HelixBarPanelBuilder(this));

        this.panel(new BottomSpacerPanel(this));
        this.panel(new InvertedRowPanel(this));
        this.panel(new SpeedSpacerPanel(this));
        this.panel(new HeightRowPanel(this));
        this.panel(new SpeedBottomSpacerPanel(this));
        this.panel(new SpeedRowPanel(this));
        this.panel(new TimeSpacerPanel(this));
        this.panel(new TimeRowPanel(this));
        this.panel(new ContentGapPanelBuilder(this));
        this.panel(new DirectionRowPanelBuilder(this));
        this.panel(new BottomSpacerPanelBuilder2(this));

        // trainingMode is set in EmergencyPopup's constructor before the window is built; in
        // training mode the Continue/Stop row is used.
        if (owner.owner.trainingMode)
        {
            this.panel(new TrainingButtonRowBuilder2(this));
        }
        else
        {
            this.panel(new EmergencyButtonsPanel(this));
        }
    }
}
