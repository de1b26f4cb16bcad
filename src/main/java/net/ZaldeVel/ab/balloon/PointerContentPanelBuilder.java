/*
 * Stacks the dialog's content from top to bottom: the title bar, then the colour, size and active
 * rows, then the OK and Cancel buttons. Spacer panels separate these parts.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PointerContentPanelBuilder extends PanelBuilder {
    final PointerWindowBuilder parent;

    PointerContentPanelBuilder(PointerWindowBuilder parent) {
        super();
        // parent is final and is set before any child is built, since the title and label builders
        // read the dialog through it.
        this.parent = parent;
        childLayoutVertical();
        panel(new PointerTitleBarPanelBuilder(this));
        panel(new PointerTitleSpacerPanelBuilder(this));
        panel(new PointerColorRowPanelBuilder(this));
        panel(new PointerColorSpacerPanelBuilder(this));
        panel(new PointerSizeRowPanelBuilder(this));
        panel(new PointerSizeSpacerPanelBuilder(this));
        panel(new PointerSectionSpacerPanelBuilder(this));
        panel(new PointerActiveRowPanelBuilder(this));
        panel(new PointerButtonSpacerPanelBuilder(this));
        panel(new PointerButtonRowPanelBuilder(this));
    }
}
