/*
 * Base for the host's modal popups: a fixed-size ResizablePopupBase with id popupWarning that
 * holds the host's screen, Nifty instance and parent element. Showing and hiding also tell the
 * mouse cursor controller whether a menu is open.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.MouseCursorController;

public abstract class PopupBase extends ResizablePopupBase
{
    Screen screen;
    Nifty nifty;
    FlightSimulation host;
    Element element2;

    public PopupBase(int width, int height, FlightSimulation host, Element element)
    {
        // Width and height serve as both minimum and maximum, so newSize clamps any request back:
        // a 400 px request on a 300 px popup still yields 300.
        super(width, height, width, width, height, height, "popupWarning");
        this.host = host;
        this.element2 = element;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
    }

    @Override
    public final float getWidth4()
    {
        return width;
    }

    @Override
    public final float getHeight4()
    {
        return height;
    }

    /** {@inheritDoc} */
    @Override
    public final void onPointer(float xx, float yy)
    {
        // NOOP
    }

    @Override
    public final void hide2()
    {
        super.hide2();
        // The menu flag is cleared after the element is hidden; show sets it after the element is
        // shown.
        MouseCursorController.getInstance().setMenuOpen(false);
    }

    @Override
    public final void show()
    {
        super.show();
        MouseCursorController.getInstance().setMenuOpen(true);
    }
}
