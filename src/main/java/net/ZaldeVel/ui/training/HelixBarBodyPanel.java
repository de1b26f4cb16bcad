/*
 * Stacks the helix bar contents top to bottom at full width: a title, then rows and section
 * separators, with spacers before the helix, promenade and reverse rows.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarBodyPanel extends PanelBuilder{
     HelixBarRootPanel parent;
    
    HelixBarBodyPanel(HelixBarRootPanel parent){
        // Assigned before any child is created, because descendants such as the title and
        // promenade texts read up through this field while they are built.
        this.parent = parent;
        focusable(false);
        childLayoutVertical();
        width("100%");
        // Children are laid out vertically in the order they are added, so reordering these calls
        // reorders the bar.
        panel(new HelixBarTitlePanel(this));
        panel(new SpacerPanel6(this));
        panel(new HelixRowPanel(this));
        panel(new DropDownSectionSeparator(this));
        panel(new HeightRow(this));
        panel(new HoverSectionSeparator(this));
        panel(new HoverAreaRow(this));
        panel(new AreaSectionSeparator(this));
        panel(new PromenadeHeader(this));
        panel(new SpacerPanel4(this));
        panel(new PromenadeRowPanel(this));
        panel(new SpacerPanel5(this));
        panel(new ReverseRowPanel2(this));
    }
    
    
}
