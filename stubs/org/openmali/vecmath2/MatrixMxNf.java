// Stand-in for OpenMali vecmath MatrixMxNf, written from this project's callers.
package org.openmali.vecmath2;

/** A row-major float matrix of M rows and N columns. */
public class MatrixMxNf
{
    protected final int rows;
    protected final int cols;
    protected final float[] values;

    public MatrixMxNf( int rows, int cols )
    {
        this.rows = rows;
        this.cols = cols;
        this.values = new float[ rows * cols ];
    }

    public final float get( int row, int col )
    {
        return values[ row * cols + col ];
    }

    public final MatrixMxNf set( int row, int col, float v )
    {
        values[ row * cols + col ] = v;
        return this;
    }

    public final MatrixMxNf setZero()
    {
        java.util.Arrays.fill( values, 0f );
        return this;
    }
}
