/*
 * Builds a right-aligned vertical panel holding one OK button with id "statisticsButtonOk", whose
 * caption is the popup's "buttonOK" text resource.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowBuilder2 extends PanelBuilder {

    private StatisticsContentBuilder contentBuilder;

    ButtonRowBuilder2(StatisticsContentBuilder contentBuilder) {
        super();
        this.contentBuilder = contentBuilder;
        childLayoutVertical();
        alignRight();
        control(new OkButtonBuilder(this, "statisticsButtonOk", contentBuilder.windowBuilder.window.textResources.getText("buttonOK")));
    }
}
