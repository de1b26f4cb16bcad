package net.ZaldeVel.hud;

import java.util.HashMap;
import java.util.Iterator;

import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;

/**
 * Global manager for mouse-driven resizing and repositioning of HUD widgets.
 *
 * <p>Singleton that tracks which {@link ResizeObserver} is hovered or
 * active and handles drag-to-move and drag-to-scale interaction.</p>
 */
public final class ResizeManager {

    // ------------------------------------------------------------------
    // Singleton
    // ------------------------------------------------------------------

    private static ResizeManager instance = null;
    /**
     * At most one widget is dragged at a time; non-null means a gesture is in progress.
     */
    private ResizeObserver activeWidget = null;
    private ResizeObserver hoverWidget = null;
    /**
     * The flag registered for hoverWidget; true enables the corner scale handle.
     */
    private boolean hoverFixedScale;

    /**
     * Distinguishes a scale gesture from a move gesture on activeWidget.
     */
    private boolean draggingScale = false;

    // Screen-space origin of the current drag gesture
    private float dragStartX;
    private float dragStartY;

    // Widget position at the start of the drag
    private float widgetStartX;
    private float widgetStartY;

    /** All widgets that have opted into the resize system. */
    private HashMap registeredWidgets = new HashMap<>();

    private ResizeManager() {
    }

    /**
     * Created lazily on first call, without locking.
     */
    public static ResizeManager getInstance() {
        if (instance == null) {
            instance = new ResizeManager();
        }
        return instance;
    }

    // ------------------------------------------------------------------
    // Registration
    // ------------------------------------------------------------------

    /**
     * Register a widget for mouse-driven resize/reposition.
     *
     * @param widget       the widget to register
     * @param fixedScale   true if the widget has a scale handle in its corner
     */
    public final void register(Gauge widget, boolean fixedScale) {
        // A second registration of the same widget does not replace its flag.
        if (!registeredWidgets.keySet().contains(widget)) {
            registeredWidgets.put(widget, fixedScale);
        }
    }

    /** Remove a previously registered widget. */
    public final void unregister(Gauge widget) {
        if (registeredWidgets.keySet().contains(widget)) {
            registeredWidgets.remove(widget);
        }
    }

    // ------------------------------------------------------------------
    // Highlight / drag lifecycle
    // ------------------------------------------------------------------

    /**
     * Begin a drag-to-scale gesture on the given widget.
     *
     * @param widget the popup to scale
     */
    public final void beginDrag(ResizablePopupBase widget) {
        // A running drag is never replaced; this request is dropped.
        if (activeWidget != null) {
            return; // already dragging a widget
        }

        activeWidget = widget;
        draggingScale = true;

        // -1 marks a scale drag with no anchor yet. The first trackCursor only records the pointer
        // position. This relies on pointer coordinates never being negative.
        dragStartX = -1;
        dragStartY = -1;

        widgetStartX = widget.getMinimum();
        widgetStartY = widget.getMaximum();
    }

    /** Clear the active widget without ending its highlight. */
    public final void clearActive() {
        activeWidget = null;
    }

    /**
     * Handle mouse-down at the given screen position.
     *
     * @return true if the click was consumed by the resize system
     */
    public final boolean pressAt(float xParam, float yParam) {

        if (hoverWidget == null) {
            return false;
        }

        // If the hover widget supports scaling, only trigger on the corner handle
        if (hoverFixedScale) {
            // The corner region is the last 50 px of width above the bottom edge, up to 50 px
            // high. All bounds are exclusive.
            if (!((xParam <= hoverWidget.getMinimum() + hoverWidget.getValue() - 50)
                    || (xParam >= hoverWidget.getMinimum() + hoverWidget.getValue())
                    || (yParam <= hoverWidget.getMaximum())
                    || (yParam >= hoverWidget.getMaximum() + 50))) {

                activeWidget = hoverWidget;
                draggingScale = true;

                dragStartX = xParam;
                dragStartY = yParam;

                widgetStartX = activeWidget.getMinimum();
                widgetStartY = activeWidget.getMaximum();

                // Clearing hover routes later trackCursor calls to the gesture branch. The highlight
                // stays on until release or cancel.
                hoverWidget = null;
                return true;
            }
        }

        // Otherwise start a move-drag when the point is inside the widget
        if (containsPoint(hoverWidget, xParam, yParam)) {
            activeWidget = hoverWidget;
            draggingScale = false;

            dragStartX = xParam;
            dragStartY = yParam;

            widgetStartX = hoverWidget.getMinimum();
            widgetStartY = hoverWidget.getMaximum();

            hoverWidget = null;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Handle mouse-up: finalise the drag and capture the layout.
     */
    public final void releaseAt(float x, float y) {
        if (activeWidget != null) {
            // Applies the final pointer movement before the gesture ends.
            trackCursor(x, y);
            activeWidget.setHighlighted(false);
            activeWidget = null;
        }
    }

    /**
     * Handle mouse-move during a drag, or hover detection otherwise.
     *
     * @return true if the gesture was consumed (caller should not propagate further)
     */
    public final boolean trackCursor(float x, float y) {

        if (activeWidget != null) {
            // --- Move gesture ---
            if (!draggingScale) {
                // The new corner is the start corner plus the pointer offset, so the widget keeps
                // its offset to the pointer.
                activeWidget.setLimits(widgetStartX + (x - dragStartX),
                        widgetStartY + (y - dragStartY));
                return true;
            }
            // --- Scale gesture (not yet started) ---
            else if (dragStartX < 0) {
                dragStartX = x;
                dragStartY = y;
                return false;

            } else {
                float dx = x - dragStartX;
                float dy = y - dragStartY;

                // Scaling waits for more than one pixel of movement. Re-anchoring after each step
                // makes every setRange call incremental.
                if (dx * dx + dy * dy > 1.0f) {
                    dragStartX = x;
                    dragStartY = y;
                    // Y is negated so that moving down (y decreasing) counts as growth, like
                    // moving right.
                    activeWidget.setRange(dx, -dy);
                    return true;
                }
            }
            return false;
        }

        // --- Hover detection ---
        if (hoverWidget == null) {
            // No hover highlighting while the UI reports being busy.
            if (((HudLayout) MainApp.getUtilities()).getCamera2().isUiBusy()) {
                return false;
            }

            // The first registered widget containing the point wins. HashMap order is unspecified,
            // so the choice between overlapping widgets is arbitrary.
            for (Iterator it = registeredWidgets.keySet().iterator(); it.hasNext(); ) {
                ResizeObserver widget = (ResizeObserver) it.next();

                if (widget == null) {
                    continue;
                }

                if (containsPoint(widget, x, y)) {
                    hoverWidget = widget;
                    hoverWidget.setHighlighted(true);
                    // Unboxes the flag stored at registration.
                    hoverFixedScale = (Boolean) registeredWidgets.get(hoverWidget);
                    break;
                }
            }
        } else {
            // Still hovering?
            if (!containsPoint(hoverWidget, x, y)) {
                hoverWidget.setHighlighted(false);
                hoverWidget = null;
            }
        }
        return false;
    }

    /**
     * Test whether (x, y) is inside the widget's screen-space bounding box.
     */
    private static boolean containsPoint(ResizeObserver widget, float x, float y) {

        // Edges are exclusive on all four sides.
        if (x <= widget.getMinimum()) {
            return false;
        }
        if (x >= widget.getMinimum() + widget.getValue()) {
            return false;
        }
        if (y <= widget.getMaximum()) {
            return false;
        }
        if (y >= widget.getMaximum() + widget.getTarget()) {
            return false;
        }
        return true;
    }

    // ------------------------------------------------------------------
    // Bulk cancel
    // ------------------------------------------------------------------

    /**
     * Cancel all active and hover interactions.
     */
    public final void cancelAll() {
        // Clears any gesture without applying further movement.
        if (activeWidget != null) {
            activeWidget.setHighlighted(false);
            activeWidget = null;
        }

        if (hoverWidget != null) {
            hoverWidget.setHighlighted(false);
            hoverWidget = null;
        }
    }
}
