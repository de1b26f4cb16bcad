/*
 * Stacks the title bar and the caption-and-check-box rows of the popup vertically in a 48%-wide
 * column, with a spacer or gap panel after most rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LeftColumnPanelBuilder extends PanelBuilder {

    ColumnPanelBuilder parent;

    LeftColumnPanelBuilder(ColumnPanelBuilder parent) {
        // The parent must be set before any child builder is created, because text builders
        // further down read the popup's localizer through this link inside their constructors.
        this.parent = parent;
        childLayoutVertical();
        width("48%");
        // The order of these calls is the top-to-bottom order on screen, so a row and the spacer
        // after it move together.
        panel(new TitleBarPanelBuilder(this));
        panel(new ShadowRotorSpacer(this));
        panel(new ShadowHeaderRow(this));
        panel(new ShadowHeaderGap(this));
        panel(new ShadowHeliRow(this));
        panel(new ShadowHeliGap(this));
        panel(new ShadowBoxRow(this));
        panel(new ShadowBoxGap(this));
        panel(new ShadowBallRow(this));
        panel(new GapPanelBuilder(this));
        panel(new CheckBoxRowPanelBuilder(this));

        panel(new SpacerPanelBuilder(this));

        panel(new CheckBoxRowPanelBuilderB(this));
        panel(new ShadowCageSpacer(this));

        panel(new ShadowPylonRow(this));
        panel(new ShadowPylonSpacer(this));

        panel(new ShadowBasketRow(this));
        panel(new ShadowBasketSpacer(this));

        panel(new ShadowRotorRow(this));
        panel(new ShadowPropSpacer(this));

        panel(new ShadowPropRow(this));
        panel(new ShadowSymbolSpacer(this));

        panel(new ShadowSymbolRow(this));
        panel(new ShadowLineSpacer(this));

        panel(new ShadowLineRow(this));
        panel(new ShadowEndSpacer(this));


    }

}
