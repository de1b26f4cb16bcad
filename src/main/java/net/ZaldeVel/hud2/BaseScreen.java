package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.ArrayList;
import java.util.Collection;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.locale.LocaleListener;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.ScreenController2;

/**
 * Common base for the menu screens. Construction calls onPrepare and then registers for locale
 * changes.
 */
public abstract class BaseScreen implements SizeProvider, LocaleListener {



    protected ScreenController2 content;
    protected Nifty nifty;
    // Reference to the screen
    protected Screen screen;
    protected Localizer controller;
    protected MainApp app;
    protected FlightSimulation options;




    /**
     * Creates an instance of this screen.
     *
     * @param application the main application
     * @param settings the simulation settings
     * @param nifty the Nifty GUI
     * @param screen the Nifty screen
     */
    public BaseScreen(MainApp application, FlightSimulation settings, Nifty nifty, Screen screen) {

        app = application;
        options = settings;
        this.nifty = nifty;
        this.screen = screen;

        // Let the subclass prepare its content
        onPrepare();
        // Add this as listener for language changes
        LocalizationManager.getInstance().addListener(this);
    }





    /**
     * Must be overridden by concrete implementations.
     */
    public abstract void onRefresh();

    /**
     * Must be overridden by concrete implementations.
     */
    protected abstract void onPrepare();





    /**
     * The method is called by the localization manager whenever the language is changed.
     * The content is refreshed.
     */
    public final void onLocaleChanged() {
        // A language change only triggers onRefresh, so each subclass decides what to re-label.
        onRefresh();
    }




    /**
     * Returns the screen controller.
     *
     * @return the screen controller
     */
    public final ScreenController2 getContent() {
        return content;
    }






    /**
     * Returns the number of items.
     *
     * @return count of items
     */
    public final int getItemCount() {
        // The item count is taken from the controller, not from a stored list.
        return content.getItemCount();
    }

    /** Width of a menu: its widest label, at least 100, rounded up and widened by 20 percent. */
    protected static int menuWidth(Collection<?> labels) {
        float maxWidth = 100.0F;
        for (Object label : labels) {
            maxWidth = Math.max(maxWidth, FontManager.getInstance().getTextWidth(String.valueOf(label)));
        }
        return (int) (Math.ceil((double) maxWidth) * 1.2000000476837158D);
    }

    /** menuWidth of the keys' translations; a null key (a separator) is left out. */
    protected final int translatedMenuWidth(String[]... lists) {
        this.controller = LocalizationManager.getInstance().getTranslator();
        ArrayList<String> labels = new ArrayList<String>();
        for (String[] keys : lists) {
            for (String key : keys) {
                if (key != null) {
                    labels.add(this.controller.translate(key));
                }
            }
        }
        return menuWidth(labels);
    }






}
