/*
 * Builds the 25%-wide frequency cell of one table row, padded by 10 scaled pixels each side,
 * holding that row's frequency drop-down.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FrequencyCellPanel extends PanelBuilder {

    private FailureRowPanel parent;

    FrequencyCellPanel(FailureRowPanel parent, int row) {
        super();
        this.parent = parent;

        width("25%");

        childLayoutHorizontal();
        paddingLeft(10.0F * MainApp.resolutionScale +"px");
        paddingRight(10.0F * MainApp.resolutionScale +"px");

        // Ids such as dropDownFrequency.0 keep each row's drop-down distinct.
        this.control(new FrequencyDropDownBuilder(this, "dropDownFrequency." + row));
    }
}
