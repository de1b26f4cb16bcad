package net.ZaldeVel.hud2;

/**
 * Size provider that always returns 150 pixels; the constructor argument is ignored.
 */
public final class FixedSize implements SizeProvider {


  
private int value;





/**
 * The argument n is not stored, so every instance reports the same 150.
 */
public FixedSize(int n) {
    value = 150;
}




/**
 * Returns a fixed value.
 * @return	a constant value
 */
public final int getSize() {
    return value;
}




}
