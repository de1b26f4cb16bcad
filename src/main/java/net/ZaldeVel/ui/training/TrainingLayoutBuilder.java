/*
 * Vertical content of the ReactionWindow. It stacks the details bar, the height row and the
 * orientation row with scaled gaps between them, followed by a button row that is chosen once at
 * build time. host is stored first because every child reads it through its parent chain while it
 * is being constructed.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingLayoutBuilder extends PanelBuilder {
	
	final ReactionWindow host;

	TrainingLayoutBuilder(final ReactionWindow host) {
		this.host = host;
		childLayoutVertical();
		// Row #1
		panel(new DetailsBarBuilder(this));
		// Blank line
        panel(new TopGapBuilder(this));
		// Row #2
        panel(new HeightRowBuilder(this));
        // Blank line
        panel(new MiddleGapBuilder(this));
		// Row #3
        panel(new OrientationRowBuilder(this));
        // Blank line
        panel(new BottomGapBuilder(this));
        // Blank line
        panel(new ButtonGapBuilder(this));
		// Buttons
        if (host.owner.active) {
            // Both button rows use the ids reactionButtonOk and reactionButtonCancel, so code
            // listening on those ids works whether or not training is running.
            panel(new TrainingButtonRowBuilder(this));
        } else {
            panel(new StartTrainingRowBuilder(this));
        }
    }
}
