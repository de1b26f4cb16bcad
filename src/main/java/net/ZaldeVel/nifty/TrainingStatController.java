/*
 * Nifty controller for one statistics row in popupStatistics, which shows a count or a formatted
 * time in #value and a formatted date in #since. init subscribes a reset listener to #buttonReset
 * once. reset sets the value to zero in the format used last, stamps the current time as the since
 * date and raises resetOccurred, which didReset reports to callers that poll for a reset.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

import java.util.Calendar;
import java.util.Date;

import net.ZaldeVel.locale.LocalizationManager;

/*
 * Text box with a "Reset" button.
 * Shows a statistics value.
 */
public class TrainingStatController implements Controller {

    private Nifty nifty;
    private Screen screen;
    private String controlId;
    private long statValue;
    private Date since;
    /**
     * The format chosen by the last public setValue call; the int overload reuses it, so a reset
     * keeps the row's time or count format.
     */
    private boolean showAsTime;
    /**
     * Set by reset and never cleared in this class; it is public, so outside code can clear it.
     */
    public boolean resetOccurred = false;
    private TrainingStatResetListener resetListener;

    public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
        this.nifty = nifty;
        this.screen = screen;
    }

    @Override
    public void init(Parameters parameters) {
        controlId = parameters.get("id");
        if (resetListener == null) {
            resetListener = new TrainingStatResetListener(this);
            nifty.subscribe(screen, controlId + "#buttonReset", ButtonClickedEvent.class, resetListener);
        }

    }

    @Override
    public void onStartScreen() {
    }

    @Override
    public void onFocus(boolean getFocus) {
    }

    @Override
    public boolean inputEvent(NiftyInputEvent inputEvent) {
        return false;
    }

    @Override
    public void onEndScreen() {
    }

    /**
     * Delegates with the stored showAsTime, so reset does not change how the row is formatted.
     */
    private void setValue(int value) {
        setValue(value, showAsTime);
    }

    /** Set the value of the statistical measure, formatted as time if isTime is true. */
    public void setValue(long newValue, boolean isTime) {
        this.showAsTime = isTime;
        this.statValue = newValue;
        Element el = nifty.findPopupByName("popupStatistics").findElementById(controlId + "#value");
        // A time value is formatted by LocalizationManager.formatTime; any other value is shown as
        // a plain decimal number, for example 42.
        if (isTime) {
            TextRenderer textRenderer = el.getRenderer(TextRenderer.class);
            textRenderer.setText(LocalizationManager.getInstance().formatTime(newValue));
        } else {
            TextRenderer textRenderer = el.getRenderer(TextRenderer.class);
            textRenderer.setText(String.valueOf(newValue));
        }
    }

    public void setSince(Date time) {
        this.since = time;
        Element el = nifty.findPopupByName("popupStatistics").findElementById(controlId + "#since");
        TextRenderer textRenderer = el.getRenderer(TextRenderer.class);
        LocalizationManager localizator = LocalizationManager.getInstance();
        // Formatting the date is left to LocalizationManager.formatDate.
        String text = localizator.formatDate(time);
        textRenderer.setText(text);
    }

    final void reset() {
        // The flag is raised before the widgets change and stays true until outside code clears
        // it.
        resetOccurred = true;
        setValue(0);
        // Calendar.getInstance().getTime() is the current moment, so the since date becomes the
        // time of the reset.
        setSince(Calendar.getInstance().getTime());
    }
    
    /**
     * Reports whether reset has run since resetOccurred was last cleared; nothing in this class
     * clears it.
     */
    public boolean didReset() {
        return resetOccurred;
    }

}
