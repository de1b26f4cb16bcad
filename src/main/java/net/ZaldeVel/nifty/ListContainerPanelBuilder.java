/*
 * Builds the row under the selection header, 230 pixels tall times the resolution scale and full
 * width, clipping its children to its bounds. From left to right it holds the list panel, a
 * gutter, an image, a right gutter and a scrolling text panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ListContainerPanelBuilder
  extends PanelBuilder
{
  private NewSelectionPanelBuilder parent;
  
  ListContainerPanelBuilder(NewSelectionPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childClip(true);
    width("100%");
    height(230.0F * MainApp.resolutionScale + "px");
    childLayoutHorizontal();
    childClip(true);
    
    // Before scaling, the children's widths add up to 300 + 15 + 300 + 15 + 300 = 930, which
    // matches NewSelectionPanelBuilder's width.
    panel(new ListPanelBuilder(this, "listPanel"));
    panel(new ScrollGutterPanelBuilder(this));
    image(new ListImageBuilder(this, "#image"));
    panel(new ListRightGutterPanelBuilder(this));
    control(new ScrollTextPanelBuilder(this, "#scrollText"));
  }
}
