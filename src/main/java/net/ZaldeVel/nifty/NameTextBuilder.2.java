package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Text with no id; its content comes from the "$thename" control parameter.
 */
final class NameTextBuilder extends TextBuilder {

  private NameCellPanel parent;

  NameTextBuilder(NameCellPanel newparent){
	  super();
	  parent = newparent;
    alignLeft();
    textHAlignLeft();
    height(20*MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    paddingLeft(4*MainApp.resolutionScale + "px");
    paddingRight(4*MainApp.resolutionScale + "px");
    childClip(true);
    style("helixtext");
    // "$thename" is replaced by the value passed where the control is used.
    text("$thename");
  }
  
}
