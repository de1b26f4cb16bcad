package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * The pitch label, left aligned in black, with the font taken from FontManager.
 */
final class PitchLabel extends TextBuilder {
    
    /** A reference to UI element this element is positoned in. */
    private PitchRowPanel parent; 
    
    /**
     * Constructor
     * @param parent The element this element is positioned in
     */
    PitchLabel(final PitchRowPanel parent){
        // The text comes from the row's parent window resources, so the row's parent field must
        // already be set.
        super();

        // store a reference to the parent panel
        this.parent = parent; 

        // configure css elements
        width("24%");
        // This matches the 22-times-scale height of the drop downs in the row, so they stay
        // aligned.
        height(22.0F * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        
        // add localized text
        text(parent.parent.window.popup.strings.getString(
            "notificationFunctionPitch"));
    }
}
