/*
 * Builds the lambda text field with the id and initial text its cell passes, filling the cell's
 * width, right-aligned and right-justified, in the FontManager font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class ShadowLambdaTextField
    extends TextFieldBuilder
{

    private ShadowLambdaValueCell  parent;


    ShadowLambdaTextField( ShadowLambdaValueCell Owner, String Name,
        String Text )
    {
        super( Name, Text );

        parent = Owner;

        alignRight();
        textHAlignRight();
        // Keyboard input goes through the mapping class named by this string, which is resolved by
        // name when the control is created.
        inputMapping( "net.ZaldeVel.nifty.InputMappingPositiveNumber" );
        font( FontManager.getInstance().getFontName() );
        width( "100%" );
    }
}
