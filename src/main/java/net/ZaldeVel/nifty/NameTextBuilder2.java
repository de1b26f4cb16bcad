package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class NameTextBuilder2 extends TextBuilder {
	 private NamePanelBuilder parent;   

    NameTextBuilder2(NamePanelBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.focusable(false);
   super.paddingLeft(4f * MainApp.resolutionScale + "px");
   super.style("helixtext");
   super.textHAlignLeft();
   super.height(22f * MainApp.resolutionScale + "px");
   super.width("100%");
   super.font(FontManager.getInstance().getFontName());
   super.color(Color.BLACK);
   // The text starts empty, so the name band shows no title until this element's text is set.
   super.text("");
    }
}
