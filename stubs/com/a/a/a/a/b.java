/*
 * Returns a random one of ten fixed colours.
 */
package com.a.a.a.a;

import java.util.Random;

/**
 * Replacement for the row colours of the letter-icon library, which is not served here: a
 * colour picked at random from a palette dark enough to keep white text readable.
 */
public class b {
	private static final int[] PALETTE = { 0xFFC62828, 0xFFAD1457, 0xFF6A1B9A, 0xFF283593,
			0xFF1565C0, 0xFF00695C, 0xFF2E7D32, 0xFFEF6C00, 0xFF4E342E, 0xFF37474F };
	private static final Random RANDOM = new Random();

	public static int a() {
		return PALETTE[RANDOM.nextInt(PALETTE.length)];
	}
}
