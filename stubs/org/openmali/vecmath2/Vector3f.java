// Stand-in for OpenMali vecmath Vector3f, written from this project's callers.
package org.openmali.vecmath2;

import java.util.ArrayDeque;

/** A direction in 3D (right-handed); mutators return this so calls chain. */
public class Vector3f extends Tuple3f<Vector3f>
{
    private static final ArrayDeque<Vector3f> POOL = new ArrayDeque<Vector3f>();

    /** Shared constants: callers read them and never change them. */
    public static final Vector3f ZERO = new Vector3f( 0f, 0f, 0f );
    public static final Vector3f POSITIVE_Y_AXIS = new Vector3f( 0f, 1f, 0f );

    public Vector3f()
    {
    }

    public Vector3f( float x, float y, float z )
    {
        super( x, y, z );
    }

    public Vector3f( float[] values )
    {
        super( values );
    }

    public Vector3f( Tuple3f<?> t )
    {
        super( t );
    }

    /** Takes a zeroed vector from the pool (or a new one). */
    public static Vector3f fromPool()
    {
        synchronized ( POOL )
        {
            Vector3f v = POOL.poll();
            return ( v == null ) ? new Vector3f() : v.setZero();
        }
    }

    /** Gives a vector back to the pool. */
    public static void toPool( Vector3f v )
    {
        synchronized ( POOL )
        {
            POOL.push( v );
        }
    }

    /** A new vector with the same components. */
    @Override
    public Vector3f clone()
    {
        return new Vector3f( this );
    }

    public float lengthSquared()
    {
        return x * x + y * y + z * z;
    }

    public float length()
    {
        return (float) Math.sqrt( lengthSquared() );
    }

    /** Scales this to unit length; a zero vector stays zero. */
    public Vector3f normalize()
    {
        float len = length();
        if ( len > 0f )
            scale( 1f / len );
        return this;
    }

    /** this = t / |t| */
    public Vector3f normalize( Tuple3f<?> t )
    {
        set( t );
        return normalize();
    }

    public float dot( Tuple3f<?> t )
    {
        return x * t.x + y * t.y + z * t.z;
    }

    /** this = a x b (right-handed) */
    public Vector3f cross( Tuple3f<?> a, Tuple3f<?> b )
    {
        return set( a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x );
    }
}
