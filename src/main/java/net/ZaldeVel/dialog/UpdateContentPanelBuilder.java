/*
 * Stacks the update window's rows top to bottom: heading, three explanation lines, registration
 * bar, title row, activation bar, key field and buttons, separated by spacers. Each child reaches
 * the popup's strings through the shared window field.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class UpdateContentPanelBuilder extends PanelBuilder {
    /**
     * Must be assigned before the first panel(...) call, because each child's constructor reads it
     * right away.
     */
    final UpdateWindowBuilder window;
    
    UpdateContentPanelBuilder(final UpdateWindowBuilder window) {
        this.window = window;
        childLayoutVertical();
        panel(new HelixBarPanelBuilder2(this));
        panel(new SpacerPanelBuilder4(this));
        panel(new SureTextPanelBuilder(this));
        panel(new SureTextPanelBuilder2(this));
        panel(new SureTextPanelBuilder3(this));
        panel(new SpacerPanelBuilder5(this));
        panel(new RegistrationBarPanelBuilder(this));
        panel(new SpacerPanelBuilder6(this));
        panel(new TitleRowBuilder(this));
        panel(new SpacerPanelBuilder2(this));
        panel(new ActivationBarPanelBuilder(this));
        panel(new SpacerPanelBuilder22(this));
        panel(new KeyRowPanelBuilder(this));
        panel(new SpacerPanelBuilder3(this));
        String label = window.popup.strings.getString("activate");
        panel(new ButtonRowPanelBuilder(this, label));
    }
}
