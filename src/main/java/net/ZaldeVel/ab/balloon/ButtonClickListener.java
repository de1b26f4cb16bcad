package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/*
 * Listens to the popup's button clicks and saves or discards
 * the cage settings.
 */
final class ButtonClickListener implements EventTopicSubscriber
{
    /**
     * Saves or discards the cage settings when OK or Cancel is clicked.
     */
    private CagePopup owner;

    ButtonClickListener(CagePopup pOwner)
    {
        // save reference to the popup.
        owner = pOwner;
    }

    public final void onEvent(final String topic, final Object data)
    {
        ButtonClickedEvent lEvent = (ButtonClickedEvent)data;
        // Clicks are ignored unless this popup is on top, so a popup stacked above it does not
        // trigger them.
        if(!PopupManager2.getInstance().isTopPopup(owner.getId2())){return;}
        // Cancel closes without saving anything and reports onClose.
        if (lEvent.getButton().getId().equals("cageButtonCancel"))
        {
            //Close the popup
            owner.refresh();
            //Notify the listener that the popup was closed
            if(owner.listener!=null){owner.listener.onClose();}
        }
        // OK stores the drop down indexes and the slider value, then closes and reports onStart.
        if(lEvent.getButton().getId().equals("cageButtonOk"))
        {
            //Save the selected level.
            DropDown dd;
            dd = owner.popup.findNiftyControl("dropDownLevel", DropDown.class);
            // Stores the index, not the shown text, so level "1" is saved as 0.
            TrainingSettings.getInstance().setCageLevel(dd.getSelectedIndex());
            //Set current cage size selection
            dd = owner.popup.findNiftyControl("dropDownSize", DropDown.class);
            TrainingSettings.getInstance().setCageSize(dd.getSelectedIndex());
            //Save the cage transparency.
            Slider sl1;
            sl1 = owner.popup.findNiftyControl("sliderTransparency", Slider.class);
            // The slider value is cut to a whole number; 37.9 is saved as 37.
            TrainingSettings.getInstance().setCageTransparency((int)(sl1.getValue()));
            //Close the popup
            owner.refresh();
            //Notify the listener that the training starts
            if(owner.listener!=null){owner.listener.onStart();}
        }
    }
}//class ButtonClickListener
