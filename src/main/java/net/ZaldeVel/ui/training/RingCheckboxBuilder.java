package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

/**
 * Fixed-size checkbox that is right-aligned and cannot take keyboard focus. Its side is 20 pixels
 * times the display resolution scale, so a scale of 2 gives 40px.
 */
final class RingCheckboxBuilder extends CheckboxBuilder {

    /**
     * Owning <code>CheckBoxPanelBuilder</code> instance.
     */
    private CheckBoxPanelBuilder owner;

    /**
     * Creates the checkbox.
     *
     * @param parent Owning <code>CheckBoxPanelBuilder</code> instance.
     * @param id Unique identifier for this checkbox.
     */
    RingCheckboxBuilder(final CheckBoxPanelBuilder parent, final String id) {
        super(id);
        this.owner = parent;
        this.alignRight();
        this.width((20 * resolutionScale) + "px");
        this.height((20 * resolutionScale) + "px");
        this.focusable(false);
    }
}
