// Stand-in for OpenMali's FastMath, written from this project's callers.
package org.openmali;

import java.util.Random;

/** Float math helpers (plain java.lang.Math underneath). */
public final class FastMath
{
    public static final float PI = (float) Math.PI;
    public static final float TWO_PI = 2.0f * PI;
    public static final float DEG_TO_RAD = PI / 180.0f;
    public static final float RAD_TO_DEG = 180.0f / PI;

    private static final Random RANDOM = new Random();

    private FastMath()
    {
    }

    public static float sqrt( float f )
    {
        return (float) Math.sqrt( f );
    }

    public static float sin( float a )
    {
        return (float) Math.sin( a );
    }

    public static float cos( float a )
    {
        return (float) Math.cos( a );
    }

    public static float tan( float a )
    {
        return (float) Math.tan( a );
    }

    public static float asin( float f )
    {
        return (float) Math.asin( f );
    }

    public static float acos( float f )
    {
        return (float) Math.acos( f );
    }

    public static float atan( float f )
    {
        return (float) Math.atan( f );
    }

    public static float atan2( float y, float x )
    {
        return (float) Math.atan2( y, x );
    }

    public static float floor( float f )
    {
        return (float) Math.floor( f );
    }

    public static float pow( float base, float exp )
    {
        return (float) Math.pow( base, exp );
    }

    public static float log( float f )
    {
        return (float) Math.log( f );
    }

    /** Degrees to radians. */
    public static float toRad( float deg )
    {
        return deg * DEG_TO_RAD;
    }

    /** Uniform random float in [0, 1). */
    public static float randomFloat()
    {
        return RANDOM.nextFloat();
    }


    /** Uniform random float in [min, max). */
    public static float randomFloat( float min, float max )
    {
        return min + RANDOM.nextFloat() * ( max - min );
    }

    /** Random int in [0, bound). */
    public static int randomInt( int bound )
    {
        return RANDOM.nextInt( bound );
    }
}
