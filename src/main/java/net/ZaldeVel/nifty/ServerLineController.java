/*
 * Highlights one server line in the popup named popupClient when it gains focus, and clears the
 * highlight when it loses focus. On gaining focus it also asks an optional ServerLineObserver to
 * fill in data for this line's index. init parses that index from the part of the control id after
 * its last dot.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

public class ServerLineController implements Controller {
  private Nifty nifty;
  private Screen screen;
  private String controlId;
  private int index;
  
  private ServerLineObserver observer = null;

  @Override
  public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter) {
    this.nifty = nifty;
    this.screen = screen;
  }

  @Override
  public void init(Parameters parameter) {
    controlId = parameter.get("id");
	int last = controlId.lastIndexOf(".");
	// For example, "server.2" gives index 2. Non-numeric text throws NumberFormatException.
	index = Integer.parseInt(controlId.substring(last + 1)); 
  }

  @Override
  public boolean inputEvent(final NiftyInputEvent inputEvent) {
    // Returning false leaves all input to other handlers.
    return false;
  }
  
  @Override
  public void onStartScreen() {
  }
  
  @Override
  public void onFocus(boolean getFocus) {
    if (getFocus) {
      Element element = nifty.findPopupByName("popupClient").findElementById(controlId);
      if (element != null ) {
        PanelRenderer panelRenderer = element.getRenderer(PanelRenderer.class);
        panelRenderer.setBackgroundColor(NiftyTheme.blueAccentColor);
      }
      
       if (observer != null) {
        observer.fillFromSession(index);
      }
    }
    else {
      Element element = nifty.findPopupByName("popupClient").findElementById(controlId);
       if (element != null ) {
          PanelRenderer panelRenderer = element.getRenderer(PanelRenderer.class);
          // A null background color removes the highlight that was set on focus.
          panelRenderer.setBackgroundColor(null);
       }
    }
  }
  
  @Override
  public void onEndScreen() {
  }
  
  /************************************************************************
   * public functions
   */
  
  public void setFocusFromExtern() {
    Element element = nifty.findPopupByName("popupClient").findElementById(controlId);
    // Moves keyboard focus to this line, then paints it with defaultLightColor rather than the
    // accent color used in onFocus.
    element.setFocus();
    
    PanelRenderer panelRenderer = element.getRenderer(PanelRenderer.class);
    panelRenderer.setBackgroundColor(NiftyTheme.defaultLightColor);
  }
  
  public int getIndex() {
    return index;
  }
  
  public void setObserver(ServerLineObserver observer) {
    this.observer = observer;
  }
}
