// Stand-in for OpenMali vecmath VectorNf, written from this project's callers.
package org.openmali.vecmath2;

/** A float vector of fixed size N. */
public class VectorNf
{
    protected final float[] values;

    public VectorNf( int n )
    {
        this.values = new float[ n ];
    }

    public final int getSize()
    {
        return values.length;
    }

    public final float get( int i )
    {
        return values[ i ];
    }

    public final VectorNf set( int i, float v )
    {
        values[ i ] = v;
        return this;
    }

    public final VectorNf setZero()
    {
        java.util.Arrays.fill( values, 0f );
        return this;
    }
}
