/*
 * Stacks the contents of the device selection window vertically: title bar, spacer, device row, a
 * spacer before the button bar, then the button bar.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The content of a window.
 */
final class DeviceSelectionContent extends PanelBuilder {
    
    /**
     * Child builders reach the popup and its localizer through this reference.
     */
    final DeviceSelectionWindow window;
    
    /**
     * Creates the content.
     * @param window        The window.
     */
    DeviceSelectionContent(DeviceSelectionWindow window) {
        super();
        this.window = window;
        this.childLayoutVertical();
        this.panel(new DeviceTitleBarPanel(this));
        this.panel(new DeviceSpacerPanel(this));
        this.panel(new DeviceRowPanel(this));
        this.panel(new ButtonBarSpacerPanel(this));
        this.panel(new ButtonBarPanel(this));
    }
    
}
