package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Prepares the sliders and associated panel for the feed forward roll factor.
 */
final class FeedForwardRollSliderPanel extends PanelBuilder {

    private FeedForwardRollRow parent;

    /**
     * No height is set, the same as the nick panel. The slider takes 60% after 10 scaled pixels of
     * padding.
     */
    FeedForwardRollSliderPanel( FeedForwardRollRow parent ) {        
        this.parent = parent;                
                                
        width("60%");
        childLayoutHorizontal();
        
        paddingLeft( (10.0F * MainApp.resolutionScale) + "px" );
        control(new FeedForwardRollSlider(this, "slider1FFRoll", false));
    }
}
