/*
 * Builds the 49% wide options column as a vertical stack, read top to bottom in call order: a
 * diverse-config header, setting rows split by 6-pixel spacers, then a VBar header and its extra
 * row. Each child takes this column as owner, and the labels below it find their strings through
 * this column's owner, so the column must stay between the rows and PerformanceTabContent.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixOptionsColumn extends PanelBuilder {
    PerformanceTabContent owner;

    HelixOptionsColumn(PerformanceTabContent owner) {
        super();
        this.owner = owner;
        width("49%");
        childLayoutVertical();
        panel(new DiverseConfigPanel(this));
        panel(new SectionSpacer6(this));
        panel(new AmbientSoundRow(this));
        panel(new SettingsSpacerPanel(this));
        panel(new NumericSettingsRow(this));
        panel(new HintsSpacerBuilder(this));
        panel(new SunRowBuilder(this));
        panel(new SunSpacerBuilder(this));
        panel(new WindsockRowBuilder(this));
        panel(new SectionSpacer1(this));
        panel(new SkyBoxRow(this));
        panel(new SectionSpacer2(this));
        panel(new PbrRow(this));
        panel(new SectionSpacer3(this));
        panel(new StartWindowRow(this));
        panel(new SectionSpacer4(this));
        panel(new WaterRow(this));
        panel(new SectionSpacer5(this));
        panel(new VBarPanel(this));
        panel(new SectionSpacer7(this));
        panel(new ExtraRow(this));
    }

}
