/*
 * Captures one key binding inside the "popupKeyboard" popup. inputEvent turns an incoming
 * character code into either a start or stop notification, a cleared key (-1), or a new key. It
 * shows the key's KeyMapper name in the "<id>#key" text and reports it to the ValueListener with
 * this control's index. onFocus highlights or unhighlights the panel and reports onStep. setKey
 * and getKey let outside code preset and read the stored key.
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

public class KeyboardInputController implements Controller {

	private Nifty nifty;
	private Screen screen;
	private String controllerId;
	/**
	 * Position of this control, passed to every ValueListener call so one observer can serve
	 * several controls.
	 */
	private int index;
	/**
	 * Last captured key code, or -1 once cleared.
	 */
	private int key;
	private ValueListener  keyObserver = null;
	
	

	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
		this.nifty = nifty;
		this.screen = screen;		
	}

	public void init(Parameters parameters) {
		controllerId = parameters.get("id");
	}

	public void setIndex(int index){
		this.index = index;
	}
	
	@Override
	public boolean inputEvent(NiftyInputEvent inputEvent) {
		NiftyStandardInputEvent e = (NiftyStandardInputEvent) inputEvent;
		if (e != null){
			// Codes 1 and 0 are left unconsumed and change nothing.
			if (e.getCharacter() == (char)1){
				return false;
			}
			if (e.getCharacter() == (char)0){
				return false;
			}
			// Codes 200 and 203 trigger onStart without changing the stored key.
			if (e.getCharacter() == (char)200 || e.getCharacter() == (char)203){
				if (keyObserver != null){
					keyObserver.onStart();
				}				
				
				return true;
			}
			// Codes 208 and 205 trigger onStop without changing the stored key.
			if (e.getCharacter() == (char)208 || e.getCharacter() == (char)205){
				if (keyObserver != null){
					keyObserver.onStop();
				}				
				
				return true;
			}						
			if (e.getCharacter() == (char)14 || e.getCharacter() == (char)211){
				// Back Space
				Element ele= nifty.findPopupByName("popupKeyboard").findElementById(controllerId + "#key");
				ele.getRenderer(TextRenderer.class).setText("");
				// -1 marks "no key", the same value setKey treats as empty.
				key = -1;
				if (keyObserver != null){
					keyObserver.onRange(index, key);				
				}
				return true;
			}
			// Codes 58 and 29 are passed on rather than captured as a key.
			if (e.getCharacter() == (char)58 || e.getCharacter() == (char)29){
				return false;
			}
			// Any other code becomes the key, is shown by its KeyMapper name and is reported as
			// onRange(index, key).
			key = (int) e.getCharacter();
			Element element = nifty.findPopupByName("popupKeyboard").findElementById(controllerId + "#key");
			element.getRenderer(TextRenderer.class).setText("" + KeyMapper.getInstance().getKeyName(key));
			if (keyObserver != null){
				keyObserver.onRange(index, key);				
			}
			return true;
		}		
		return false;
	}

	public void onFocus(boolean getFocus) {		
		// Both branches report onStep(index). Only the background differs: the accent colour on
		// gain, none on loss.
		if (getFocus){
			Element ele = nifty.findPopupByName("popupKeyboard").findElementById(controllerId);
			if (ele != null){
				PanelRenderer r = ele.getRenderer(PanelRenderer.class);
				r.setBackgroundColor(NiftyTheme.blueAccentColor);
				if (keyObserver != null){
					keyObserver.onStep(index);
				}
			}
		}else{
			Element ele = nifty.findPopupByName("popupKeyboard").findElementById(controllerId);
			if (ele != null){
				PanelRenderer r = ele.getRenderer(PanelRenderer.class);
				r.setBackgroundColor(null);
				if (keyObserver != null){
					keyObserver.onStep(index);
				}
			}
		}
	}

	public void onStartScreen() {
		
	}

	public void onEndScreen() {
		
	}

	/**
	 * Gives this control's panel the input focus, which in turn drives onFocus.
	 */
	public void setFocusFromExtern(){
		Element element = nifty.findPopupByName("popupKeyboard").findElementById(controllerId);
		element.setFocus();
	}

	public void setKeyObserver(ValueListener observer){
		this.keyObserver = observer;
	}

	/**
	 * The key is stored only when the "#key" text element exists. A negative key blanks the text
	 * instead of looking up a name.
	 */
	public void setKey(int key) {
		Element element = nifty.findPopupByName("popupKeyboard").findElementById(controllerId + "#key");
		if (element != null){
			this.key = key;
			if (key < 0){
				element.getRenderer(TextRenderer.class).setText("");
				return;
			}
			element.getRenderer(TextRenderer.class).setText("" + KeyMapper.getInstance().getKeyName(key));
			
		}		
	}

	public int getKey() {		
		return key;
	}
	
}
