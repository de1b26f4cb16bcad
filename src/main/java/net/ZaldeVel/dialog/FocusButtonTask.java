/*
 * A game-loop task that looks up a button by id inside the owning popup's element and gives it
 * keyboard focus.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.Button;

import net.ZaldeVel.control.IntervalTrigger;

final class FocusButtonTask extends IntervalTrigger
{
    private ResizablePopupBase owner;
    private final String buttonId;

    FocusButtonTask(ResizablePopupBase resizablePopupBase, long l,
            String buttonId)
    {
        super(1000L);
        this.owner = resizablePopupBase;
        this.buttonId = buttonId;
    }

    @Override
    public final boolean onInterval(long dt)
    {
        // The lookup runs inside the owner's element, so the popup must have built its element
        // before the task fires.
        Button button = owner.element.findNiftyControl(buttonId,
                Button.class);
        // A missing button is skipped, so the task still returns normally when the id is absent.
        if (button != null)
            button.setFocus();
        return true;
    }
}
