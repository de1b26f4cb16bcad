// Stand-in for OpenMali vecmath Vector4f, written from this project's callers.
package org.openmali.vecmath2;

import java.util.ArrayDeque;

/** Four floats x, y, z, w; mutators return this so calls chain. */
public class Vector4f
{
    private static final ArrayDeque<Vector4f> POOL = new ArrayDeque<Vector4f>();

    protected float x;
    protected float y;
    protected float z;
    protected float w;

    public Vector4f()
    {
    }

    public Vector4f( float x, float y, float z, float w )
    {
        set( x, y, z, w );
    }

    /** Takes a zeroed vector from the pool (or a new one). */
    public static Vector4f fromPool()
    {
        synchronized ( POOL )
        {
            Vector4f v = POOL.poll();
            return ( v == null ) ? new Vector4f() : v.set( 0f, 0f, 0f, 0f );
        }
    }

    /** Gives a vector back to the pool. */
    public static void toPool( Vector4f v )
    {
        synchronized ( POOL )
        {
            POOL.push( v );
        }
    }

    public final float getX()
    {
        return x;
    }

    public final float getY()
    {
        return y;
    }

    public final float getZ()
    {
        return z;
    }

    public final Vector4f set( float x, float y, float z, float w )
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        return this;
    }
}
