/*
 * Draws an expo response curve on a 125 by 125 canvas and shows it as an image in the
 * "popupStickMover" popup. init subscribes a listener to the control's expo slider once, and
 * update then refreshes the "Expo: n%" label, derives expoFactor from expo and redraws. draw
 * paints the background, a 100 pixel frame inset by 12 and the centre axes, then the curve sampled
 * from -100 to 100 and mapped to pixels. Each draw wraps the canvas in a new texture and hands it
 * to the element's ImageRenderer. setExpo and getExpo work on the slider itself, not on the expo
 * field.
 */
package net.ZaldeVel.nifty;

import com.image.paint.canvas.Canvas;
import com.image.paint.canvas.DrawMode;
import com.jme3.math.ColorRGBA;
import com.jme3.niftygui.RenderImageJme;
import com.jme3.texture.Image;
import com.jme3.texture.Texture2D;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.ImageRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.render.NiftyImage;
import de.lessvoid.nifty.screen.Screen;

public class OnlyExpoStickCurveController extends ChangeNotifier implements 
            Controller
{
    private Canvas canvas;
    private Nifty nifty;
    private Screen screen;

    
    /**
     * Percentage shown in the label and turned into expoFactor by update, in the range -100 to
     * 100.
     */
    int expo = 0;
    
   
    /**
     * With step 4 the curve has 51 samples from -100 to 100, joined by 50 segments.
     */
    private int step = 4;
    /**
     * A scale of 0.5 and an offset of 62 map -100..100 onto pixels 12..112, which matches the
     * drawn frame.
     */
    private float scaleX = 0.5f;
    private float offsetX = 62;
    private float scaleY = 0.5f;
    private float offsetY = 62;
    private float normalizedExpo = 0;
    private float expoFactor = 0;
    private int size = 125;
    String controlId;
    /**
     * The background colour is read from the theme's pale colour when the object is built.
     */
    private float bgRed = NiftyTheme.paleColor.getRed();
    private float bgGreen = NiftyTheme.paleColor.getGreen();
    private float bgBlue = NiftyTheme.paleColor.getBlue();
    
    private ExpoSliderListener expoListener;    
    

    @Override
    public void bind(Nifty nifty, Screen screen, Element elmnt, 
                     Parameters prmtrs) {
        this.nifty = nifty;
        this.screen = screen;
    }

    @Override
    public void init(Parameters prmtrs) {
        // All child lookups use this id as a prefix, for example id + "#sliderExpo", "#image" and
        // "#expo".
        controlId = prmtrs.get("id");
        // The null checks make a repeated init reuse the canvas and skip subscribing again.
        if(canvas == null){
            canvas = new Canvas(Image.Format.ARGB8, size, size); 
        }
        
        if(expoListener == null){
            expoListener = new ExpoSliderListener(this);
            
            nifty.subscribe(screen, 
                controlId+"#sliderExpo",
                SliderChangedEvent.class, expoListener);        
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
    
    /**
     * Finds the slider in the popupStickMover popup on every call instead of keeping a reference.
     */
    public void setExpo(float expo){
        Slider slider = nifty
                .findPopupByName("popupStickMover").findNiftyControl(
                           controlId  + "#sliderExpo", Slider.class);

        slider.setValue(expo);
    }    
    
    public float getExpo(){
        Slider slider = nifty
                .findPopupByName("popupStickMover").findNiftyControl(
                           controlId  + "#sliderExpo", Slider.class);

        return slider.getValue();
       

    }

    private void draw(){
        // background, frame and centre axes
        canvas.fillRect(0, 0, 
                       size, 
                       size, 
                new ColorRGBA(
               bgRed, bgGreen, bgBlue, 1), 
               DrawMode.SET);   
            
        canvas.drawLine(0+12, 0+12,
                              0+98+12, 0+12,
                1,
                ColorRGBA.Gray,
                DrawMode.SET); 


        canvas.drawLine(0+100+12, 0+12,
                       0+100+12, 0+100+12,
                1,
                ColorRGBA.Gray,
                DrawMode.SET); 

        canvas.drawLine(0+100+12, 0+100+12,
                       0+12, 0+100+12,
                1,
                ColorRGBA.Gray,
                DrawMode.SET); 

        canvas.drawLine(0+12, 0+100+12,
                       0+12, 0+12,
                1,
                ColorRGBA.Gray,
                DrawMode.SET); 
        
        
        canvas.drawLine(0+50+12, 1,
                       0+50+12, 124,
                1,
                ColorRGBA.Gray,
                DrawMode.SET); 

        canvas.drawLine(1, 0+50+12,
                       124, 0+50+12,
                1,
                ColorRGBA.Gray,
                DrawMode.SET); 

        
        
        // expo curve
        int x = 0;
        int y = 0;
        int oldx = x;
        int oldy = y;
            // The first sample only records a start point, and each later sample draws a segment
            // from the previous one.
            for (int i = -100; i <= 100; i += step) {
                y = applyExpo(i);
                x = i;
                if (i > -100) {
                    int toX = transformX(oldx);
                    int toY = transformX(oldy);
                    canvas.drawLine(toX, toY,
                        transformX(x), transformX(y), 
                        1,                     
                        ColorRGBA.Red, DrawMode.SET);
                } 
                oldx = x;
                oldy = y;
            }
            
            // A new texture and NiftyImage are built on each redraw.
            Texture2D dynTex = 
                    new Texture2D(canvas.toImage());
            
            RenderImageJme img_ = 
                    new RenderImageJme(dynTex);
            
            
            nifty.findPopupByName("popupStickMover");
            
            Element ele_ = nifty.findPopupByName("popupStickMover").
                findElementById(controlId  + "#image");
            NiftyImage img1 = new NiftyImage(nifty.getRenderEngine(), img_);
            // If the image element is not found, the canvas is still drawn but nothing shows it.
            if(ele_ != null){
                ele_.getRenderer(
                        ImageRenderer.class).setImage(img1);          
            }     
    }

    @Override
    public void onEndScreen() {

    }
    
    /**
     * Maps a stick value in -100..100 to an output in the same scale, mirrored for negative input.
     * When expoFactor is 0 the input passes through unchanged. For example, with expo 100 the
     * factor is 1: value 100 gives y = 1 - sqrt(0) = 1, so 100; value 50 gives y = 1 - 0.5 + (1 -
     * sqrt 2), so 9; value 0 gives 0.
     */
    private int applyExpo(int value){
        float x = value/100.0f;
        float y = x;
        if (Math.abs(expoFactor) > 0){
            x = Math.abs(x);
            y = 1 - x + 1 / expoFactor * (1 - (float)Math.sqrt(1 - 2 * expoFactor *
                    (x * 2 - 1 - (expoFactor / 2))));
            if(value < 0){
                y = -y;
            }
        }
        return Math.round(y*100);
    
    }

    public void update(){
        Element ele_ = nifty.findPopupByName("popupStickMover").
                findElementById(controlId  + "#expo");
        ele_.getRenderer(TextRenderer.class).
               setText("Expo: " + expo + "%");
    
        normalizedExpo = (float)expo/100.0f;
        // Maps expo -100..100 to tan(-pi/4..pi/4), which is -1..1. Expo 0 gives a factor of 0,
        // which takes the pass-through branch in applyExpo, and expo 50 gives about 0.414.
        expoFactor = (float)Math.tan((float)Math.PI * normalizedExpo * 0.25f);
        draw();
    }
    
    private int transformX(int x){
        return (int)(scaleX * x + offsetX);
    }
    
    private int transformY(int y){
        return (int)(scaleY * y + offsetY);
    }    
    
}
