/*
 * Builds the loop-back window's content as a vertical stack: the description bar, then the
 * duration, rewind and acceleration rows with spacers between them, bottom padding, and one of two
 * button rows.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LoopBackPanelBuilder extends PanelBuilder {
    /**
     * Child builders reach the popup, and through it the texts and durations, via this field.
     */
    final LoopBackWindowBuilder builder;
    LoopBackPanelBuilder(LoopBackWindowBuilder parent) {
        super();
        this.builder = parent;
        
        childLayoutVertical();
        panel(new HelixBarPanelBuilder4(this));
        panel(new TopSpacerBuilder2(this));
        
        panel(new DurationRowBuilder(this));
        panel(new MiddleSpacerBuilder2(this));
        
        panel(new RewindRowBuilder(this));
        panel(new LowerSpacerBuilder2(this));
        
        panel(new AccelerationRowBuilder(this));
        
        panel(new BottomPaddingBuilder(this));
        
        // Resuming picks the continue and stop row, otherwise the start and close row; both use
        // the same two ids, so one listener serves either.
        if (parent.popup.resuming) {
            panel(new ResumeButtonRowBuilder(this));
        } else {
            panel(new ButtonRowBuilder2(this));
        }
    }
}
