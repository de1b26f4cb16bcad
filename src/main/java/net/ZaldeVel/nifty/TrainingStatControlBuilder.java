/*
 * Defines the training-stat control, which Nifty binds to TrainingStatController by class name and
 * whose layout is a single TrainingStatRowPanelBuilder row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class TrainingStatControlBuilder extends ControlDefinitionBuilder {

    private ControlDefinitionRegistry parent;

    TrainingStatControlBuilder(ControlDefinitionRegistry parent, String id) {
        super(id);
        this.parent = parent;

        controller("net.ZaldeVel.nifty.TrainingStatController");
        panel(new TrainingStatRowPanelBuilder(this));
    }
}
