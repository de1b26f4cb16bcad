/*
 * Defines a right-aligned text field a quarter of its row wide, using the shared font, with key
 * input handled by the InputMappingNumber mapping class.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

final class NumberInputField extends TextFieldBuilder
{
    private WindLaminarDirectionRow owner;

    NumberInputField(WindLaminarDirectionRow windLaminarDirectionRow, String string)
    {
        super(string);
        this.owner = windLaminarDirectionRow;
        alignRight();
        textHAlignRight();
        inputMapping("net.ZaldeVel.nifty.InputMappingNumber");
        font(FontManager.getInstance().getFontName());
        width("25%");
    }

}
