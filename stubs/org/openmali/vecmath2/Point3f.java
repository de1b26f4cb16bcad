// Stand-in for OpenMali vecmath Point3f, written from this project's callers.
package org.openmali.vecmath2;

import java.util.ArrayDeque;

/** A position in 3D; mutators return this so calls chain. */
public class Point3f extends Tuple3f
{
    private static final ArrayDeque<Point3f> POOL = new ArrayDeque<Point3f>();

    public Point3f()
    {
    }

    public Point3f( float x, float y, float z )
    {
        super( x, y, z );
    }

    public Point3f( float[] values )
    {
        super( values );
    }

    public Point3f( Tuple3f t )
    {
        super( t );
    }

    /** Takes a zeroed point from the pool (or a new one). */
    public static Point3f fromPool()
    {
        synchronized ( POOL )
        {
            Point3f p = POOL.poll();
            return ( p == null ) ? new Point3f() : p.setZero();
        }
    }

    /** Gives a point back to the pool. */
    public static void toPool( Point3f p )
    {
        synchronized ( POOL )
        {
            POOL.push( p );
        }
    }

    public float distanceSquared( Tuple3f p )
    {
        float dx = x - p.x, dy = y - p.y, dz = z - p.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float distance( Tuple3f p )
    {
        return (float) Math.sqrt( distanceSquared( p ) );
    }

    @Override
    public Point3f x( float x )
    {
        super.x( x );
        return this;
    }

    @Override
    public Point3f y( float y )
    {
        super.y( y );
        return this;
    }

    @Override
    public Point3f z( float z )
    {
        super.z( z );
        return this;
    }

    @Override
    public Point3f setX( float x )
    {
        super.setX( x );
        return this;
    }

    @Override
    public Point3f setY( float y )
    {
        super.setY( y );
        return this;
    }

    @Override
    public Point3f setZ( float z )
    {
        super.setZ( z );
        return this;
    }

    @Override
    public Point3f addX( float v )
    {
        super.addX( v );
        return this;
    }

    @Override
    public Point3f addY( float v )
    {
        super.addY( v );
        return this;
    }

    @Override
    public Point3f addZ( float v )
    {
        super.addZ( v );
        return this;
    }

    @Override
    public Point3f subX( float v )
    {
        super.subX( v );
        return this;
    }

    @Override
    public Point3f subY( float v )
    {
        super.subY( v );
        return this;
    }

    @Override
    public Point3f subZ( float v )
    {
        super.subZ( v );
        return this;
    }

    @Override
    public Point3f scaleX( float v )
    {
        super.scaleX( v );
        return this;
    }

    @Override
    public Point3f scaleY( float v )
    {
        super.scaleY( v );
        return this;
    }

    @Override
    public Point3f setValue( int i, float v )
    {
        super.setValue( i, v );
        return this;
    }

    @Override
    public Point3f addValue( int i, float v )
    {
        super.addValue( i, v );
        return this;
    }

    @Override
    public Point3f mulValue( int i, float v )
    {
        super.mulValue( i, v );
        return this;
    }

    @Override
    public Point3f mulX( float v )
    {
        super.mulX( v );
        return this;
    }

    @Override
    public Point3f mulY( float v )
    {
        super.mulY( v );
        return this;
    }

    @Override
    public Point3f mulZ( float v )
    {
        super.mulZ( v );
        return this;
    }

    @Override
    public Point3f set( float x, float y, float z )
    {
        super.set( x, y, z );
        return this;
    }

    @Override
    public Point3f set( float[] values )
    {
        super.set( values );
        return this;
    }

    @Override
    public Point3f set( Tuple3f t )
    {
        super.set( t );
        return this;
    }

    @Override
    public Point3f setZero()
    {
        super.setZero();
        return this;
    }

    @Override
    public Point3f add( float x, float y, float z )
    {
        super.add( x, y, z );
        return this;
    }

    @Override
    public Point3f add( Tuple3f t )
    {
        super.add( t );
        return this;
    }

    @Override
    public Point3f add( Tuple3f a, Tuple3f b )
    {
        super.add( a, b );
        return this;
    }

    @Override
    public Point3f sub( float x, float y, float z )
    {
        super.sub( x, y, z );
        return this;
    }

    @Override
    public Point3f sub( Tuple3f t )
    {
        super.sub( t );
        return this;
    }

    @Override
    public Point3f sub( Tuple3f a, Tuple3f b )
    {
        super.sub( a, b );
        return this;
    }

    @Override
    public Point3f mul( float f )
    {
        super.mul( f );
        return this;
    }

    @Override
    public Point3f mul( float fx, float fy, float fz )
    {
        super.mul( fx, fy, fz );
        return this;
    }

    @Override
    public Point3f div( float f )
    {
        super.div( f );
        return this;
    }

    @Override
    public Point3f scale( float f )
    {
        super.scale( f );
        return this;
    }

    @Override
    public Point3f scale( float f, Tuple3f t )
    {
        super.scale( f, t );
        return this;
    }

    @Override
    public Point3f scaleAdd( float f, Tuple3f t )
    {
        super.scaleAdd( f, t );
        return this;
    }

    @Override
    public Point3f scaleAdd( float f, Tuple3f a, Tuple3f b )
    {
        super.scaleAdd( f, a, b );
        return this;
    }

    @Override
    public Point3f negate()
    {
        super.negate();
        return this;
    }

    @Override
    public Point3f negate( Tuple3f t )
    {
        super.negate( t );
        return this;
    }

    @Override
    public Point3f interpolate( Tuple3f t, float alpha )
    {
        super.interpolate( t, alpha );
        return this;
    }

    @Override
    public Point3f interpolate( Tuple3f a, Tuple3f b, float alpha )
    {
        super.interpolate( a, b, alpha );
        return this;
    }
}
