// Stand-in for OpenMali vecmath Colorf, written from this project's callers.
package org.openmali.vecmath2;

/** An RGBA colour of floats in [0, 1]. */
public class Colorf
{
    protected float r;
    protected float g;
    protected float b;
    protected float a = 1f;

    public Colorf()
    {
    }

    public final float getRed()
    {
        return r;
    }

    public final float getGreen()
    {
        return g;
    }

    public final float getBlue()
    {
        return b;
    }

    public final float getAlpha()
    {
        return a;
    }

    /** Sets red, green and blue; alpha stays. */
    public final Colorf set( float r, float g, float b )
    {
        return set( r, g, b, this.a );
    }

    public final Colorf set( float r, float g, float b, float a )
    {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }
}
