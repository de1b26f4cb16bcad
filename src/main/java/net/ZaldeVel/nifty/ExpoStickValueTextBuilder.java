package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ExpoStickValueTextBuilder extends TextBuilder {
	 private ExpoStickValueRowBuilder parent;   

    ExpoStickValueTextBuilder(ExpoStickValueRowBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.textHAlignLeft();
   super.alignLeft();
   super.height(20f * MainApp.resolutionScale + "px");
   super.width(150f * MainApp.resolutionScale + "px");
   super.font(FontManager.getInstance().getFontName());
   super.color(Color.BLACK);
   // It starts as "Expo"; the "#expo" id lets the element be looked up within its control
   // instance.
   super.text("Expo");
    }
}
