/*
 * Mixes collective and two cyclic inputs into three per-blade pitch commands and rate-limits each
 * one. It then mixes the limited values back into collective and cyclic for the getters. The
 * getters reflect new inputs only after update runs. reset zeroes the outputs and every limiter.
 */
package net.ZaldeVel.rotor;

public final class BladeHarmonics
{
	int stepIndex;
	int sampleIndex;
	
	private float [ ] f4UnfilteredBladeInputs;
	private float [ ] f4BladeOutputs;
		
	RateLimiter [ ] ratelimiterElements;
	
	private float f4Collective;
	private float f4CyclicCos;
	private float f4CyclicSin;
		
	public BladeHarmonics( float f4RiseRate,
						   float f4FallRate,
						   float f4Max )
	{
		stepIndex = 0;
		sampleIndex = 0;
		
		f4UnfilteredBladeInputs = new float[ 3 ];
		f4BladeOutputs = new float[ 3 ];
		
		ratelimiterElements = new RateLimiter[ 3 ];
		for( int i = 0; i < 3; i++ ) ratelimiterElements[ i ] = new RateLimiter( f4RiseRate, f4FallRate, f4Max );
		reset( );
		}
	
	public final void reset( )
	{
		f4Collective = 0.0F;
		f4CyclicCos = 0.0F;
		f4CyclicSin = 0.0F;
		for( int i = 0; i < 3; i++ ) ratelimiterElements[ i ].reset( );
		}
	
	public final void update( float f4Collective,
						  	  float f4CyclicSin,
						  	  float f4CyclicCos )
	{
		// For collective 1, sin 0.4 and cos 0, the blade commands are 0.8, 1.1 and 1.1.
		f4UnfilteredBladeInputs[ 0 ] = ( f4Collective - 0.5F*f4CyclicSin );
		f4UnfilteredBladeInputs[ 1 ] = ( f4Collective - 0.4330127F*f4CyclicCos + 0.25F*f4CyclicSin );
		f4UnfilteredBladeInputs[ 2 ] = ( f4Collective + 0.4330127F*f4CyclicCos + 0.25F*f4CyclicSin );
		// rate-limit each blade command, then convert back to collective and cyclic
		for( int i = 0; i < 3; i++ ) f4BladeOutputs[ i ] = ratelimiterElements[ i ].limit( f4UnfilteredBladeInputs[ i ] );
		
		// This mix inverts the one above, so without limiting the inputs come back unchanged. For
		// example, (0.8, 1.1, 1.1) gives collective 1.0 and sin −1.067 + 0.733 + 0.733 = 0.4.
		this.f4Collective = ( 0.33333334F*f4BladeOutputs[ 0 ] + 0.33333334F*f4BladeOutputs[ 1 ] + 0.33333334F*f4BladeOutputs[ 2 ] );
		this.f4CyclicCos  = ( -1.1547F*f4BladeOutputs[ 1 ] + 1.1547F*f4BladeOutputs[ 2 ] );
		this.f4CyclicSin  = ( -1.3333334F*f4BladeOutputs[ 0 ] + 0.6666667F*f4BladeOutputs[ 1 ] + 0.6666667F*f4BladeOutputs[ 2 ] );
		}
	
	public final float getCollective( )
	{
		return f4Collective;
		}
	
	public final float getCyclicSin( )
	{
		return f4CyclicSin;
		}
	
	public final float getCyclicCos( )
	{
		return f4CyclicCos;
		}
	
	}
