/*
 * Base for popups that keep a Nifty element within size limits and on screen: the constructor
 * registers with ScreenSizeController, and newSize clamps requested sizes, pulls the element back
 * inside the screen and lays out the parent again. show keeps at least a third of the popup inside
 * the window before displaying it. The ResizeObserver methods map onto position, size and hook
 * methods that subclasses may override. element stays null until a subclass builds it, and getX
 * and getY, along with the getters built on them, need it set.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.hud.ResizeObserver;
import net.ZaldeVel.nifty.ScreenSizeController;
import net.ZaldeVel.nifty.SizeListener;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.ui.Refreshable;

public abstract class ResizablePopupBase
        implements ResizeObserver, SizeListener, Refreshable
{

    /**
     * Set by subclasses once built; while null, show, hide2 and newSize do nothing.
     */
    protected Element element = null;

    /**
     * Size in pixels, clamped to the bounds whenever newSize changes it; the constructor stores it
     * unclamped.
     */
    public int width;
    public int height;

    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;
    private String id;

    /**
     * Fixed-size variant: minimum and maximum both equal the given size.
     */
    public ResizablePopupBase(int width, int height, String id)
    {
        this(width, height, width, width, height, height, id);
    }

    public ResizablePopupBase(int width, int height, int minWidth, int maxWidth,
            int minHeight, int maxHeight, String id)
    {
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.id = id;

        // Registers for screen-size notifications; newSize ignores them until element is set.
        ScreenSizeController.getInstance().registerObserver(this);
    }

    @Override
    public void newSize(int screenWidth, int screenHeight, int widthPx,
            int heightPx)
    {
        if (element != null)
        {
            boolean move = false;
            boolean resize = false;
            int x = element.getX();
            int y = element.getY();

            // Zero means no change for that axis; with bounds 200 to 600, a request of 800 gives
            // 600.
            if (widthPx != 0 && widthPx != width)
            {
                width = widthPx;
                if (width < minWidth)
                    width = minWidth;
                if (width > maxWidth)
                    width = maxWidth;

                element.setConstraintWidth(new SizeValue(width + "px"));
                resize = true;
            }
            if (heightPx != 0 && heightPx != height)
            {
                height = heightPx;
                if (height < minHeight)
                    height = minHeight;
                if (height > maxHeight)
                    height = maxHeight;

                element.setConstraintHeight(new SizeValue(height + "px"));
                resize = true;
            }

            // check if popup still placed on screen
            if (screenWidth > 0 && (x + width) > screenWidth)
            {
                element.setConstraintX(
                        new SizeValue((screenWidth - width) + "px"));
                move = true;
            }
            if (screenHeight > 0 && (y + height) > screenHeight)
            {
                element.setConstraintY(
                        new SizeValue((screenHeight - height) + "px"));
                move = true;
            }

            // onResized runs only for size changes, not for moves, and before the parent is laid
            // out.
            if (resize)
                onResized();
            if (move || resize)
            {
                // The new constraints are applied by laying out the parent.
                Element parent = element.getParent();
                parent.layoutElements();
            }
        }
    }

    public void hide2()
    {
        if (element != null)
            element.hide();
    }

    public void show()
    {
        if (element != null)
        {
            int x = element.getX();
            int y = element.getY();
            int screenWidth = AppSettings2.getInstance().getWindowWidth();
            int screenHeight = AppSettings2.getInstance().getWindowHeight();
            
            // Keeps a third of the popup visible: with a 1280 px window and width 300, any x above
            // 1180 is reset to 1180.
            if ((x + (width / 3)) > screenWidth)
                element.setConstraintX(
                        new SizeValue((screenWidth - (width / 3)) + "px"));
            if ((y + (height / 3)) > screenHeight)
                element.setConstraintY(
                        new SizeValue((screenHeight - (height / 3)) + "px"));
            // A negative y is reset to 10 units multiplied by the resolution scale.
            if (y < 0)
                element.setConstraintY(
                        new SizeValue((10 * MainApp.resolutionScale) + "px"));

            // The parent is laid out before showing, so the element appears at its corrected
            // position.
            element.getParent().layoutElements();
            element.show();
        }
    }

    public final float getX()
    {
        // Throws NullPointerException if called before element is set.
        return element.getX();
    }

    public final float getY()
    {
        return element.getY();
    }

    public float getWidth4()
    {
        return width;
    }

    public float getHeight4()
    {
        return height;
    }

    /**
     * Hook for subclasses, called from newSize after width or height changed.
     */
    protected void onResized()
    {

    }

    public final void onDrag(float xx, float yy)
    {
        // NOOP
    }

    /** {@inheritDoc} */
    public void onPointer(float xx, float yy)
    {
        // NOOP
    }

    public final String getId2()
    {
        return id;
    }

    public final void onEnabledChanged(boolean enabled)
    {
        // NOOP
    }

    /** ResizeObserver: left edge, bottom edge, width and height of the popup. */
    @Override
    public final float getMinimum()
    {
        return getX();
    }

    @Override
    public final float getMaximum()
    {
        return getY();
    }

    @Override
    public final float getValue()
    {
        return getWidth4();
    }

    @Override
    public final float getTarget()
    {
        return getHeight4();
    }

    /** ResizeObserver: a scale drag resizes by the pointer delta, a move drag moves. */
    @Override
    public final void setRange(float dx, float dy)
    {
        // Forwards to onPointer, which does nothing here and is final and empty in PopupBase.
        onPointer(dx, dy);
    }

    @Override
    public final void setLimits(float x, float y)
    {
        // Forwards to onDrag, which is final and empty, so this call has no effect.
        onDrag(x, y);
    }

    @Override
    public final void setHighlighted(boolean flag)
    {
        // Forwards to the final, empty onEnabledChanged, so the flag is ignored.
        onEnabledChanged(flag);
    }

    protected final void focusButtonLater(String string)
    {
        // Queues a FocusButtonTask on the game loop that looks the button up inside this popup's
        // element.
        GameLoop.getInstance().addUpdateTask(
                new FocusButtonTask(this, 1000L, string));
    }
}
