package net.ZaldeVel.hud2;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;

/**
 * HUD status menu size provider
 */
public final class HudStatusSizer implements SizeProvider {

    // The HUD screen this provider works for
    private HudMenu hudScreen;

    /**
     * Create a new selector for this HUD screen
     */
    protected HudStatusSizer(HudMenu hud) {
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
        
        // Widths are measured from translated status labels; some are trimmed and some are not, so
        // surrounding spaces count for the untrimmed ones.
        String[] items = {
            hudScreen.controller.getString("showRpm"), hudScreen.controller.getString("showPitch"), hudScreen.controller.getString("showAltimeter"), hudScreen.controller.getString("showSpeedmeter"), hudScreen.controller.getString("showFlightMode"), hudScreen.controller.getString("showStatusLine").trim(), hudScreen.controller.getString("toggleStatusDisplay").trim(), hudScreen.controller.getString("showTimer").trim(), hudScreen.controller.getString("showClock").trim(), hudScreen.controller.getString("showTimer").trim()
        };
        
        // Minimum width
        float maxWidth = 30.0f;
        
        // Check if there's a bigger width
        for (int i=0; i < items.length; i++) {
            // Check the width
            float width = FontManager.getInstance().getTextWidth(items[i]);
            // The lower bound is 30; the result is ceiling times 1.2 then truncated, e.g. a widest
            // label of 80.5 becomes 81, times 1.2 is 97.2, returned as 97.
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        
        // Calculate the size, with some padding
        return (int)(Math.ceil(maxWidth) * 1.2f);
        
    }    


}
