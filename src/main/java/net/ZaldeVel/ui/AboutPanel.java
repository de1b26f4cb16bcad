/*
 * Builds a right-aligned horizontal bar holding two buttons, a non-focusable one first and then a
 * focusable OK button whose caption comes from the settings strings reached through the parent
 * chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  Builds the button bar of the about dialog.
 */
final class AboutPanel extends PanelBuilder {

    private CameraSettingsLayout parent;

    AboutPanel(CameraSettingsLayout parent) {
        this.parent = parent;
        childLayoutHorizontal();
        alignRight();
        control(new NoFocusButtonBuilder(this, "aboutButtonYeah", "Obtain HELI-X"));
        control(new FocusableButtonBuilder2(this, "aboutButtonOk",
                parent.parent.window.settings.getString("buttonOK")));
    }
}
