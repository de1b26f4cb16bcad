// Stand-in for OpenMali vecmath Matrix3f, written from this project's callers.
package org.openmali.vecmath2;

import java.util.ArrayDeque;

/** A row-major 3x3 float matrix; mIJ is row I, column J. Mutators return this so calls chain. */
public class Matrix3f
{
    private static final ArrayDeque<Matrix3f> POOL = new ArrayDeque<Matrix3f>();

    protected final float[] m = new float[ 9 ];

    /** A zero matrix. */
    public Matrix3f()
    {
    }

    public Matrix3f( float m00, float m01, float m02, float m10, float m11, float m12, float m20, float m21, float m22 )
    {
        set( m00, m01, m02, m10, m11, m12, m20, m21, m22 );
    }

    public Matrix3f( Matrix3f mat )
    {
        set( mat );
    }

    /** Takes a zeroed matrix from the pool (or a new one). */
    public static Matrix3f fromPool()
    {
        synchronized ( POOL )
        {
            Matrix3f mat = POOL.poll();
            return ( mat == null ) ? new Matrix3f() : mat.setZero();
        }
    }

    /** Gives a matrix back to the pool. */
    public static void toPool( Matrix3f mat )
    {
        synchronized ( POOL )
        {
            POOL.push( mat );
        }
    }

    public final float m00()
    {
        return m[ 0 ];
    }

    public final Matrix3f m00( float v )
    {
        m[ 0 ] = v;
        return this;
    }

    public final float m01()
    {
        return m[ 1 ];
    }

    public final Matrix3f m01( float v )
    {
        m[ 1 ] = v;
        return this;
    }

    public final float m02()
    {
        return m[ 2 ];
    }

    public final Matrix3f m02( float v )
    {
        m[ 2 ] = v;
        return this;
    }

    public final float m10()
    {
        return m[ 3 ];
    }

    public final Matrix3f m10( float v )
    {
        m[ 3 ] = v;
        return this;
    }

    public final float m11()
    {
        return m[ 4 ];
    }

    public final Matrix3f m11( float v )
    {
        m[ 4 ] = v;
        return this;
    }

    public final float m12()
    {
        return m[ 5 ];
    }

    public final Matrix3f m12( float v )
    {
        m[ 5 ] = v;
        return this;
    }

    public final float m20()
    {
        return m[ 6 ];
    }

    public final Matrix3f m20( float v )
    {
        m[ 6 ] = v;
        return this;
    }

    public final float m21()
    {
        return m[ 7 ];
    }

    public final Matrix3f m21( float v )
    {
        m[ 7 ] = v;
        return this;
    }

    public final float m22()
    {
        return m[ 8 ];
    }

    public final Matrix3f m22( float v )
    {
        m[ 8 ] = v;
        return this;
    }

    public final float get( int row, int col )
    {
        return m[ row * 3 + col ];
    }

    public final Matrix3f set( int row, int col, float v )
    {
        m[ row * 3 + col ] = v;
        return this;
    }

    public final Matrix3f set( float m00, float m01, float m02, float m10, float m11, float m12, float m20, float m21, float m22 )
    {
        m[ 0 ] = m00; m[ 1 ] = m01; m[ 2 ] = m02;
        m[ 3 ] = m10; m[ 4 ] = m11; m[ 5 ] = m12;
        m[ 6 ] = m20; m[ 7 ] = m21; m[ 8 ] = m22;
        return this;
    }

    public final Matrix3f set( Matrix3f mat )
    {
        System.arraycopy( mat.m, 0, m, 0, 9 );
        return this;
    }

    public final Matrix3f setZero()
    {
        java.util.Arrays.fill( m, 0f );
        return this;
    }

    public final Matrix3f setIdentity()
    {
        return set( 1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f );
    }

    public final float determinant()
    {
        return m[ 0 ] * ( m[ 4 ] * m[ 8 ] - m[ 5 ] * m[ 7 ] )
             - m[ 1 ] * ( m[ 3 ] * m[ 8 ] - m[ 5 ] * m[ 6 ] )
             + m[ 2 ] * ( m[ 3 ] * m[ 7 ] - m[ 4 ] * m[ 6 ] );
    }

    public final Matrix3f add( int row, int col, float v )
    {
        m[ row * 3 + col ] += v;
        return this;
    }

    public final Matrix3f sub( int row, int col, float v )
    {
        m[ row * 3 + col ] -= v;
        return this;
    }

    /** this = (1 - alpha) * a + alpha * b, element by element. */
    public final Matrix3f interpolate( Matrix3f a, Matrix3f b, float alpha )
    {
        for ( int i = 0; i < 9; i++ )
            m[ i ] = a.m[ i ] + alpha * ( b.m[ i ] - a.m[ i ] );
        return this;
    }

    public final Matrix3f add( Matrix3f mat )
    {
        for ( int i = 0; i < 9; i++ )
            m[ i ] += mat.m[ i ];
        return this;
    }

    public final Matrix3f sub( Matrix3f mat )
    {
        for ( int i = 0; i < 9; i++ )
            m[ i ] -= mat.m[ i ];
        return this;
    }

    public final Matrix3f mul( float f )
    {
        for ( int i = 0; i < 9; i++ )
            m[ i ] *= f;
        return this;
    }

    /** this = this * mat */
    public final Matrix3f mul( Matrix3f mat )
    {
        return mul( this, mat );
    }

    /** this = a * b (a or b may be this) */
    public final Matrix3f mul( Matrix3f a, Matrix3f b )
    {
        float[] r = new float[ 9 ];
        for ( int i = 0; i < 3; i++ )
            for ( int j = 0; j < 3; j++ )
                r[ i * 3 + j ] = a.m[ i * 3 ] * b.m[ j ] + a.m[ i * 3 + 1 ] * b.m[ 3 + j ] + a.m[ i * 3 + 2 ] * b.m[ 6 + j ];
        System.arraycopy( r, 0, m, 0, 9 );
        return this;
    }

    public final Matrix3f invert()
    {
        return invert( this );
    }

    /** this = inverse(mat); a singular matrix leaves this as it was (a body inverts its inertia before its mass is set). */
    public final Matrix3f invert( Matrix3f mat )
    {
        float det = mat.determinant();
        if ( det == 0f )
            return this;
        float[] a = mat.m;
        float inv = 1f / det;
        return set(
            ( a[ 4 ] * a[ 8 ] - a[ 5 ] * a[ 7 ] ) * inv, ( a[ 2 ] * a[ 7 ] - a[ 1 ] * a[ 8 ] ) * inv, ( a[ 1 ] * a[ 5 ] - a[ 2 ] * a[ 4 ] ) * inv,
            ( a[ 5 ] * a[ 6 ] - a[ 3 ] * a[ 8 ] ) * inv, ( a[ 0 ] * a[ 8 ] - a[ 2 ] * a[ 6 ] ) * inv, ( a[ 2 ] * a[ 3 ] - a[ 0 ] * a[ 5 ] ) * inv,
            ( a[ 3 ] * a[ 7 ] - a[ 4 ] * a[ 6 ] ) * inv, ( a[ 1 ] * a[ 6 ] - a[ 0 ] * a[ 7 ] ) * inv, ( a[ 0 ] * a[ 4 ] - a[ 1 ] * a[ 3 ] ) * inv );
    }

    /** t = this * t */
    public final <T extends Tuple3f> T transform( T t )
    {
        return transform( t, t );
    }

    /** out = this * t */
    public final <T extends Tuple3f> T transform( Tuple3f t, T out )
    {
        float x = m[ 0 ] * t.x + m[ 1 ] * t.y + m[ 2 ] * t.z;
        float y = m[ 3 ] * t.x + m[ 4 ] * t.y + m[ 5 ] * t.z;
        float z = m[ 6 ] * t.x + m[ 7 ] * t.y + m[ 8 ] * t.z;
        out.set( x, y, z );
        return out;
    }

    @Override
    public String toString()
    {
        return "Matrix3f[ " + m[ 0 ] + ", " + m[ 1 ] + ", " + m[ 2 ] + "; " + m[ 3 ] + ", " + m[ 4 ] + ", " + m[ 5 ] + "; " + m[ 6 ] + ", " + m[ 7 ] + ", " + m[ 8 ] + " ]";
    }
}
