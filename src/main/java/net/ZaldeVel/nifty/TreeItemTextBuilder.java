/*
 * Builds the black tree item label, which fills its row. Its text comes from $function and its
 * left padding from $padding, so each instance sets its own inset.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;

final class TreeItemTextBuilder extends TextBuilder {

  private TreeItemPanel parent;

  TreeItemTextBuilder(TreeItemPanel newparent){
	  super();
	  parent = newparent;
    width("100%");
    alignLeft();
    textHAlignLeft();
    height("100%");
    font(FontManager.getInstance().getFontName());
    paddingLeft("$padding");
    color("#000f");
    text("$function");
  }
  
}
