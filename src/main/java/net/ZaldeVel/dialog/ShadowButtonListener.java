/*
 * Reacts to the OK and Cancel buttons of the shadow popup. Cancel only closes the popup and leaves
 * ShadowSettings untouched. OK reads each control of the popup by id, writes all values to
 * ShadowSettings in one setSettings call, closes the popup and shows a localized info message. The
 * control ids must match the ones the builders create and ShadowPopup fills.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.ShadowSettings;

/**
 * Handles the ok and cancel buttons of the shadow popup.
 */
final class ShadowButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {

    /**
     * The shadow popup.
     */
    private ShadowPopup popup;

    /**
     * Instantiates a new button listener.
     *
     * @param popup the shadow popup
     */
    ShadowButtonListener(ShadowPopup popup) {
        // Kept so the handler can reach the popup's element, localizer, applied flag and id.
        this.popup = popup;
    }

    @Override
    public void onEvent(final String topic, final ButtonClickedEvent data) {
        // Clicks are ignored unless this popup is the topmost one in PopupManager2, so a popup
        // opened above it blocks these buttons.
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
            // cancel
            if (data.getButton().getId().equals("shadowButtonCancel")) {
                // refresh closes the popup, and since no control is read, any edits are discarded.
                this.popup.refresh();
            }

            // ok
            if (data.getButton().getId().equals("shadowButtonOk")) {
                // The flag is set once both fields parse, so OK works again after a parse throws.
                if (!popup.applied) {
                    // The edge filtering index is a position in the list ShadowPopup filled; for
                    // example, index 3 is the fourth entry.
                    DropDown dde = popup.popupElement.findNiftyControl("dropDownEdgeFiltering", DropDown.class);
                    int ddeI = dde.getSelectedIndex();

                    TextField tf = popup.popupElement.findNiftyControl("shadowLambda", TextField.class);
                    // Float.parseFloat throws NumberFormatException on text such as "" or "abc",
                    // and the handler then ends before anything is saved.
                    float lambda = Float.parseFloat(tf.getRealText());

                    tf = popup.popupElement.findNiftyControl("shadowIntensity", TextField.class);
                    float intensity = Float.parseFloat(tf.getRealText());
                    // Once this is true, later OK clicks on this popup instance skip the whole
                    // block; a new ShadowPopup starts with false.
                    popup.applied = true;

                    // Each check box is looked up by the same id ShadowPopup used to set it, so
                    // renaming an id means changing it in the builder, in ShadowPopup and here.
                    CheckBox bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowHeli", CheckBox.class);
                    boolean receiveH = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowHeli", CheckBox.class);
                    boolean castH = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowBox", CheckBox.class);
                    boolean receiveBox = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowBox", CheckBox.class);
                    boolean castBox = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowBall", CheckBox.class);
                    boolean receiveBall = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowBall", CheckBox.class);
                    boolean castBall = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowBalloon", CheckBox.class);
                    boolean receiveBalloon = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowBalloon", CheckBox.class);
                    boolean castBalloon = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowCage", CheckBox.class);
                    boolean receiveCage = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowCage", CheckBox.class);
                    boolean castCage = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowPylon", CheckBox.class);
                    boolean receivePyl = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowPylon", CheckBox.class);
                    boolean castPyl = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowBasket", CheckBox.class);
                    boolean receiveBastet = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowBasket", CheckBox.class);
                    boolean castBastet = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowRotor", CheckBox.class);
                    boolean receiveRotor = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowRotor", CheckBox.class);
                    boolean castRotor = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxReceiveShadowProp", CheckBox.class);
                    boolean receiveProp = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowProp", CheckBox.class);
                    boolean castProp = bs.isChecked();

                    // Symbol and line have only a cast check box, so no receive value is read for
                    // them.
                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowSymbol", CheckBox.class);
                    boolean castSymbol = bs.isChecked();

                    bs = popup.popupElement.findNiftyControl("checkBoxCastShadowLine", CheckBox.class);
                    boolean castLine = bs.isChecked();

                    // Both indices follow the order of the items ShadowPopup adds; for example,
                    // split index 2 is the item "3".
                    dde = popup.popupElement.findNiftyControl("dropDownShadowSizeIndex", DropDown.class);
                    int shadowIndex = dde.getSelectedIndex();

                    dde = popup.popupElement.findNiftyControl("dropDownShadowSplitIndex", DropDown.class);
                    int shadowSplitIndex = dde.getSelectedIndex();

                    // All boolean arguments are positional and share one type, so a swapped pair
                    // still compiles; castH comes before receiveH, and castLine sits before
                    // castRotor, unlike the read order above.
                    ShadowSettings.getInstance().setSettings(castH,
                            receiveH, castBox, receiveBox,
                            castBall, receiveBall, castBalloon, receiveBalloon, castCage, receiveCage, castPyl, receivePyl, castBastet,
                            receiveBastet, castLine, castRotor, receiveRotor, castProp, receiveProp, castSymbol,
                            lambda, intensity,
                            ddeI, shadowIndex, shadowSplitIndex);
                    // Closes the popup, then passes the localized "warningShadow" text to
                    // PopupManager's showInfo.
                    this.popup.refresh();
                    PopupManager.getInstance().showInfo(popup.localizer.getString("warningShadow"));
                }
            }
        }
    }
}
