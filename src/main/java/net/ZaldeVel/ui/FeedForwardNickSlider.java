/*
 * Defines the nick factor slider, running from 0 to 100 in steps of 1 for both dragging and the
 * step buttons.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Prepares the slider for the feed forward nick factor. 
 */
final class FeedForwardNickSlider extends SliderBuilder {

    private FeedForwardNickSliderPanel parent;
    
    FeedForwardNickSlider( FeedForwardNickSliderPanel parent, String id, boolean focused ) {
        // In Nifty's SliderBuilder the boolean selects a vertical slider, so false makes it
        // horizontal.
        super(id, false);
        this.parent = parent;                  
        height( (22.0F * MainApp.resolutionScale) + "px" );
        min( 0 );
        max( 100 );
        // Starting at 0 agrees with the "0%" the nick value text shows before anything changes it.
        initial( 0 );
        stepSize( 1 );
        buttonStepSize( 1 );
                                                                                            
    }
}
