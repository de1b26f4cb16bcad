package net.ZaldeVel.hud2;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;

/**
 * HUD position menu size provider
 */
public final class HudPositionSizer implements SizeProvider {

    // The HUD screen this provider works for
    private HudMenu hudScreen;

    /**
     * Create a new selector for this HUD screen
     */
    protected HudPositionSizer(HudMenu hud) {
        // Save the HUD screen for the provider
        hudScreen = hud;
    }

    /**
     * Function to return the submenus dimensions.
     */
    @Override
    public final int getSize() {

        // Update the translations
        hudScreen.controller = LocalizationManager.getInstance().getTranslations();

        // One entry per position submenu label, measured untrimmed as returned by the translation.
        String[] items = {
            hudScreen.controller.getString("menuHUDPosition"), hudScreen.controller.getString("menuHUDPositionAfterglow"), hudScreen.controller.getString("menuHUDHeight")
        };

        // Minimum width
        float maxWidth = 30.0f;

        // Check if there's a bigger width
        for (int i = 0; i < items.length; i++) {
            // Check the width
            float width = FontManager.getInstance().getTextWidth(items[i]);
            // The lower bound of 30 keeps the submenu at some width even when all labels are
            // empty.
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        // Calculate the size, with some padding
        return (int) (Math.ceil(maxWidth) * 1.2f);

    }


}
