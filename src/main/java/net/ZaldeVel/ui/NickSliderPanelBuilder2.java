/*
 * Builds the middle cell of the Nick row, 60% wide with 10 px scaled left padding, holding the
 * slider whose id is "slider3FFNick".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NickSliderPanelBuilder2 extends PanelBuilder
{
    private NickRowBuilder parent;
    
    NickSliderPanelBuilder2(final NickRowBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.width("60%");
        this.childLayoutHorizontal();
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.control(new NickSliderBuilder2(this, "slider3FFNick", false));
    }
}
