package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.model.ColorShapes;
import net.ZaldeVel.model.MaterialShapes;
import net.ZaldeVel.model.TextureShapes;
import net.ZaldeVel.nifty.ControllerFactory;

/**
 * Shows the items of up to three sources in one list. Indexes run from 0 to totalCount in source
 * order, and each source is offset by the end index of the one before it.
 */
public final class ItemScreen extends BaseScreen implements PairCallback {




private ItemListMenu[] items;

private ColorShapes firstSource;
private TextureShapes secondSource;
private MaterialShapes thirdSource;

// Exclusive end indexes of the items of each source
private int firstCount;
private int secondEnd;
private int totalCount;





/**
 * Creates an instance of ItemScreen.
 * @param   firstSource  the first source of elements
 * @param   secondSource  the second source of elements
 * @param   thirdSource  the third source of elements
 * @param   application  the main application
 * @param   options    the simulation settings
 * @param   nifty    the Nifty GUI
 * @param   screen    the Nifty screen
 */
public ItemScreen(ColorShapes firstSource, TextureShapes secondSource, MaterialShapes thirdSource, MainApp application, FlightSimulation options, Nifty nifty, Screen screen) {

    super(application, options, nifty, screen);

    this.firstSource = firstSource;
    this.secondSource = secondSource;
    this.thirdSource = thirdSource;

    // Compute the number of items
    if (this.firstSource == null) {
        firstCount = 0;
    } else {
        firstCount = this.firstSource.getBaseCount();
    }
    if (this.secondSource == null) {
        secondEnd = firstCount;
    } else {
        secondEnd = firstCount + this.secondSource.getBaseCount();
    }
    if (this.thirdSource == null) {
        totalCount = secondEnd;
    } else {
        totalCount = secondEnd + this.thirdSource.getBaseCount();
    }

    items = new ItemListMenu[totalCount];
    // content must be created before the loops, because each item is added to it as a child.
    content = ControllerFactory.create(nifty, screen, false, this);

    int i;
    if (firstCount > 0) {
        for (i = 0; i < this.firstSource.getBaseCount(); i++) {
            // Add screen controller
            items[i] = new ItemListMenu(application, options, nifty, screen);
            // The third argument is the start offset of this item's source, so the item can work
            // out its local index.
            items[i].setCallback(this, i, 0);
            items[i].populateList(this.firstSource);
            content.addChild(this.firstSource.getShapeName(i), true, items[i].getContent());
        }
    }
    if (secondEnd > firstCount) {
        for (i = 0; i < this.secondSource.getBaseCount(); i++) {
            // Add screen controller
            items[i + firstCount] = new ItemListMenu(application, options, nifty, screen);
            items[i + firstCount].setCallback(this, i + firstCount, firstCount);
            items[i + firstCount].populateList(this.secondSource);
            content.addChild(this.secondSource.getShapeName(i), true, items[i + firstCount].getContent());
        }
    }
    if (totalCount > secondEnd) {
        for (i = 0; i < this.thirdSource.getBaseCount(); i++) {
            // Add screen controller
            items[i + secondEnd] = new ItemListMenu(application, options, nifty, screen);
            items[i + secondEnd].setCallback(this, i + secondEnd, secondEnd);
            items[i + secondEnd].populateList(this.thirdSource);
            content.addChild(this.thirdSource.getShapeName(i), true, items[i + secondEnd].getContent());
        }
    }
}





/**
 * Method declared abstract in the superclass: Must be overridden by concrete implementations.
 * No action is needed here, so the implementation is empty.
 */
public final void onRefresh() {
}




/**
 * Method declared abstract in the superclass: Must be overridden by concrete implementations.
 */
protected final void onPrepare() {
}





/**
 * Forwards the selection of an item to the selection of the source it belongs to.
 */
public final void onPosition(int itemID, int item) {
    // An item in the first range goes to airportSelection, the second to textureSelection and the
    // third to colorSelection, each with the index made local to its source. Indexes at or past
    // totalCount are ignored.
    if (itemID < firstCount) {
        SceneMenu menu = options.cameraTracker;
        if (menu.airportSelection != null) {
            menu.airportSelection.selectVariant(itemID, item, true, false);
        }
    } else if (itemID < secondEnd) {
        SceneMenu menu = options.cameraTracker;
        if (menu.textureSelection != null) {
            menu.textureSelection.selectVariant(itemID - firstCount, item, true, false);
        }
    } else if (itemID < totalCount) {
        SceneMenu menu = options.cameraTracker;
        if (menu.colorSelection != null) {
            menu.colorSelection.selectVariant(itemID - secondEnd, item, true, false);
        }
    }
}




public final void setFirstValue(int item, int position) {
    // Only the upper bound is checked; a negative index still throws.
    if (items.length > item) {
        items[item].getContent().select(position);
    }
}




public final void setSecondValue(int item, int position) {
    if (items.length > item + firstCount) {
        items[item + firstCount].getContent().select(position);
    }
}




public final void setThirdValue(int item, int position) {
    if (items.length > item + secondEnd) {
        items[item + secondEnd].getContent().select(position);
    }
}




/**
 * Returns the size of list elements.
 * @return	the length in pixels
 */
public final int getSize() {
    // Scales a 120-pixel base, so a resolutionScale of 1.5 gives 180.
    return (int)(120 * MainApp.resolutionScale);
}





}
