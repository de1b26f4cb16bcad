package net.ZaldeVel.nifty;

/**
 * Text field mapping for numbers that cannot be negative: digits and the decimal point.
 */
public class InputMappingPositiveNumber extends InputMappingAll {

	@Override
	protected boolean accepts(char c) {
		// With no minus sign allowed, a negative value cannot be typed.
		return Character.isDigit(c) || c == '.';
	}
}
