/*
 * Controls one pilot row holding a pilot name, a helicopter name and a visibility checkbox. A
 * static selectedId keeps track of which row was last focused. Focus from Nifty, or through
 * setFocusFromExtern, clears the background of the previously selected row, paints this row in the
 * focus colour and tells the dropdown observer to select this row's index. Up and down keys ask
 * the observer to move the focus. hide blanks the texts and hides the checkbox, and setHeliVisible
 * shows it again before setting its state.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;

public class PilotInfoController implements Controller{

    /**
     * Shared by all rows, so focusing one row can clear another row's highlight.
     */
    private static String selectedId = null; 
    private Nifty nifty;
    private Screen screen;
    private String controlId;
    
    private HeliVisibleCheckBoxListener checkBoxListener;
    int pilotIndex;
    /**
     * When true, onFocus skips painting; hide sets it and show clears it.
     */
    private boolean hidden;
    boolean active;

    private StickOutputListener dropdownObserver;
    IndexedBooleanListener checkboxObserver;
    private static Color focusColor;


    
    public PilotInfoController(){
        hidden = false;
        active = true;
        dropdownObserver = null;
        checkboxObserver = null;
              
    }
    

    public void bind(Nifty nifty, Screen sreen, Element elmnt, 
                     Parameters prmtrs) {
        this.nifty = nifty;
        screen = sreen;

    }
    
    private void makeControls(){
        // The listener is created once, but the subscribe below runs on every makeControls call.
        if(checkBoxListener == null){
            checkBoxListener = new HeliVisibleCheckBoxListener(this);
            
        }
        
        nifty.subscribe(screen, 
            controlId+"#heliVisible",
            CheckBoxStateChangedEvent.class, checkBoxListener);        
        

    }

    @Override
    public void init(Parameters prmtrs) {
        controlId = prmtrs.get("id");
        
        if(controlId != null){
            // The index is the number after the last dot, so an id ending in ".3" gives 3. A
            // non-numeric suffix throws NumberFormatException, and with no id pilotIndex stays 0.
            pilotIndex = Integer.parseInt(
                controlId.substring(1 + controlId.lastIndexOf(".")));
        }
        makeControls();
    }


    @Override
    public boolean inputEvent(NiftyInputEvent nie) {
        if(nie instanceof NiftyStandardInputEvent){
            NiftyStandardInputEvent nsie = (NiftyStandardInputEvent)nie;
            if(nsie != null){    
                // Up and down are consumed even without an observer, and all other events return
                // false.
                if(nsie == NiftyStandardInputEvent.MoveCursorUp){
                    if(dropdownObserver != null){
                        dropdownObserver.focusPreviousRow();
                    }
                    return true;
                }    
                
                if(nsie == NiftyStandardInputEvent.MoveCursorDown){
                    if(dropdownObserver != null){
                        dropdownObserver.focusNextRow();
                    }
                    return true;
                }
            }//end if event != null
        }//endif event is standardevent
        return false;
    }


    
    @Override
    public void onFocus(boolean bln) {
        if(bln == true && hidden == false){
            if(selectedId != null){
                Element prev = screen.findElementById(selectedId);
                if(prev != null){
                    prev.getRenderer(PanelRenderer.class).
                        setBackgroundColor(null);
                }
            }
            Element ele = screen.findElementById(controlId);
            if(ele != null){

                ele.getRenderer(PanelRenderer.class).setBackgroundColor(
                    focusColor
                );

                if(dropdownObserver != null){
                    dropdownObserver.selectRow(true, pilotIndex);
                }
            }
        }
         
        // Runs on both gaining and losing focus, and for hidden rows too, so selectedId can name a
        // row that was not painted.
        selectedId = controlId;
        
    }

    @Override
    public void onStartScreen() {

        

        
    }
    
    /**
     * Does the same painting as onFocus but ignores hidden, so it also highlights a hidden row.
     */
    public void setFocusFromExtern(){
        if(selectedId != null){
            Element ele = screen.findElementById(selectedId);
            if(ele != null){
                 ele.getRenderer(PanelRenderer.class).
                     setBackgroundColor(null);
                         
            }
        }
        
        Element ele2 = screen.findElementById(controlId);
        if(ele2 != null){
            ele2.getRenderer(PanelRenderer.class).
                setBackgroundColor(focusColor);
        }

        selectedId = controlId;
        
        
        if(dropdownObserver != null){
            dropdownObserver.selectRow(true, pilotIndex);
        }
    }
    
    /**
     * Clears only this row's background and leaves selectedId unchanged.
     */
    public void unsetFocusFromExtern(){
        Element ele = screen.findElementById(controlId);
        if(ele != null){                    
            ele.getRenderer(PanelRenderer.class).
                    setBackgroundColor(null); 
        }

    }

    @Override
    public void onEndScreen() {
                
    
    }
    
    
    public void setUpDopwnObserver(StickOutputListener listener){
        dropdownObserver = listener;
           
    }
    
    public void setPilotCheckboxOberver(IndexedBooleanListener listener){
        checkboxObserver = listener;
    }
    
    
    /**
     * Wraps the name to the element width times the resolution scale. If the element is missing,
     * the text is left as it was.
     */
    public void setPilotName(String name){
        String wrappedName;
        Element ele = screen.findElementById(controlId +"#pilotName");
        
        if(ele != null){
        wrappedName =FontManager.getInstance().wrapText(
                name, ele.getWidth()*MainApp.resolutionScale);
            ele.getRenderer(TextRenderer.class).setText(
                wrappedName);
        }
    }
    
    public void setHeliName(String name){
        String wrappedName;
        Element ele = screen.findElementById(controlId +"#heliName");
        if(ele != null){            
        wrappedName =FontManager.getInstance().wrapText(
                name, ele.getWidth()*MainApp.resolutionScale);
            ele.getRenderer(TextRenderer.class).setText(
                wrappedName);
        }
    }
    
    public void setHeliVisible(boolean value){
       // Showing first makes a hidden row visible again whenever its checkbox is set.
       if(hidden == true){
           show();
       }
       
       CheckBox ck;
        ck = screen.findNiftyControl(
                controlId +"#heliVisible", 
                CheckBox.class);    
        ck.setChecked(value);
    }
    
    /**
     * Blanks both texts and hides only the checkbox element.
     */
    public void hide(){
        hidden = true;
        setPilotName("");
        setHeliName("");
        
       CheckBox ck;
        ck = screen.findNiftyControl(
                controlId +"#heliVisible", 
                CheckBox.class);
        
        ck.getElement().hide();
    }
    
    private void show(){
        hidden = false;

        CheckBox ck;
        ck = screen.findNiftyControl(
                controlId +"#heliVisible", 
                CheckBox.class);
        
        ck.getElement().show(); 
    }
    
    /**
     * Disables the checkbox element, and nothing in this class enables it again.
     */
    public void deactivateCheckBoxes(){
        CheckBox ck;
        ck = screen.findNiftyControl(
                controlId +"#heliVisible", 
                CheckBox.class);        
        
        ck.getElement().disable();
               
        
    }
    
    static{
        // Built once, when the class loads, from the theme's translucent blue.
        focusColor = new Color(
                NiftyTheme.translucentBlueHex);
    }
    
    
}
