// Stand-in for OpenMali vecmath Tuple3f, written from this project's callers.
package org.openmali.vecmath2;

import java.util.ArrayDeque;

/** Three floats x, y, z; mutators return this (typed as the subclass T) so calls chain. */
public class Tuple3f<T extends Tuple3f<T>>
{
    private static final ArrayDeque<Tuple3f> POOL = new ArrayDeque<Tuple3f>();

    protected float x;
    protected float y;
    protected float z;

    public Tuple3f()
    {
    }

    public Tuple3f( float x, float y, float z )
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Tuple3f( float[] values )
    {
        this( values[ 0 ], values[ 1 ], values[ 2 ] );
    }

    public Tuple3f( Tuple3f<?> t )
    {
        this( t.x, t.y, t.z );
    }

    /** Takes a zeroed tuple from the pool (or a new one). */
    public static Tuple3f fromPool()
    {
        synchronized ( POOL )
        {
            Tuple3f t = POOL.poll();
            return ( t == null ) ? new Tuple3f() : t.setZero();
        }
    }

    /** Gives a tuple back to the pool. */
    public static void toPool( Tuple3f<?> t )
    {
        synchronized ( POOL )
        {
            POOL.push( t );
        }
    }

    /** This tuple as its own type, for the chaining mutators. */
    @SuppressWarnings( "unchecked" )
    protected final T self()
    {
        return (T) this;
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

    public final float x()
    {
        return x;
    }

    public final float y()
    {
        return y;
    }

    public final float z()
    {
        return z;
    }

    public T x( float x )
    {
        this.x = x;
        return self();
    }

    public T y( float y )
    {
        this.y = y;
        return self();
    }

    public T z( float z )
    {
        this.z = z;
        return self();
    }

    public T setX( float x )
    {
        this.x = x;
        return self();
    }

    public T setY( float y )
    {
        this.y = y;
        return self();
    }

    public T setZ( float z )
    {
        this.z = z;
        return self();
    }

    public T addX( float v )
    {
        this.x += v;
        return self();
    }

    public T addY( float v )
    {
        this.y += v;
        return self();
    }

    public T addZ( float v )
    {
        this.z += v;
        return self();
    }

    public T subX( float v )
    {
        this.x -= v;
        return self();
    }

    public T subY( float v )
    {
        this.y -= v;
        return self();
    }

    public T subZ( float v )
    {
        this.z -= v;
        return self();
    }

    public T scaleX( float v )
    {
        this.x *= v;
        return self();
    }

    public T scaleY( float v )
    {
        this.y *= v;
        return self();
    }

    /** Component by index: 0 = x, 1 = y, 2 = z. */
    public final float getValue( int i )
    {
        switch ( i )
        {
            case 0: return x;
            case 1: return y;
            case 2: return z;
            default: throw new IndexOutOfBoundsException( "Tuple3f index " + i );
        }
    }

    public T setValue( int i, float v )
    {
        switch ( i )
        {
            case 0: x = v; break;
            case 1: y = v; break;
            case 2: z = v; break;
            default: throw new IndexOutOfBoundsException( "Tuple3f index " + i );
        }
        return self();
    }

    public T addValue( int i, float v )
    {
        return setValue( i, getValue( i ) + v );
    }

    public T mulValue( int i, float v )
    {
        return setValue( i, getValue( i ) * v );
    }

    public T mulX( float v )
    {
        this.x *= v;
        return self();
    }

    public T mulY( float v )
    {
        this.y *= v;
        return self();
    }

    public T mulZ( float v )
    {
        this.z *= v;
        return self();
    }

    public T set( float x, float y, float z )
    {
        this.x = x;
        this.y = y;
        this.z = z;
        return self();
    }

    public T set( float[] values )
    {
        return set( values[ 0 ], values[ 1 ], values[ 2 ] );
    }

    public T set( Tuple3f<?> t )
    {
        return set( t.x, t.y, t.z );
    }

    /** Copies x, y, z into the array. */
    public void get( float[] values )
    {
        values[ 0 ] = x;
        values[ 1 ] = y;
        values[ 2 ] = z;
    }

    public T setZero()
    {
        return set( 0f, 0f, 0f );
    }

    public T add( float x, float y, float z )
    {
        this.x += x;
        this.y += y;
        this.z += z;
        return self();
    }

    public T add( Tuple3f<?> t )
    {
        return add( t.x, t.y, t.z );
    }

    /** this = a + b */
    public T add( Tuple3f<?> a, Tuple3f<?> b )
    {
        return set( a.x + b.x, a.y + b.y, a.z + b.z );
    }

    public T sub( float x, float y, float z )
    {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return self();
    }

    public T sub( Tuple3f<?> t )
    {
        return sub( t.x, t.y, t.z );
    }

    /** this = a - b */
    public T sub( Tuple3f<?> a, Tuple3f<?> b )
    {
        return set( a.x - b.x, a.y - b.y, a.z - b.z );
    }

    public T mul( float f )
    {
        return scale( f );
    }

    public T mul( float fx, float fy, float fz )
    {
        this.x *= fx;
        this.y *= fy;
        this.z *= fz;
        return self();
    }

    public T div( float f )
    {
        return scale( 1f / f );
    }

    public T scale( float f )
    {
        this.x *= f;
        this.y *= f;
        this.z *= f;
        return self();
    }

    /** this = f * t */
    public T scale( float f, Tuple3f<?> t )
    {
        return set( f * t.x, f * t.y, f * t.z );
    }

    /** this = f * this + t */
    public T scaleAdd( float f, Tuple3f<?> t )
    {
        return set( f * x + t.x, f * y + t.y, f * z + t.z );
    }

    /** this = f * a + b */
    public T scaleAdd( float f, Tuple3f<?> a, Tuple3f<?> b )
    {
        return set( f * a.x + b.x, f * a.y + b.y, f * a.z + b.z );
    }

    public T negate()
    {
        return set( -x, -y, -z );
    }

    /** this = -t */
    public T negate( Tuple3f<?> t )
    {
        return set( -t.x, -t.y, -t.z );
    }

    /** this = (1 - alpha) * this + alpha * t */
    public T interpolate( Tuple3f<?> t, float alpha )
    {
        return set( x + alpha * ( t.x - x ), y + alpha * ( t.y - y ), z + alpha * ( t.z - z ) );
    }

    /** this = (1 - alpha) * a + alpha * b */
    public T interpolate( Tuple3f<?> a, Tuple3f<?> b, float alpha )
    {
        return set( a.x + alpha * ( b.x - a.x ), a.y + alpha * ( b.y - a.y ), a.z + alpha * ( b.z - a.z ) );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( !( o instanceof Tuple3f ) )
            return false;
        Tuple3f<?> t = (Tuple3f<?>) o;
        return x == t.x && y == t.y && z == t.z;
    }

    @Override
    public int hashCode()
    {
        return ( Float.floatToIntBits( x ) * 31 + Float.floatToIntBits( y ) ) * 31 + Float.floatToIntBits( z );
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "( " + x + ", " + y + ", " + z + " )";
    }
}
