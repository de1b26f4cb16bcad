/*
 * Main vertical panel of the replay window. From top to bottom it holds the details bar, then the
 * duration, rewind, crash and acceleration rows separated by spacers, then the slow motion bar and
 * slider row, a 16-pixel spacer and a button panel. The order of the calls here is the order on
 * screen. The control ids that ReplayPopup and its handlers look up must come from these children.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * the windows main panel
 * 
 */
final class ReplayWindowPanelBuilder extends PanelBuilder {
    final ReplayWindowBuilder parent;

    ReplayWindowPanelBuilder(final ReplayWindowBuilder parentBuilder) {
        super();
        parent = parentBuilder;
        childLayoutVertical();

        // Row #1
        panel(new ReplayDetailsBarBuilder(this));
        
        // Spacer
        panel(new ReplaySpacer6Panel(this));
        
        // Row #2
        panel(new DurationRowPanel(this));

        // Spacer
        panel(new ReplaySpacer6PanelB(this));
        
        // Row #3
        panel(new RewindRowPanel(this));

        // Spacer
        panel(new ReplaySpacer6PanelC(this));
        
        // Row #4
        panel(new CrashRowPanel(this));

        // Spacer
        panel(new ReplaySpacer6PanelD(this));
        
        // Row #5
        panel(new AccelerationRowPanel(this));

        // Spacer
        panel(new ReplayBottomGapBuilder(this));
        
        // Row #6
        panel(new SlowMotionBarBuilder(this));

        // Spacer
        panel(new SlowMotionGapBuilder(this));
        
        // Row #7
        panel(new SlowMotionRowBuilder(this));
        
        // Spacer
        panel(new ReplaySpacer16Panel(this));
        // Buttons
        if (parent.owner.training) {
            // A true training flag on ReplayPopup selects ReplayButtonsPanel, and false selects
            // TrainingButtonsPanel.
            panel(new ReplayButtonsPanel(this));
        } else {
            panel(new TrainingButtonsPanel(this));
        }
    }
}
