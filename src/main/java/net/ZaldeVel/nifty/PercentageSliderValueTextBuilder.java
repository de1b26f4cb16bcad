package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class PercentageSliderValueTextBuilder extends TextBuilder {
	 private PercentageSliderValueRowBuilder parent;   

    PercentageSliderValueTextBuilder(PercentageSliderValueRowBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.textHAlignLeft();
   super.alignLeft();
   super.height(20f * MainApp.resolutionScale + "px");
   super.width(200f * MainApp.resolutionScale + "px");
   super.font(FontManager.getInstance().getFontName());
   super.color(Color.BLACK);
   // The starting "0.0%" matches the slider's initial value of 0.
   super.text("0.0%");
    }
}
