/*
 * Backs a slider control inside the "popupTrim" popup and shows a value as a percentage label.
 * init subscribes a listener to the control's "#slider" once and then refreshes the label.
 * setValue and getIntValue go through the slider and multiply by sign, so setNegative reverses the
 * direction. update formats the value field, not the slider position.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

public class PercentageSlider extends ChangeNotifier implements Controller{
    String controlId;
    private Nifty nifty;
    private Screen screen;
    int value = 0;
    /**
     * Applied on both write and read. For example, after setNegative, setValue(3) puts -3 on the
     * slider and getIntValue returns 3. The cast truncates before the sign is applied.
     */
    private int sign = 1;
    
    private PercentageSliderListener listener;
    

    @Override
    public void bind(Nifty nifty, Screen screen, Element elmnt, 
                     Parameters prmtrs) {
        this.nifty = nifty;
        this.screen = screen;
    }

    @Override
    public void init(Parameters prmtrs) {
        controlId = prmtrs.get("id");

        // Creating the listener only once keeps a repeated init from subscribing twice.
        if(listener == null){
            listener = new PercentageSliderListener(this);
            nifty.subscribe(screen, 
                controlId+"#slider",
                SliderChangedEvent.class, listener);        
        }
        update();
    }

    @Override
    public boolean inputEvent(NiftyInputEvent nie) {
        return false;
    }

    @Override
    public void onFocus(boolean bln) {
    
    }

    @Override
    public void onStartScreen() {

    }
    
    public void setNegative(){
        sign = -1;
    }
    
    public void setValue(float value){
        Slider slider = nifty
                .findPopupByName("popupTrim").findNiftyControl(
                           controlId  + "#slider", Slider.class);

        slider.setValue(value*sign);
    }
    
    
    public int getIntValue(){
        Slider slider = nifty
                .findPopupByName("popupTrim").findNiftyControl(
                           controlId  + "#slider", Slider.class);

        return (int)slider.getValue()*sign;   
    }

    @Override
    public void onEndScreen() {

    }
    
        public void update(){
        Element ele_ = nifty.findPopupByName("popupTrim").
                findElementById(controlId  + "#value");
        // value is counted in half percent steps
        String str = value/2 + (value%2 == 0 ? ".0%" : ".5%");
        ele_.getRenderer(TextRenderer.class).
               setText(str);
        

    }    
    
}
