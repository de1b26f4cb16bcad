/*
 * Creates and shows the slow-motion popup in one constructor call. It registers a Nifty popup,
 * builds the window tree into it, wires three subscribers and seeds the slider and label from the
 * given factor. While the popup is open, slider events update factor and the label, and OK applies
 * factor to SlowMotion. OK, Cancel and window close all end in refresh, which closes the popup
 * through PopupManager2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.app.FlightSimulation;

public final class SlowMotionPopup extends ResizablePopupBase {
    private Screen screen;
    private Nifty nifty;
    FlightSimulation host;
    Localizer strings;
    private SliderChangedSubscriber2 sliderListener;
    private ButtonClickedSubscriber2 buttonListener;
    private WindowClosedSubscriber2 windowListener;
    Element popupElement = null;
    /**
     * The current percentage, taken first from the constructor argument and then from slider
     * events. It is kept as an int, so fractions are dropped.
     */
    int factor;

    public SlowMotionPopup(FlightSimulation host0, int f) {
        super((int) (MainApp.resolutionScale * 300.0F), (int) (MainApp.resolutionScale * 150.0F),
                (int) (MainApp.resolutionScale * 300.0F), (int) (MainApp.resolutionScale * 300.0F),
                (int) (MainApp.resolutionScale * 150.0F), (int) (MainApp.resolutionScale * 150.0F),
                "popupSlow");
        this.host = host0;
        this.screen = host0.getScreen();
        this.nifty = host0.getNifty();
        // strings must be set before the window is built, since OkCancelRowBuilder and
        // TitleTextBuilder3 read it during construction.
        this.strings = LocalizationManager.getInstance().getLocalizer();
        this.factor = f;
        if (this.popupElement == null) {
            // The popup definition is registered under the id plus "Builder", and the instance
            // gets the popup's own id, which PopupManager2 and the subscribers compare against.
            final PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(this.nifty);
            this.popupElement = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
        }
        if (this.element == null) {
            // SlowMotionWindowBuilder reads host and the inherited width and height to centre the
            // window.
            this.element = new SlowMotionWindowBuilder(this, "windowSlow", this.strings.getString("slowMotionSettings")).build(this.popupElement);
        }
        this.sliderListener = new SliderChangedSubscriber2(this);
        this.buttonListener = new ButtonClickedSubscriber2(this);
        this.windowListener = new WindowClosedSubscriber2(this);
        // Each subscription is bound to this screen and one element id. The button listener is
        // subscribed twice and tells OK and Cancel apart by button id.
        this.nifty.subscribe(this.screen, "sliderSlow", SliderChangedEvent.class, this.sliderListener);
        this.nifty.subscribe(this.screen, "slowButtonCancel", ButtonClickedEvent.class, this.buttonListener);
        this.nifty.subscribe(this.screen, "slowButtonOk", ButtonClickedEvent.class, this.buttonListener);
        this.nifty.subscribe(this.screen, "windowSlow", WindowClosedEvent.class, this.windowListener);
        final Slider slider = this.popupElement.findNiftyControl("sliderSlow", Slider.class);
        // Seeding the slider after the build replaces its built-in initial value of 100, and the
        // label is set to match.
        slider.setValue(this.factor);
        setValueText(this.factor);
        PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
        this.focusButtonLater("slowButtonOk");
    }

    final void setValueText(float value) {
        final Element labelElement = this.popupElement.findElementById("sliderSlowValue");
        final TextRenderer textRenderer = labelElement.getRenderer(TextRenderer.class);
        // The value is truncated before formatting, so 75.8 shows as "75%".
        textRenderer.setText((int) value + "%");
    }

    @Override
    public final void refresh() {
        // Closing is the only effect here, so any change to SlowMotion must be made before this
        // call.
        PopupManager2.getInstance().closePopup(this.getId2());
    }
}
