package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class PercentageSliderNameTextBuilder extends TextBuilder {
	 private PercentageSliderHeaderBuilder parent;   

    PercentageSliderNameTextBuilder(PercentageSliderHeaderBuilder parent){
   super();
   this.parent = parent;
   super.alignLeft();
   super.textHAlignLeft();
   super.height(20f * MainApp.resolutionScale + "px");
   super.font(FontManager.getInstance().getFontName());
   super.paddingLeft(4f * MainApp.resolutionScale + "px");
   super.color(Color.BLACK);
   // $controllerName is filled from the controllerName parameter of each control instance, so
   // every slider shows its own title.
   super.text("$controllerName");
    }
}
