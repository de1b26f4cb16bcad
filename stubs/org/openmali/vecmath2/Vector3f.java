// Stand-in for OpenMali vecmath Vector3f, written from this project's callers.
package org.openmali.vecmath2;

import java.util.ArrayDeque;

/** A direction in 3D (right-handed); mutators return this so calls chain. */
public class Vector3f extends Tuple3f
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

    public Vector3f( Tuple3f t )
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
    public Vector3f normalize( Tuple3f t )
    {
        set( t );
        return normalize();
    }

    public float dot( Tuple3f t )
    {
        return x * t.x + y * t.y + z * t.z;
    }

    /** this = a x b (right-handed) */
    public Vector3f cross( Tuple3f a, Tuple3f b )
    {
        return set( a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x );
    }

    @Override
    public Vector3f x( float x )
    {
        super.x( x );
        return this;
    }

    @Override
    public Vector3f y( float y )
    {
        super.y( y );
        return this;
    }

    @Override
    public Vector3f z( float z )
    {
        super.z( z );
        return this;
    }

    @Override
    public Vector3f setX( float x )
    {
        super.setX( x );
        return this;
    }

    @Override
    public Vector3f setY( float y )
    {
        super.setY( y );
        return this;
    }

    @Override
    public Vector3f setZ( float z )
    {
        super.setZ( z );
        return this;
    }

    @Override
    public Vector3f addX( float v )
    {
        super.addX( v );
        return this;
    }

    @Override
    public Vector3f addY( float v )
    {
        super.addY( v );
        return this;
    }

    @Override
    public Vector3f addZ( float v )
    {
        super.addZ( v );
        return this;
    }

    @Override
    public Vector3f subX( float v )
    {
        super.subX( v );
        return this;
    }

    @Override
    public Vector3f subY( float v )
    {
        super.subY( v );
        return this;
    }

    @Override
    public Vector3f subZ( float v )
    {
        super.subZ( v );
        return this;
    }

    @Override
    public Vector3f scaleX( float v )
    {
        super.scaleX( v );
        return this;
    }

    @Override
    public Vector3f scaleY( float v )
    {
        super.scaleY( v );
        return this;
    }

    @Override
    public Vector3f setValue( int i, float v )
    {
        super.setValue( i, v );
        return this;
    }

    @Override
    public Vector3f addValue( int i, float v )
    {
        super.addValue( i, v );
        return this;
    }

    @Override
    public Vector3f mulValue( int i, float v )
    {
        super.mulValue( i, v );
        return this;
    }

    @Override
    public Vector3f mulX( float v )
    {
        super.mulX( v );
        return this;
    }

    @Override
    public Vector3f mulY( float v )
    {
        super.mulY( v );
        return this;
    }

    @Override
    public Vector3f mulZ( float v )
    {
        super.mulZ( v );
        return this;
    }

    @Override
    public Vector3f set( float x, float y, float z )
    {
        super.set( x, y, z );
        return this;
    }

    @Override
    public Vector3f set( float[] values )
    {
        super.set( values );
        return this;
    }

    @Override
    public Vector3f set( Tuple3f t )
    {
        super.set( t );
        return this;
    }

    @Override
    public Vector3f setZero()
    {
        super.setZero();
        return this;
    }

    @Override
    public Vector3f add( float x, float y, float z )
    {
        super.add( x, y, z );
        return this;
    }

    @Override
    public Vector3f add( Tuple3f t )
    {
        super.add( t );
        return this;
    }

    @Override
    public Vector3f add( Tuple3f a, Tuple3f b )
    {
        super.add( a, b );
        return this;
    }

    @Override
    public Vector3f sub( float x, float y, float z )
    {
        super.sub( x, y, z );
        return this;
    }

    @Override
    public Vector3f sub( Tuple3f t )
    {
        super.sub( t );
        return this;
    }

    @Override
    public Vector3f sub( Tuple3f a, Tuple3f b )
    {
        super.sub( a, b );
        return this;
    }

    @Override
    public Vector3f mul( float f )
    {
        super.mul( f );
        return this;
    }

    @Override
    public Vector3f mul( float fx, float fy, float fz )
    {
        super.mul( fx, fy, fz );
        return this;
    }

    @Override
    public Vector3f div( float f )
    {
        super.div( f );
        return this;
    }

    @Override
    public Vector3f scale( float f )
    {
        super.scale( f );
        return this;
    }

    @Override
    public Vector3f scale( float f, Tuple3f t )
    {
        super.scale( f, t );
        return this;
    }

    @Override
    public Vector3f scaleAdd( float f, Tuple3f t )
    {
        super.scaleAdd( f, t );
        return this;
    }

    @Override
    public Vector3f scaleAdd( float f, Tuple3f a, Tuple3f b )
    {
        super.scaleAdd( f, a, b );
        return this;
    }

    @Override
    public Vector3f negate()
    {
        super.negate();
        return this;
    }

    @Override
    public Vector3f negate( Tuple3f t )
    {
        super.negate( t );
        return this;
    }

    @Override
    public Vector3f interpolate( Tuple3f t, float alpha )
    {
        super.interpolate( t, alpha );
        return this;
    }

    @Override
    public Vector3f interpolate( Tuple3f a, Tuple3f b, float alpha )
    {
        super.interpolate( a, b, alpha );
        return this;
    }
}
