/*
 * Handles one selectable item in the popupLoad popup. Focusing an item paints its panel with the
 * accent color, restores the color of the previously selected item and reports the item's index to
 * an optional ControlListener. The static selectedId is shared by every instance, so only the most
 * recently focused item keeps the highlight. Key input goes to the same listener as open, close,
 * refresh or named-key messages, and every event is consumed.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.input.KeyMapper;

public class SelectionItemController implements Controller {
  /**
   * Holds the id of the last item that passed through setFocus, shared across all instances. null
   * means nothing was selected, so no earlier item gets recolored.
   */
  private static String selectedId = null;
  private Nifty nifty;
  private Screen screen;
  private String controlId;
  private int index;
  
  private ControlListener itemKeyObserver = null;
  
  /**
   * After this call, the next item to take focus will not try to recolor a former selection.
   */
  public static void reset() {
    selectedId = null;
  }

  public SelectionItemController() {
  }

  @Override
  public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter) {
    this.nifty = nifty;
    this.screen = screen;
  }

  @Override
  public void init(Parameters parameter) {
	controlId = parameter.get("id");
	int last = controlId.lastIndexOf(".");
	// The index is the text after the last dot, so "item.3" yields 3. An id without a dot is
	// parsed whole, and non-numeric text throws NumberFormatException.
	index = Integer.parseInt(controlId.substring(last + 1)); 
  }

  @Override
  public boolean inputEvent(final NiftyInputEvent inputEvent) {
    NiftyStandardInputEvent standardEvent = (NiftyStandardInputEvent) inputEvent;

    // The first pair of codes calls onOpen, the next pair calls onClose and the third pair calls
    // onRefresh. Any other code is turned into a key name by KeyMapper and passed to onMessage.
    if (standardEvent != null) {
      // the character holds the raw key code
      if ( (standardEvent.getCharacter() == '\u00c8') || (standardEvent.getCharacter() == '\u00cb')){
        if (itemKeyObserver != null) {
          itemKeyObserver.onOpen();
        }
        
        return true;
      }
      else if ( (standardEvent.getCharacter() == '\u00d0') || (standardEvent.getCharacter() == '\u00cd')){
        if (itemKeyObserver != null) {
          itemKeyObserver.onClose();
        }
        
        return true;
      }
      else if (standardEvent.getCharacter() == '\u001c' || (standardEvent.getCharacter() == '\u009c')){
        if (itemKeyObserver != null) {
          itemKeyObserver.onRefresh();
        }
        
        return true;
      }
      else {
		KeyMapper keyMapper = KeyMapper.getInstance();
		String key = keyMapper.getKeyName(standardEvent.getCharacter());
    	  
    	  	if (itemKeyObserver != null) {
    	  	  itemKeyObserver.onMessage(key);
    	  	}
          
          return true;
      }
    }

    // Every path returns true, so each event is consumed and does not reach other controls.
    return true;
  }
  
  @Override
  public void onStartScreen() {
  }
  
  @Override
  public void onFocus(boolean getFocus) {
    // Losing focus changes nothing here; the highlight only moves when another item gains focus.
    if (getFocus) { 
      setFocus();
    }
  }
  
  public void setInactive() {
    Element element = nifty.findPopupByName("popupLoad").findElementById(controlId + "#itemName");
    if (element != null ) {
      if (element.isEnabled()) {
        TextRenderer renderer = element.getRenderer(TextRenderer.class);
        // Only the name text is greyed, and only when the element is enabled.
        renderer.setColor(NiftyTheme.grayHalfColor);
      }
    }
  }
  
  @Override
  public void onEndScreen() {
  }
  
  /***********************************************************************************
   * private functions
   */
  
  private void setFocus() {
    Element element = nifty.findPopupByName("popupLoad").findElementById(controlId);
    if (element != null ) {
      if (element.isEnabled()) {
        PanelRenderer panelRenderer = element.getRenderer(PanelRenderer.class);
        panelRenderer.setBackgroundColor(NiftyTheme.blueAccentColor);
        
        /** observer pattern */
        if (itemKeyObserver != null) {
            itemKeyObserver.onValueChanged(index);
        }
      }
    }
    
    // This check must run before selectedId is overwritten below. When the same item is focused
    // again the check is skipped, so the item keeps its accent color.
    if (selectedId != null && controlId.compareTo(selectedId) != 0) {
      element = nifty.findPopupByName("popupLoad").findElementById(selectedId);
      if (element != null ) {
        PanelRenderer panelRenderer = element.getRenderer(PanelRenderer.class);
        panelRenderer.setBackgroundColor(NiftyTheme.lightColor);
      }
    }
    
    // selectedId is updated even when the element was missing or disabled.
    selectedId =controlId;
  }
  
  /***********************************************************************************
   * public functions
   */
  
  public void setTrueFocus() {
    setFocus();
    // After setFocus, selectedId equals this item's controlId, so this line moves Nifty keyboard
    // focus to this item's own element.
    Element element = nifty.findPopupByName("popupLoad").findElementById(selectedId);
    if (element != null ) {
      element.setFocus();
    }
  }
  
  public void setFocusFromExtern() {
    // Highlights the item and notifies the listener the same way a focus event does, but leaves
    // keyboard focus where it is.
    setFocus();
  }
  
  public void setItemKeyObserver(ControlListener observer) {
    this.itemKeyObserver = observer;
  }
}
