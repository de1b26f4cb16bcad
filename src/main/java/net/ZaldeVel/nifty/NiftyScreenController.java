/*
 * Routes Nifty GUI callbacks for the main screen to registered menus, popups, chat, HUD resizing
 * and the flight simulation. One lazily created instance holds the Nifty, screen and simulation
 * passed in through setters. The click and close handlers dereference simulation, so setSimulation
 * must run before them. Menus register into an id-keyed map, and the fixed id "menu" is the one
 * opened on click and hidden on close. Closing takes two calls: close marks a pending flag on
 * press, and myOnRelease then either performs the close or refreshes the simulation's input state.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.NiftyEventSubscriber;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.input.NiftyStandardInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.screen.ScreenController;

import java.util.HashMap;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.MouseCursorController;
import net.ZaldeVel.chat.ChatManager;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.dialog.WarningDialog;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud2.HeliInfo;
import net.ZaldeVel.locale.LocalizationManager;

import utils.BrowserLaunch;

public class NiftyScreenController implements ScreenController, SizeListener{
    private Nifty nifty;
    /**
     * Keyed by menu id, so two menus with the same id overwrite each other.
     */
    private HashMap menus; //<String, ScreenController2>

    private static NiftyScreenController instance;
    private Screen screen;

    private FlightSimulation simulation;

    /**
     * Window height in pixels, set from newSize and used by privateClose to place the band where
     * the menu stays open.
     */
    private int screenHeight;

    /**
     * Set by close and cleared by privateClose, so a close requested on press takes effect at the
     * next myOnRelease.
     */
    private boolean pendingClose;
    
    
    /**
     * Creates the single instance on the first call. The constructor is private, so this is the
     * only way to get one.
     */
    public static NiftyScreenController getInstance(){
        if(instance == null){
            instance = new NiftyScreenController();
        }
        return instance;
        
    }
    
    
    /**
     * Registers with the screen size controller at once, so screenHeight tracks the window from
     * the size handed on a few frames after the start; until then it is 100.
     */
    private NiftyScreenController() {
        simulation = null;
        screenHeight = 100;
        menus = new HashMap();
        pendingClose = false;
        ScreenSizeController.getInstance().registerObserver(this);
    }

    
    public void setSimulation(FlightSimulation simulation) {
        this.simulation = simulation;
    }
    
    public void setNifty(Nifty nifty){
        this.nifty = nifty;   
    }
    
    public void setScreen(Screen screen){
        this.screen = screen;
    }
    
    /**
     * The check compares against the values, but the put is keyed by id, so a different menu
     * with an already registered id replaces the old one.
     */
    public void registerMenu(ScreenController2 menu){
        if(!menus.values().contains(menu)){
            menus.put(menu.getMenuId(), menu);
        }
    }
    
    /**
     * Removes by id, so it drops whichever menu currently holds that id, even if it is not
     * the one passed in.
     */
    public void unregisterMenu(ScreenController2 menu){
        if(menus.containsKey(menu.getMenuId())){
            menus.remove(menu.getMenuId());
        }
                
    }
    
    
    @Override
    public void bind(Nifty nifty, Screen screen) {
    }

    @Override
    public void onStartScreen() {
    }

    public void onEndScreen() {
    }
    
    /**
     * Switches Nifty to the screen with id "end", so setNifty must have been called first.
     */
    public void quit(){
        nifty.gotoScreen("end");
    }

    /**
     * Does nothing while a popup is open or while the cursor controller reports a recent move.
     */
    public void mouseClicked() {
        FlightSimulation application = simulation;
        ScreenController2.getDefaultIndex();
        if (!PopupManager2.getInstance().isPopupOpen()
                && !MouseCursorController.getInstance().isRecentlyMoved())
        {
            // The menu opens only when pressAt returns false for the cursor, so a press that
            // ResizeManager accepts does not open it. The cursor position is written back in both
            // cases.
            if (!ResizeManager.getInstance().pressAt(application.getCursorX(), 
                                                 application.getCursorY())) {
                
                getInstance().showMenu();
            }
            
            FlightSimulation.setMousePosition(application.getCursorX(),
                                                      application.getCursorY());
        }
    }

    
    /**
     * Hands the release to the simulation so it refreshes its input state.
     */
    public void mouseReleased() {
        simulation.updateInputState();
    }
    

    
    
    
    
    /**
     * Opens the menu with id "menu" when one is registered. A HUD move in progress ends either way.
     */
    public void showMenu(){
        if(menus.containsKey("menu")){
            ((ScreenController2)menus.get("menu")).open();
        }
        ResizeManager.getInstance().clearActive();
    }
    
    /**
     * Unknown menu names are ignored, and caller names the item that menu should highlight.
     */
    public void mouseOverMenu(String name, String caller){
      if(menus.containsKey(name)){
          ((ScreenController2)menus.get(name)).highlightItem(caller);
      }   
    }
    
    /**
     * Unknown menu names are ignored in the same way, and the registered menu decides what
     * clicking the caller item does.
     */
    public void menuClicked(String name, String caller){

        if(menus.containsKey(name)){
          ((ScreenController2)menus.get(name)).clickItem(caller);
      }   
    }
    
    
    
    /**
     * Hides the main menu at once, unlike close, which only marks it to close on release.
     */
    public void closeMenu(){
        if(menus.containsKey("menu")){
          ((ScreenController2)menus.get("menu")).hide();
        }         
    }
    
    /**
     * Runs the same deferred close as close(String) and also always returns true.
     */
    public boolean close(){
        return close("");
    }
    
    /**
     * Only marks the close as pending, and only when the cursor is off the resize handles and off
     * the row whose open submenu's layer took the click. It always returns true, even when nothing
     * was marked.
     */
    public boolean close(String obj){

        if(!ResizeManager.getInstance().
          pressAt(simulation.getCursorX(), 
                  simulation.getCursorY()) 
          && !PopupMenu.isOnOpenSubmenuRow())
        {
            // the actual closing happens on release
            pendingClose = true;
        }
       
        return true;
    }
    
    /**
     * Clears the pending flag first, then hides the main menu unless the cursor y lies in the 20
     * pixel band just above uiHeight. uiHeight is screenHeight minus the UI controller's content
     * y, or 0 when there is no controller. For example, with screenHeight 600 and contentY 100,
     * uiHeight is 500: a cursor at y 490 keeps the menu, while 470 or 510 hides it.
     */
    private void privateClose(){
        pendingClose = false;
        int uiHeight = 0;
        HeliInfo controller;
        if((controller = simulation.getUiController()) != null){
            uiHeight = screenHeight - simulation.getUiController().getContentY();
        }
        
        int y = (int) simulation.getCursorY();

        if(menus.containsKey("menu")){
          if(y < uiHeight - 20 || y > uiHeight)
          ((ScreenController2)menus.get("menu")).hide();
        
        }
        
        // The cursor position is written back after every deferred close, whether or not the menu
        // was hidden.
        FlightSimulation.setMousePosition(
            simulation.getCursorX(),
            simulation.getCursorY());
    }
    
    
    /**
     * Release half of the close sequence. A pending close is carried out without refreshing input
     * state, and without one the simulation refreshes its input state.
     */
    public void myOnRelease(){
        
        if(pendingClose){
            privateClose();
        }
        else{
            simulation.updateInputState();
        }
    }
    
    
    @NiftyEventSubscriber(id="chat_inputfield")
    public void onSubmit1(final String id, final NiftyInputEvent event) {
        
        // Sends only for the submittext event from the chat field, and the cast requires the event
        // to be a NiftyStandardInputEvent.
        if(id.equals("chat_inputfield")){
            if(((NiftyStandardInputEvent)event).name().
                    equalsIgnoreCase("submittext")){
                ChatManager.getInstance().sendMessage();
            }
        }
}
    
    /**
     * The send button triggers the same send as submitting the chat field.
     */
    @NiftyEventSubscriber(id="buttonS1")
    public void onEvent1(final String id, final ButtonClickedEvent event) {
             
           ChatManager.getInstance().sendMessage();
    }    
    
    /**
     * Opens a registration page in the system browser, choosing the German or the default page by
     * the localization manager's language check.
     */
    @NiftyEventSubscriber(id="buttonOrder")
    public void onEvent3(final String id, final ButtonClickedEvent event) {

           if(LocalizationManager.getInstance().isGerman()){
               BrowserLaunch.openURL("https://www.flightsim-vendor.example/cms/de/registrieren/");
           }
           else{
               BrowserLaunch.openURL("https://www.flightsim-vendor.example/cms/register/");
           }
    }    
    
    @NiftyEventSubscriber(id="buttonDemoOk")
    public void onEvent4(final String id, final ButtonClickedEvent event) {

           PopupManager.getInstance().hideIfUnshown();
    }  
    
    
    @NiftyEventSubscriber(id="chat_text")
    public void onEvent99(final String id, final ButtonClickedEvent event) {
        
    } 
    
    /**
     * The warning buttons go to net.ZaldeVel.dialog.PopupManager, not to this package's
     * PopupManager used by onEvent4. OK and OK-with-checkbox both call closeConfirmed, while
     * cancel and closeWindow call plain close.
     */
    public void buttonWarningUpdate(){
           net.ZaldeVel.dialog.PopupManager.getInstance().openSelectedObject();
    }
    
    public void buttonWarningOk(){
           net.ZaldeVel.dialog.PopupManager.getInstance().closeConfirmed();
    }  
    
    public void buttonWarningCancel(){
           net.ZaldeVel.dialog.PopupManager.getInstance().close();
    }   
    
    public void buttonWarningOkMitCheckBox(){
           net.ZaldeVel.dialog.PopupManager.getInstance().closeConfirmed();
    }  

    public void closeWindow(){
       net.ZaldeVel.dialog.PopupManager.getInstance().close();
    }      

    /**
     * A press on the chat resize handle starts a ResizeManager drag on the chat window.
     */
    public void onResizeChatClick(){
        ResizeManager.getInstance().beginDrag(
            ChatManager.getInstance().getWindow());
    }
    
    /**
     * Release ends the drag by cancelling every active resize, not only the chat one.
     */
    public void onResizeChatRelease(){
        ResizeManager resizeManager = ResizeManager.getInstance();
        ChatManager.getInstance().getWindow();
        resizeManager.cancelAll();
    }
    
    /**
     * The terminal handles follow the chat pair: press drags the log panel, and release cancels
     * all resizes.
     */
    public void onResizeTerminalClick(){
        ResizeManager.getInstance().beginDrag(
            ConsoleLog.getInstance().getLogPanel());
    }
    
    public void onResizeTerminalRelease(){
        ResizeManager resizeManager = ResizeManager.getInstance();
        ConsoleLog.getInstance().getLogPanel();
        resizeManager.cancelAll();
    }   
    
    /**
     * The pilot info handles follow the same pattern, dragging the multiplayer status reporter.
     */
    public void onResizePilotInfoClick(){
        ResizeManager.getInstance().beginDrag(
            MultiplayerManager.getInstance().getStatusReporter());
    }
    
    public void onResizePilotInfoRelease(){
        ResizeManager resizeManager = ResizeManager.getInstance();
        MultiplayerManager.getInstance().getStatusReporter();
        resizeManager.cancelAll();
    }  


    /**
     * Only the height is kept; the width and side sizes are ignored here.
     */
    @Override
    public void newSize(int w, int h, int sideWidth, int topHeight){
        screenHeight = h;
    }
}
