/*
 * Fills a resolution drop-down in the popup named popupLoad with four labels taken from the
 * control's parameters, and exposes its selection as an index. bind stores the Nifty instance that
 * init and the public methods use to find elements by ids prefixed with controlId, so bind must
 * run before any of them.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

public class ResolutionController implements Controller {
  private Nifty nifty;
  private Screen screen;
  private String controlId;

  public ResolutionController() {
  }

  @Override
  public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter) {
    this.nifty = nifty;
    this.screen = screen;
  }

  @Override
  public void init(Parameters parameter) {
	controlId = parameter.get("id");
	
	final String low = parameter.get("low");
	final String medium = parameter.get("medium");
	final String high = parameter.get("high");
	final String fouk = parameter.get("4K");
	
    DropDown<String> dropDown = nifty.findPopupByName("popupLoad").findNiftyControl(controlId + "#dropDownPreferredResolution", DropDown.class);
   
    // Existing items are cleared first so that a repeated init does not add duplicates. The items
    // are then added in the order low, medium, high, 4K, which gives them indices 0 to 3.
    dropDown.removeAllItems(dropDown.getItems());
    dropDown.addItem(low);
    dropDown.addItem(medium);
    dropDown.addItem(high);
    dropDown.addItem(fouk);
  }

  @Override
  public boolean inputEvent(final NiftyInputEvent inputEvent) {
    return false;
  }
  
  @Override
  public void onStartScreen() {
  }
  
  @Override
  public void onFocus(boolean getFocus) {
  }
  
  @Override
  public void onEndScreen() {
  }
  
  /*************************************************************************************************
   * public functions
   */
  public void setPreferredResolutionNumber(int number) {
	 DropDown<String> dropDown = nifty.findPopupByName("popupLoad").findNiftyControl(controlId + "#dropDownPreferredResolution", DropDown.class);
     // number is an index in the order init added the items, so 0 selects the low label and 3
     // selects the 4K label.
     dropDown.selectItemByIndex(number);
  }

  public int getPreferredResolutionNumber() {
	 DropDown<String> dropDown = nifty.findPopupByName("popupLoad").findNiftyControl(controlId + "#dropDownPreferredResolution", DropDown.class);
     // Returns the selected index in that same 0 to 3 order.
     return dropDown.getSelectedIndex();
  }

  public void setTypeString(String text) {
    Element element = nifty.findPopupByName("popupLoad").findElementById(controlId + "#typeString");
    // A missing typeString element makes this call do nothing instead of failing.
    if (element == null) {
      return;
    }

    TextRenderer renderer = element.getRenderer(TextRenderer.class);
    renderer.setText(text);
  }
}
