// Stand-in for OpenMali vecmath Point3f, written from this project's callers.
package org.openmali.vecmath2;

import java.util.ArrayDeque;

/** A position in 3D; mutators return this so calls chain. */
public class Point3f extends Tuple3f<Point3f>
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

    public Point3f( Tuple3f<?> t )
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

    public float distanceSquared( Tuple3f<?> p )
    {
        float dx = x - p.x, dy = y - p.y, dz = z - p.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float distance( Tuple3f<?> p )
    {
        return (float) Math.sqrt( distanceSquared( p ) );
    }
}
