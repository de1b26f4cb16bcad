package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Prepares the sliders and associated panel for the feed forward nick factor.
 */
final class FeedForwardNickSliderPanel extends PanelBuilder {

    private FeedForwardNickRow parent;

    /**
     * Unlike the pitch panel, no height is set here. The slider takes 60% after 10 scaled pixels
     * of padding.
     */
    FeedForwardNickSliderPanel( FeedForwardNickRow parent ) {        
        this.parent = parent;                
                                
        width("60%");
        childLayoutHorizontal();
        
        paddingLeft( (10.0F * MainApp.resolutionScale) + "px" );
        control(new FeedForwardNickSlider(this, "slider1FFNick", false));
    }
}
