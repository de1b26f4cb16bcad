/*
 * Builds the non-focusable lasso window, centred on the host's root element and sized by the
 * popup's width and height, and fills it with the lasso panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class LassoWindowBuilder extends WindowBuilder {
    LassoPopup lasso;

    LassoWindowBuilder(
            LassoPopup lasso,
            String id,
            String name) {
        super(id, name);
        this.lasso = lasso;

        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);

        // Subtraction runs before the string concatenation. With a root 1280 wide and a width of
        // 480, x is 640 - 240, giving 400px.
        x(lasso.host.getRootElement().getWidth() / 2 - lasso.width / 2 + "px");
        y(lasso.host.getRootElement().getHeight() / 2 - lasso.height / 2 + "px");
        width(lasso.width + "px");
        height(lasso.height + "px");

        panel(new LassoPanelBuilder(this));
    }
}
